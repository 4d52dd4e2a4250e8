/*
 * Supplies MyAccountFragment as this screen's content through the base class's getFragment hook.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.MyAccountFragment;

/** My account (wallet). */
public class MyAccountActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return MyAccountFragment.newInstance();
    }
}
