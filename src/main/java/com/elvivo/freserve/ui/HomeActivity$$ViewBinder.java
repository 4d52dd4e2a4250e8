package com.elvivo.freserve.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle'");
    target.mTvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_home_page, "field 'mIvHomePage'");
    target.mIvHomePage = finder.castView(view, R.id.iv_home_page, "field 'mIvHomePage'");
    view = finder.findRequiredView(source, R.id.tv_home_page, "field 'mTvHomePage'");
    target.mTvHomePage = finder.castView(view, R.id.tv_home_page, "field 'mTvHomePage'");
    view = finder.findRequiredView(source, R.id.rl_home_page, "field 'mRlHomePage' and method 'onClick'");
    target.mRlHomePage = finder.castView(view, R.id.rl_home_page, "field 'mRlHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_find, "field 'mIvFind'");
    target.mIvFind = finder.castView(view, R.id.iv_find, "field 'mIvFind'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'mTvFind'");
    target.mTvFind = finder.castView(view, R.id.tv_find, "field 'mTvFind'");
    view = finder.findRequiredView(source, R.id.rl_find, "field 'mRlFind' and method 'onClick'");
    target.mRlFind = finder.castView(view, R.id.rl_find, "field 'mRlFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder' and method 'onClick'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onClick'");
    target.mRlMsg = finder.castView(view, R.id.rl_msg, "field 'mRlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'mIvMine'");
    target.mIvMine = finder.castView(view, R.id.iv_mine, "field 'mIvMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine'");
    target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'mRlMine' and method 'onClick'");
    target.mRlMine = finder.castView(view, R.id.rl_mine, "field 'mRlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle'");
    target.mTvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onClick'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unread_msg_count, "field 'mTvUnreadMsgCount'");
    target.mTvUnreadMsgCount = finder.castView(view, R.id.tv_unread_msg_count, "field 'mTvUnreadMsgCount'");
  }

  @Override public void unbind(T target) {
    target.mTvCenterTitle = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mIvHomePage = null;
    target.mTvHomePage = null;
    target.mRlHomePage = null;
    target.mIvFind = null;
    target.mTvFind = null;
    target.mRlFind = null;
    target.mIvOrder = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mRlMsg = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mRlMine = null;
    target.mRootView = null;
    target.mTvLeftTitle = null;
    target.mLlLeft = null;
    target.mTvCity = null;
    target.mLlCity = null;
    target.mTvUnreadMsgCount = null;
  }
}
