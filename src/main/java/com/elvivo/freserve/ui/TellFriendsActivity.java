/*
 * Screen for inviting friends; its one override gives the base activity a new TellFriendsFragment
 * without arguments.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.TellFriendsFragment;

/** Invite friends. */
public class TellFriendsActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return TellFriendsFragment.newInstance();
    }
}
