/*
 * Holds an integer pair, sizeX and sizeY, set once in the constructor.
 */
package com.zalrador.phonelive.bean;

public class ImageCutBean {
    public int sizeX;
    public int sizeY;

    public ImageCutBean(int sizeX, int sizeY){
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }
}
