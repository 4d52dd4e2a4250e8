package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ModifyinfoAreaFragment;

/** Edits one profile text; "name" is the field, "data" its current text. */
public class ModifyInfoAreaActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ModifyinfoAreaFragment.newInstance(getIntent().getStringExtra("name"),
                getIntent().getStringExtra("data"));
    }
}
