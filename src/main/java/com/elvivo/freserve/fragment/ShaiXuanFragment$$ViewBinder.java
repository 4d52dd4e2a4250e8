/*
 * Connects ShaiXuanFragment to its layout: bind finds eight TextViews by id and stores them in the
 * fragment's fields. It attaches to every one a click listener that forwards to onClick, where the
 * fragment's switch tells them apart by view id. unbind sets the same eight fields back to null
 * once the fragment's view is destroyed.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class ShaiXuanFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.ShaiXuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this text naming the field and method;
    // castView fails the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_gender_0, "field 'mTvGender0' and method 'onClick'");
    target.mTvGender0 = finder.castView(view, R.id.tv_gender_0, "field 'mTvGender0'");
    // Each listener is a DebouncingOnClickListener, so a click arriving while an earlier one is
    // still pending is dropped rather than changing the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender_1, "field 'mTvGender1' and method 'onClick'");
    target.mTvGender1 = finder.castView(view, R.id.tv_gender_1, "field 'mTvGender1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender_2, "field 'mTvGender2' and method 'onClick'");
    target.mTvGender2 = finder.castView(view, R.id.tv_gender_2, "field 'mTvGender2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three_day, "field 'mTvThreeDay' and method 'onClick'");
    target.mTvThreeDay = finder.castView(view, R.id.tv_three_day, "field 'mTvThreeDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_day, "field 'mTvOneDay' and method 'onClick'");
    target.mTvOneDay = finder.castView(view, R.id.tv_one_day, "field 'mTvOneDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fifteen_min, "field 'mTvFifteenMin' and method 'onClick'");
    target.mTvFifteenMin = finder.castView(view, R.id.tv_fifteen_min, "field 'mTvFifteenMin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm_sx goes through the same onClick as the options, and the fragment's switch treats
    // it as the confirm action.
    view = finder.findRequiredView(source, R.id.tv_confirm_sx, "field 'mTvConfirmSx' and method 'onClick'");
    target.mTvConfirmSx = finder.castView(view, R.id.tv_confirm_sx, "field 'mTvConfirmSx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the old views.
    target.mTvGender0 = null;
    target.mTvGender1 = null;
    target.mTvGender2 = null;
    target.mTvAll = null;
    target.mTvThreeDay = null;
    target.mTvOneDay = null;
    target.mTvFifteenMin = null;
    target.mTvConfirmSx = null;
  }
}
