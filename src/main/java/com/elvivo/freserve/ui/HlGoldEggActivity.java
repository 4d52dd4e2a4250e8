/*
 * Hosts the fragment returned by getFragment with the action bar hidden; getFragment reads the int
 * extra "id" from the launching Intent and passes it to HlGoldEggFragment.newInstance.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.HlGoldEggFragment;

/** 我的金蛋 */
public class HlGoldEggActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActionBar.hide();
    }

    @Override
    protected Fragment getFragment() {
        // Falls back to 0 when the Intent has no "id" extra.
        int accountId = getIntent().getIntExtra("id", 0);
        return HlGoldEggFragment.newInstance(accountId);
    }

}
