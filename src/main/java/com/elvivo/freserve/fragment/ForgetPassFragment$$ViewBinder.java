/*
 * Wires the views of a ForgetPassFragment layout into the fragment's fields and sends taps on four
 * of them to its onClick. bind looks up each id in the source, casts the view to the field's type
 * and assigns it; the two row containers, the get-code text and the next text also get a click
 * listener. unbind runs when the fragment's view is torn down and nulls the same eight fields, so
 * the fragment stops referring to discarded views.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * Butterknife 忘记密码
 */
public class ForgetPassFragment$$ViewBinder<T extends ForgetPassFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent, so every
        // id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_phone_front, "field 'mTvPhoneFront'");
        target.mTvPhoneFront = finder.castView(view, R.id.tv_phone_front, "field 'mTvPhoneFront'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
        target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
        // The debouncing listener drops extra clicks that arrive before the current one has been
        // handled, so a double tap on the row yields a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_validate_code, "field 'mTvValidateCode'");
        target.mTvValidateCode = finder.castView(view, R.id.tv_validate_code, "field 'mTvValidateCode'");
        view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'");
        target.mEtValidateCode = finder.castView(view, R.id.et_validate_code, "field 'mEtValidateCode'");
        view = finder.findRequiredView(source, R.id.rl_validate_code, "field 'mRlValidateCode' and method 'onClick'");
        target.mRlValidateCode = finder.castView(view, R.id.rl_validate_code, "field 'mRlValidateCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reached through ButterKnife.unbind from the fragment's onDestroyView; after this the fields
     * are null, which is why the fragment's focus listeners and success callback check for null
     * before using them.
     */
    @Override
    public void unbind(T target) {
        target.mTvPhoneFront = null;
        target.mEtPhone = null;
        target.mRlPhone = null;
        target.mTvValidateCode = null;
        target.mEtValidateCode = null;
        target.mRlValidateCode = null;
        target.mTvGetCode = null;
        target.mTvNext = null;
    }
}
