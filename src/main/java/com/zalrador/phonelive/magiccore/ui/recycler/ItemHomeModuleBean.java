/*
 * Holds the display data for one home-list item (content type, title, text, image and thumbnail
 * URLs, price, id) plus a position tag. Instances are made with builder() and filled through
 * setters that each return the same object, so calls can be chained, for example
 * builder().setTitle(t).setId(i).
 */
package com.zalrador.phonelive.magiccore.ui.recycler;

public class ItemHomeModuleBean {
    private String content_type;
    private String title;
    private String content_text;
    private String url_img;
    private String url_thumbnail;
    private String price;
    private String id;
    /**
     * The tag defaults to OTHER_POSITION (2), so an item counts as a non-header entry unless
     * setTag(FIRST_POSITION) is called on it.
     */
    private int tag = OTHER_POSITION;
    /**
     * 头部
     */
    public static final int FIRST_POSITION = 1;
    /**
     * 其它
     */
    public static final int OTHER_POSITION = 2;

    /**
     * Because the constructor is private, builder() is the way to get an instance from outside the
     * class.
     */
    private ItemHomeModuleBean() {
    }

    public String getContent_type() {
        return content_type;
    }

    /**
     * Like every setter here, this stores the value and returns this rather than a copy, which is
     * what lets the setters chain.
     */
    public ItemHomeModuleBean setContent_type(String content_type) {
        this.content_type = content_type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ItemHomeModuleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent_text() {
        return content_text;
    }

    public ItemHomeModuleBean setContent_text(String content_text) {
        this.content_text = content_text;
        return this;
    }

    public String getUrl_img() {
        return url_img;
    }

    public ItemHomeModuleBean setUrl_img(String url_img) {
        this.url_img = url_img;
        return this;
    }

    public String getUrl_thumbnail() {
        return url_thumbnail;
    }

    public ItemHomeModuleBean setUrl_thumbnail(String url_thumbnail) {
        this.url_thumbnail = url_thumbnail;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ItemHomeModuleBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getId() {
        return id;
    }

    public ItemHomeModuleBean setId(String id) {
        this.id = id;
        return this;
    }


    public int getTag() {
        return tag;
    }

    public ItemHomeModuleBean setTag(int tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Each call returns a new empty bean whose String fields are all null until they are set.
     */
    public static ItemHomeModuleBean builder() {
        return new ItemHomeModuleBean();
    }


}
