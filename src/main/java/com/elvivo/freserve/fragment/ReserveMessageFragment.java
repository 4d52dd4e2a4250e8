/*
 * Shows the paged list of system push messages in a RecyclerView, loaded by a
 * PushMessageListController that calls back into this fragment. setUpViewComponent creates the
 * controller and the adapter and starts the first refresh. The base-class hooks onDataRefresh and
 * onDataMore start a refresh or a next-page load, and every response arrives in onSuccess or
 * onFail. mRefreshId links the two kinds of request: 0 marks a refresh whose result replaces the
 * list, and any other value is the id sent with each load-more.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.SystemMessageAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Message;
import com.elvivo.freserve.bean.PushMessageList;
import com.elvivo.freserve.controller.PushMessageListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.util.ArrayList;

/**
 * 系统信息界面
 */
public class ReserveMessageFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<PushMessageList> {


    /**
     * Mirrors the items added to the adapter; it is cleared and appended in the same steps as the
     * adapter.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();
    /**
     * Stays 0 until a refresh returns a non-empty page, then holds the id of that page's first
     * message. Load-more responses never change it, so every later load-more sends the same id.
     * Example: a refresh returning ids 50, 49 and 48 sets it to 50, and each onDataMore then calls
     * onLoadMore(50).
     */
    private int mRefreshId;
    private PushMessageListController mPushListController;

    public static ReserveMessageFragment newInstance() {
        return new ReserveMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mPushListController == null) {
            mPushListController = new PushMessageListController();
        }
        mPushListController.setApiCallBack(this);

        // The adapter is created before the first request, so onSuccess has an adapter to fill.
        mBaseRecyclerViewAdapter = new SystemMessageAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        mPushListController.onLoadRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more stays off while a request is pending. It is switched back on when a
        // response reports hasNext, or when a load-more request fails.
        isCanLoadMore(false);
        // Resetting to 0 makes the next successful response replace the list instead of appending
        // to it.
        mRefreshId = 0;
        if (mPushListController != null) {
            mPushListController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mPushListController != null) {
            mPushListController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onSuccess(PushMessageList pushMessageList) {
        // Load-more stays off unless the response body reports hasNext, so a null body or an error
        // response leaves it off.
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (pushMessageList != null) {
            if (pushMessageList.pushMessageListResponse != null) {
                if (pushMessageList.pushMessageListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (pushMessageList.pushMessageListResponse.messages != null) {
                    // Only a refresh clears the old items. If the refreshed page is empty,
                    // mRefreshId stays 0 and the next response clears the list again.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (pushMessageList.pushMessageListResponse.messages.size() > 0) {
                            mRefreshId = pushMessageList.pushMessageListResponse.messages.get(0).id;
                        }
                    }
                    mDataList.addAll(pushMessageList.pushMessageListResponse.messages);
                    // New items are inserted at the adapter's current end.
                    mBaseRecyclerViewAdapter.addItems(pushMessageList.pushMessageListResponse.messages, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (pushMessageList.errorResponse != null && StringUtils.notEmpty(pushMessageList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, pushMessageList.errorResponse.subMsg);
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
        // mRefreshId is non-zero only for a load-more, since onDataRefresh resets it, so this
        // check tells the two kinds of failed request apart.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the controller's request once the view is gone; both onSuccess and onFail use
        // mRecycleView.
        if (mPushListController != null) {
            mPushListController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
