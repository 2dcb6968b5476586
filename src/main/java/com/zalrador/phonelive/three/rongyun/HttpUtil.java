package com.zalrador.phonelive.three.rongyun;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Calls the chat service's server API directly. Every call is signed with the headers of
 * getRcHeader: App-Key, Nonce, Timestamp and Signature (the SHA-1, in hex, of app secret + nonce +
 * timestamp).
 */
public class HttpUtil {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The answer of a call: the HTTP status and the body, or -1 and the error's message when no
     * answer came.
     */
    public interface OnResponse {
        void onResponse(int code, String body);
    }

    /**
     * The signing headers of one call.
     */
    public static class Header {
        private final String appKey;
        private final String nonce;
        private final String timestamp;
        private final String signature;

        public Header(String appKey, String nonce, String timestamp, String signature) {
            this.appKey = appKey;
            this.nonce = nonce;
            this.timestamp = timestamp;
            this.signature = signature;
        }
    }

    /**
     * New headers for one call: a random nonce, the current time in seconds and their signature.
     */
    public static Header getRcHeader(String appKey, String appSecret) {
        String nonce = String.valueOf(new Random().nextInt(1000000));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return new Header(appKey, nonce, timestamp, sha1Hex(appSecret + nonce + timestamp));
    }

    private static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * POSTs the form-encoded body to url with the headers, on okhttp's thread; response receives
     * the answer there.
     */
    public void post(String url, Header header, String body, final OnResponse response) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Key", header.appKey)
                .addHeader("Nonce", header.nonce)
                .addHeader("Timestamp", header.timestamp)
                .addHeader("Signature", header.signature)
                .post(RequestBody.create(FORM, body))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (response != null) {
                    response.onResponse(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Response result) throws IOException {
                String text = result.body().string();
                if (response != null) {
                    response.onResponse(result.code(), text);
                }
            }
        });
    }
}
