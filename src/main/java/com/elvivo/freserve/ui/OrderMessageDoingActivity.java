package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.OrderMessageDoingFragment;

/** Order in progress. "id" holds the order id. */
public class OrderMessageDoingActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return OrderMessageDoingFragment.newInstance(getIntent().getIntExtra("id", 0));
    }
}
