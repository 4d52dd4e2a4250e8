/*
 * Passes the integer extra "data" to AccountRechargeFragment through getFragment; when the extra
 * is absent, 0 is passed.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.AccountRechargeFragment;

/** Account recharge; "data" holds the current balance. */
public class AccountRechargeActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return AccountRechargeFragment.newInstance(getIntent().getIntExtra("data", 0));
    }
}
