package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.DynamicSingleFragment;

/** One dynamic with its comments; "data" holds the dynamic id. */
public class DynamicSingleActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return DynamicSingleFragment.newInstance(getIntent().getIntExtra("data", 0));
    }
}
