/*
 * Stand-in for the Weibo SDK (not served by any registry): the text part of a share message.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
    public String actionUrl;
}
