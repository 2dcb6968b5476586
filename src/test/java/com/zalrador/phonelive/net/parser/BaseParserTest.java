/*
 * Checks BaseParser built with UploadFileBean.class. A JSON array becomes a list of beans and an
 * object becomes one bean, while a String target keeps the input text unchanged and turns null
 * into an empty string.
 */
package com.zalrador.phonelive.net.parser;

import static org.junit.Assert.assertEquals;

import com.zalrador.phonelive.net.UploadFileBean;

import org.junit.Test;

import java.util.List;

public class BaseParserTest {

    @Test
    public void arrayBecomesListObjectOneBeanStringStaysRaw() throws Exception {
        List<UploadFileBean> list = new BaseParser<List<UploadFileBean>>(UploadFileBean.class)
                .parse("[{\"img\":\"a.jpg\"},{\"img\":\"b.jpg\",\"path\":\"/b\"}]");
        assertEquals(2, list.size());
        assertEquals("b.jpg", list.get(1).getImg());
        // Fields missing from an element, such as path in the first one, do not stop parsing.
        assertEquals("/b", list.get(1).getPath());

        UploadFileBean one = new BaseParser<UploadFileBean>(UploadFileBean.class).parse("{\"thum\":\"t.jpg\"}");
        assertEquals("t.jpg", one.getThum());

        assertEquals("{\"x\":1}", new BaseParser<String>(String.class).parse("{\"x\":1}"));
        assertEquals("", new BaseParser<String>(String.class).parse(null));
    }
}
