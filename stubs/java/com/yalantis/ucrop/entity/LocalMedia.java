/*
 * Replacement of PictureSelector's media entity (not served by any registry; the served ucrop
 * 2.2.0 has no entity package): a file chosen through com.luck.picture.lib.model.PictureConfig,
 * with the path of its compressed copy.
 */
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The compressed copy of an image, or the file itself when it was not compressed.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
