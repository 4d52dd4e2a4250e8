/*
 * Connects AccountRechargeFragment to its layout. bind looks up each view by resource id and
 * stores it in the matching field of the target. It also attaches a click listener to the six
 * preset amount views, the two pay-type rows and the pay button, and each listener forwards to the
 * target's onClick. unbind clears the same thirteen fields. The fragment calls ButterKnife.bind
 * after its view is inflated and ButterKnife.unbind in onDestroyView.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

// Generated code from Butter Knife. Do not modify!
public class AccountRechargeFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.AccountRechargeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so an id missing from the layout makes binding fail with the
   * quoted description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener goes on the view found just before it, before the
    // next lookup replaces that view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_price0, "field 'mTvPrice0' and method 'onClick'");
    target.mTvPrice0 = finder.castView(view, R.id.tv_price0, "field 'mTvPrice0'");
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'mTvPrice1' and method 'onClick'");
    target.mTvPrice1 = finder.castView(view, R.id.tv_price1, "field 'mTvPrice1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'mTvPrice2' and method 'onClick'");
    target.mTvPrice2 = finder.castView(view, R.id.tv_price2, "field 'mTvPrice2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price3, "field 'mTvPrice3' and method 'onClick'");
    target.mTvPrice3 = finder.castView(view, R.id.tv_price3, "field 'mTvPrice3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price4, "field 'mTvPrice4' and method 'onClick'");
    target.mTvPrice4 = finder.castView(view, R.id.tv_price4, "field 'mTvPrice4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price5, "field 'mTvPrice5' and method 'onClick'");
    target.mTvPrice5 = finder.castView(view, R.id.tv_price5, "field 'mTvPrice5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The amount input and the two check images get no listener; the fragment watches the input's
    // text itself and only swaps the images' drawables.
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin'");
    target.mIvWeixin = finder.castView(view, R.id.iv_weixin, "field 'mIvWeixin'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
    target.mRlWeixin = finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    target.mIvZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao' and method 'onClick'");
    target.mRlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pay button goes to the same onClick as the other views, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'mTvPayPrice' and method 'onClick'");
    target.mTvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'mTvPayPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the thirteen fields set in bind, so code that uses them after this point has to
   * expect null.
   */
  @Override public void unbind(T target) {
    target.mTvBalance = null;
    target.mTvPrice0 = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mTvPrice4 = null;
    target.mTvPrice5 = null;
    target.mEtAccount = null;
    target.mIvWeixin = null;
    target.mRlWeixin = null;
    target.mIvZhifubao = null;
    target.mRlZhifubao = null;
    target.mTvPayPrice = null;
  }
}
