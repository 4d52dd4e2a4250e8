package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SelectJialiFragment;

/** Picks hosts for an order; "id" holds the order number. */
public class SelectJialiActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SelectJialiFragment.newInstance(getIntent().getStringExtra("id"));
    }
}
