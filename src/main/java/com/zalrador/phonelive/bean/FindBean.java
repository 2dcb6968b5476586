package com.zalrador.phonelive.bean;

/**
 * A video label, or a video under a label.
 */
public class FindBean extends VideoBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
