/*
 * Wires the registration fragment's layout into its fields and click handling. bind looks up each
 * of ten required views by id in the source, casts it to the field's type and stores it on the
 * target. For six of them it also routes clicks to the target's single onClick(View). unbind nulls
 * the same ten fields so the target stops holding the view hierarchy. bind must run before the
 * target reads any of these fields, and unbind once those views are discarded.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class RegisterFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.RegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the source, so a
   * layout missing any of these views makes binding throw instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_front, "field 'mTvPhoneFront'");
    target.mTvPhoneFront = finder.castView(view, R.id.tv_phone_front, "field 'mTvPhoneFront'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
    target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so a
    // fast double tap reaches the target once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view; the target's onClick switches on its id, which is why every
          // listener here can share the one handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_validate_code, "field 'mTvValidateCode'");
    target.mTvValidateCode = finder.castView(view, R.id.tv_validate_code, "field 'mTvValidateCode'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validate_code, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.rl_validate_code, "field 'mRlValidateCode' and method 'onClick'");
    target.mRlValidateCode = finder.castView(view, R.id.rl_validate_code, "field 'mRlValidateCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onClick'");
    target.mIvAgree = finder.castView(view, R.id.iv_agree, "field 'mIvAgree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which are discarded with
   * the hierarchy.
   */
  @Override public void unbind(T target) {
    target.mTvPhoneFront = null;
    target.mEtPhone = null;
    target.mRlPhone = null;
    target.mTvValidateCode = null;
    target.mEtValidateCode = null;
    target.mRlValidateCode = null;
    target.mTvGetCode = null;
    target.mTvNext = null;
    target.mIvAgree = null;
    target.mTvProtocol = null;
  }
}
