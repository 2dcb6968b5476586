/*
 * Event carrying one path string, fixed at construction and never changed.
 */
package com.zalrador.phonelive.event;

public class PublishVideoEvent {
    private String path;

    public PublishVideoEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
