/*
 * First registration step, phone number and SMS code; the one override hands the base activity a
 * new RegisterFragment.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.RegisterFragment;

/** Registration, first step: phone and SMS code. */
public class RegisterActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return RegisterFragment.newInstance();
    }
}
