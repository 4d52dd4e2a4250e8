/*
 * Connects a SearchHistoryFragment to its layout: bind fills the clear-all icon and list fields
 * and routes icon clicks to target.onClick, and unbind nulls both fields.
 */
package com.elvivo.freserve.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class SearchHistoryFragment$$ViewBinder<T extends SearchHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The clear-all icon is the only view here with a click listener, and the list gets its clicks
    // through its adapter.
    view = finder.findRequiredView(source, R.id.iv_clear_search_history, "field 'mIvClearSearchHistory' and method 'onClick'");
    target.mIvClearSearchHistory = finder.castView(view, R.id.iv_clear_search_history, "field 'mIvClearSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mIvClearSearchHistory = null;
    target.mRecycleView = null;
  }
}
