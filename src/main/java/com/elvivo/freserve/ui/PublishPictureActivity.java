package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.PublishPictureFragment;

/** Publish a picture dynamic. */
public class PublishPictureActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return PublishPictureFragment.newInstance();
    }
}
