// Stand-in for the Umeng share image UMImage, which is not served here.
package com.umeng.socialize.media;

import android.content.Context;

/** The image of a share: holds the address it is given. */
public class UMImage {

    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }
}
