/*
 * Scene picker used while making a reservation; its one override gives the base activity a fresh
 * SelectSceneFragment without arguments.
 */
package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SelectSceneFragment;

/** Scene picker for a reservation. */
public class SelectSceneActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return SelectSceneFragment.newInstance();
    }
}
