package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ModifyPhoneFragment;

/** 修改绑定手机 */
public class PhoneBindActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ModifyPhoneFragment.newInstance();
    }
}
