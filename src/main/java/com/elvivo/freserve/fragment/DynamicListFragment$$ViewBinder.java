/*
 * Binds the fragment's own view on top of what the parent binder binds. bind first lets the parent
 * bind its fields, then looks up the required re_root_view in source, casts it and stores it in
 * mReRootView. unbind calls the parent and then sets that field back to null.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment$$ViewBinder;

public class DynamicListFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.DynamicListFragment> extends BaseAbstractRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.re_root_view, "field 'mReRootView'");
    target.mReRootView = finder.castView(view, R.id.re_root_view, "field 'mReRootView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mReRootView = null;
  }
}
