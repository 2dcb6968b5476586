/*
 * Lazily created singleton that builds ApiConnection objects for GET, POST and file-upload
 * requests. Before each POST it can pass the request details and an empty header map to an
 * optional InterceptHttpRequest, and the headers that hook adds are sent with the request. It
 * keeps the last file-upload connection so cancle can stop it.
 */
package com.zalrador.phonelive.net;

import com.zalrador.phonelive.net.component.HTTPType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import z.ld.utils.bean.InputFile;
import z.ld.utils.utils.LogUtils;

public class ApiConnectionFactory {

    private InterceptHttpRequest mInterceptHttpRequest;
    public ApiConnection fileConnection;


    public static ApiConnectionFactory apiConnectioFactory;

    /**
     * The method lock and the inner class lock both use the class monitor, so only one instance is
     * ever created.
     */
    public static synchronized ApiConnectionFactory getIntanse() {
        synchronized (ApiConnectionFactory.class) {
            if (apiConnectioFactory == null) {
                apiConnectioFactory = new ApiConnectionFactory();
            }
        }
        return apiConnectioFactory;
    }

    /**
     * GET connections skip the interceptor and keep the default timeout.
     */
    public ApiConnection createGET(String url) {
        final ApiConnection connection = new ApiConnection.Builder()
                .url(url)
                .builder();
        return connection;
    }

    public ApiConnection createPOST(String url, Map<String, String> parms) {
        final ApiConnection connection = create(HTTPType.POST, url, parms, null, null);
        // Sets the 8000 ms timeout explicitly; it equals ApiConnection's default.
        connection.setTimeOut(8000);
        return connection;
    }

    public ApiConnection createPOSTFile(String url, Map<String, String> parms, ArrayList<InputFile> inputFiles) {
        return create(HTTPType.POST, url, parms, inputFiles, null);
    }

    public ApiConnection createPOSTFile(String url, Map<String, String> parms, ArrayList<InputFile> inputFiles, ProgressRequestListener progressRequestListener) {
         // Stored in a field so cancle can stop the upload later; each call replaces the previous
         // one.
         fileConnection = create(HTTPType.POST, url, parms, inputFiles, progressRequestListener);
        if (inputFiles!=null){
            File file = inputFiles.get(0).getFile();
            // one minute of timeout per started megabyte of the first file
            int bei = (int) (file.length() / 1048576);
            LogUtils.e("文件倍数:", bei + "");
            fileConnection.setTimeOut(bei == 0 ? 60000 : bei * 60000);
        }

        return fileConnection;
    }

    /**
     * The type argument reaches only the interceptor; the builder's post call sets POST for every
     * connection built here.
     */
    public ApiConnection create(HTTPType type, String url, Map<String, String> parms, ArrayList<InputFile> inputFiles, ProgressRequestListener progressRequestListener) {
        final Map<String, String> heads = new HashMap<>();

        // The interceptor gets the same map that is later sent, so any headers it adds go out with
        // the request.
        if (mInterceptHttpRequest != null) {
            mInterceptHttpRequest.onConnect(type, url, parms, heads);
        }

        final ApiConnection connection = new ApiConnection.Builder()
                .url(url)
                .post(parms)
                .files(inputFiles)
                .heads(heads)
                .progressRequestListener(progressRequestListener)
                .builder();
        return connection;
    }


    public void setInterceptHttpRequest(InterceptHttpRequest interceptHttpRequest) {
        this.mInterceptHttpRequest = interceptHttpRequest;
    }

    /**
     * Cancels only the connection made by the last createPOSTFile call with a listener.
     */
    public void cancle() {
        if (fileConnection != null) {
            fileConnection.cancel();
        }
    }

    public interface InterceptHttpRequest {
        void onConnect(HTTPType type, String url, Map<String, String> type2, Map<String, String> type3);
    }
}
