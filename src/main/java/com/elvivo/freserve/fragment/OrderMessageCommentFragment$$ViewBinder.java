/*
 * Copies the views of the order comment screen into the matching fields of an
 * OrderMessageCommentFragment and wires its five star images and its submit view to the fragment's
 * onClick. bind looks up each view by id in the source with the Finder, casts it to the field's
 * type and stores it on the target. For the six clickable views it also attaches a listener that
 * forwards to the target. unbind nulls the same twenty-three fields so the fragment keeps no views
 * after its layout is gone, which is why the fragment checks mLlStar for null in a late network
 * callback.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class OrderMessageCommentFragment$$ViewBinder<T extends OrderMessageCommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per layout, from ButterKnife.bind in the fragment's onCreateView; every lookup is
   * required, so a layout missing any of these ids fails during bind rather than leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent or the cast
    // fails, so it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand'");
    target.mLlOrderMsgExpand = finder.castView(view, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand'");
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
    view = finder.findRequiredView(source, R.id.tv_consume_info, "field 'mTvConsumeInfo'");
    target.mTvConsumeInfo = finder.castView(view, R.id.tv_consume_info, "field 'mTvConsumeInfo'");
    view = finder.findRequiredView(source, R.id.ll_consume_info, "field 'mLlConsumeInfo'");
    target.mLlConsumeInfo = finder.castView(view, R.id.ll_consume_info, "field 'mLlConsumeInfo'");
    view = finder.findRequiredView(source, R.id.tv_consume_price, "field 'mTvConsumePrice'");
    target.mTvConsumePrice = finder.castView(view, R.id.tv_consume_price, "field 'mTvConsumePrice'");
    view = finder.findRequiredView(source, R.id.tv_price_fee, "field 'mTvPriceFee'");
    target.mTvPriceFee = finder.castView(view, R.id.tv_price_fee, "field 'mTvPriceFee'");
    view = finder.findRequiredView(source, R.id.tv_price_back, "field 'mTvPriceBack'");
    target.mTvPriceBack = finder.castView(view, R.id.tv_price_back, "field 'mTvPriceBack'");
    view = finder.findRequiredView(source, R.id.tv_all_pay, "field 'mTvAllPay'");
    target.mTvAllPay = finder.castView(view, R.id.tv_all_pay, "field 'mTvAllPay'");
    // The description also names onClick because this view both fills a field and receives a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_star0, "field 'mIvStar0' and method 'onClick'");
    target.mIvStar0 = finder.castView(view, R.id.iv_star0, "field 'mIvStar0'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap on a star or on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener passes the tapped view through unchanged; onClick tells the star images
        // and the submit view apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star1, "field 'mIvStar1' and method 'onClick'");
    target.mIvStar1 = finder.castView(view, R.id.iv_star1, "field 'mIvStar1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star2, "field 'mIvStar2' and method 'onClick'");
    target.mIvStar2 = finder.castView(view, R.id.iv_star2, "field 'mIvStar2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star3, "field 'mIvStar3' and method 'onClick'");
    target.mIvStar3 = finder.castView(view, R.id.iv_star3, "field 'mIvStar3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star4, "field 'mIvStar4' and method 'onClick'");
    target.mIvStar4 = finder.castView(view, R.id.iv_star4, "field 'mIvStar4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The star container is bound only as a field; the fragment walks its children by index, so
    // the five star images are expected to be its children in order.
    view = finder.findRequiredView(source, R.id.ll_star, "field 'mLlStar'");
    target.mLlStar = finder.castView(view, R.id.ll_star, "field 'mLlStar'");
    // Submit shares the same onClick as the stars; the fragment sends the rating from there.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the click listeners stay on the views and are released
   * with them.
   */
  @Override public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mLlOrderMsgExpand = null;
    target.mIvLine = null;
    target.mTv0 = null;
    target.mTvSceneName = null;
    target.mTvTime = null;
    target.mTvPersonNum = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mLlOrderMsg = null;
    target.mTvConsumeInfo = null;
    target.mLlConsumeInfo = null;
    target.mTvConsumePrice = null;
    target.mTvPriceFee = null;
    target.mTvPriceBack = null;
    target.mTvAllPay = null;
    target.mIvStar0 = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
    target.mIvStar4 = null;
    target.mLlStar = null;
    target.mTvSubmit = null;
  }
}
