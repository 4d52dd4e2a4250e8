package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SetPasswordFragment;

/** Sets the password after registration (is_set_pass true) or after a forgotten password. */
public class SetPasswordActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SetPasswordFragment.newInstance(getIntent().getStringExtra("phone"),
                getIntent().getStringExtra("valid_code"), getIntent().getBooleanExtra("is_set_pass", false));
    }
}
