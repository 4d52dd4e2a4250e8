package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.OfficialActFragment;

/** Hosts the official activity list that the message tab opens. */
public class OfficialActActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return OfficialActFragment.newInstance();
    }
}
