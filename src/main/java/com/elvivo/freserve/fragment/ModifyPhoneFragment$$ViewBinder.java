/*
 * Wires ModifyPhoneFragment's annotated fields to views in its layout and clears them again. bind
 * looks up each of six required views by id in source, casts it to the field's declared type and
 * stores it on target. The get-code view also gets a click listener that forwards to
 * target.onClick. unbind nulls the same six fields, so the fragment keeps no view references once
 * its view is gone.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class ModifyPhoneFragment$$ViewBinder<T extends ModifyPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.et_old_phone, "field 'mEtOldPhone'");
    target.mEtOldPhone = finder.castView(view, R.id.et_old_phone, "field 'mEtOldPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.rl_modify_phone, "field 'mRlModifyPhone'");
    target.mRlModifyPhone = finder.castView(view, R.id.rl_modify_phone, "field 'mRlModifyPhone'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'mEtNewPhone'");
    target.mEtNewPhone = finder.castView(view, R.id.et_new_phone, "field 'mEtNewPhone'");
    view = finder.findRequiredView(source, R.id.et_valid_code, "field 'mEtValidCode'");
    target.mEtValidCode = finder.castView(view, R.id.et_valid_code, "field 'mEtValidCode'");
    view = finder.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onClick'");
    target.mTvGetValidCode = finder.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'");
    // The debouncing listener ignores further taps until the pending one has been dispatched, so a
    // quick burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtOldPhone = null;
    target.mEtPassword = null;
    target.mRlModifyPhone = null;
    target.mEtNewPhone = null;
    target.mEtValidCode = null;
    target.mTvGetValidCode = null;
  }
}
