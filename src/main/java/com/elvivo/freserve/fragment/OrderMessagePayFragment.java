/*
 * Shows a reservation order and takes payment for it in one of three modes: online, offline or
 * mixed. onCreate reads the order id and onActivityCreated wires the order controller, the two
 * people lists and the input listeners. The order result comes back to this fragment's own
 * onSuccess/onFail, which fill the texts and the fen amounts. Taps and the two text watchers
 * change shared state (mPayType, mHasFee, mPriceFee, mPayedPrice) and recompute the totals through
 * updateNeedPrice. Confirming either hands the amounts to the charge controller directly or opens
 * PayPopupWindow, after which payWay sends them with a channel. mChargeCallback then either
 * finishes at once or starts the payment activity, whose result onActivityResult handles.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.DoingBeautyAdapter;
import com.elvivo.freserve.adapter.DoingUserAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderChargeGet;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.controller.ReserveOrderChargeGetController;
import com.elvivo.freserve.controller.ReserveOrderGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.CapitalPayParam;
import com.elvivo.freserve.param.OrderStatusParam;
import com.elvivo.freserve.param.PayWayParam;
import com.elvivo.freserve.ui.OrderMessageCommentActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.MyGridLayoutManager;
import com.elvivo.freserve.view.PayPopupWindow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：支付页面
 */
public class OrderMessagePayFragment extends BaseAbsFragment implements ApiCallBack<ReserveOrderGet> {

    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.iv_arrow_0)
    ImageView mIvArrow0;
    @Bind(R.id.ll_order_msg_expand)
    LinearLayout mLlOrderMsgExpand;
    @Bind(R.id.iv_line)
    ImageView mIvLine;
    @Bind(R.id.tv_0)
    TextView mTv0;
    @Bind(R.id.tv_scene_name)
    TextView mTvSceneName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_person_num)
    TextView mTvPersonNum;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.ll_order_msg)
    LinearLayout mLlOrderMsg;
    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;
    @Bind(R.id.iv_arrow_1)
    ImageView mIvArrow1;
    @Bind(R.id.ll_room_expand)
    LinearLayout mLlRoomExpand;
    @Bind(R.id.iv_num0)
    ImageView mIvNum0;
    @Bind(R.id.recycle_view_profession)
    RecyclerView mRecycleViewProfession;
    @Bind(R.id.iv_num1)
    ImageView mIvNum1;
    @Bind(R.id.recycle_view_people)
    RecyclerView mRecycleViewPeople;
    @Bind(R.id.ll_room_single)
    LinearLayout mLlRoomSingle;
    @Bind(R.id.tv_consume_info)
    TextView mTvConsumeInfo;
    @Bind(R.id.ll_consume_info)
    LinearLayout mLlConsumeInfo;
    @Bind(R.id.tv_price_consume)
    TextView mTvPriceConsume;
    @Bind(R.id.iv_price_fee)
    ImageView mIvPriceFee;
    @Bind(R.id.tv_price_fee)
    TextView mTvPriceFee;
    @Bind(R.id.et_price_fee)
    EditText mEtPriceFee;
    @Bind(R.id.tv_price_need)
    TextView mTvPriceNeed;
    @Bind(R.id.iv_gou_online_pay)
    ImageView mIvGouOnlinePay;
    @Bind(R.id.ll_online_pay)
    LinearLayout mLlOnlinePay;
    @Bind(R.id.iv_gou_Offline_pay)
    ImageView mIvGouOfflinePay;
    @Bind(R.id.ll_offline_pay)
    LinearLayout mLlOfflinePay;
    @Bind(R.id.iv_gou_hunhe_pay)
    ImageView mIvGouHunhePay;
    /**
     * An EditText despite its tv_ id, because the paid-amount watcher and setSelection need an
     * editable field.
     */
    @Bind(R.id.tv_payed)
    EditText mTvPayed;
    @Bind(R.id.tv_need_to_pay)
    TextView mTvNeedToPay;
    @Bind(R.id.ll_blend_expend)
    LinearLayout mLlBlendExpend;
    @Bind(R.id.ll_hunhe_pay)
    LinearLayout mLlHunhePay;
    @Bind(R.id.tv_all_price)
    TextView mTvAllPrice;
    @Bind(R.id.ll_hunhe_all_price)
    LinearLayout mLlHunheAllPrice;
    @Bind(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    @Bind(R.id.ll_pay)
    LinearLayout mLlPay;
    @Bind(R.id.ll_price_fee)
    LinearLayout mLlPriceFee;
    @Bind(R.id.tv_price_other)
    TextView mTvPriceOther;

    /**
     * Read from the "id" argument in onCreate. It stays 0 when no arguments were given, and it is
     * passed to the order controller in setUpViewComponent.
     */
    private int mOrderId;

    /**
     * 预约订单信息
     */
    private ReserveOrderGet mOrderGet;
    /**
     * Set only in onSuccess when the response carries an order. Each charge request is skipped
     * while it is null, and it is the parcel handed to the comment page.
     */
    private ReserveOrder mReserveOrder;
    private ReserveOrderGetController mOrderGetController;

    private DoingBeautyAdapter mDoingBeautyAdapter;
    private DoingUserAdapter mDoingUserAdapter;

    /**
     * Created in setUpViewListener. Every confirm and payWay path checks it for null before use.
     */
    private ReserveOrderChargeGetController mChargeGetController;

    /**
     * Reused for each launch of the comment page and cleared first, so no stale extras are carried
     * over.
     */
    private Bundle mBundle;

    private PayPopupWindow mPayWindow;

    /**
     * 用户选择的支付方式
     */
    private String mPayChannel;
    /**
     * 支付 0线上 1 线下 2 混合
     */
    private int mPayType;
    /**
     * 小费是否存在
     */
    private boolean mHasFee;
    /**
     * 小费
     */
    private int mPriceFee;
    /**
     * 消费
     */
    private int mPriceConsume;
    /**
     * 其他消费
     */
    private int mPriceOther;
    /**
     * 已付金额
     */
    private int mPayedPrice;


    /**
     * Lets onActivityResult recognise the payment activity's result. No other request code is
     * handled there.
     */
    private static final int REQUEST_CODE_PAYMENT = 0;


    /**
     * 支付详情页面
     */
    public static OrderMessagePayFragment newInstance(int orderId) {
        // The order id travels in the arguments under "id", which onCreate reads back. Fragment
        // arguments are kept when the system recreates the fragment.
        OrderMessagePayFragment fragment = new OrderMessagePayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_message_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets payWay receive PayWayParam events. It is undone in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mOrderId = getArguments().getInt("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpViewComponent relies on views already bound in onCreateView. setUpViewListener
        // creates mChargeGetController, which must exist before any confirm can charge.
        setUpViewComponent();
        setUpViewListener();
    }

    /**
     * 事件的监听器
     */
    private void setUpViewListener() {
        // Tapping either amount field moves the cursor to the end, so typing appends to the
        // existing amount.
        mEtPriceFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtPriceFee.setSelection(mEtPriceFee.getText().length());
            }
        });
        mTvPayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPayed.setSelection(mTvPayed.getText().length());
            }
        });
        /**
         * 设置输入小费的监听
         */
        mEtPriceFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text means no tip. Otherwise the whole text is re-read as whole yuan and
                // stored in fen, e.g. "15" gives 1500. When the tip is being turned off,
                // setText("") arrives here with length 0 while mHasFee is still true, so mPriceFee
                // returns to 0.
                if (s.length() == 0) {
                    mPriceFee = 0;
                } else if (mHasFee) {
                    mPriceFee = Integer.parseInt(mEtPriceFee.getText().toString()) * 100;
                }
                updateNeedPrice();
            }
        });
        /**
         * 设置输入已付金额的监听
         */
        mTvPayed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The paid amount is in whole yuan and stored in fen, e.g. "30" gives 3000.
                // Clearing the field, as choosing online or offline pay does, sets it back to 0.
                if (s.length() > 0) {
                    mPayedPrice = Integer.parseInt(s.toString()) * 100;
                } else {
                    mPayedPrice = 0;
                }
                updateNeedPrice();
            }
        });
        // 填写费用的接口
        mChargeGetController = new ReserveOrderChargeGetController();
        // Charge results go to mChargeCallback. This fragment's own onSuccess handles only the
        // order load.
        mChargeGetController.setApiCallBack(mChargeCallback);
    }


    /**
     * 更新需要支付的总金额
     */
    private void updateNeedPrice() {
        // The total is consume + tip + other, all in fen, e.g. 10000 + 500 + 0 = 10500 fen, which
        // is 105 yuan.
        mTvPriceNeed.setText("￥" + Utils.moneyFenToYuan(String.valueOf(mPriceConsume + mPriceFee + mPriceOther)));
        mTvAllPrice.setText(Utils.moneyFenToYuan(String.valueOf(mPriceConsume + mPriceFee + mPriceOther)));
        // An overpayment shows the remainder as 0 and resets the paid field.
        if ((mPriceConsume + mPriceFee + mPriceOther - mPayedPrice) < 0) {
            mTvNeedToPay.setText("0");
            // setText re-enters the paid-amount watcher, which sets mPayedPrice to 0 and calls
            // this method again. The second pass takes the else branch as long as the bill is not
            // negative, so the recursion stops there.
            mTvPayed.setText("0");
        } else {
            // The remainder is shown without a decimal point, e.g. a total of 10500 with 3000 paid
            // gives 7500 fen, which is 75 yuan.
            mTvNeedToPay.setText(Utils.moneyFenToYuanNotPoint(String.valueOf(mPriceConsume + mPriceFee + mPriceOther - mPayedPrice)));
        }
    }

    private void setUpViewComponent() {
        // 小费默认不可编辑
        mEtPriceFee.setFocusable(false);
        // 初始化预约订单信息
        if (mOrderGetController == null) {
            mOrderGetController = new ReserveOrderGetController();
        }
        // The callback is attached before setParams receives the order id.
        mOrderGetController.setApiCallBack(this);
        // 设置参数
        mOrderGetController.setParams(mOrderId);
        // 服务人员列表
        mDoingBeautyAdapter = new DoingBeautyAdapter(getActivity(), false);
        // Four columns per row. The adapter is passed both to the grid manager and to the list.
        mRecycleViewProfession.setLayoutManager(new MyGridLayoutManager(getActivity(), 4, mDoingBeautyAdapter));
        mRecycleViewProfession.setAdapter(mDoingBeautyAdapter);
        // 陪同人列表
        mDoingUserAdapter = new DoingUserAdapter(getActivity(), false);
        mRecycleViewPeople.setLayoutManager(new MyGridLayoutManager(getActivity(), 4, mDoingUserAdapter));
        mRecycleViewPeople.setAdapter(mDoingUserAdapter);
    }


    /**
     * 订单信息是否展开
     */
    private boolean isInfoExpand = false;
    /**
     * 包房消费信息是否显示
     */
    private boolean isRoomExpand = false;

    /**
     * One handler serves all eight tappable views, told apart by id. The binder wraps each of them
     * in a debouncing listener.
     */
    @OnClick({R.id.ll_order_msg_expand, R.id.tv_confirm_pay, R.id.ll_room_expand,
            R.id.ll_online_pay, R.id.ll_offline_pay, R.id.ll_hunhe_pay, R.id.iv_price_fee, R.id.ll_price_fee})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_msg_expand:
                // 展开订单信息
                ViewUtils.setViewsGone(isInfoExpand, mLlOrderMsg);
                isInfoExpand = !isInfoExpand;
                mIvArrow0.setImageResource(isInfoExpand ? R.mipmap.ic_down_arrow : R.mipmap.ic_main_right_arrow);
                break;
            case R.id.ll_room_expand:
                // 展示包房消费信息
                ViewUtils.setViewsGone(isRoomExpand, mLlRoomSingle);
                isRoomExpand = !isRoomExpand;
                mIvArrow1.setImageResource(isRoomExpand ? R.mipmap.ic_down_arrow : R.mipmap.ic_main_right_arrow);
                break;
            case R.id.ll_online_pay:
                // Choosing online or offline clears the paid field. Its watcher then resets
                // mPayedPrice to 0 and recomputes the remainder.
                mPayType = 0;
                mTvPayed.setText("");
                updatePayView();
                break;
            case R.id.ll_offline_pay:
                mPayType = 1;
                mTvPayed.setText("");
                updatePayView();
                break;
            case R.id.ll_hunhe_pay:
                // Mixed pay keeps any paid amount already typed, and puts the cursor in that field
                // with the keyboard open.
                mTvPayed.requestFocus();
                Utils.getInstance().showSoftKeyboard(getActivity(), mTvPayed);
                mPayType = 2;
                updatePayView();
                break;
            case R.id.iv_price_fee:
            case R.id.ll_price_fee:
                // mHasFee still holds the old state here and is flipped only at the end of the
                // case. Turning on makes the tip field editable; turning off clears it and greys
                // the label.
                if (!mHasFee) {
                    mIvPriceFee.setImageResource(R.mipmap.ic_gou_selected);
                    mEtPriceFee.setFocusable(true);
                    mEtPriceFee.setFocusableInTouchMode(true);
                    mTvPriceFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    // 显示软键盘
                    Utils.getInstance().showSoftKeyboard(getActivity(),mEtPriceFee);
                } else {
                    mIvPriceFee.setImageResource(R.mipmap.ic_gou_bg);
                    mEtPriceFee.setFocusable(false);
                    mEtPriceFee.setFocusableInTouchMode(false);
                    mEtPriceFee.setText("");
                    mTvPriceFee.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_d3));
                }
                mHasFee = !mHasFee;
                break;
            case R.id.tv_confirm_pay:
                // payWay, which handles a PayWayParam, is the only place that passes a channel to
                // the charge controller.
                if (mPayType == 0) {
                    mPayWindow = new PayPopupWindow(getActivity(), 0);
                    if (!mPayWindow.isShowing()) {
                        mPayWindow.showPopWindow(mTvConfirmPay);
                    }
                } else if (mPayType == 1) {
                    if (mChargeGetController != null && mReserveOrder != null) {
                        // Needs mReserveOrder, which only a successful order load sets. The amount
                        // sent is the whole bill: consume, other charges and tip. The channel is
                        // empty.
                        mChargeGetController.setParams(mReserveOrder.orderNo, mPriceConsume, mPriceOther, mPriceFee,
                                mPriceConsume + mPriceFee + mPriceOther, "");
                    }
                } else if (mPayType == 2) {
                    // If the cash already paid covers the whole bill, no online channel is
                    // needed and the order is charged like an offline one.
                    if (mPayedPrice < mPriceConsume + mPriceFee + mPriceOther) {
                        // The cash covers only part of the bill, e.g. a total of 10500 with 3000
                        // paid. A channel is picked for the rest, and payWay then passes
                        // mPayedPrice as the amount argument.
                        mPayWindow = new PayPopupWindow(getActivity(), 0);
                        if (!mPayWindow.isShowing()) {
                            mPayWindow.showPopWindow(mTvConfirmPay);
                        }
                    } else {
                        if (mChargeGetController != null && mReserveOrder != null) {
                            mChargeGetController.setParams(mReserveOrder.orderNo, mPriceConsume, mPriceOther, mPriceFee,
                                    mPriceConsume + mPriceFee + mPriceOther, "");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the tick icon that matches mPayType. The paid-amount row and the mixed total appear
     * only when mPayType is 2.
     */
    private void updatePayView() {
        // 在线支付
        ViewUtils.setViewsVisible(mPayType == 0, mIvGouOnlinePay);
        // 线下支付
        ViewUtils.setViewsVisible(mPayType == 1, mIvGouOfflinePay);
        // 混合支付
        ViewUtils.setViewsVisible(mPayType == 2, mIvGouHunhePay);
        // 混合支付的已付钱
        ViewUtils.setViewsGone(mPayType != 2, mLlBlendExpend, mLlHunheAllPrice);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking. onPageStart here pairs with onPageEnd in onPause under the same
        // class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has built the root view fills every @Bind field and
        // attaches the click listeners. Views can be used only from here on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled first. Then event delivery stops and both controllers are told to
        // cancel their requests.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mChargeGetController != null) {
            mChargeGetController.cancelRequest();
        }
        if (mOrderGetController != null) {
            mOrderGetController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(ReserveOrderGet reserveOrderGet) {
        // A null result is reported as a load failure. A response body takes precedence over an
        // error body, and the error text is shown only when it is not empty.
        if (reserveOrderGet != null) {
            mOrderGet = reserveOrderGet;
            if (reserveOrderGet.reserveOrderGetResponse != null) {
                // 订单
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrder != null) {
                    mReserveOrder = reserveOrderGet.reserveOrderGetResponse.reserveOrder;
                    updateOrderInfo(mReserveOrder);
                }
                // 服务人员信息
                if (reserveOrderGet.reserveOrderGetResponse.reserveBeauties != null) {
                    // Each list is cleared before refilling, so a repeated load replaces items
                    // rather than appending them. A null list leaves the current items in place.
                    mDoingBeautyAdapter.clearItems();
                    mDoingBeautyAdapter.addItems(reserveOrderGet.reserveOrderGetResponse.reserveBeauties);
                }
                // 陪同人信息
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrderUsers != null) {
                    mDoingUserAdapter.clearItems();
                    mDoingUserAdapter.addItems(reserveOrderGet.reserveOrderGetResponse.reserveOrderUsers);
                }
            } else if (reserveOrderGet.errorResponse != null) {
                if (StringUtils.notEmpty(reserveOrderGet.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleViewPeople, reserveOrderGet.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleViewPeople, R.string.failed_to_load_data);
        }

    }

    @Override
    public void onFail(String error) {
        // Any failure reported by the controller shows the generic network-error message.
        ToastUtils.getInstance().showInfo(mRecycleViewPeople, R.string.network_error);
    }

    /**
     * 设置订单信息
     *
     * @param reserveOrder
     */
    private void updateOrderInfo(ReserveOrder reserveOrder) {
        // Each text is set only when its value is not empty, so a missing value keeps what was
        // shown before.
        if (StringUtils.notEmpty(reserveOrder.orderNo)) {
            mTvOrderNum.setText(reserveOrder.orderNo);
        }
        if (StringUtils.notEmpty(reserveOrder.sceneName)) {
            mTvSceneName.setText(reserveOrder.sceneName);
        }
        if (StringUtils.notEmpty(reserveOrder.startTime)) {
            // Keeps the first 16 characters, e.g. "yyyy-MM-dd HH:mm:ss" is cut after the minutes.
            // A shorter value is shown whole.
            mTvTime.setText(reserveOrder.startTime.substring(0,
                    Math.min(16, reserveOrder.startTime.length())));
        }
        if (StringUtils.notEmpty(reserveOrder.peopleIn)) {
            mTvPersonNum.setText(reserveOrder.peopleIn);
        }
        if (StringUtils.notEmpty(reserveOrder.nickName)) {
            mTvNickName.setText(reserveOrder.nickName);
        }
        if (StringUtils.notEmpty(reserveOrder.userPhone)) {
            mTvPhone.setText(reserveOrder.userPhone);
        }
        if (StringUtils.notEmpty(reserveOrder.numberOfRoom)) {
            mTvRoomNumber.setText(reserveOrder.numberOfRoom);
        }
        // 单位 fen
        mTvPriceConsume.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceConsume)) + "元");
        // Prices are kept in fen for later sums. The two totals set below leave out mPriceFee
        // until the next tip or paid edit runs updateNeedPrice.
        mPriceConsume = reserveOrder.priceConsume;
        mTvPriceOther.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceOther)) + "元");
        mPriceOther = reserveOrder.priceOther;

        mTvPriceNeed.setText("￥" + Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceConsume + reserveOrder.priceOther)));
        mTvAllPrice.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceConsume + reserveOrder.priceOther)));
    }

    /**
     * 支付费用的接口的回调
     */
    private ApiCallBack<ReserveOrderChargeGet> mChargeCallback = new ApiCallBack<ReserveOrderChargeGet>() {
        @Override
        public void onSuccess(ReserveOrderChargeGet reserveOrderChargeGet) {
            // capitalPay set: the comment page opens with the order, OrderStatusParam and
            // CapitalPayParam events are posted, and the host activity finishes.
            if (reserveOrderChargeGet != null) {
                // 已从账户支付完成，直接跳转到评论页面
                if (reserveOrderChargeGet.capitalPay) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    mBundle.putParcelable("data", mReserveOrder);
                    Utils.getInstance().startNewActivity(OrderMessageCommentActivity.class, mBundle);
                    // 支付完成 刷新订单页面和详情页面
                    EventBus.getDefault().post(new OrderStatusParam());
                    // 刷新我的页面
                    EventBus.getDefault().post(new CapitalPayParam());
                    // 结束
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                // This check is separate from capitalPay. A non-empty charge string starts the
                // payment activity inside this app's package.
                if (reserveOrderChargeGet.reserveOrderChargeGetResponse != null) {
                    //启动pingpp支付
                    if (StringUtils.notEmpty(reserveOrderChargeGet.reserveOrderChargeGetResponse.charge)) {
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
                                reserveOrderChargeGet.reserveOrderChargeGetResponse.charge);
                        // The outcome returns to onActivityResult under REQUEST_CODE_PAYMENT.
                        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                    }
                }else if (reserveOrderChargeGet.errorResponse != null){
                    if (StringUtils.notEmpty(reserveOrderChargeGet.errorResponse.subMsg)){
                        ToastUtils.getInstance().showInfo(mTvConfirmPay,reserveOrderChargeGet.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mTvConfirmPay, R.string.failed_to_load_data);
            }

        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mTvConfirmPay, R.string.network_error);
        }
    };

    @Subscriber
    void payWay(PayWayParam param) {
        // Stores the chosen channel and passes mPayedPrice as the amount, whereas the offline path
        // passes the whole bill. Choosing online clears the paid field, so in that mode the amount
        // is 0.
        mPayChannel = param.type;
        if (mChargeGetController != null && mReserveOrder != null) {
            mChargeGetController.setParams(mReserveOrder.orderNo, mPriceConsume, mPriceOther, mPriceFee,
                    mPayedPrice, param.type);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // A pay_result value other than the four listed below does nothing.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                if ("success".equals(result)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    mBundle.putParcelable("data", mReserveOrder);
                    Utils.getInstance().startNewActivity(OrderMessageCommentActivity.class, mBundle);
                    // 支付完成 刷新订单页面和详情页面
                    EventBus.getDefault().post(new OrderStatusParam());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if ("invalid".equals(result)) {
                    // For invalid and cancel, a message appears only for the one error_msg each
                    // checks. For fail, any non-empty error_msg shows the pay-failed message.
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        if ("wx_app_not_installed".equals(errorMsg)) {
                            ToastUtils.getInstance().showInfo(mTvConfirmPay, R.string.wx_not_install);
                        }
                    }
                } else if ("cancel".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        if ("user_cancelled".equals(errorMsg)) {
                            ToastUtils.getInstance().showInfo(mTvConfirmPay, R.string.cancel_pay);
                        }
                    }
                } else if ("fail".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    if (StringUtils.notEmpty(errorMsg)) {
                        ToastUtils.getInstance().showInfo(mTvConfirmPay, R.string.pay_failed);
                    }
                }
            }

        }
    }
}
