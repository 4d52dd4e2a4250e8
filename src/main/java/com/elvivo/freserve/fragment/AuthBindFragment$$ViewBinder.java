/*
 * Connects an AuthBindFragment to its inflated layout. bind looks up sixteen views by id, casts
 * each into the matching fragment field, and wires four of them so taps reach the fragment's
 * single onClick, which tells the cases apart by view id. unbind clears the same sixteen fields,
 * so bind has to run before the fields are read and unbind once the views are released.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

/**
 * The type bound lets one binder serve AuthBindFragment and any subclass, with every field
 * assignment checked against the declared widget types.
 */
public class AuthBindFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.AuthBindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws an exception quoting the description string
   * when source lacks the id. castView throws likewise when the view is not of the field's type.
   * Fields assigned before a failing id stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_scene_pic, "field 'mIvScenePic'");
    target.mIvScenePic = finder.castView(view, R.id.iv_scene_pic, "field 'mIvScenePic'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_scene_address, "field 'mTvSceneAddress'");
    target.mTvSceneAddress = finder.castView(view, R.id.tv_scene_address, "field 'mTvSceneAddress'");
    // The description names both the field and the click method, so an error for a missing id
    // mentions both uses of the view.
    view = finder.findRequiredView(source, R.id.tv_unbind_scene, "field 'mTvUnbindScene' and method 'onClick'");
    target.mTvUnbindScene = finder.castView(view, R.id.tv_unbind_scene, "field 'mTvUnbindScene'");
    // The listener is attached through the local view before the next lookup reassigns it.
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_unbind_scene, "field 'mRlUnbindScene'");
    target.mRlUnbindScene = finder.castView(view, R.id.rl_unbind_scene, "field 'mRlUnbindScene'");
    view = finder.findRequiredView(source, R.id.ll_bind_scene, "field 'mLlBindScene' and method 'onClick'");
    target.mLlBindScene = finder.castView(view, R.id.ll_bind_scene, "field 'mLlBindScene'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mm_avatar, "field 'mIvMmAvatar'");
    target.mIvMmAvatar = finder.castView(view, R.id.iv_mm_avatar, "field 'mIvMmAvatar'");
    view = finder.findRequiredView(source, R.id.tv_mm_name, "field 'mTvMmName'");
    target.mTvMmName = finder.castView(view, R.id.tv_mm_name, "field 'mTvMmName'");
    view = finder.findRequiredView(source, R.id.tv_mm_phone, "field 'mTvMmPhone'");
    target.mTvMmPhone = finder.castView(view, R.id.tv_mm_phone, "field 'mTvMmPhone'");
    view = finder.findRequiredView(source, R.id.tv_unbind_mm, "field 'mTvUnbindMm' and method 'onClick'");
    target.mTvUnbindMm = finder.castView(view, R.id.tv_unbind_mm, "field 'mTvUnbindMm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_unbind_mm, "field 'mRlUnbindMm'");
    target.mRlUnbindMm = finder.castView(view, R.id.rl_unbind_mm, "field 'mRlUnbindMm'");
    view = finder.findRequiredView(source, R.id.ll_bind_mm, "field 'mLlBindMm' and method 'onClick'");
    target.mLlBindMm = finder.castView(view, R.id.ll_bind_mm, "field 'mLlBindMm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.sw_is_work, "field 'mSwIsWork'");
    target.mSwIsWork = finder.castView(view, R.id.sw_is_work, "field 'mSwIsWork'");
    view = finder.findRequiredView(source, R.id.sw_is_display, "field 'mSwIsDisplay'");
    target.mSwIsDisplay = finder.castView(view, R.id.sw_is_display, "field 'mSwIsDisplay'");
  }

  /**
   * Only the sixteen fields are nulled; the click listeners stay on the views themselves. The
   * fragment's null check on mIvAvatar relies on this clearing.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mIvScenePic = null;
    target.mTvSceneName = null;
    target.mTvSceneAddress = null;
    target.mTvUnbindScene = null;
    target.mRlUnbindScene = null;
    target.mLlBindScene = null;
    target.mIvMmAvatar = null;
    target.mTvMmName = null;
    target.mTvMmPhone = null;
    target.mTvUnbindMm = null;
    target.mRlUnbindMm = null;
    target.mLlBindMm = null;
    target.mTvNickName = null;
    target.mSwIsWork = null;
    target.mSwIsDisplay = null;
  }
}
