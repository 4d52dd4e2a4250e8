/*
 * Shows reservation orders in a paged recycler view and, when an order's look button is tapped,
 * opens a detail screen chosen by that order's status. A mRefreshId of 0 marks a refresh.
 * onSuccess replaces or appends orders in both mDataList and the adapter, and onLoadMore receives
 * the id of the first order of the last refreshed page. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, and each OrderStatusParam event starts a fresh reload.
 * Page timing goes to MobclickAgent, and the controller's request is cancelled on destroy.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.OrderCenterAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderList;
import com.elvivo.freserve.controller.ReserveOrderListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.OrderStatusParam;
import com.elvivo.freserve.ui.OrderMessageCommentActivity;
import com.elvivo.freserve.ui.OrderMessageDoingActivity;
import com.elvivo.freserve.ui.OrderMessagePayActivity;
import com.elvivo.freserve.ui.OrderMessageSuccessActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderCenterFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<ReserveOrderList> {

    /**
     * This Bundle is reused for every click and cleared before each use, so extras from an earlier
     * order never carry over to the next screen.
     */
    private Bundle mBundle;
    /**
     * Zero means the next successful response replaces the list. After a refresh it holds the
     * first order's id, which is passed to onLoadMore.
     */
    private int mRefreshId;
    private ReserveOrderListController mOrderListController;
    private ArrayList<ReserveOrder> mDataList = new ArrayList<>();

    public static OrderCenterFragment newInstance() {
        return new OrderCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with unregister in onDestroy, so orderStatus receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 初始化界面相关信息
     */
    private void setUpViewComponent() {
        mBaseRecyclerViewAdapter = new OrderCenterAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        if (mOrderListController == null) {
            mOrderListController = new ReserveOrderListController();
        }
        // The callback is attached each time setup runs, whether or not the controller was just
        // created.
        mOrderListController.setApiCallBack(this);
        mRefreshId = 0;
        mOrderListController.onLoadRefresh();
        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... obj) {
                // The adapter must pass the tapped view's id as the first extra, as an Integer
                // that is unboxed here.
                int viewId = (int) obj[0];

                // The position indexes mDataList directly. This works because onSuccess adds the
                // same orders to mDataList and the adapter in the same order.
                ReserveOrder data = mDataList.get(position);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }

                mBundle.clear();
                switch (viewId) {
                    case R.id.tv_look:// 查看
                        // PENDING or CONFIRM opens OrderMessageSuccessActivity, DO opens
                        // OrderMessageDoingActivity and END opens OrderMessagePayActivity, each
                        // with the order id. PAYED or COMPLETE passes the whole order as a
                        // Parcelable to OrderMessageCommentActivity. Any other status opens
                        // nothing.
                        if ("PENDING".equals(data.reserveStatus) || "CONFIRM".equals(data.reserveStatus)) {// 待确定 等待确定
                            mBundle.putInt("id", data.id);
                            Utils.getInstance().startNewActivity(OrderMessageSuccessActivity.class, mBundle);
                        } else if ("DO".equals(data.reserveStatus)) {// 行程中
                            mBundle.putInt("id", data.id);
                            Utils.getInstance().startNewActivity(OrderMessageDoingActivity.class, mBundle);
                        } else if ("END".equals(data.reserveStatus)) {// 已到达，未支付
                            mBundle.putInt("id", data.id);
                            Utils.getInstance().startNewActivity(OrderMessagePayActivity.class, mBundle);
                        } else if ("PAYED".equals(data.reserveStatus) || "COMPLETE".equals(data.reserveStatus)) {// 已支付
                            mBundle.putParcelable("data", data);
                            Utils.getInstance().startNewActivity(OrderMessageCommentActivity.class, mBundle);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDataRefresh() {
        isCanLoadMore(false);
        mRefreshId = 0;
        if (mOrderListController != null) {
            mOrderListController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mOrderListController != null) {
            mOrderListController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onSuccess(ReserveOrderList reserveOrderList) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (reserveOrderList != null) {
            // 有数据:
            if (reserveOrderList.reserveOrderListResponse != null) {
                // 处理加载更多:
                isCanLoadMore(reserveOrderList.reserveOrderListResponse.hasNext);
                if (reserveOrderList.reserveOrderListResponse.reserveOrders != null) {
                    // An empty refreshed page leaves mRefreshId at 0, so the following response
                    // also clears the list instead of appending.
                    if (mRefreshId == 0) {// 刷新:
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (reserveOrderList.reserveOrderListResponse.reserveOrders.size() > 0) {
                            mRefreshId = reserveOrderList.reserveOrderListResponse.reserveOrders.get(0).id;
                        }
                    }
                    mDataList.addAll(reserveOrderList.reserveOrderListResponse.reserveOrders);
                    // Inserting at the current count appends after the existing rows, which keeps
                    // adapter positions equal to the mDataList indexes the click handler relies
                    // on.
                    mBaseRecyclerViewAdapter.addItems(reserveOrderList.reserveOrderListResponse.reserveOrders, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (reserveOrderList.errorResponse != null && StringUtils.notEmpty(reserveOrderList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, reserveOrderList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // After a failure, load-more is allowed only if a refreshed page has already set
        // mRefreshId.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mOrderListController != null) {
            mOrderListController.cancelRequest();
        }
    }

    /**
     * 刷新列表
     */
    @Subscriber
    void orderStatus(OrderStatusParam request) {
        // Any OrderStatusParam event, whatever it holds, resets to refresh mode, so the reloaded
        // orders replace the current list.
        mRefreshId = 0;
        if (mOrderListController != null) {
            mOrderListController.onLoadRefresh();
        }
    }
}
