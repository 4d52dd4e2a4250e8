/*
 * Fills the five view fields of BaseAbstractRecyclerViewFragment from an inflated view and clears
 * them again. bind looks up each id with findRequiredView and casts the result with castView to
 * the field's type, and unbind sets all five back to null. The quoted field names are only used in
 * the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.elvivo.freserve.base;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class BaseAbstractRecyclerViewFragment$$ViewBinder<T extends BaseAbstractRecyclerViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if its id is absent from source, so any layout bound to this
   * fragment must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel_search, "field 'mIvCancelSearch'");
    target.mIvCancelSearch = finder.castView(view, R.id.iv_cancel_search, "field 'mIvCancelSearch'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  /**
   * Reached through ButterKnife.unbind, so after the fragment's onDestroyView no field here still
   * points at a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mLlSearch = null;
    target.mEtSearch = null;
    target.mIvCancelSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mRecycleView = null;
  }
}
