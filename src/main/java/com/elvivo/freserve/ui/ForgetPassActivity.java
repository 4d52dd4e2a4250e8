/*
 * Supplies ForgetPassFragment as this screen's content through the base class's getFragment hook.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ForgetPassFragment;

/** Forgotten password: phone and SMS code. */
public class ForgetPassActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ForgetPassFragment.newInstance();
    }
}
