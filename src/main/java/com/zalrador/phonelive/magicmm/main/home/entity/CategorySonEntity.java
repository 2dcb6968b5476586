/*
 * Holds a title, body text and image URL for one item; instances come only from builder() since
 * the constructor is private, and each setter returns the same object so calls chain, e.g.
 * builder().setTitle(t).setUrl_img(u).
 */
package com.zalrador.phonelive.magicmm.main.home.entity;

public class CategorySonEntity {
    private String title;
    private String content_text;
    private String url_img;

    public static CategorySonEntity builder() {
        return new CategorySonEntity();
    }

    private CategorySonEntity() {

    }

    public String getTitle() {
        return title;
    }

    public CategorySonEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent_text() {
        return content_text;
    }

    public CategorySonEntity setContent_text(String content_text) {
        this.content_text = content_text;
        return this;
    }

    public String getUrl_img() {
        return url_img;
    }

    public CategorySonEntity setUrl_img(String url_img) {
        this.url_img = url_img;
        return this;
    }
}
