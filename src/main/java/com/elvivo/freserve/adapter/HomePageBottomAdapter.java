package com.elvivo.freserve.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager under the home banner: the chosen users first, the scenes second. The titles feed the
 * TabLayout.
 */
public class HomePageBottomAdapter extends FragmentAdapter {

    private static final String[] TITLES = {"精选", "场所"};

    public HomePageBottomAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
