/*
 * createApiRequest records a call, the setters attach listeners, and request() turns it into an
 * okhttp Request on each call. request() applies the headers first. Only GET goes without a body;
 * every other type sends its enum name as the method, with body() wrapped in ProgressRequestBody.
 * The listener is read while request() runs, so setProgressRequestListener must come before it to
 * take effect. body() picks multipart only for a non-empty file list.
 */
package com.zalrador.phonelive.net.component;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zalrador.phonelive.net.ProgressRequestListener;
import com.zalrador.phonelive.net.ProgressResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import z.ld.utils.bean.InputFile;

/**
 * Builds the okhttp request of one server call: the headers, and for a POST a form-encoded body,
 * or a multipart body when files are attached (each InputFile's name is the field of its file).
 * Params and headers whose value is null are left out. The body reports the bytes written to the
 * ProgressRequestListener. The ProgressResponseListener is only kept: reading the reply through
 * it would need a hook in ApiConnection's client, and no caller sets one.
 */
public class ApiRequest {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private String url;
    private HTTPType type;
    private Map<String, String> params;
    private ArrayList<InputFile> files;
    private Map<String, String> heads;
    private ProgressRequestListener progressRequestListener;
    private ProgressResponseListener progressResponseListener;

    /**
     * Only the references are stored, so changes the caller later makes to params, files or heads
     * show up in the next request().
     */
    public static ApiRequest createApiRequest(String url, HTTPType type, Map<String, String> params,
                                              ArrayList<InputFile> files, Map<String, String> heads) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.url = url;
        apiRequest.type = type;
        apiRequest.params = params;
        apiRequest.files = files;
        apiRequest.heads = heads;
        return apiRequest;
    }

    public Request request() throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (heads != null) {
            for (Map.Entry<String, String> head : heads.entrySet()) {
                if (head.getValue() != null) {
                    // header() replaces any earlier value of the same name instead of adding a
                    // second one.
                    builder.header(head.getKey(), head.getValue());
                }
            }
        }
        if (type == HTTPType.GET) {
            builder.get();
        } else {
            // The wrapper is built even without a listener, in which case it writes the body
            // straight through.
            builder.method(type.name(), new ProgressRequestBody(body(), progressRequestListener));
        }
        return builder.build();
    }

    private RequestBody body() {
        if (files != null && !files.isEmpty()) {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        multipart.addFormDataPart(param.getKey(), param.getValue());
                    }
                }
            }
            for (InputFile file : files) {
                // The part's field comes from the InputFile, while its filename is the file's own
                // name, for example field "image" carrying a.jpg.
                multipart.addFormDataPart(file.getName(), file.getFile().getName(),
                        RequestBody.create(FILE_TYPE, file.getFile()));
            }
            return multipart.build();
        }
        // Reached with null or empty files; with null params this yields an empty form body.
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
        }
        return form.build();
    }

    public void setProgressRequestListener(ProgressRequestListener progressRequestListener) {
        this.progressRequestListener = progressRequestListener;
    }

    public void setProgressResponseListener(ProgressResponseListener progressResponseListener) {
        this.progressResponseListener = progressResponseListener;
    }

    /**
     * Passes the body through and counts the bytes written for the listener, if there is one.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressRequestListener listener;

        ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            if (listener == null) {
                body.writeTo(sink);
                return;
            }
            // Read once before writing; when the length is unknown (-1), written never equals it
            // and done is never reported true.
            final long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counting after super.write means only bytes already handed to the real sink
                    // are reported.
                    super.write(source, byteCount);
                    written += byteCount;
                    // For a 3000-byte body written as 2048 then 952 bytes, the listener gets
                    // (2048, 3000, false) then (3000, 3000, true).
                    listener.onRequestProgress(written, length, written == length);
                }
            });
            body.writeTo(counting);
            // The buffer keeps bytes until flushed; without this the tail of the body would not
            // reach sink and the final progress call would be missing.
            counting.flush();
        }
    }
}
