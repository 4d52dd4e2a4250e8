package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.fragment.NewHlFragment;

/**
 * Flower reward for a host in a running order; "data" holds the host, "id" the order. NewHlFragment
 * is the one that posts HlSuccessParam, which the starting order screen listens for.
 */
public class HitBasketActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        ReserveBeauty beauty = getIntent().getParcelableExtra("data");
        ReserveOrder order = getIntent().getParcelableExtra("id");
        return NewHlFragment.newInstance(beauty, order);
    }
}
