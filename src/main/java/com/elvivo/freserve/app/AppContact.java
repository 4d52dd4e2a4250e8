package com.elvivo.freserve.app;

import android.os.Environment;

import com.elvivo.freserve.R;

public class AppContact {

    /** The app's folder on external storage. */
    public static final String SHOP_PICTURE_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/freserve/";

    /** Pictures taken or copied here before they are uploaded. */
    public static final String UPLOAD_FILE_PATH = SHOP_PICTURE_ROOT_PATH + "upload/";

    /** Icons of the floating praise animation, one picked at random of ten. */
    public static final int[] PRAISE_IMAGE_RESOURCE = {
            R.mipmap.ic_praise_pressed, R.mipmap.ic_praise_single_pressed,
            R.mipmap.ic_praise_pressed, R.mipmap.ic_praise_single_pressed,
            R.mipmap.ic_praise_pressed, R.mipmap.ic_praise_single_pressed,
            R.mipmap.ic_praise_pressed, R.mipmap.ic_praise_single_pressed,
            R.mipmap.ic_praise_pressed, R.mipmap.ic_praise_single_pressed};
}
