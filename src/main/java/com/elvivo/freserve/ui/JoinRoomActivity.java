/*
 * Hosts a JoinRoomFragment, which getFragment creates with no arguments taken from the Intent.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.JoinRoomFragment;

/** 加入聊天室 */
public class JoinRoomActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return JoinRoomFragment.newInstance();
    }
}
