/*
 * Supplies ImproveInfoFragment as this screen's content through the base class's getFragment hook.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ImproveInfoFragment;

/** Profile completion after registration. */
public class ImproveInfoActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ImproveInfoFragment.newInstance();
    }
}
