/*
 * Holds a temporary upload grant as seven strings: a key id, key secret and security token, the
 * endpoint and bucket to upload to, the file name to use, and when the grant expires. The class
 * only stores and returns these values; it does not parse expiration and makes no checks.
 */
package com.zalrador.phonelive.magicmm.main.mine.entity;

/**
 * OSS 上传凭证 (api/common/oss/token2)
 */
public class OssEntity2 {

    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String end_point;
    private String bucket_name;
    private String file_name;
    /**
     * Kept as raw text, so any comparison with the current time has to parse it first.
     */
    private String expiration;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public void setSecurity_token(String security_token) {
        this.security_token = security_token;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
