/*
 * Fills a screen for one reservation order from a ReserveOrderGetController result: text fields, a
 * horizontal list of beauties and a horizontal list of order users. newInstance stores the order
 * id in the arguments, and onCreate reads it and registers with EventBus. onActivityCreated runs
 * after onCreateView has bound the views; it builds both adapters and hands this fragment as
 * callback, plus the id, to the controller. onSuccess refills the adapters and their mirror lists,
 * keeps the order in mReserveOrder and redraws the fields. onDestroy unregisters from EventBus and
 * cancels the controller's request.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.ReserveBeautyAdapter;
import com.elvivo.freserve.adapter.ReserveUserAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.bean.ReserveOrderUser;
import com.elvivo.freserve.controller.ReserveOrderGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.SelectBeautyParam;
import com.elvivo.freserve.ui.SelectJialiActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderMessageSuccessFragment extends BaseAbsFragment implements ApiCallBack<ReserveOrderGet> {

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_message_success;
    }

    /**
     * Stores the order id in the arguments under "id", where onCreate reads it back. Arguments are
     * restored when the fragment is recreated, so the id survives with it.
     */
    public static OrderMessageSuccessFragment newInstance(int id) {
        OrderMessageSuccessFragment frag = new OrderMessageSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        frag.setArguments(args);
        return frag;
    }

    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;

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
    @Bind(R.id.tv_manager_name)
    TextView mTvManagerName;
    @Bind(R.id.tv_manager_phone)
    TextView mTvManagerPhone;
    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;


    @Bind(R.id.ll_xindong_jiali)
    LinearLayout mLlXindongJiali;

    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.tv_low_price)
    TextView mTvLowPrice;
    @Bind(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @Bind(R.id.recycle_view_duiyou)
    RecyclerView mRecycleViewDuiyou;
    @Bind(R.id.ll_duiyou)
    LinearLayout mLlDuiyou;

    private ReserveBeautyAdapter mAdapter;
    /**
     * Holds the same beauties as mAdapter, in the same order. The click listener compares the
     * clicked position with its size, so it must be replaced together with the adapter.
     */
    private ArrayList<ReserveBeauty> mDataList = new ArrayList<>();
    /**
     * The last order received in onSuccess. It is null until then, and while it is null
     * updateViews and the click listener do nothing with an order.
     */
    private ReserveOrder mReserveOrder;
    private ReserveOrderGetController mOrderGetController;

    /**
     * The order id from the arguments; it stays 0 when the fragment was created without arguments.
     */
    private int mOrderId;
    /**
     * Reused for every click and cleared before new extras go in, so no extra from an earlier
     * click reaches the next activity start.
     */
    private Bundle mBundle;
    private ReserveUserAdapter mUserAdapter;
    /**
     * Mirrors the items of mUserAdapter and is replaced together with it in onSuccess.
     */
    private ArrayList<ReserveOrderUser> mDataUserList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for selectBeauty events. onDestroy unregisters it, so the
        // subscription lasts the whole life of the fragment.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mOrderId = getArguments().getInt("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {

        // The controller is created only once and then kept, so a second run of this method reuses
        // it and only sets its callback and params again.
        if (mOrderGetController == null) {
            mOrderGetController = new ReserveOrderGetController();
        }
        mOrderGetController.setApiCallBack(this);
        // onCreate runs before onActivityCreated, so mOrderId has already been read from the
        // arguments at this point.
        mOrderGetController.setParams(mOrderId);


        mAdapter = new ReserveBeautyAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(manager);
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);

        mRecycleViewDuiyou.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mUserAdapter = new ReserveUserAdapter(getActivity());
        mRecycleViewDuiyou.setAdapter(mUserAdapter);

        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                // Only the position equal to the number of loaded beauties, one past the last
                // beauty index, opens SelectJialiActivity with the order number under "id". For
                // example, with 3 beauties only position 3 reacts. Before an order has arrived, no
                // position does anything.
                if (position == mDataList.size() && mReserveOrder != null) {
                    mBundle.putString("id", mReserveOrder.orderNo);
                    Utils.getInstance().startNewActivity(SelectJialiActivity.class, mBundle);
                }
            }
        });

    }

    private void updateViews() {
        if (mReserveOrder != null) {
            // Only the two known statuses change the visibility of the two sections and the info
            // text. PENDING passes true to setViewsGone and CONFIRM passes false; any other status
            // leaves the sections and the info text as they were.
            if ("PENDING".equals(mReserveOrder.reserveStatus)) {
                ViewUtils.setViewsGone(true, mLlXindongJiali);
                ViewUtils.setViewsGone(true, mLlDuiyou);
                mTvInfo.setText("服务经理正在帮您确认房间号，请稍等哒~");
            } else if ("CONFIRM".equals(mReserveOrder.reserveStatus)) {
                ViewUtils.setViewsGone(false, mLlXindongJiali);
                ViewUtils.setViewsGone(false, mLlDuiyou);
                mTvInfo.setText("您的订位已成功，关注包间号，期待您的光临~");
            }
            // Empty values are skipped, so each view keeps its earlier text or its layout text
            // instead of going blank.
            if (StringUtils.notEmpty(mReserveOrder.orderNo)) {
                mTvOrderNum.setText(mReserveOrder.orderNo);
            }
            if (StringUtils.notEmpty(mReserveOrder.sceneName)) {
                mTvSceneName.setText(mReserveOrder.sceneName);
            }
            if (StringUtils.notEmpty(mReserveOrder.startTime)) {
                // Keeps the first 16 characters, so a value shaped like yyyy-MM-dd HH:mm:ss shows
                // as yyyy-MM-dd HH:mm. A shorter value is shown whole.
                mTvTime.setText(mReserveOrder.startTime.substring(0,
                        Math.min(16, mReserveOrder.startTime.length())));
            }
            if (StringUtils.notEmpty(mReserveOrder.peopleIn)) {
                mTvPersonNum.setText(mReserveOrder.peopleIn);
            }
            if (StringUtils.notEmpty(mReserveOrder.nickName)) {
                mTvNickName.setText(mReserveOrder.nickName);
            }
            if (StringUtils.notEmpty(mReserveOrder.userPhone)) {
                mTvPhone.setText(mReserveOrder.userPhone);
            }
            if (StringUtils.notEmpty(mReserveOrder.managerName)) {
                mTvManagerName.setText(mReserveOrder.managerName);
            }
            if (StringUtils.notEmpty(mReserveOrder.managerPhone)) {
                mTvManagerPhone.setText(mReserveOrder.managerPhone);
            }
            // The room number is the only field that gets fixed placeholder text when its value is
            // empty, rather than keeping its old text.
            if (StringUtils.notEmpty(mReserveOrder.numberOfRoom)) {
                mTvRoomNumber.setText(mReserveOrder.numberOfRoom);
            } else {
                mTvRoomNumber.setText("待确认");
            }
            // The order's numeric id is shown in the invite-code view. lowConsume is turned into a
            // string before Utils.moneyFenToYuanNotPoint formats it.
            mTvInviteCode.setText(String.valueOf(mReserveOrder.id));
            mTvLowPrice.setText(Utils.moneyFenToYuanNotPoint(String.valueOf(mReserveOrder.lowConsume)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause both use the simple class name, so the start and end calls pair up
        // under the same page name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding must happen here, so that the fields are set
        // before onActivityCreated uses them.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all the bound views even though the fragment itself may live on. This is why
        // onSuccess checks mTvOrderNum before it redraws.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(ReserveOrderGet reserveOrderGet) {
        // A null result shows a generic load failure. A result without a response body shows the
        // server's subMsg only when it is non-empty; otherwise nothing is shown.
        if (reserveOrderGet != null) {
            if (reserveOrderGet.reserveOrderGetResponse != null) {
                if (reserveOrderGet.reserveOrderGetResponse.reserveBeauties != null) {
                    // Each list is replaced only when the response carries it. A missing list
                    // keeps the previous items in both the adapter and its mirror list.
                    mAdapter.clearItems();
                    mDataList.clear();
                    mAdapter.addItems(reserveOrderGet.reserveOrderGetResponse.reserveBeauties);
                    mDataList.addAll(reserveOrderGet.reserveOrderGetResponse.reserveBeauties);
                }
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrderUsers != null) {
                    mUserAdapter.clearItems();
                    mDataUserList.clear();
                    mUserAdapter.addItems(reserveOrderGet.reserveOrderGetResponse.reserveOrderUsers, mUserAdapter.getItemCount());
                    mDataUserList.addAll(reserveOrderGet.reserveOrderGetResponse.reserveOrderUsers);
                }
                if (reserveOrderGet.reserveOrderGetResponse.reserveOrder != null) {
                    mReserveOrder = reserveOrderGet.reserveOrderGetResponse.reserveOrder;
                    // The order is stored even when there are no views, but the fields are drawn
                    // only while the views are bound.
                    if (mTvOrderNum != null) {
                        updateViews();
                    }
                }

            } else if (reserveOrderGet.errorResponse != null && StringUtils.notEmpty(reserveOrderGet.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, reserveOrderGet.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // Every failure shows the same network error message, whatever the error text is.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Subscriber
    void selectBeauty(SelectBeautyParam param) {
        if (mOrderGetController != null) {
            mOrderGetController.setParams(mReserveOrder.id);
        }
    }
    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in onCreate and cancels the controller's request.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mOrderGetController != null) {
            mOrderGetController.cancelRequest();
        }
    }
}
