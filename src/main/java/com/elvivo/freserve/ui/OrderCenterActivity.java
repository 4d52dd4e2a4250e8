package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.OrderCenterFragment;

/** Order centre. */
public class OrderCenterActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return OrderCenterFragment.newInstance();
    }
}
