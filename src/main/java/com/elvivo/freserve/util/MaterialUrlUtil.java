/*
 * Builds media URLs by appending a file name to one fixed base. Every image helper calls the
 * private five-argument getImageUrl, which adds an imageView2 query with a mode and optional
 * width, height and interlace segments. getVideoUrl returns the plain file URL, and getVideoFrame
 * adds a vframe query for a png frame at offset 0.
 */
package com.elvivo.freserve.util;

public class MaterialUrlUtil {


    /**
     * These boxed Integer constants are unboxed to int when passed to the private builder.
     */
    public final static Integer MODE_WH_CENTER = 1;
    public final static Integer MODE_WOH_CENTER = 2;
    public final static Integer INTERLACE_ASYMPTOTIC = 1;
    /** 默认，非隔行扫描 */
    public final static Integer INTERLACE_NOT_ASYMPTOTIC = 0;

    /**
     * 生成缩放后的图片，默认图片是640*480像素
     */
    public static String getImageUrl(String imageName) {
        return getImageUrl(imageName, MODE_WH_CENTER, 640, 480, INTERLACE_NOT_ASYMPTOTIC);
    }

    public  static String getImageUrl00(String imageName){
       // With width and height both 0 neither segment is added, so the result ends at
       // "?imageView2/1".
       return  getImageUrl(imageName,MODE_WH_CENTER,0,0,INTERLACE_NOT_ASYMPTOTIC);
    }

    /** 取240*240 */
    public  static String getImageUrl240(String imageName){
        // Traced through the builder, a name gives name + "?imageView2/1/w/240/h/240".
        return  getImageUrl(imageName,MODE_WH_CENTER,240,240,INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * 生成缩放后的图片，宽高为要生成的大小
     */
    public static String getImageUrl(String imageName, int width, int height) {
        return getImageUrl(imageName, MODE_WH_CENTER, width, height, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * 生成宽度为给定值，高度自适应的的图片
     */
    public static String getImageUrl(String imageName, int width) {
        // Height 0 omits the h segment, so only the width is sent, with mode 1.
        return getImageUrl(imageName, MODE_WH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * 生成宽度为给定值，高度自适应的的图片
     */
    public static String getImageUrlByWith(String imageName, int width) {
        // Differs from getImageUrl(imageName, width) only in mode: this gives
        // "?imageView2/2/w/<width>".
        return getImageUrl(imageName, MODE_WOH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * 获取视频的url
     */
    public static String getVideoUrl(String videoName) {
        StringBuilder builder = new StringBuilder();
        builder.append("http://media.example/").append(videoName);
        return builder.toString();
    }

    /**
     * 获取视频的截图
     */
    public static String getVideoFrame(String videoName, int width) {
        StringBuilder builder = new StringBuilder();
        builder.append("http://media.example/").append(videoName);
        builder.append("?vframe");
        builder.append("/png");
        builder.append("/offset");
        builder.append("/0");
        // A width of 0 or less leaves out the size, so the frame URL ends at "/offset/0"; a
        // positive width sets both w and h to it, e.g. 100 gives "/w/100/h/100".
        if (width > 0) {
            builder.append("/w/").append(width);
            builder.append("/h/").append(width);
        }
        return builder.toString();
    }

    /**
     * 获取裁剪后的图片地址
     */
    private static String getImageUrl(String imageName, int mode, int with, int height, int interlace) {
        StringBuilder builder = new StringBuilder();
        builder.append("http://media.example/").append(imageName);
        builder.append("?imageView2");
        // Any mode of 1 or less, including 0 or a negative value, is written as "/1", so only
        // values above 1 pass through unchanged.
        if (mode > 1) {
            builder.append("/").append(mode);
        } else {
            builder.append("/1");
        }
        // Width, height and interlace are each added only when positive, so 0 drops that segment
        // from the query.
        if (with > 0) {
            builder.append("/w/").append(with);
        }

        if (height > 0) {
            builder.append("/h/").append(height);
        }
        if (interlace > 0) {
            builder.append("/interlace/").append(interlace);
        }

        return builder.toString();
    }

    /**
     * Prints one sample 240-pixel URL when the class is run by itself.
     */
    public static void main(String[] args){
        System.out.println(getImageUrl240("main_20160523171630_843415.jpg"));
    }

}
