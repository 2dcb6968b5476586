/*
 * Base for file caches addressed by a sign string. clear deletes the whole directory returned by
 * getDirectory.
 */
package com.zalrador.phonelive.magiccore.ui.imagepickercache;

import com.imnjh.imagepicker.util.FileUtil;

import java.io.File;

public abstract class Cache {

    public abstract String getAbsolutePath(String sign);
    public abstract boolean deleteCacheItem(String sign);
    public abstract boolean exist(String sign);
    public abstract File getDirectory();

    public void clear() {
        FileUtil.deleteDirectory(getDirectory());
    }
}
