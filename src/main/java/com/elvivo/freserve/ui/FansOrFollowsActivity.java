package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.FansOrFollowsFragment;

/** Fans or follows list; "type" names which one. */
public class FansOrFollowsActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return FansOrFollowsFragment.newInstance(getIntent().getStringExtra("type"));
    }
}
