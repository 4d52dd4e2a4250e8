/*
 * Connects the publish-video fragment's views to its fields and click handler. For each of nine
 * views, bind looks the view up by id in source, casts it and stores it in the matching field of
 * target. Five of them also get a click listener that forwards to target.onClick, which switches
 * on the view id. unbind clears the same nine fields so the fragment no longer holds views once
 * its layout is gone.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class PublishVideoFragment$$ViewBinder<T extends PublishVideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair carries a description string that names the field, and
   * the method where one is bound, so a missing or wrongly typed view can be reported by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_suonue_video, "field 'mIvSuonueVideo'");
    target.mIvSuonueVideo = finder.castView(view, R.id.iv_suonue_video, "field 'mIvSuonueVideo'");
    view = finder.findRequiredView(source, R.id.iv_choose_video, "field 'mIvChooseVideo' and method 'onClick'");
    target.mIvChooseVideo = finder.castView(view, R.id.iv_choose_video, "field 'mIvChooseVideo'");
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The same forwarding listener is repeated for every clickable view, and onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.play_video, "field 'mPlayVideo' and method 'onClick'");
    target.mPlayVideo = finder.castView(view, R.id.play_video, "field 'mPlayVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = finder.findRequiredView(source, R.id.iv_re_choose_video, "field 'mIvReChooseVideo' and method 'onClick'");
    target.mIvReChooseVideo = finder.castView(view, R.id.iv_re_choose_video, "field 'mIvReChooseVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address_icon, "field 'mIvAddressIcon'");
    target.mIvAddressIcon = finder.castView(view, R.id.iv_address_icon, "field 'mIvAddressIcon'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'mIvDeleteAddress' and method 'onClick'");
    target.mIvDeleteAddress = finder.castView(view, R.id.iv_delete_address, "field 'mIvDeleteAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This container is only bound to a field and gets no listener.
    view = finder.findRequiredView(source, R.id.ll_, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll_, "field 'mLl'");
  }

  /**
   * Only the field references are cleared here, and ButterKnife.unbind in the fragment's
   * onDestroyView is what leads here.
   */
  @Override public void unbind(T target) {
    target.mIvSuonueVideo = null;
    target.mIvChooseVideo = null;
    target.mPlayVideo = null;
    target.mRlVideo = null;
    target.mIvReChooseVideo = null;
    target.mIvAddressIcon = null;
    target.mTvAddress = null;
    target.mIvDeleteAddress = null;
    target.mLl = null;
  }
}
