/*
 * Connects the HelperFragment layout to its seven view fields and sends taps on four rows to the
 * fragment's onClick. Each view is looked up by id and cast to its field type; mTv, mRlQQ and
 * mTvVersionCode are bound without a listener. unbind nulls all seven fields when the fragment
 * calls ButterKnife.unbind from onDestroyView.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class HelperFragment$$ViewBinder<T extends HelperFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup: a missing id raises an error whose message names the quoted
        // field and method.
        view = finder.findRequiredView(source, R.id.rl_helper, "field 'mRlHelper' and method 'onClick'");
        target.mRlHelper = finder.castView(view, R.id.rl_helper, "field 'mRlHelper'");
        // Debounced, so quick repeated taps on the row produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.rl_kefu, "field 'mRlKefu' and method 'onClick'");
        target.mRlKefu = finder.castView(view, R.id.rl_kefu, "field 'mRlKefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onClick'");
        target.mRlFeedback = finder.castView(view, R.id.rl_feedback, "field 'mRlFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ysing_score, "field 'mRlYsingScore' and method 'onClick'");
        target.mRlYsingScore = finder.castView(view, R.id.rl_ysing_score, "field 'mRlYsingScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mRlQQ is bound as a field only, so taps on it reach no handler here.
        view = finder.findRequiredView(source, R.id.rl_QQ, "field 'mRlQQ'");
        target.mRlQQ = finder.castView(view, R.id.rl_QQ, "field 'mRlQQ'");
        view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
        target.mTvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
    }

    /**
     * Clears exactly the fields set in bind, leaving the fragment with no view references once its
     * view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mRlHelper = null;
        target.mTv = null;
        target.mRlKefu = null;
        target.mRlFeedback = null;
        target.mRlYsingScore = null;
        target.mRlQQ = null;
        target.mTvVersionCode = null;
    }
}
