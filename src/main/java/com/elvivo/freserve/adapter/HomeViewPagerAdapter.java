package com.elvivo.freserve.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the home screen's four tabs.
 */
public class HomeViewPagerAdapter extends FragmentAdapter {

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
