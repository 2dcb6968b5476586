package com.zalrador.phonelive.net;

/**
 * An uploaded image; img is its address, null until set.
 */
public class UploadImageBean {
    private String img;

    public String getImg() {
        return img;
    }
}
