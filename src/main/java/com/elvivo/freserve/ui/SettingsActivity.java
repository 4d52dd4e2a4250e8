/*
 * Settings screen whose one override hands the base activity a new SettingsFragment, reading
 * nothing from the intent.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SettingsFragment;

/** Settings. */
public class SettingsActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SettingsFragment.newInstance();
    }
}
