/*
 * Binds ModifyinfoAreaFragment's single text field to the et_content view, failing if the layout
 * lacks it, and nulls that field again on unbind.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class ModifyinfoAreaFragment$$ViewBinder<T extends ModifyinfoAreaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
  }
}
