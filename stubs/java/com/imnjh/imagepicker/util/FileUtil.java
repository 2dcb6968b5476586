/*
 * Replacement of the imnjh image picker's FileUtil, written from the callers: deleteDirectory
 * removes a directory with everything in it.
 */
package com.imnjh.imagepicker.util;

import java.io.File;

public class FileUtil {

    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
