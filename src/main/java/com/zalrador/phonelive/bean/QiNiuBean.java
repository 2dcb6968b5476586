package com.zalrador.phonelive.bean;

/**
 * The upload token and file name for a Qiniu upload, and the path of the uploaded file.
 */
public class QiNiuBean {
    private String token;
    private String uploadFileName;
    private String path;

    public String getToken() {
        return token;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public String getPath() {
        return path;
    }
}
