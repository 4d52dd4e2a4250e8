/*
 * Gives an activity a SwipeBackLayout and exposes it through the SwipeBackListener methods, each
 * of which hands the call to that layout. The layout is built in onCreate but attached to the
 * activity only in onPostCreate.
 */
package com.elvivo.freserve.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elvivo.freserve.listener.SwipeBackListener;
import com.elvivo.freserve.view.SwipeBackLayout;

/** An activity that a drag from the left edge closes. */
public class BaseSwipeBackActivity extends AppCompatActivity implements SwipeBackListener {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after a subclass's onCreate has finished, so any content view it set
        // is in place before the attach.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Calling this before onCreate hits a null layout, since the field is only assigned there.
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
