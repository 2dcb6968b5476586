/*
 * Builds upload and download requests and returns them as RxJava Observables. Each method builds a
 * URL from BaseApi.SERVER_URL or from a given address, asks ApiConnectionFactory for a multipart
 * POST, and wraps it in an APIObserver. That observer either parses the body with BaseParser into
 * an UploadFileBean or passes it on through observeOnFile. getInstans builds one shared instance.
 */
package com.zalrador.phonelive.net;

import android.content.Context;

import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.net.parser.BaseParser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import z.ld.utils.bean.InputFile;

public class BaseRepository {


    protected Context context;

    protected BaseRepository( Context context) {
        this.context = context;
    }

    public static BaseRepository repository;
    /**
     * Locks on the method and again on the class. The Context from the first call is kept, and
     * later Context arguments are ignored.
     */
    public static synchronized BaseRepository getInstans(Context context) {
        if (repository == null) {
            synchronized (BaseRepository.class) {
                if (repository == null) {
                    repository = new BaseRepository(context);
                }

            }
        }
        return repository;
    }


    public Observable<UploadFileBean> uploadFile(File file, int type) {
        // Wraps the single file as a one-item list under the form field name "file" and delegates
        // with a null progress listener.
        ArrayList<InputFile> files = new ArrayList<>();
        files.add(new InputFile("file", file));
        return uploadImageFile(files, type);

    }

    public Observable<UploadFileBean> uploadImageFile(ArrayList<InputFile> files, int type) {
        return uploadImageFile(files, type, null);
    }


    /**
     * 上传图片
     */
    public Observable<UploadFileBean> uploadImageFile(ArrayList<InputFile> files, int type, UIProgressRequestListener listener) {
        String url = BaseApi.SERVER_URL + "/api/upload/uploadImages";
        Map<String, String> params = new HashMap<>();
        // The type is sent as its decimal string, e.g. 3 becomes "3".
        params.put("type", "" + type);
        return new APIObserver<>(context, ApiConnectionFactory.getIntanse().createPOSTFile(url, params, files, listener))
                .observeOnMainThread(new BaseParser<>(UploadFileBean.class));
    }


    public Observable<UploadFileBean> uploadCommonFile(ArrayList<InputFile> files) {
        return uploadCommonFile(files, null);
    }

    public Observable<UploadFileBean> uploadCommonFile(ArrayList<InputFile> files, UIProgressRequestListener listener) {
        String url = BaseApi.SERVER_URL + "/api/upload/uploadFile";
        // Unlike uploadImageFile, no form fields are sent with the files.
        return new APIObserver<>(context, ApiConnectionFactory.getIntanse().createPOSTFile(url, new HashMap<String, String>(), files, listener))
                .observeOnMainThread(new BaseParser<>(UploadFileBean.class));
    }

    public Observable<byte[]> updataFile(UIProgressRequestListener listener) {
        String url = "http://downloads.example/down/darling_parent_v1.2.3.apk";
        // A POST with empty parameters and null files; the body goes through observeOnFile and is
        // not parsed.
        return new APIObserver<byte[]>(context, ApiConnectionFactory.getIntanse().createPOSTFile(url, new HashMap<String, String>(), null, listener))
                .observeOnFile();
    }

    public Observable<InputStream> updataFile(String url, UIProgressRequestListener listener) {
        return new APIObserver<InputStream>(context, ApiConnectionFactory.getIntanse().createPOSTFile(url, new HashMap<String, String>(), null, listener))
                .observeOnFile();
    }

}
