package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.OrderMessagePayFragment;

/** Order arrived, waiting for payment. "id" holds the order id. */
public class OrderMessagePayActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return OrderMessagePayFragment.newInstance(getIntent().getIntExtra("id", 0));
    }
}
