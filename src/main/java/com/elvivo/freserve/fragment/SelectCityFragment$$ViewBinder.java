/*
 * Fills and clears the three view fields of SelectCityFragment: bind looks each one up by id and
 * casts it, and unbind sets them back to null.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.view.SideBar;

public class SelectCityFragment$$ViewBinder<T extends SelectCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.lv_city_list, "field 'mLvCityList'");
    target.mLvCityList = finder.castView(view, R.id.lv_city_list, "field 'mLvCityList'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.sidebar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
  }

  @Override
  public void unbind(T target) {
    target.mLvCityList = null;
    target.mSidebar = null;
    target.mDialog = null;
  }
}
