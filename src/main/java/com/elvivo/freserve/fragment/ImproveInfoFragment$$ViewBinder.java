/*
 * Wires ImproveInfoFragment's views for Butter Knife. bind looks up each required view in the
 * source by its id and casts it into the matching target field. For the six tappable views it also
 * installs a debouncing listener that forwards to target.onClick, where the view id picks the
 * action. unbind nulls all fifteen fields, so any fragment code that runs after the view is torn
 * down must check those fields for null before using them.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * The type parameter lets one binder serve ImproveInfoFragment and its subclasses, since it only
 * touches fields and the onClick method declared there.
 */
public class ImproveInfoFragment$$ViewBinder<T extends ImproveInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each findRequiredView call names the field and, where present, the click
   * method. It is used in the error raised when the layout lacks that id, so a missing view fails
   * here instead of as a later NullPointerException.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto' and method 'onClick'");
    target.mIvChoosePhoto = finder.castView(view, R.id.iv_choose_photo, "field 'mIvChoosePhoto'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName' and method 'onClick'");
    target.mRlNickName = finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday_left, "field 'mTvBirthdayLeft'");
    target.mTvBirthdayLeft = finder.castView(view, R.id.tv_birthday_left, "field 'mTvBirthdayLeft'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = finder.castView(view, R.id.rl_birthday, "field 'mRlBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.iv_male, "field 'mIvMale'");
    target.mIvMale = finder.castView(view, R.id.iv_male, "field 'mIvMale'");
    view = finder.findRequiredView(source, R.id.ll_male, "field 'mLlMale' and method 'onClick'");
    target.mLlMale = finder.castView(view, R.id.ll_male, "field 'mLlMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_female, "field 'mIvFemale'");
    target.mIvFemale = finder.castView(view, R.id.iv_female, "field 'mIvFemale'");
    view = finder.findRequiredView(source, R.id.ll_female, "field 'mLlFemale' and method 'onClick'");
    target.mLlFemale = finder.castView(view, R.id.ll_female, "field 'mLlFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRlSex is bound as a field only and its taps are not routed to onClick; the male and female
    // rows inside it handle selection.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'mRlSex'");
    target.mRlSex = finder.castView(view, R.id.rl_sex, "field 'mRlSex'");
    view =finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView. Dropping the references lets the
   * destroyed view hierarchy be collected while the fragment instance itself lives on.
   */
  @Override public void unbind(T target) {
    target.mIvChoosePhoto = null;
    target.mTvNickName = null;
    target.mEtNickName = null;
    target.mRlNickName = null;
    target.mTvBirthdayLeft = null;
    target.mTvBirthday = null;
    target.mIvRightArrow = null;
    target.mRlBirthday = null;
    target.mTvSex = null;
    target.mIvMale = null;
    target.mLlMale = null;
    target.mIvFemale = null;
    target.mLlFemale = null;
    target.mRlSex = null;
    target.mTvNext = null;
  }
}
