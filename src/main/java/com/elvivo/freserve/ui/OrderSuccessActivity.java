package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.fragment.OrderSuccessFragment;

/** Reservation placed. */
public class OrderSuccessActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        ReserveOrder order = getIntent().getParcelableExtra("data");
        return OrderSuccessFragment.newInstance(order);
    }
}
