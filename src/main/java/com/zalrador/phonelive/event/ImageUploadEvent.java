/*
 * Pairs an image URL string with a local File; the constructor sets both together, and each can be
 * replaced later through its own setter.
 */
package com.zalrador.phonelive.event;

import java.io.File;

public class ImageUploadEvent {
    private String url;
    private File oldUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getOldUrl() {
        return oldUrl;
    }

    public void setOldUrl(File oldUrl) {
        this.oldUrl = oldUrl;
    }

    public ImageUploadEvent(String mUrl, File mOldUrl) {
        this.url = mUrl;
        this.oldUrl = mOldUrl;
    }
}
