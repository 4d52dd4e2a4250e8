/*
 * Connects OrderMessagePayFragment's view fields to the views of its inflated layout, and sends
 * taps on eight of those views to the fragment's one onClick method. bind looks up each view by
 * resource id through the Finder, casts it to the declared type of its field and stores it on the
 * target. unbind sets the same fields back to null. bind has to run after the layout exists and
 * before any field is read, and the fragment calls it from onCreateView and calls unbind from
 * onDestroyView.
 */
package com.elvivo.freserve.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * Generic over T so any subclass of the fragment can be bound. It writes the fragment's
 * package-private fields directly, which is why it must live in the same package as the fragment.
 */
public class OrderMessagePayFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.OrderMessagePayFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error if source has no view with the given id, and the quoted
   * text names the field for that error. castView then converts the found view to the type of the
   * field being assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call reads it straight after
    // its cast, so the listener always lands on the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.iv_arrow_0, "field 'mIvArrow0'");
    target.mIvArrow0 = finder.castView(view, R.id.iv_arrow_0, "field 'mIvArrow0'");
    view = finder.findRequiredView(source, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand' and method 'onClick'");
    target.mLlOrderMsgExpand = finder.castView(view, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand'");
    // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself after
    // the previous one. A quick double tap therefore reaches onClick once. doClick passes the
    // tapped view on, and onClick tells the sources apart by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mIvLine = finder.castView(view, R.id.iv_line, "field 'mIvLine'");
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
    view = finder.findRequiredView(source, R.id.ll_order_msg, "field 'mLlOrderMsg'");
    target.mLlOrderMsg = finder.castView(view, R.id.ll_order_msg, "field 'mLlOrderMsg'");
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
    target.mTvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
    view = finder.findRequiredView(source, R.id.iv_arrow_1, "field 'mIvArrow1'");
    target.mIvArrow1 = finder.castView(view, R.id.iv_arrow_1, "field 'mIvArrow1'");
    view = finder.findRequiredView(source, R.id.ll_room_expand, "field 'mLlRoomExpand' and method 'onClick'");
    target.mLlRoomExpand = finder.castView(view, R.id.ll_room_expand, "field 'mLlRoomExpand'");
    // Same handler as the order section. onClick separates the two expanders by view id, each with
    // its own flag and arrow.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_num0, "field 'mIvNum0'");
    target.mIvNum0 = finder.castView(view, R.id.iv_num0, "field 'mIvNum0'");
    view = finder.findRequiredView(source, R.id.recycle_view_profession, "field 'mRecycleViewProfession'");
    target.mRecycleViewProfession = finder.castView(view, R.id.recycle_view_profession, "field 'mRecycleViewProfession'");
    view = finder.findRequiredView(source, R.id.iv_num1, "field 'mIvNum1'");
    target.mIvNum1 = finder.castView(view, R.id.iv_num1, "field 'mIvNum1'");
    view = finder.findRequiredView(source, R.id.recycle_view_people, "field 'mRecycleViewPeople'");
    target.mRecycleViewPeople = finder.castView(view, R.id.recycle_view_people, "field 'mRecycleViewPeople'");
    view = finder.findRequiredView(source, R.id.ll_room_single, "field 'mLlRoomSingle'");
    target.mLlRoomSingle = finder.castView(view, R.id.ll_room_single, "field 'mLlRoomSingle'");
    view = finder.findRequiredView(source, R.id.tv_consume_info, "field 'mTvConsumeInfo'");
    target.mTvConsumeInfo = finder.castView(view, R.id.tv_consume_info, "field 'mTvConsumeInfo'");
    view = finder.findRequiredView(source, R.id.ll_consume_info, "field 'mLlConsumeInfo'");
    target.mLlConsumeInfo = finder.castView(view, R.id.ll_consume_info, "field 'mLlConsumeInfo'");
    view = finder.findRequiredView(source, R.id.tv_price_consume, "field 'mTvPriceConsume'");
    target.mTvPriceConsume = finder.castView(view, R.id.tv_price_consume, "field 'mTvPriceConsume'");
    view = finder.findRequiredView(source, R.id.iv_price_fee, "field 'mIvPriceFee' and method 'onClick'");
    target.mIvPriceFee = finder.castView(view, R.id.iv_price_fee, "field 'mIvPriceFee'");
    // The tip tick icon. It shares a case in onClick with ll_price_fee below, so a tap on either
    // the icon or its row toggles the tip input.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price_fee, "field 'mTvPriceFee'");
    target.mTvPriceFee = finder.castView(view, R.id.tv_price_fee, "field 'mTvPriceFee'");
    view = finder.findRequiredView(source, R.id.et_price_fee, "field 'mEtPriceFee'");
    target.mEtPriceFee = finder.castView(view, R.id.et_price_fee, "field 'mEtPriceFee'");
    view = finder.findRequiredView(source, R.id.tv_price_need, "field 'mTvPriceNeed'");
    target.mTvPriceNeed = finder.castView(view, R.id.tv_price_need, "field 'mTvPriceNeed'");
    view = finder.findRequiredView(source, R.id.iv_gou_online_pay, "field 'mIvGouOnlinePay'");
    target.mIvGouOnlinePay = finder.castView(view, R.id.iv_gou_online_pay, "field 'mIvGouOnlinePay'");
    view = finder.findRequiredView(source, R.id.ll_online_pay, "field 'mLlOnlinePay' and method 'onClick'");
    target.mLlOnlinePay = finder.castView(view, R.id.ll_online_pay, "field 'mLlOnlinePay'");
    // The three payment-method rows each get a listener. onClick sets mPayType from the row's id:
    // 0 online, 1 offline, 2 mixed.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The id is used with its capital O exactly as written and must match the layout the same way.
    view = finder.findRequiredView(source, R.id.iv_gou_Offline_pay, "field 'mIvGouOfflinePay'");
    target.mIvGouOfflinePay = finder.castView(view, R.id.iv_gou_Offline_pay, "field 'mIvGouOfflinePay'");
    view = finder.findRequiredView(source, R.id.ll_offline_pay, "field 'mLlOfflinePay' and method 'onClick'");
    target.mLlOfflinePay = finder.castView(view, R.id.ll_offline_pay, "field 'mLlOfflinePay'");
    // Offline row. In onClick it clears the paid field just as the online row does.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_gou_hunhe_pay, "field 'mIvGouHunhePay'");
    target.mIvGouHunhePay = finder.castView(view, R.id.iv_gou_hunhe_pay, "field 'mIvGouHunhePay'");
    // castView takes its type from the target field, which the fragment declares as EditText. The
    // view behind this tv_ id must therefore be editable, or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_payed, "field 'mTvPayed'");
    target.mTvPayed = finder.castView(view, R.id.tv_payed, "field 'mTvPayed'");
    view = finder.findRequiredView(source, R.id.tv_need_to_pay, "field 'mTvNeedToPay'");
    target.mTvNeedToPay = finder.castView(view, R.id.tv_need_to_pay, "field 'mTvNeedToPay'");
    view = finder.findRequiredView(source, R.id.ll_blend_expend, "field 'mLlBlendExpend'");
    target.mLlBlendExpend = finder.castView(view, R.id.ll_blend_expend, "field 'mLlBlendExpend'");
    view = finder.findRequiredView(source, R.id.ll_hunhe_pay, "field 'mLlHunhePay' and method 'onClick'");
    target.mLlHunhePay = finder.castView(view, R.id.ll_hunhe_pay, "field 'mLlHunhePay'");
    // Mixed row. Its tap also focuses the paid field and opens the keyboard.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, R.id.ll_hunhe_all_price, "field 'mLlHunheAllPrice'");
    target.mLlHunheAllPrice = finder.castView(view, R.id.ll_hunhe_all_price, "field 'mLlHunheAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onClick'");
    target.mTvConfirmPay = finder.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'");
    // Confirm button. Debouncing matters most here, because one tap either opens a payment pop-up
    // or hands the amounts to the charge controller.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
    view = finder.findRequiredView(source, R.id.ll_price_fee, "field 'mLlPriceFee' and method 'onClick'");
    target.mLlPriceFee = finder.castView(view, R.id.ll_price_fee, "field 'mLlPriceFee'");
    // The row around the tip icon. It is routed to the same onClick case as iv_price_fee.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price_other, "field 'mTvPriceOther'");
    target.mTvPriceOther = finder.castView(view, R.id.tv_price_other, "field 'mTvPriceOther'");
  }

  /**
   * Drops only the field references, so the fragment stops holding views once its view is
   * destroyed. The listeners set in bind stay on the views and are released with them. Any read of
   * these fields after this call returns null, so code that can run after onDestroyView must check
   * for that.
   */
  @Override
  public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mIvArrow0 = null;
    target.mLlOrderMsgExpand = null;
    target.mIvLine = null;
    target.mTv0 = null;
    target.mTvSceneName = null;
    target.mTvTime = null;
    target.mTvPersonNum = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mLlOrderMsg = null;
    target.mTvRoomNumber = null;
    target.mIvArrow1 = null;
    target.mLlRoomExpand = null;
    target.mIvNum0 = null;
    target.mRecycleViewProfession = null;
    target.mIvNum1 = null;
    target.mRecycleViewPeople = null;
    target.mLlRoomSingle = null;
    target.mTvConsumeInfo = null;
    target.mLlConsumeInfo = null;
    target.mTvPriceConsume = null;
    target.mIvPriceFee = null;
    target.mTvPriceFee = null;
    target.mEtPriceFee = null;
    target.mTvPriceNeed = null;
    target.mIvGouOnlinePay = null;
    target.mLlOnlinePay = null;
    target.mIvGouOfflinePay = null;
    target.mLlOfflinePay = null;
    target.mIvGouHunhePay = null;
    target.mTvPayed = null;
    target.mTvNeedToPay = null;
    target.mLlBlendExpend = null;
    target.mLlHunhePay = null;
    target.mTvAllPrice = null;
    target.mLlHunheAllPrice = null;
    target.mTvConfirmPay = null;
    target.mLlPay = null;
    target.mLlPriceFee = null;
    target.mTvPriceOther = null;
  }
}
