/*
 * Upload result that BaseRepository fills through Gson, holding the img, path and thum strings; it
 * has only getters and setters.
 */
package com.zalrador.phonelive.net;

public class UploadFileBean {
    private String img;
    private String path;
    private String thum;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
