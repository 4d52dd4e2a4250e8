package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ShaiXuanFragment;

/** Filter of the nearby users page; "gender" and "time" hold the filter in force. */
public class ShaiXuanActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ShaiXuanFragment.newInstance(getIntent().getIntExtra("gender", 0),
                getIntent().getIntExtra("time", 0), false, 0);
    }
}
