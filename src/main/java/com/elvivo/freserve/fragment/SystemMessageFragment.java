/*
 * Shows the system message list in a recycler view and loads it page by page through
 * PushMessageListController, with this fragment as the controller's callback. Refresh and
 * load-more both return through onSuccess or onFail, which use mRefreshId to tell them apart: zero
 * means the response replaces the list, any other value means it is appended. mDataList mirrors
 * the adapter's items so that a tapped position can be turned back into a Message.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.SystemMessageAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Message;
import com.elvivo.freserve.bean.PushMessageList;
import com.elvivo.freserve.controller.PushMessageListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.ui.HlGoldEggActivity;
import com.elvivo.freserve.ui.OrderCenterActivity;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class SystemMessageFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<PushMessageList> {

    /**
     * Kept in the same order as the adapter's items, since onSuccess clears and appends both
     * together; an adapter position therefore indexes this list directly.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();

    private int                     mRefreshId;//刷新时首条消息的ID，用于加载更多

    private PushMessageListController mMessageListController;//系统消息

    private Bundle                    mBundle;

    public static SystemMessageFragment newInstance() {
        return new SystemMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 初始化View控件
     */
    private void setUpViewComponent() {
        mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.list_bg));

        mBaseRecyclerViewAdapter = new SystemMessageAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        // Starting from an empty list with mRefreshId at 0 makes onSuccess treat the first
        // response as a refresh.
        mDataList.clear();
        mRefreshId = 0;

        if (mMessageListController == null) {
            mMessageListController = new PushMessageListController();
            mMessageListController.setApiCallBack(this);
        }
        mMessageListController.onLoadRefresh();

        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... params) {
                Message message = mDataList.get(position);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                // Only TRYST and HL_DAN messages open a screen, with HL_DAN passing its refId as
                // "id"; other types do nothing. The bundle is reused and cleared on every tap so
                // earlier extras do not carry over.
                if ("TRYST".equals(message.messageType)) {
                    Utils.getInstance().startNewActivity(OrderCenterActivity.class);
                } else if ("HL_DAN".equals(message.messageType)) {
                    mBundle.putInt("id", message.refId);
                    Utils.getInstance().startNewActivity(HlGoldEggActivity.class, mBundle);
                }
            }
        });
    }

    @Override
    public void onDataRefresh() {
        // Resetting mRefreshId to 0 is what makes onSuccess clear the list instead of appending.
        // Load-more stays off until a response reports a next page.
        mRefreshId = 0;
        isCanLoadMore(false);
        if (mMessageListController != null) {
            mMessageListController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mMessageListController != null) {
            // Sends the id kept from the first message of the last refresh. For example, a refresh
            // returning ids 42, 41 and 40 leaves 42 here for every later load-more.
            mMessageListController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onSuccess(PushMessageList result) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (result != null) {
            if (result.pushMessageListResponse != null) {
                // hasNext decides whether load-more is allowed again. If the response object is
                // missing, load-more stays off and no message is shown.
                isCanLoadMore(result.pushMessageListResponse.hasNext);

                if (result.pushMessageListResponse.messages != null) {
                    // If a refresh returns no messages, mRefreshId stays 0, so the next response
                    // is also handled as a refresh.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (result.pushMessageListResponse.messages.size() > 0) {
                            mRefreshId = result.pushMessageListResponse.messages.get(0).id;
                        }
                    }

                    mDataList.addAll(result.pushMessageListResponse.messages);
                    mBaseRecyclerViewAdapter.addItems(result.pushMessageListResponse.messages,
                            mBaseRecyclerViewAdapter.getItemCount());
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more is re-enabled only when mRefreshId is non-zero, which means a refresh has
        // already returned at least one message.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMessageListController != null) {
            // Cancels the controller's pending request when the fragment is destroyed.
            mMessageListController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same class name, so the two analytics
        // calls pair up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
