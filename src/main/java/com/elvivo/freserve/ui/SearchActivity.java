package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.SearchFragment;

/** Search; the fragment has its own search bar, so the action bar is hidden. */
public class SearchActivity extends BaseAbsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActionBar.hide();
    }

    @Override
    protected Fragment getFragment() {
        return SearchFragment.newInstance();
    }
}
