/*
 * Binds SetPasswordFragment's five view fields from its layout and routes clicks on the password
 * row, the Next button and the clear icon to its onClick. findRequiredView fails with the given
 * description when an id is missing, and castView casts to the field's type. Each click goes
 * through DebouncingOnClickListener, which drops a rapid repeat tap. unbind only nulls the fields
 * again; the listeners stay on the views.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import com.elvivo.freserve.R;

public class SetPasswordFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.SetPasswordFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
        target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        // The same View is both stored in the field and given the click listener, so the field and
        // the click target are always the same view.
        view = finder.findRequiredView(source, R.id.rl_password, "field 'mRlPassword' and method 'onClick'");
        target.mRlPassword = finder.castView(view, R.id.rl_password, "field 'mRlPassword'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
        target.mIvClearInput = finder.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
      }

  /**
   * Called when the fragment unbinds in onDestroyView, so fields are null from then on and code
   * running later must check them.
   */
  @Override public void unbind(T target) {
      target.mIvPhone = null;
      target.mEtPassword = null;
      target.mRlPassword = null;
      target.mTvNext = null;
      target.mIvClearInput = null;
    }
}
