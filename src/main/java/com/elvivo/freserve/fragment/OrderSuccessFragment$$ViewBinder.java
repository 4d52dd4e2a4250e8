/*
 * Finds each view the OrderSuccessFragment needs inside the given source through ButterKnife's
 * Finder, casts it and stores it in the matching fragment field, then routes clicks on the
 * order-center view to the fragment's onClick. bind must run before any of these fields is read,
 * and unbind clears all seven so the fragment keeps no views after its layout is gone.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class OrderSuccessFragment$$ViewBinder<T extends OrderSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_0, "field 'mTv0'");
    target.mTv0 = finder.castView(view, R.id.tv_0, "field 'mTv0'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
    target.mTvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_go_order_center, "field 'mTvGoOrderCenter' and method 'onClick'");
    target.mTvGoOrderCenter = finder.castView(view, R.id.tv_go_order_center, "field 'mTvGoOrderCenter'");
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTv0 = null;
    target.mTvSceneName = null;
    target.mTvTime = null;
    target.mTvPersonNum = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvGoOrderCenter = null;
  }
}
