/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: puts and gets objects over HTTP with okhttp3 at the endpoint the caller passes, in
 * path style (endpoint/bucket/key; an endpoint without a scheme gets "http://"), so an upload
 * works against any server. Requests are signed with the provider's keys in the OSS header form
 * (Authorization "OSS id:signature", the STS token in x-oss-security-token). Each request runs on
 * one of the client's background threads and its callbacks are called from there, as the SDK
 * does: onSuccess, or onFailure with a ClientException (I/O, after the configured retries) or a
 * ServiceException (HTTP status 300 or more, with the status and the raw body).
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {
    private static final String CONTENT_TYPE = "application/octet-stream";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final OkHttpClient httpClient;
    private final ThreadPoolExecutor executor;
    private final int maxErrorRetry;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String lower = endpoint.toLowerCase(Locale.US);
        this.endpoint = lower.startsWith("http://") || lower.startsWith("https://") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
        this.maxErrorRetry = conf.getMaxErrorRetry();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        // Idle threads end after a minute, so a client that is dropped holds no thread.
        executor = new ThreadPoolExecutor(conf.getMaxConcurrentRequest(), conf.getMaxConcurrentRequest(),
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "oss-client");
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Returns nothing in this stub, while the Aliyun SDK returns an OSSAsyncTask to cancel or wait
     * on. The PutObjectResult handed to onSuccess takes nothing from the response, so no ETag or
     * server callback body reaches the caller, though the SDK's result carries both.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> ossHeaders = new TreeMap<>();
                if (request.getCallbackParam() != null) {
                    String json = new JSONObject(request.getCallbackParam()).toString();
                    ossHeaders.put("x-oss-callback", Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP));
                }
                RequestBody body = new FileBody(request, new File(request.getUploadFilePath()));
                ClientException clientException = null;
                ServiceException serviceException = null;
                try {
                    Response response = execute("PUT", body, CONTENT_TYPE, request.getBucketName(),
                            request.getObjectKey(), ossHeaders);
                    try {
                        serviceException = checkStatus(response);
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    clientException = new ClientException(e);
                }
                if (clientException == null && serviceException == null) {
                    callback.onSuccess(request, new PutObjectResult());
                } else {
                    callback.onFailure(request, clientException, serviceException);
                }
            }
        });
    }

    /**
     * This also returns no task, unlike the SDK, which returns an OSSAsyncTask.
     */
    @Override
    public void asyncGetObject(final GetObjectRequest request,
                               final OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response response;
                try {
                    response = execute("GET", null, "", request.getBucketName(), request.getObjectKey(),
                            new TreeMap<String, String>());
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException(e), null);
                    return;
                }
                ServiceException serviceException;
                try {
                    serviceException = checkStatus(response);
                } catch (IOException e) {
                    response.close();
                    callback.onFailure(request, new ClientException(e), null);
                    return;
                }
                if (serviceException != null) {
                    response.close();
                    callback.onFailure(request, null, serviceException);
                } else {
                    callback.onSuccess(request, new GetObjectResult(response.body().byteStream(),
                            response.body().contentLength()));
                }
            }
        });
    }

    /**
     * Sends the signed request, trying again up to maxErrorRetry times when it fails on I/O.
     */
    private Response execute(String method, RequestBody body, String contentType, String bucket, String key,
                             Map<String, String> ossHeaders) throws IOException {
        HttpUrl base = HttpUrl.parse(endpoint);
        if (base == null) {
            throw new IOException("Not an endpoint URL: " + endpoint);
        }
        // The bucket becomes the first path segment of the endpoint URL, whereas the Aliyun SDK by
        // default puts it in the host name as bucket.endpoint.
        HttpUrl url = base.newBuilder().addPathSegment(bucket).addPathSegments(key).build();
        String token = credentialProvider.getSecurityToken();
        if (!TextUtils.isEmpty(token)) {
            ossHeaders.put("x-oss-security-token", token);
        }
        for (int attempt = 0; ; attempt++) {
            String date = httpDate();
            Request.Builder builder = new Request.Builder().url(url).method(method, body).header("Date", date);
            for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            String keyId = credentialProvider.getAccessKeyId();
            String keySecret = credentialProvider.getAccessKeySecret();
            if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(keySecret)) {
                StringBuilder toSign = new StringBuilder(method).append('\n').append('\n')
                        .append(contentType).append('\n').append(date).append('\n');
                for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
                    toSign.append(header.getKey()).append(':').append(header.getValue()).append('\n');
                }
                toSign.append('/').append(bucket).append('/').append(key);
                builder.header("Authorization", "OSS " + keyId + ":" + sign(keySecret, toSign.toString()));
            }
            try {
                return httpClient.newCall(builder.build()).execute();
            } catch (IOException e) {
                if (attempt >= maxErrorRetry) {
                    throw e;
                }
            }
        }
    }

    /**
     * Null for a status below 300; otherwise the ServiceException of the response, read from its
     * body.
     */
    private static ServiceException checkStatus(Response response) throws IOException {
        if (response.code() < 300) {
            return null;
        }
        String raw = response.body().string();
        String message = tag(raw, "Message");
        String requestId = response.header("x-oss-request-id");
        return new ServiceException("HTTP " + response.code() + (message != null ? ": " + message : ""),
                tag(raw, "Code"), requestId != null ? requestId : tag(raw, "RequestId"), tag(raw, "HostId"), raw);
    }

    private static String tag(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String sign(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file to upload, sent in chunks with the request's progress callback after each.
     */
    private static class FileBody extends RequestBody {
        private final PutObjectRequest request;
        private final File file;

        FileBody(PutObjectRequest request, File file) {
            this.request = request;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(CONTENT_TYPE);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            InputStream in = new FileInputStream(file);
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    if (progress != null) {
                        progress.onProgress(request, sent, total);
                    }
                }
            } finally {
                in.close();
            }
        }
    }
}
