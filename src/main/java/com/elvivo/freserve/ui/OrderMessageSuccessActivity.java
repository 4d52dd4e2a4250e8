package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.OrderMessageSuccessFragment;

/** Order placed, waiting for confirmation. "id" holds the order id. */
public class OrderMessageSuccessActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return OrderMessageSuccessFragment.newInstance(getIntent().getIntExtra("id", 0));
    }
}
