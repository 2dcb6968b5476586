package com.zalrador.phonelive.bean;

/**
 * An ad of the home banner: its image; a tap opens url with title.
 */
public class AdBean {
    private String title;
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
