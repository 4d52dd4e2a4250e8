package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SelectCityFragment;

/** City picker; "is_cancel" true changes the profile's city instead of the browsing city. */
public class SelectCityActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SelectCityFragment.newInstance(getIntent().getBooleanExtra("is_cancel", false));
    }
}
