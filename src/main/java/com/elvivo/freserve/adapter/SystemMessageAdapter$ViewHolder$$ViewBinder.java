/*
 * Butter Knife binder that looks up five views of a system message row by id and puts them in the
 * ViewHolder's fields. unbind sets those fields back to null. findRequiredView fails when an id is
 * missing from the inflated layout, and the string names the field in that error. castView casts
 * the view to the field's type.
 */
package com.elvivo.freserve.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mIvLine = finder.castView(view, R.id.iv_line, "field 'mIvLine'");
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'mRlOrder'");
    target.mRlOrder = finder.castView(view, R.id.rl_order, "field 'mRlOrder'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvLine = null;
    target.mTvMsgTitle = null;
    target.mTvContent = null;
    target.mRlOrder = null;
    target.mTvCreateTime = null;
  }
}
