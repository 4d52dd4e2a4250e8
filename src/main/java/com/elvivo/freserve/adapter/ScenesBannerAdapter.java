/*
 * Creates one CENTER_CROP ImageView per page when the pager asks for it and removes it when the
 * pager destroys the page. The view itself is the page's key object. setListData swaps in the
 * whole array and notifies the pager, and every picture is requested at the same size, set once in
 * the constructor.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.Utils;

/**
 * Pager of a scene's pictures, one picture name per page.
 */
public class ScenesBannerAdapter extends PagerAdapter {

    private int mImageWidth;
    private int mImageHeight;
    private final Context mContext;

    private String[] mListData;

    /** The context must be an Activity, as it is cast to read the screen width. */
    public ScenesBannerAdapter(Context context) {
        mContext = context;
        // The size is full screen width by 240dp, so each page's URL asks for that size.
        mImageWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
        mImageHeight = Utils.getInstance().dip2px(mContext, 240);
    }

    public void setListData(String[] listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setListData is called, or after it is given null, the pager has no pages.
        return mListData == null ? 0 : mListData.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(MaterialUrlUtil.getImageUrl(mListData[position], mImageWidth, mImageHeight))
                .placeholder(R.mipmap.ic_user_bg).into(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView that instantiateItem added, so removing it detaches exactly
        // that page.
        container.removeView((ImageView) object);
    }
}
