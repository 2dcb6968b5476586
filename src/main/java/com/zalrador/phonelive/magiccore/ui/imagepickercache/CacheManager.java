package com.zalrador.phonelive.magiccore.ui.imagepickercache;

import com.zalrador.phonelive.magiccore.app.Magic;

import java.io.File;

/**
 * The caches of picked pictures. The inner cache is a folder in the app's own cache folder
 * (the image picker writes its crop there).
 */
public class CacheManager {

    private static final String IMAGE_INNER_CACHE_DIR = "image_inner_cache";

    private Cache mImageInnerCache;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    public synchronized Cache getImageInnerCache() {
        if (mImageInnerCache == null) {
            mImageInnerCache = new DirectoryCache(
                    new File(Magic.getApplicationContext().getCacheDir(), IMAGE_INNER_CACHE_DIR));
        }
        return mImageInnerCache;
    }

    /**
     * One file per sign in one folder, made when first needed.
     */
    private static class DirectoryCache extends Cache {
        private final File DIRECTORY;

        DirectoryCache(File directory) {
            this.DIRECTORY = directory;
        }

        @Override
        public String getAbsolutePath(String sign) {
            return new File(getDirectory(), sign).getAbsolutePath();
        }

        @Override
        public boolean deleteCacheItem(String sign) {
            return new File(DIRECTORY, sign).delete();
        }

        @Override
        public boolean exist(String sign) {
            return new File(DIRECTORY, sign).exists();
        }

        @Override
        public File getDirectory() {
            if (!DIRECTORY.exists()) {
                DIRECTORY.mkdirs();
            }
            return DIRECTORY;
        }
    }
}
