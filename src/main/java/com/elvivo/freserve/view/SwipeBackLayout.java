/*
 * Wraps an activity's content so that an edge drag to the right finishes the activity.
 * attachToActivity must run first: it lifts the window's first content view out of the decor view,
 * puts it inside this layout and puts this layout in its place. Touches reach a ViewDragHelper
 * only while the gesture is enabled. The helper captures the content view only when a drag starts
 * at the left edge. Releases and scrollToFinishActivity settle the content through computeScroll,
 * and the activity finishes once the content's left reaches the layout's width.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so that dragging it from the left edge to the right finishes the
 * activity. attachToActivity moves the window content into this layout.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Set only by attachToActivity; finishing through scrollToFinishActivity or a drag calls this,
     * so it throws NullPointerException if the layout was never attached.
     */
    private Activity mActivity;
    /**
     * The decor view's former first child, reparented here; it is the only view the drag helper
     * ever captures.
     */
    private View mContentView;
    private ViewDragHelper mDragHelper;
    /**
     * Gates both interception and touch handling, so turning it off lets touches reach the content
     * as in a plain FrameLayout.
     */
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Only the left edge is tracked, which is what makes onEdgeDragStarted fire for drags
        // begun there.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * The content must be removed from the decor before addView, since a view that still has a
     * parent cannot be added to another.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContentView = decor.getChildAt(0);
        decor.removeView(mContentView);
        addView(mContentView);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Slides the content out to the right; the activity finishes once it is off screen. */
    public void scrollToFinishActivity() {
        // smoothSlideViewTo returns true while motion remains, and computeScroll then steps it;
        // false means the view is already at the target, so the activity finishes at once.
        if (mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mActivity.finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture's events, which the
        // helper needs to track the drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle by one frame, and the re-posted invalidate calls
        // this again until it returns false.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Touching the content never captures it directly; capture happens only through the
            // edge callback below.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            mDragHelper.captureChildView(mContentView, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero horizontal range lets the helper start horizontal drags on the captured
            // view.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and the width: with width 1080, a left of -20 becomes 0
            // and 1200 becomes 1080.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The position keeps being reported while settling at the edge, so the isFinishing
            // check keeps finish from being called repeatedly.
            if (left >= getWidth() && !mActivity.isFinishing()) {
                mActivity.finish();
                // No exit animation is played because the content has already slid off screen.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward release velocity finishes, otherwise a third of the width decides:
            // with width 900, a release at left 350 with velocity 0 settles to 900, while left 200
            // with velocity -50 returns to 0.
            int left = (xvel > 0 || releasedChild.getLeft() > getWidth() / 3) ? getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            // The invalidate makes computeScroll run, which drives the settle just started.
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
