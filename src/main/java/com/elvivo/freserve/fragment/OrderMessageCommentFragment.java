/*
 * Shows the details of one reservation order and lets the user rate it with one to five stars.
 * newInstance stores the order in the arguments, onCreate reads it back, and onActivityCreated
 * gives its id to a ReserveOrderGetController that reports back through this fragment's onSuccess
 * and onFail. That reply replaces the order, fills the text views, sets the star images and, by
 * status, shows or locks the rating controls. Star taps set mStar, and submit sends it through a
 * second controller whose commentCallback stores the saved rating, locks the stars and posts an
 * OrderStatusParam on EventBus.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderCommentAdd;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.controller.ReserveOrderCommentAddController;
import com.elvivo.freserve.controller.ReserveOrderGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.OrderStatusParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import org.simple.eventbus.EventBus;

/**
 * Acts as the callback for the order lookup; the comment request uses the separate commentCallback
 * field instead.
 */
public class OrderMessageCommentFragment extends BaseAbsFragment implements ApiCallBack<ReserveOrderGet> {

    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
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
    @Bind(R.id.tv_consume_info)
    TextView mTvConsumeInfo;
    @Bind(R.id.ll_consume_info)
    LinearLayout mLlConsumeInfo;
    @Bind(R.id.tv_consume_price)
    TextView mTvConsumePrice;
    @Bind(R.id.tv_price_fee)
    TextView mTvPriceFee;
    @Bind(R.id.tv_price_back)
    TextView mTvPriceBack;
    @Bind(R.id.tv_all_pay)
    TextView mTvAllPay;
    @Bind(R.id.iv_star0)
    ImageView mIvStar0;
    @Bind(R.id.iv_star1)
    ImageView mIvStar1;
    @Bind(R.id.iv_star2)
    ImageView mIvStar2;
    @Bind(R.id.iv_star3)
    ImageView mIvStar3;
    @Bind(R.id.iv_star4)
    ImageView mIvStar4;
    @Bind(R.id.ll_star)
    LinearLayout mLlStar;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Created once in setUpViewComponent and cancelled in onDestroyView.
     */
    private ReserveOrderGetController mOrderGetController;
    /**
     * First the order passed to newInstance, then replaced by the server's copy in onSuccess, so
     * the order number sent on submit comes from the latest reply.
     */
    private ReserveOrder mReserveOrder;
    /**
     * Set by any non-null lookup reply, including one that carries only an error; submit does
     * nothing while this is still null.
     */
    private ReserveOrderGet mOrderGet;
    private ReserveOrderCommentAddController mOrderCommentController;
    /**
     * Rating from 0 to 5; 0 means no star is chosen and blocks submit, and 1 to 5 is how many
     * stars updateStars fills.
     */
    private int mStar;

    /**
     * The order is required: setUpViewComponent reads its id, so a fragment made without these
     * arguments cannot start its lookup.
     */
    public static OrderMessageCommentFragment newInstance(ReserveOrder reserveOrder) {
        OrderMessageCommentFragment instance = new OrderMessageCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", reserveOrder);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_message_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mReserveOrder stays null when no arguments were set.
        if (getArguments() != null) {
            mReserveOrder = getArguments().getParcelable("data");
        }
    }

    /**
     * Runs after onCreateView has bound the views, so the replies that fill them have views to
     * write into.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Each controller is built and given its callback only when absent, so running this again
     * reuses the same controllers while still passing the order id again.
     */
    private void setUpViewComponent() {
        if (mOrderGetController == null) {
            mOrderGetController = new ReserveOrderGetController();
            mOrderGetController.setApiCallBack(this);
        }
        mOrderGetController.setParams(mReserveOrder.id);

        if (mOrderCommentController == null) {
            mOrderCommentController = new ReserveOrderCommentAddController();
            mOrderCommentController.setApiCallBack(commentCallback);
        }
    }


    /**
     * Handles the reply to a submitted rating; a reply whose response and error are both null is
     * ignored without a message.
     */
    private ApiCallBack<ReserveOrderCommentAdd> commentCallback = new ApiCallBack<ReserveOrderCommentAdd>() {
        @Override
        public void onSuccess(ReserveOrderCommentAdd reserveOrderCommentAdd) {
            // A null reply is reported as a load failure; an error reply shows its subMsg only
            // when it is not empty.
            if (reserveOrderCommentAdd != null) {
                if (reserveOrderCommentAdd.reserveOrderCommentAddResponse != null) {
                    if (reserveOrderCommentAdd.reserveOrderCommentAddResponse.reserveOrderComment != null) {
                        // The rating shown afterwards is the one the server returned, not
                        // necessarily the one that was tapped.
                        mStar = reserveOrderCommentAdd.reserveOrderCommentAddResponse.reserveOrderComment.star;
                        // This reply can arrive after onDestroyView has nulled the bound fields,
                        // so the views are touched only while mLlStar still exists.
                        if (mLlStar != null) {
                            ViewUtils.setViewsGone(true, mTvSubmit);
                            // Disabling each child locks the stars, so later taps no longer reach
                            // onClick to change mStar.
                            for (int i = 0; i < mLlStar.getChildCount(); i++) {
                                mLlStar.getChildAt(i).setClickable(false);
                            }
                            updateStars();
                        }
                        // Posted even when the views are gone, so other listeners learn the order
                        // status changed whenever a comment is saved.
                        EventBus.getDefault().post(new OrderStatusParam());//发送订单状态更新
                    }
                } else if (reserveOrderCommentAdd.errorResponse != null) {
                    if(StringUtils.notEmpty(reserveOrderCommentAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mTvAllPay, reserveOrderCommentAdd.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mIvLine, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mTv0, R.string.network_error);
        }
    };

    /**
     * Star images map to ratings by position: iv_star0 gives 1 and iv_star4 gives 5.
     */
    @OnClick({R.id.iv_star0, R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4
            , R.id.tv_submit})
    void onClick(View v) {
        // Tapping iv_star2, for example, sets mStar to 3, so updateStars fills children 0 to 2 and
        // empties 3 and 4.
        switch (v.getId()) {
            case R.id.iv_star0:
                mStar = 1;
                updateStars();
                break;
            case R.id.iv_star1:
                mStar = 2;
                updateStars();
                break;
            case R.id.iv_star2:
                mStar = 3;
                updateStars();
                break;
            case R.id.iv_star3:
                mStar = 4;
                updateStars();
                break;
            case R.id.iv_star4:
                mStar = 5;
                updateStars();
                break;
            case R.id.tv_submit:
                // Submit is ignored until an order lookup reply has arrived.
                if (mOrderGet != null) {
                    if (mStar != 0) {
                        if (mOrderCommentController != null) {
                            // Sends the order number, an empty string and the rating; the result
                            // comes back through commentCallback.
                            mOrderCommentController.setParams(mReserveOrder.orderNo,"",mStar);
                        }
                    } else {
                        // A rating of zero is not sent; a toast asks the user to pick at least one
                        // star.
                        ToastUtils.getInstance().showInfo(mTv0, "一个星星都不给嘛~");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Casts every child of mLlStar to ImageView, so the container holds only the star images. The
     * first mStar children get the filled image and the rest the empty one: mStar 0 empties all,
     * and a value at or above the child count fills all.
     */
    private void updateStars() {
        for (int i = 0; i < mLlStar.getChildCount(); i++) {
            if (i < mStar) {
                ((ImageView) mLlStar.getChildAt(i)).setImageResource(R.mipmap.ic_also_collection);
            } else {
                ((ImageView) mLlStar.getChildAt(i)).setImageResource(R.mipmap.ic_no_collection);
            }
        }
    }


    /**
     * Paired with onPause so Umeng's MobclickAgent records the time this page is visible, keyed by
     * the simple class name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * The view returned by the base class is the root that ButterKnife searches for every bound
     * id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; callbacks arriving later must not rely on them, as
        // commentCallback checks.
        ButterKnife.unbind(this);
        // Only the lookup request is cancelled here.
        if (mOrderGetController != null) {
            mOrderGetController.cancelRequest();
        }
    }


    /**
     * Handles the order lookup reply. A null reply shows a load failure, and an error reply shows
     * its subMsg only when it is not empty.
     */
    @Override
    public void onSuccess(ReserveOrderGet reserveOrderGet) {
        if (reserveOrderGet != null) {
            // Stored before the response is checked, so even an error reply counts as loaded for
            // the submit check in onClick.
            mOrderGet = reserveOrderGet;
            if (reserveOrderGet.reserveOrderGetResponse != null) {
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrder != null) {
                    // Order details and rating are applied independently; a reply may update one
                    // without the other.
                    mReserveOrder = reserveOrderGet.reserveOrderGetResponse.reserveOrder;
                    updateOrderInfo(mReserveOrder);
                }
                // An existing comment sets the shown rating; whether stars can still be changed
                // depends on the status handled in updateOrderInfo.
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrderComment != null) {
                    mStar = reserveOrderGet.reserveOrderGetResponse.reserveOrderComment.star;
                    updateStars();
                }
            } else if (reserveOrderGet.errorResponse != null) {
                if (StringUtils.notEmpty(reserveOrderGet.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvLine, reserveOrderGet.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvLine, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mIvLine, R.string.network_error);
    }

    /**
     * Writes the order into the bound views; it runs from onSuccess and touches the views without
     * a null check.
     */
    private void updateOrderInfo(ReserveOrder reserveOrder) {
        // Each text field is set only when its value is not empty, so a missing value leaves the
        // view's earlier text.
        if (StringUtils.notEmpty(reserveOrder.orderNo)) {
            mTvOrderNum.setText(reserveOrder.orderNo);
        }
        if (StringUtils.notEmpty(reserveOrder.sceneName)) {
            mTvSceneName.setText(reserveOrder.sceneName);
        }
        if (StringUtils.notEmpty(reserveOrder.startTime)) {
            // Keeps the first 16 characters. A shorter value is shown whole.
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

        // Each amount is turned into a string, passed through Utils.moneyFenToYuan, and suffixed
        // with 元 (yuan).
        mTvConsumePrice.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceConsume)) + "元");
        mTvPriceFee.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceFee)) + "元");
        mTvPriceBack.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceOther)) + "元");
        // The total is the offline and online payments added before conversion: 1000 and 550 give
        // the string "1550".
        mTvAllPay.setText(Utils.moneyFenToYuan(String.valueOf(reserveOrder.priceOfflinePayment + reserveOrder.priceOnlinePayment)) + "元");

        // PAYED shows submit and unlocks the stars; COMPLETE hides submit and locks them; any
        // other status leaves both as they were.
        if ("PAYED".equals(reserveOrder.reserveStatus)) {
            ViewUtils.setViewsGone(false, mTvSubmit);
            for (int i = 0; i < mLlStar.getChildCount(); i++) {
                mLlStar.getChildAt(i).setClickable(true);
            }
        } else if ("COMPLETE".equals(reserveOrder.reserveStatus)) {
            ViewUtils.setViewsGone(true, mTvSubmit);
            for (int i = 0; i < mLlStar.getChildCount(); i++) {
                mLlStar.getChildAt(i).setClickable(false);
            }
        }
    }
}
