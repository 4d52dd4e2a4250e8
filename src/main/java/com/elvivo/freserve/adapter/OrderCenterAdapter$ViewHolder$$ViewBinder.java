/*
 * Binds the seven views of an order-center row into its holder and hooks the view-details text to
 * the holder's onClick. bind looks each id up in the source view and casts it into the matching
 * field, and unbind nulls the seven fields.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class OrderCenterAdapter$ViewHolder$$ViewBinder<T extends OrderCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
    target.mTvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
    // This lookup's description also names onClick, because a missing tv_look breaks both the
    // field and the click binding.
    view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook' and method 'onClick'");
    target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
    // The debouncing listener collapses rapid repeated taps into one before forwarding the clicked
    // view to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mIvAvatar = null;
    target.mTvSceneName = null;
    target.mTvDuration = null;
    target.mTvPersonNum = null;
    target.mTvLook = null;
  }
}
