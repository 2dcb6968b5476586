/*
 * Configures Glide through a GlideModule: bitmaps are decoded as ARGB_8888, a disk LRU cache goes
 * in the app's cache folder with its size based on the device memory class, and an LRU memory
 * cache gets one eighth of the heap. If setting up the caches throws, the error is printed and the
 * options not yet set are left alone.
 */
package com.zalrador.phonelive.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import z.ld.utils.utils.AppFileUtils;

public class GlideConfiguration implements GlideModule {

    public static final int MB = 1024 * 1024;
    public static final int KB = 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置图片格式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        try {
            builder.setDiskCache(new DiskLruCacheFactory(AppFileUtils.getAppFileCache(context), getMaxCacheSize(context)));
            builder.setMemoryCache(new LruResourceCache(getMemoryCacheSize()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    /**
     * 根据应用可用内存计算磁盘缓存大小
     */
    private int getMaxCacheSize(Context context) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //可用内存大小
        final int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024;
        int targetMemorySize = Math.min(memoryClassBytes, Integer.MAX_VALUE);
        int result;
        if (targetMemorySize < 4 * MB * 8) {
            result = 4 * MB;
        } else if (targetMemorySize < 8 * MB * 8) {
            result = 6 * MB;
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                result = 8 * MB;
            } else {
                result = targetMemorySize / 4;
            }
        }
        return result;

    }


    /**
     * For example, a 512 MB maximum heap gives a 64 MB memory cache.
     */
    public int getMemoryCacheSize() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        return maxMemory / 8; // 使用最大可用内存的 1/8 作为缓存的大小。
    }
}
