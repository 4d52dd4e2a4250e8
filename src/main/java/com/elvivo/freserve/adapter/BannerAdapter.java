package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.Banner;
import com.elvivo.freserve.ui.SceneSingleActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

/**
 * Pages banner images in a ViewPager. setListData swaps the list and notifies the pager. Each page
 * is a new ImageView loaded with Glide at screen width by 200 dp and stretched to fill. Tapping a
 * banner whose type is "SCENE" opens SceneSingleActivity with its refId. The page key is the view
 * itself, so isViewFromObject compares identity and destroyItem removes that same view.
 */
public class BannerAdapter extends PagerAdapter {

    private int mImageWidth;
    private int mImageHeight;
    private final Context mContext;

    private ArrayList<Banner> mListData;

    public BannerAdapter(Context context) {
        mContext = context;
        mImageHeight = Utils.getInstance().dip2px(mContext, 200);
        // The context is cast to Activity to measure the screen, so a non-Activity context throws
        // ClassCastException here.
        mImageWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
    }

    /**
     * One Bundle is shared by all pages. It is cleared before each use so that no earlier extras
     * remain.
     */
    private Bundle mBundle;

    public void setListData(ArrayList<Banner> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager asks for no items before setListData is
        // called.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView(mContext);
        // Captured per page so that the listener uses the banner this page was built from, even if
        // setListData later replaces the list.
        final Banner pageBanner = mListData.get(position);
        Glide.with(mContext)
                .load(MaterialUrlUtil.getImageUrl(pageBanner.pic, mImageWidth, mImageHeight))
                .placeholder(R.mipmap.ic_user_bg).into(iv);
        container.addView(iv, 0);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is the one this page was created for.
                Banner banner = pageBanner;
                // Calling equals on the literal means a null type just fails the match. Banners of
                // any other type do nothing on tap.
                if ("SCENE".equals(banner.type)) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    mBundle.putInt("id", banner.refId);
                    Utils.getInstance().startNewActivity(SceneSingleActivity.class, mBundle);
                }
            }
        });
        // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((ImageView) object);
    }
}
