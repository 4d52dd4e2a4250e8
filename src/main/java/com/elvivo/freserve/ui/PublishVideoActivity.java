/*
 * Screen for publishing a video dynamic; its one override hands the base activity a new
 * PublishVideoFragment.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.PublishVideoFragment;

/** Publish a video dynamic. */
public class PublishVideoActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return PublishVideoFragment.newInstance();
    }
}
