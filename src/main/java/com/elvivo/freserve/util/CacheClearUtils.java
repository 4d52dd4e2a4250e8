/*
 * Measures the internal cache folder, plus the external one when storage is mounted, using
 * FileUtils.getSize, and reports the total in megabytes. Clearing empties the same folders
 * recursively but keeps the folders themselves.
 */
package com.elvivo.freserve.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Size and clearing of the app's cache folders, internal and external. */
public class CacheClearUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            size += FileUtils.getSize(context.getExternalCacheDir());
        }
        // Bytes are divided by 1024 twice. For example, 3,145,728 bytes gives "3.00MB".
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; deleteDir returns at once for null.
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what the folder holds, keeping the folder itself. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The children are emptied first, because File.delete does not remove a directory
                // that still has contents. For a plain file, deleteDir returns at once and delete
                // removes it.
                deleteDir(file);
                file.delete();
            }
        }
    }
}
