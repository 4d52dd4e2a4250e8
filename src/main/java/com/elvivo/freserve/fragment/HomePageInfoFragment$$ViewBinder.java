/*
 * Fills the profile fragment's single RecyclerView field from recycle_view, failing with the
 * quoted description if the layout lacks it, and nulls it again on unbind.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class HomePageInfoFragment$$ViewBinder<T extends HomePageInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    target.mRecycleView = null;
  }
}
