package com.elvivo.freserve.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.elvivo.freserve.R;

/**
 * An activity under a toolbar action bar whose back arrow finishes it, showing the fragment from
 * getFragment() or, for a screen of its own, the layout from getLayoutId().
 */
public class BaseAbsActivity extends AppCompatActivity {

    protected ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        Fragment fragment = savedInstanceState == null ? getFragment() : null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commit();
        }
    }

    /** A layout holding a toolbar with the id toolbar; the default one hosts the fragment. */
    protected int getLayoutId() {
        return R.layout.activity_base_abs;
    }

    protected Fragment getFragment() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
