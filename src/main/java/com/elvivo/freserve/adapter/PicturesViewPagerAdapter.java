/*
 * Pages a ViewPager through a list of PhotoView pages. instantiateItem adds the page's PhotoView
 * to the pager and returns that same view as the page key, so isViewFromObject can match by
 * identity, and destroyItem removes it again. The list is held by reference, not copied.
 */
package com.elvivo.freserve.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.library.PhotoView;

import java.util.ArrayList;

/**
 * @desc 风采照ViewPager适配器
 */
public class PicturesViewPagerAdapter extends PagerAdapter {

    /**
     * 数据源
     */
    private ArrayList<PhotoView> mListData;

    public PicturesViewPagerAdapter(ArrayList<PhotoView> listData) {
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mListData.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mListData.get(position), 0);
        return mListData.get(position);
    }
}
