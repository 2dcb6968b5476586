package com.zalrador.phonelive.bean;

/**
 * A favorite video.
 */
public class FavoriteBean extends VideoBean {
}
