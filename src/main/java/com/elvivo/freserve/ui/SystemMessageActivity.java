package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SystemMessageFragment;

/** Hosts the system message list that the message tab opens. */
public class SystemMessageActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SystemMessageFragment.newInstance();
    }
}
