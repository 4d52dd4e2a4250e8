package com.elvivo.freserve.ui;

import android.support.v4.app.Fragment;

import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.fragment.ReserveFragment;

/** Reservation form. Callers give "data" (scene can be chosen), "id", "name" and "type". */
public class ReserveActivity extends BaseAbsActivity {
    @Override
    protected Fragment getFragment() {
        return ReserveFragment.newInstance(getIntent().getBooleanExtra("data", true),
                getIntent().getIntExtra("id", 0), getIntent().getStringExtra("name"),
                getIntent().getIntExtra("type", 0));
    }
}
