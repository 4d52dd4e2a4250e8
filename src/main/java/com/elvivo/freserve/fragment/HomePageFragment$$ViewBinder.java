/*
 * Fills the home fragment's eight view fields from its inflated layout, and clears them again.
 * bind looks up each id with findRequiredView, which fails with the quoted field description if
 * the view is absent. It then casts the view to the field's type. The fragment triggers bind and
 * unbind through ButterKnife in onCreateView and onDestroyView.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one View local is reused for each lookup and cast pair, so a widget of the wrong type
    // fails at the cast with the same field description.
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
    target.mToolbar2 = finder.castView(view, R.id.toolbar2, "field 'mToolbar2'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.cvp_bottom, "field 'mCvpBottom'");
    target.mCvpBottom = finder.castView(view, R.id.cvp_bottom, "field 'mCvpBottom'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  /**
   * Every field bound above is set back to null, so the fragment holds no views once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.mToolbar2 = null;
    target.mVpBanner = null;
    target.mTab = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mCvpBottom = null;
    target.mMainContent = null;
    target.mIndicator = null;
  }
}
