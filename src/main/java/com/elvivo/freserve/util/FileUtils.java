package com.elvivo.freserve.util;

import android.content.Context;
import android.net.Uri;

import com.elvivo.freserve.app.AppContact;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {

    /** Largest video that may be chosen, in MB. */
    public static final int MAX_VIDEO_SIZE = 20;

    /** Keeps keys made in the same millisecond apart. */
    private static final AtomicInteger sSequence = new AtomicInteger();

    public static void createDirs(String dirPath) {
        new File(dirPath).mkdirs();
    }

    /** A new file path for a photo of the given user, in the upload folder. */
    public static String getFilePath(int uid) {
        createDirs(AppContact.UPLOAD_FILE_PATH);
        return AppContact.UPLOAD_FILE_PATH + getFileName(uid);
    }

    /** A new upload key for a picture of the given user. */
    public static String getFileName(int uid) {
        return getFileName(uid, ".jpg");
    }

    public static String getFileName(int uid, String suffix) {
        return uid + "_" + System.currentTimeMillis() + "_" + sSequence.incrementAndGet() + suffix;
    }

    public static boolean CopyFile(String oldPath, String newPath) {
        try (InputStream in = new FileInputStream(oldPath);
             OutputStream out = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Size of a file or folder: sizeType 1 in B, 2 in KB, 3 in MB, 4 in GB. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : getSize(new File(filePath));
        return size / Math.pow(1024, sizeType - 1);
    }

    static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return ImageUtils.getPath(context, uri);
    }
}
