package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ReserveMessageFragment;

/** Hosts the reserve message list that the message tab opens. */
public class ReserveMessageActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ReserveMessageFragment.newInstance();
    }
}
