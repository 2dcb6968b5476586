/*
 * Serializable record of one recorded segment. path and time can be read back, but cameraPosition
 * has only a setter, so it is stored and serialized without being readable through this class.
 */
package com.zalrador.phonelive.bean;

import java.io.Serializable;

/**
 * A recorded video segment: its file, length and the camera used.
 */
public class VideoNewBean implements Serializable {
    private String path;
    private int time;
    private int cameraPosition;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setCameraPosition(int cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
