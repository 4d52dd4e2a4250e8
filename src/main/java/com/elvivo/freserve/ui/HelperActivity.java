/*
 * Supplies HelperFragment as this screen's content through the base class's getFragment hook.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.HelperFragment;

/** Help and feedback. */
public class HelperActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return HelperFragment.newInstance();
    }
}
