/*
 * Copies five views from the inflated layout into the fragment's fields, failing through the
 * finder if any id is missing, and gives the pay and change-data views click listeners that
 * forward to the fragment's onClick. unbind sets the same five fields back to null.
 */
package com.elvivo.freserve.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class SelectJialiFragment$$ViewBinder<T extends SelectJialiFragment> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, and for the two clickable views the method, that
    // the finder reports if the view is absent.
    view = finder.findRequiredView(source, R.id.recycle_view_selected, "field 'mRecycleViewSelected'");
    target.mRecycleViewSelected = finder.castView(view, R.id.recycle_view_selected, "field 'mRecycleViewSelected'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'onClick'");
    target.mTvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'");
    // The debouncing listener filters repeated rapid clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_change_data, "field 'mIvChangeData' and method 'onClick'");
    target.mIvChangeData = finder.castView(view, R.id.iv_change_data, "field 'mIvChangeData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // Nulling the fields lets code that runs after the view is gone check for null instead of
    // touching stale views.
    target.mRecycleViewSelected = null;
    target.mRecycleView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvGoPay = null;
    target.mIvChangeData = null;
  }
}
