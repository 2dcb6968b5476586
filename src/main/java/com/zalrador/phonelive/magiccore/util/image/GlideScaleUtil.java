/*
 * Loads remote images into ImageViews with Glide. The sized variants first append an x-oss-process
 * resize query to the URL with String.format. All but the 540-wide variant then pass the URL to
 * loadImage, so they share its placeholder and no-animation settings.
 */
package com.zalrador.phonelive.magiccore.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.magiccore.R;

public class GlideScaleUtil {
    /**
     * Disables Glide's transition animation and shows pic_default while the request loads.
     */
    public static void loadImage(Context yourActivity, String imgurl, ImageView target) {
        Glide.with(yourActivity).load(imgurl).dontAnimate().placeholder(R.mipmap.pic_default).into(target);
    }
    public static void load_152_SizeImage(Context yourActivity, String imgurl, ImageView target) {
        // For example, imgurl "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,m_mfit,h_152,w_152".
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_152,w_152", imgurl);
        loadImage(yourActivity,url,target);
    }
    public static void load_315_SizeImage(Context yourActivity, String imgurl, ImageView target) {
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_315,w_315", imgurl);
        loadImage(yourActivity,url,target);
    }
    public static void load_480_SizeImage(Context yourActivity, String imgurl, ImageView target) {
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_480,w_480", imgurl);
        loadImage(yourActivity,url,target);
    }
    public static void load_600_720_SizeImage(Context yourActivity, String imgurl, ImageView target) {
        // Height and width differ here: the query asks for h_720 and w_600.
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_720,w_600", imgurl);
        loadImage(yourActivity,url,target);
    }

    public static void load_360_270_Image(Context yourActivity, String imgurl, ImageView target) {
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_360,w_540", imgurl);
        // Bypasses loadImage. It skips Glide's memory cache, uses the pic_default_ho placeholder
        // and requests h_360, w_540.
        Glide.with(yourActivity).load(url).dontAnimate().skipMemoryCache(true).placeholder(R.mipmap.pic_default_ho).into(target);
    }

    public static void load_720_540_Image(Context yourActivity, String imgurl, ImageView target){
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_540,w_720", imgurl);
        loadImage(yourActivity,url,target);
    }
    public static void load_525_300_Image(Context yourActivity, String imgurl, ImageView target){
        String url = String.format("%s?x-oss-process=image/resize,m_mfit,h_300,w_525", imgurl);
        loadImage(yourActivity,url,target);
    }
}
