/*
 * Looks up each required view of LoginFragment's layout by id and casts it into the matching
 * field. Six of these views also get click listeners, and all six forward to the fragment's single
 * onClick(View). Each listener is a ButterKnife DebouncingOnClickListener, which guards against a
 * rapid double tap calling onClick twice. unbind sets all thirteen bound fields back to null, so
 * the fragment keeps no reference to a destroyed view hierarchy.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone_front, "field 'mTvPhoneFront'");
    target.mTvPhoneFront = finder.castView(view, R.id.tv_phone_front, "field 'mTvPhoneFront'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mIvLine = finder.castView(view, R.id.iv_line, "field 'mIvLine'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // The description mentions both the field and onClick, because this one view is stored and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
    target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
    // The shared local `view` still holds the phone row here, so its listener must be attached
    // before `view` is reassigned below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked view, and the fragment's onClick switches on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_password, "field 'mIvPassword'");
    target.mIvPassword = finder.castView(view, R.id.iv_password, "field 'mIvPassword'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'mTvPassword'");
    target.mTvPassword = finder.castView(view, R.id.tv_password, "field 'mTvPassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    // This is the password clear icon. It is clickable here, but the fragment shows or hides it.
    view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = finder.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_password, "field 'mRlPassword' and method 'onClick'");
    target.mRlPassword = finder.castView(view, R.id.rl_password, "field 'mRlPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Setting a click listener also makes the login text clickable, so the fragment disables it
    // again after binding.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, in the same order. A new @Bind field needs a
    // line in both places.
    target.mIvPhone = null;
    target.mTvPhoneFront = null;
    target.mIvLine = null;
    target.mEtPhone = null;
    target.mRlPhone = null;
    target.mIvPassword = null;
    target.mTvPassword = null;
    target.mEtPassword = null;
    target.mIvClearInput = null;
    target.mRlPassword = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPassword = null;
  }
}
