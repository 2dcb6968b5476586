package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magicmm.main.home.HomeDataConverter;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the magic part's jobs rest on: RestClient's reply codes and the home converter's refresh. */
public class MagicNetTest extends AppScreen {

    /**
     * Written by whichever callback fires. call empties it first, so answers.get(0) always belongs
     * to the latest request.
     */
    private final List<String> answers = new ArrayList<>();

    private void call(String url, boolean post) throws InterruptedException {
        answers.clear();
        RestClient client = RestClient.builder().url(url).params("phone", "13800000000").params("type", 1)
                .success(response -> answers.add("success " + response))
                .error((code, msg) -> answers.add("error " + code + " " + msg))
                .failure(() -> answers.add("failure"))
                .build();
        if (post) {
            client.post();
        } else {
            client.get();
        }
        // The callbacks arrive asynchronously. Without this wait, get(0) could run on an empty
        // list.
        Screens.await(() -> !answers.isEmpty());
    }

    @Test
    public void replyCodesGoToTheirCallbacks() throws Exception {
        Magics.answer(data.getRoot(), "user/code", "{\"code\":100,\"message\":\"\",\"data\":[]}");
        call("api/user/code", true);
        assertEquals("success {\"code\":100,\"message\":\"\",\"data\":[]}", answers.get(0));
        BackendStub.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals("POST /api/api/user/code 1", request.method + " " + request.path + " " + request.fields.get("type"));

        Magics.answer(data.getRoot(), "user/detail", "{\"code\":300,\"message\":\"登录已过期\"}");
        call("api/user/detail", false);
        assertEquals("error 300 登录已过期", answers.get(0));
        assertEquals("GET", server.requests().get(server.requests().size() - 1).method);

        Magics.answer(data.getRoot(), "user/other", "{\"code\":101,\"message\":\"验证码错误\"}");
        call("api/user/other", true);
        assertEquals("error 101 验证码错误", answers.get(0));

        Magics.answer(data.getRoot(), "sns/userinfo", "{\"openid\":\"o1\"}");
        // A full URL built on server.url() is sent as given. Its reply has no code field, yet it
        // still goes to success.
        call(server.url() + "/api/api/sns/userinfo", false);
        assertEquals("success {\"openid\":\"o1\"}", answers.get(0));

        // Nothing replies from port 1 on localhost, so the failure callback fires rather than
        // error.
        call("http://127.0.0.1:1/api/user/login", true);
        assertEquals("failure", answers.get(0));
    }

    @Test
    public void homeConverterRefreshKeepsItsRows() {
        String json = "{\"code\":100,\"data\":{\"dailyList\":[],\"masterList\":[],\"saleList\":[],\"levelList\":[],\"categoryList\":[]}}";
        HomeDataConverter converter = new HomeDataConverter();
        int rows = converter.setJsonData(json).convert().size();
        // Equal sizes show that the second setJsonData and convert on the same converter do not
        // add to the rows from the first run.
        assertEquals(rows, converter.setJsonData(json).convert().size());
    }
}
