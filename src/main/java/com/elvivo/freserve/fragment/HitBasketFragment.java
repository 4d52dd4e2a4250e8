/*
 * Lets the user pick one flower basket tier from a loaded price grid and pay for it as a reward on
 * an order. onCreate reads the beauty and order from the arguments and registers on the event bus.
 * onActivityCreated loads prices into the adapter and wires single selection into mFlowNum.
 * Tapping reward with a tier selected opens a pay popup. A PayWayParam event then gives the charge
 * controller its parameters. The charge callback either reports the balance payment outcome or
 * starts a payment activity, whose result onActivityResult turns into a toast.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.HlPricesAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.HlOrderChargeGet;
import com.elvivo.freserve.bean.HlPrice;
import com.elvivo.freserve.bean.HlPriceGet;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.controller.HlOrderChargeGetController;
import com.elvivo.freserve.controller.HlPriceGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.PayWayParam;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.PayPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HitBasketFragment extends BaseAbsFragment implements ApiCallBack<HlPriceGet> {
    /**
     * Tags the payment activity launch so that onActivityResult handles only its result.
     */
    private static final int REQUEST_CODE_PAYMENT = 0;

    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.tv_flow_num)
    TextView mTvFlowNum;
    @Bind(R.id.tv_reward)
    TextView mTvReward;

    /**
     * Holds a copy of the loaded tiers; the selection logic reads the adapter's own mDataList
     * instead.
     */
    private ArrayList<HlPrice> mDataList = new ArrayList<>();
    private HlPricesAdapter mAdapter;
    private ReserveBeauty mBeauty;
    private ReserveOrder mOrder;
    /**
     * Holds the hNumber of the selected tier, or 0 when none is selected; onClick treats 0 as
     * "nothing chosen".
     */
    private int mFlowNum;
    /**
     * Set from each PayWayParam event and compared with "CAPITAL" in the charge callback.
     */
    private String mPayType;
    private HlOrderChargeGetController mHlChargeGetController;
    private HlPriceGetController mPriceGetController;
    private PayPopupWindow mPayWindow;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_hit_basket;
    }

    /**
     * The order is stored under the key "id" and the beauty under "data"; onCreate reads them back
     * with the same keys.
     */
    public static HitBasketFragment newInstance(ReserveBeauty reserveBeauty, ReserveOrder order) {
        HitBasketFragment fragment = new HitBasketFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", reserveBeauty);
        args.putParcelable("id", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps payWay receiving events even while
        // the view is recreated.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mBeauty = getArguments().getParcelable("data");
            mOrder = getArguments().getParcelable("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because setup uses the fields bound in onCreateView and needs getActivity.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Starts the display at 0 to match mFlowNum's initial value.
        mTvFlowNum.setText(Html.fromHtml("<u>" + 0 + "</u>"));
        // Each controller is created once per fragment, but loadData runs again whenever the view
        // is set up.
        if (mPriceGetController == null) {
            mPriceGetController = new HlPriceGetController();
            mPriceGetController.setApiCallBack(this);
        }
        mPriceGetController.loadData();
        if (mAdapter == null) {
            mAdapter = new HlPricesAdapter(getActivity());
        }
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecycleView.setAdapter(mAdapter);
        updateView();
        // Single selection toggle. With tiers A(10) and B(20) and nothing selected, tapping B sets
        // B on and shows 20, so mFlowNum is 20. Tapping B again turns it off and resets to 0.
        // Tapping A while B is on clears B, sets A, and shows 10.
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... obj) {
                for (int i = 0; i < mAdapter.mDataList.size(); i++) {
                    if (i != position) {
                        mAdapter.mDataList.get(i).isSelect = false;
                    } else {
                        mAdapter.mDataList.get(i).isSelect = !mAdapter.mDataList.get(i).isSelect;
                        if (mAdapter.mDataList.get(i).isSelect) {
                            mTvFlowNum.setText(Html.fromHtml("<u>" + mAdapter.mDataList.get(position).hNumber + "</u>"));
                            mFlowNum = mAdapter.mDataList.get(position).hNumber;
                        } else {
                            mTvFlowNum.setText(Html.fromHtml("<u>" + 0 + "</u>"));
                            mFlowNum = 0;
                        }
                    }
                }
                // A full refresh is used because a tap can change the flag on two items.
                mAdapter.notifyDataSetChanged();
            }
        });
        if (mHlChargeGetController == null) {
            mHlChargeGetController = new HlOrderChargeGetController();
            // Charge results go to mChargeCallBack, kept separate from the price callback that
            // this fragment implements itself.
            mHlChargeGetController.setApiCallBack(mChargeCallBack);
        }
    }

    @OnClick(R.id.tv_reward)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reward:
                if (mFlowNum == 0) {
                    ToastUtils.getInstance().showInfo(mRecycleView, "您还没有选择花篮哦~");
                } else {
                    // A new popup is built on every tap that passes the check.
                    mPayWindow = new PayPopupWindow(getActivity(), 0);
                    if (!mPayWindow.isShowing()) {
                        mPayWindow.showPopWindow(mTvReward);
                    }
                }
                break;
        }
    }

    /**
     * The room number is set only when non-empty. The avatar uses the 240-size image URL, or the
     * default icon when there is no URL. The nickname falls back to a string resource. All beauty
     * fields are skipped when mBeauty is null.
     */
    private void updateView() {
        if (StringUtils.notEmpty(mOrder.numberOfRoom)) {
            mTvRoomNumber.setText(mOrder.numberOfRoom);
        }
        if (mBeauty != null) {
            if (StringUtils.notEmpty(mBeauty.headImageUrl)) {
                Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mBeauty.headImageUrl)).into(mIvAvatar);
            } else {
                Glide.with(getActivity()).load(R.mipmap.ic_default_avatar).into(mIvAvatar);
            }
            if (StringUtils.notEmpty(mBeauty.nickName)) {
                mTvNickName.setText(mBeauty.nickName);
            } else {
                mTvNickName.setText(R.string.niming);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket each visible period under the class's
        // simple name.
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
        // Binding here fills the @Bind fields before onActivityCreated touches them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(HlPriceGet data) {
        if (data != null) {
            if (data.hlPriceGetResponse != null) {
                if (data.hlPriceGetResponse.hlPrices != null) {
                    if (data.hlPriceGetResponse.hlPrices.size() > 0) {
                        mDataList.clear();
                        mAdapter.clearItems();
                        mDataList.addAll(data.hlPriceGetResponse.hlPrices);
                        mAdapter.addItems(data.hlPriceGetResponse.hlPrices, mAdapter.getItemCount());
                    }
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errMsg) {
        // errMsg is ignored; a fixed network error string is shown.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Asks both controllers to cancel outstanding requests as the fragment is destroyed.
        if (mPriceGetController != null) {
            mPriceGetController.cancelRequest();
        }
        if (mHlChargeGetController != null) {
            mHlChargeGetController.cancelRequest();
        }
    }

    @Subscriber
    void payWay(PayWayParam param) {
        mPayType = param.type;
        if (mHlChargeGetController != null && mBeauty != null) {
            mHlChargeGetController.setParams(mBeauty.userId, mOrder.orderNo, mFlowNum, param.type);
        }
    }

    /**
     * For the "CAPITAL" type, a toast reports whether capitalPay came back true. Separately, any
     * non-empty charge string launches the payment activity, whatever the type.
     */
    private ApiCallBack<HlOrderChargeGet> mChargeCallBack = new ApiCallBack<HlOrderChargeGet>() {
        @Override
        public void onSuccess(HlOrderChargeGet data) {
            if (data != null) {
                if (data.hlOrderChargeGetResponse != null) {
                    if (mPayType.equals("CAPITAL")) {
                        if (data.hlOrderChargeGetResponse.capitalPay) {
                            ToastUtils.getInstance().showInfo(mRecycleView, "恭喜您打赏成功，可继续打赏或退出界面~");
                        } else {
                            ToastUtils.getInstance().showInfo(mRecycleView, "sorry~，余额支付失败咯~");
                        }
                    }
                    if (StringUtils.notEmpty(data.hlOrderChargeGetResponse.charge)) {
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        // Builds an explicit component from the app's own package name plus the
                        // wxapi entry activity's class name.
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data.hlOrderChargeGetResponse.charge);
                        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                    }
                } else if (data.errorResponse != null) {
                    if (StringUtils.notEmpty(data.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, data.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String errMsg) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment request with RESULT_OK is handled. "success" always toasts. "invalid"
        // and "cancel" toast only on the exact error_msg checked. "fail" toasts on any non-empty
        // error_msg. Any other result shows nothing.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                ToastUtils.getInstance().showInfo(mRecycleView, "恭喜您打赏成功，可继续打赏或退出界面~");
            } else if ("invalid".equals(result)) {
                String errorMsg = data.getExtras().getString("error_msg");
                if (StringUtils.notEmpty(errorMsg) && "wx_app_not_installed".equals(errorMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.wx_not_install);
                }
            } else if ("cancel".equals(result)) {
                String errorMsg = data.getExtras().getString("error_msg");
                if (StringUtils.notEmpty(errorMsg) && "user_cancelled".equals(errorMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.cancel_pay);
                }
            } else if ("fail".equals(result)) {
                String errorMsg = data.getExtras().getString("error_msg");
                if (StringUtils.notEmpty(errorMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.pay_failed);
                }
            }
        }
    }
}
