/*
 * Wires NewHlFragment's annotated fields and click handler to views found in the given source.
 * bind looks up each required id and casts it into the matching field. For the reward text and the
 * four flower containers, it also installs a listener that forwards to the fragment's onClick.
 * unbind clears the fields again; the fragment calls ButterKnife.bind after its view is created
 * and ButterKnife.unbind when the view is destroyed.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class NewHlFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.NewHlFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so every listed view must
    // exist in the layout; the description string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
    // castView converts the found view to the declared type of the target field.
    target.mTvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_select0, "field 'mIvSelect0'");
    // Each of the four flower options binds the same trio of selection mark, flower image and
    // count text, suffixed 0 to 3.
    target.mIvSelect0 = finder.castView(view, R.id.iv_select0, "field 'mIvSelect0'");
    view = finder.findRequiredView(source, R.id.iv_flower_0, "field 'mIvFlower0'");
    target.mIvFlower0 = finder.castView(view, R.id.iv_flower_0, "field 'mIvFlower0'");
    view = finder.findRequiredView(source, R.id.tv_flow_num0, "field 'mTvFlowNum0'");
    target.mTvFlowNum0 = finder.castView(view, R.id.tv_flow_num0, "field 'mTvFlowNum0'");
    view = finder.findRequiredView(source, R.id.iv_select1, "field 'mIvSelect1'");
    target.mIvSelect1 = finder.castView(view, R.id.iv_select1, "field 'mIvSelect1'");
    view = finder.findRequiredView(source, R.id.iv_flower_1, "field 'mIvFlower1'");
    target.mIvFlower1 = finder.castView(view, R.id.iv_flower_1, "field 'mIvFlower1'");
    view = finder.findRequiredView(source, R.id.tv_flow_num1, "field 'mTvFlowNum1'");
    target.mTvFlowNum1 = finder.castView(view, R.id.tv_flow_num1, "field 'mTvFlowNum1'");
    view = finder.findRequiredView(source, R.id.iv_select2, "field 'mIvSelect2'");
    target.mIvSelect2 = finder.castView(view, R.id.iv_select2, "field 'mIvSelect2'");
    view = finder.findRequiredView(source, R.id.iv_flower_2, "field 'mIvFlower2'");
    target.mIvFlower2 = finder.castView(view, R.id.iv_flower_2, "field 'mIvFlower2'");
    view = finder.findRequiredView(source, R.id.tv_flow_num2, "field 'mTvFlowNum2'");
    target.mTvFlowNum2 = finder.castView(view, R.id.tv_flow_num2, "field 'mTvFlowNum2'");
    view = finder.findRequiredView(source, R.id.iv_select3, "field 'mIvSelect3'");
    target.mIvSelect3 = finder.castView(view, R.id.iv_select3, "field 'mIvSelect3'");
    view = finder.findRequiredView(source, R.id.iv_flower_3, "field 'mIvFlower3'");
    target.mIvFlower3 = finder.castView(view, R.id.iv_flower_3, "field 'mIvFlower3'");
    view = finder.findRequiredView(source, R.id.tv_flow_num3, "field 'mTvFlowNum3'");
    target.mTvFlowNum3 = finder.castView(view, R.id.tv_flow_num3, "field 'mTvFlowNum3'");
    view = finder.findRequiredView(source, R.id.et_input_flow_num, "field 'mEtInputFlowNum'");
    target.mEtInputFlowNum = finder.castView(view, R.id.et_input_flow_num, "field 'mEtInputFlowNum'");
    // tv_reward is both a field and a click target, so one lookup serves both and its description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward' and method 'onClick'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the next
    // main-thread pass, then calls doClick, which hands the view to onClick, where its id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    // The flower containers are only click targets, not fields, so nothing is assigned to target.
    view = finder.findRequiredView(source, R.id.rl_flower0, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flower1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flower2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flower3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the 18 view fields are cleared; the click listeners set in bind stay on the views.
    target.mTvRoomNumber = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mIvSelect0 = null;
    target.mIvFlower0 = null;
    target.mTvFlowNum0 = null;
    target.mIvSelect1 = null;
    target.mIvFlower1 = null;
    target.mTvFlowNum1 = null;
    target.mIvSelect2 = null;
    target.mIvFlower2 = null;
    target.mTvFlowNum2 = null;
    target.mIvSelect3 = null;
    target.mIvFlower3 = null;
    target.mTvFlowNum3 = null;
    target.mEtInputFlowNum = null;
    target.mTvReward = null;
    target.mTvRank = null;
  }
}
