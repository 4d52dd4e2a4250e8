/*
 * Contact list screen; its one override hands the base activity a new UserContactListFragment,
 * reading nothing from the intent.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.UserContactListFragment;

/** Contact list. */
public class UserContactListActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return UserContactListFragment.newInstance();
    }
}
