/*
 * Gives fragments one view-creation path: a subclass names a layout resource, and each instance
 * gets a log tag from its runtime class and the shared preferences helper.
 */
package com.elvivo.freserve.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvivo.freserve.util.SharedPreferencesUtils;

/** A fragment whose view is inflated from getFragmentResourceId(). */
public abstract class BaseAbsFragment extends Fragment {

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected SharedPreferencesUtils mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();

    protected abstract int getFragmentResourceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params resolve.
        return inflater.inflate(getFragmentResourceId(), container, false);
    }
}
