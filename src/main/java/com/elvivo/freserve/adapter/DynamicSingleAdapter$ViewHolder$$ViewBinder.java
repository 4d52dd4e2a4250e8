/*
 * Wires a comment row to its views. bind finds each required view by id, casts it into the
 * matching field of the target ViewHolder, and routes clicks on the avatar and the row root to the
 * holder's onClick. unbind nulls those same six fields.
 */
package com.elvivo.freserve.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class DynamicSingleAdapter$ViewHolder$$ViewBinder<T extends com.elvivo.freserve.adapter.DynamicSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A lookup fails with the quoted field text if the comment layout lacks the id or holds a view
   * of another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'mIvLeftIcon'");
    target.mIvLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'mIvLeftIcon'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The root view and the avatar share one handler, so a tap anywhere on the row reports the
    // same item position.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView' and method 'onClick'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeftIcon = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvComment = null;
    target.mTvTime = null;
    target.mRootView = null;
  }
}
