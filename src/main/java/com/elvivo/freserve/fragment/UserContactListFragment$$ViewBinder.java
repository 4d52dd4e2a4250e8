/*
 * Binds lv_contact_list, sidebar and dialog from the inflated layout onto
 * UserContactListFragment's list, sidebar and the TextView the sidebar is given, failing if any is
 * absent. unbind sets all three to null, so the fragment's callbacks check mLvContactList before
 * using it.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.view.SideBar;

public class UserContactListFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.UserContactListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contact_list, "field 'mLvContactList'");
    target.mLvContactList = finder.castView(view, R.id.lv_contact_list, "field 'mLvContactList'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.sidebar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
  }

  @Override public void unbind(T target) {
    target.mLvContactList = null;
    target.mSidebar = null;
    target.mDialog = null;
  }
}
