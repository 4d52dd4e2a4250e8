/*
 * Shows a paged list of official activities in a recycler view, loading them through a list
 * controller that reports back through the ApiCallBack methods. Setup and pull-to-refresh both
 * reset mRefreshId to 0 and request a refresh, while load-more passes mRefreshId to the
 * controller. onSuccess uses mRefreshId == 0 to decide whether to replace or append, and it
 * updates mDataList and the adapter together. Page timing is reported to MobclickAgent on resume
 * and pause, and any pending request is cancelled on destroy.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.OfficialActAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.OfficialActivity;
import com.elvivo.freserve.bean.OfficialActivityList;
import com.elvivo.freserve.controller.OfficialActivityListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.util.ArrayList;

/**
 * <p/> 官方活动
 */
public class OfficialActFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<OfficialActivityList> {

    /**
     * Zero means the next successful response is treated as a refresh. Otherwise it holds the id
     * of the first item of the last refreshed page. For example, a refresh returning ids 17, 16,
     * 15 sets it to 17, and every later onLoadMore call receives 17.
     */
    private int mRefreshId;
    private OfficialActivityListController mActListController;
    private ArrayList<OfficialActivity> mDataList = new ArrayList<>();

    public static OfficialActFragment newInstance() {
        return new OfficialActFragment();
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
        mBaseRecyclerViewAdapter = new OfficialActAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        // The controller is created and given this callback only once, so a repeated setup reuses
        // it.
        if (mActListController == null) {
            mActListController = new OfficialActivityListController();
            mActListController.setApiCallBack(this);
        }
        mRefreshId = 0;
        mActListController.onLoadRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Load-more stays switched off until onSuccess or onFail sets it again.
        isCanLoadMore(false);
        mRefreshId = 0;
        if (mActListController != null) {
            mActListController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mActListController != null) {
            mActListController.onLoadMore(mRefreshId);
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
    public void onSuccess(OfficialActivityList officialActivityList) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (officialActivityList != null) {
            // 有数据:
            if (officialActivityList.officialActivityListResponse != null) {
                // 处理加载更多:
                isCanLoadMore(officialActivityList.officialActivityListResponse.hasNext);
                if (officialActivityList.officialActivityListResponse.officialActivities != null) {
                    // If the first page comes back empty, mRefreshId stays at 0, so the next
                    // response is again treated as a refresh and clears the list.
                    if (mRefreshId == 0) {// 刷新:
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (officialActivityList.officialActivityListResponse.officialActivities.size() > 0) {
                            mRefreshId = officialActivityList.officialActivityListResponse.officialActivities.get(0).id;
                        }
                    }
                    mDataList.addAll(officialActivityList.officialActivityListResponse.officialActivities);
                    // Inserting at the current item count appends after the existing rows, which
                    // keeps adapter positions in step with mDataList indexes.
                    mBaseRecyclerViewAdapter.addItems(officialActivityList.officialActivityListResponse.officialActivities, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (officialActivityList.errorResponse != null && StringUtils.notEmpty(officialActivityList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, officialActivityList.errorResponse.subMsg);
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
        // After a failure, load-more is re-enabled only if a refreshed page has already set
        // mRefreshId.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActListController != null) {
            mActListController.cancelRequest();
        }
    }
}
