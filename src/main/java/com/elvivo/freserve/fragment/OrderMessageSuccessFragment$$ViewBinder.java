/*
 * Copies the views of an inflated layout into the fields of an OrderMessageSuccessFragment and
 * clears them again later. bind looks up each of seventeen ids in the source, casts the view it
 * finds to the field's declared type and assigns it. unbind sets the same seventeen fields back to
 * null. The fragment calls ButterKnife.bind after inflating and ButterKnife.unbind when its view
 * is destroyed, so these fields are non-null only between those two calls.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class OrderMessageSuccessFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.OrderMessageSuccessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * at once, with the quoted field description in the message, instead of leaving a null field.
   * All seventeen ids must therefore exist in the layout the fragment inflates.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_0, "field 'mTv0'");
    target.mTv0 = finder.castView(view, R.id.tv_0, "field 'mTv0'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
    target.mTvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'mTvManagerName'");
    target.mTvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'mTvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_phone, "field 'mTvManagerPhone'");
    target.mTvManagerPhone = finder.castView(view, R.id.tv_manager_phone, "field 'mTvManagerPhone'");
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
    target.mTvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
    // castView gives back the field's own type, RecyclerView here and LinearLayout for the two
    // layouts below. A layout that puts a different kind of widget on one of these ids fails at
    // the cast.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.ll_xindong_jiali, "field 'mLlXindongJiali'");
    target.mLlXindongJiali = finder.castView(view, R.id.ll_xindong_jiali, "field 'mLlXindongJiali'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_low_price, "field 'mTvLowPrice'");
    target.mTvLowPrice = finder.castView(view, R.id.tv_low_price, "field 'mTvLowPrice'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode'");
    target.mTvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'");
    view = finder.findRequiredView(source, R.id.recycle_view_duiyou, "field 'mRecycleViewDuiyou'");
    target.mRecycleViewDuiyou = finder.castView(view, R.id.recycle_view_duiyou, "field 'mRecycleViewDuiyou'");
    view = finder.findRequiredView(source, R.id.ll_duiyou, "field 'mLlDuiyou'");
    target.mLlDuiyou = finder.castView(view, R.id.ll_duiyou, "field 'mLlDuiyou'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references once its view is
   * torn down. Code that runs after that must check for null, as onSuccess does with mTvOrderNum.
   */
  @Override
  public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mTv0 = null;
    target.mTvSceneName = null;
    target.mTvTime = null;
    target.mTvPersonNum = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvManagerName = null;
    target.mTvManagerPhone = null;
    target.mTvRoomNumber = null;
    target.mRecycleView = null;
    target.mLlXindongJiali = null;
    target.mTvInfo = null;
    target.mTvLowPrice = null;
    target.mTvInviteCode = null;
    target.mRecycleViewDuiyou = null;
    target.mLlDuiyou = null;
  }
}
