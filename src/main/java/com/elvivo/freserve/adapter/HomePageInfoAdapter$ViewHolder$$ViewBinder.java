/*
 * Connects each view in a home-page info row to the matching HomePageInfoAdapter.ViewHolder field,
 * looking it up by resource id, and sends clicks from the play button and the five detail rows to
 * the holder's single onClick. bind finds each required view in source, casts it to the field's
 * declared type, stores it on target and, for clickable views, attaches a listener that calls back
 * into target. unbind clears the same fields afterwards. So the fields are usable only between a
 * bind and the next unbind, and any holder field read outside that window is null.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * Typed on T rather than on ViewHolder itself, so one binder serves any subclass of the holder
 * while writing only the package-visible fields declared on ViewHolder.
 */
public class HomePageInfoAdapter$ViewHolder$$ViewBinder<T extends  HomePageInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each field takes two steps: find the view, which must exist in source, then cast it with a
    // type check; the quoted text only describes the field in the failure raised when either step
    // does not match the layout.
    View view = (View) finder.findRequiredView(source, R.id.iv_video_bg, "field 'mIvVideoBg'");
    target.mIvVideoBg = (ImageView) finder.castView(view, R.id.iv_video_bg, "field 'mIvVideoBg'");
    // This view backs a field and also takes a click, which is why its description names both the
    // field and the onClick method.
    View view1 = (View) finder.findRequiredView(source, R.id.iv_play_video, "field 'mIvPlayVideo' and method 'onClick'");
    target.mIvPlayVideo = (ImageView) finder.castView(view1, R.id.iv_play_video, "field 'mIvPlayVideo'");
    // A debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap on the play button reaches onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it; all six clickable views call
        // the same onClick, which tells them apart only by the view passed in.
        target.onClick(clicked);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.tv_add_video, "field 'mTvAddVideo'");
    target.mTvAddVideo = (TextView) finder.castView(view2, R.id.tv_add_video, "field 'mTvAddVideo'");
    View view3 = (View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = (RelativeLayout) finder.castView(view3, R.id.rl_video, "field 'mRlVideo'");
    View view4 = (View) finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
    target.mTvUserNum = (TextView) finder.castView(view4, R.id.tv_user_num, "field 'mTvUserNum'");
    // The user-number container is bound here like the other views, but no click listener is
    // attached to it.
    View view5 = (View) finder.findRequiredView(source, R.id.user_num, "field 'mUserNum'");
    target.mUserNum = (RelativeLayout) finder.castView(view5, R.id.user_num, "field 'mUserNum'");
    View view6 = (View) finder.findRequiredView(source, R.id.ll_mine, "field 'mLlMine'");
    target.mLlMine = (LinearLayout) finder.castView(view6, R.id.ll_mine, "field 'mLlMine'");
    View view7 = (View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (TextView) finder.castView(view7, R.id.tv_city, "field 'mTvCity'");
    View view8 = (View) finder.findRequiredView(source, R.id.iv_right_arrow0, "field 'mIvRightArrow0'");
    target.mIvRightArrow0 = (ImageView) finder.castView(view8, R.id.iv_right_arrow0, "field 'mIvRightArrow0'");
    // The city row follows the same find, cast and listener pattern as the play button; its text
    // and arrow views just above are bound without listeners.
    View view9 = (View) finder.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
    target.mRlCity = (RelativeLayout) finder.castView(view9, R.id.rl_city, "field 'mRlCity'");
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view10 = (View) finder.findRequiredView(source, R.id.tv_always_ground, "field 'mTvAlwaysGround'");
    target.mTvAlwaysGround = (TextView) finder.castView(view10, R.id.tv_always_ground, "field 'mTvAlwaysGround'");
    View view11 = (View) finder.findRequiredView(source, R.id.iv_right_arrow1, "field 'mIvRightArrow1'");
    target.mIvRightArrow1 = (ImageView) finder.castView(view11, R.id.iv_right_arrow1, "field 'mIvRightArrow1'");
    // Same pattern for the usual-place row; the arrow views numbered 0 to 4 sit one in each of the
    // five clickable detail rows.
    View view12 = (View) finder.findRequiredView(source, R.id.rl_always_ground, "field 'mRlAlwaysGround' and method 'onClick'");
    target.mRlAlwaysGround = (RelativeLayout) finder.castView(view12, R.id.rl_always_ground, "field 'mRlAlwaysGround'");
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view13 = (View) finder.findRequiredView(source, R.id.tv_auth_scene, "field 'mTvAuthScene'");
    target.mTvAuthScene = (TextView) finder.castView(view13, R.id.tv_auth_scene, "field 'mTvAuthScene'");
    View view14 = (View) finder.findRequiredView(source, R.id.iv_right_arrow2, "field 'mIvRightArrow2'");
    target.mIvRightArrow2 = (ImageView) finder.castView(view14, R.id.iv_right_arrow2, "field 'mIvRightArrow2'");
    // Same pattern for the auth-scene row; its text is filled from AuthInfo rather than from the
    // user.
    View view15 = (View) finder.findRequiredView(source, R.id.rl_auth_scene, "field 'mRlAuthScene' and method 'onClick'");
    target.mRlAuthScene = (RelativeLayout) finder.castView(view15, R.id.rl_auth_scene, "field 'mRlAuthScene'");
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view16 = (View) finder.findRequiredView(source, R.id.tv_hobby, "field 'mTvHobby'");
    target.mTvHobby = (TextView) finder.castView(view16, R.id.tv_hobby, "field 'mTvHobby'");
    View view17 = (View) finder.findRequiredView(source, R.id.iv_right_arrow3, "field 'mIvRightArrow3'");
    target.mIvRightArrow3 = (ImageView) finder.castView(view17, R.id.iv_right_arrow3, "field 'mIvRightArrow3'");
    // Same pattern for the hobby row.
    View view18 = (View) finder.findRequiredView(source, R.id.rl_hobby, "field 'mRlHobby' and method 'onClick'");
    target.mRlHobby = (RelativeLayout) finder.castView(view18, R.id.rl_hobby, "field 'mRlHobby'");
    view18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view19 = (View) finder.findRequiredView(source, R.id.tv_signature, "field 'mTvSignature'");
    target.mTvSignature = (TextView) finder.castView(view19, R.id.tv_signature, "field 'mTvSignature'");
    View view20 = (View) finder.findRequiredView(source, R.id.iv_right_arrow4, "field 'mIvRightArrow4'");
    target.mIvRightArrow4 = (ImageView) finder.castView(view20, R.id.iv_right_arrow4, "field 'mIvRightArrow4'");
    // The signature row is the last clickable view; after it, all 22 fields of the holder are set.
    View view21 = (View) finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature' and method 'onClick'");
    target.mRlSignature = (RelativeLayout) finder.castView(view21, R.id.rl_signature, "field 'mRlSignature'");
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Sets all 22 fields back to null, so the holder no longer refers to the row's views; the click
   * listeners set in bind stay attached to those views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.mIvVideoBg = null;
    target.mIvPlayVideo = null;
    target.mTvAddVideo = null;
    target.mRlVideo = null;
    target.mTvUserNum = null;
    target.mUserNum = null;
    target.mLlMine = null;
    target.mTvCity = null;
    target.mIvRightArrow0 = null;
    target.mRlCity = null;
    target.mTvAlwaysGround = null;
    target.mIvRightArrow1 = null;
    target.mRlAlwaysGround = null;
    target.mTvAuthScene = null;
    target.mIvRightArrow2 = null;
    target.mRlAuthScene = null;
    target.mTvHobby = null;
    target.mIvRightArrow3 = null;
    target.mRlHobby = null;
    target.mTvSignature = null;
    target.mIvRightArrow4 = null;
    target.mRlSignature = null;
  }
}
