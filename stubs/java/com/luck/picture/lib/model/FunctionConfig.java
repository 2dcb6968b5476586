/*
 * Replacement of PictureSelector's options (not served by any registry): what PictureConfig
 * picks (type 1 images, 2 videos), how many, and whether images are compressed. The system
 * picker used here has its own camera and preview, and offers no crop: showCamera,
 * enablePreview, enableCrop and compressFlag are kept without effect.
 */
package com.luck.picture.lib.model;

public class FunctionConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private int type = TYPE_IMAGE;
    private boolean compress;
    private int maxSelectNum = 9;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;
    private int compressFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }
}
