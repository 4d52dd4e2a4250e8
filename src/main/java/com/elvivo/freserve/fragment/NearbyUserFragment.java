/*
 * Shows nearby users in a two-column grid, loaded page by page through UserNearbyListController,
 * which reports back to this fragment's onSuccess and onFail. mRefreshId ties the pages together:
 * 0 means the next result is a first page that replaces the list, and after that it holds the id
 * of the first user, which is sent with each load-more request. A filter event from EventBus
 * resets it and reloads with new gender and time-gap values. mDataList mirrors the adapter items,
 * so a tapped grid position opens that user's home page.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.OrderProfessionAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.UserNearbyList;
import com.elvivo.freserve.controller.UserNearbyListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.ShaiXuanParam;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NearbyUserFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<UserNearbyList> {
    /**
     * Kept in the same order as the adapter items because both are cleared and appended together
     * in onSuccess; item clicks index into it by position.
     */
    private ArrayList<CarefullyChosenUser> mDataList = new ArrayList();
    private UserNearbyListController mUserNearbyController;
    /**
     * 0 while a first page is pending; otherwise the id of the first user of the last first page,
     * e.g. a first page starting with id 42 makes every later load-more send 42.
     */
    private int mRefreshId;
    private Bundle mBundle;
    /**
     * Filter values sent with every request; both start at 0 and change only through shaixuan.
     */
    private int mGender;
    private int mTimeGap;

    public static NearbyUserFragment newInstance() {
        NearbyUserFragment fragment = new NearbyUserFragment();

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so filter events reach shaixuan only
        // while the view exists.
        EventBus.getDefault().register(this);
        setUpViewComponent();
    }

    //初始化组件
    private void setUpViewComponent() {
        if (null == mUserNearbyController) {
            mUserNearbyController = new UserNearbyListController();
        }
        // The callback is set before the first request below so its result reaches onSuccess or
        // onFail.
        mUserNearbyController.setApiCallBack(this);//设置接口回调

        mRefreshId = 0;
        mUserNearbyController.onLoadRefresh(mGender, mTimeGap);//刷新
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBaseRecyclerViewAdapter = new OrderProfessionAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... params) {
                // One Bundle is reused and cleared on each tap so no extra from an earlier tap is
                // carried over.
                if (null == mBundle) mBundle = new Bundle();
                mBundle.clear();
                CarefullyChosenUser mUser = mDataList.get(position);
                mBundle.putInt("id", mUser.id);
                mBundle.putString("name", mUser.nickName);
                Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
            }
        });
    }

    // 邻家妹子下拉刷新
    @Override
    public void onDataRefresh() {
        // Load-more stays off while the refresh is in flight; onSuccess turns it back on from
        // hasNext.
        isCanLoadMore(false);
        mRefreshId = 0;
        if (null != mUserNearbyController) mUserNearbyController.onLoadRefresh(mGender, mTimeGap);
    }

    // 邻家妹子上拉加载更多
    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        // Sends the stored first-user id with the filter; the results are appended because
        // mRefreshId is non-zero.
        if (null != mUserNearbyController) mUserNearbyController.onLoadMore(mGender, mTimeGap, mRefreshId);
    }

    @Override
    public void onSuccess(UserNearbyList userNearbyList) {
        // Load-more is reset first and only turned on again when a user list is present, so an
        // error response or a null body leaves it off.
        isCanLoadMore(false);
        if (null != mSwipeRefreshLayout) mSwipeRefreshLayout.setRefreshing(false);
        if (userNearbyList != null) {
            if (userNearbyList.userNearbyListResponse != null) {
                if (userNearbyList.userNearbyListResponse.carefullyChosenUsers != null) {
                    isCanLoadMore(userNearbyList.userNearbyListResponse.hasNext);

                    // A first page replaces the list; load-more pages skip this block and are
                    // appended.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (userNearbyList.userNearbyListResponse.carefullyChosenUsers.size() > 0) {
                            // An empty first page keeps mRefreshId at 0, so the next result is
                            // again treated as a first page.
                            mRefreshId = userNearbyList.userNearbyListResponse.carefullyChosenUsers.get(0).id;
                        }
                    }
                    mDataList.addAll(userNearbyList.userNearbyListResponse.carefullyChosenUsers);
                    // Inserting at the current item count appends after existing rows, matching
                    // the addAll above.
                    mBaseRecyclerViewAdapter.addItems(userNearbyList.userNearbyListResponse.carefullyChosenUsers,
                            mBaseRecyclerViewAdapter.getItemCount());
                } else {
                    if (mRefreshId == 0) {//没有数据需要清空列表
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                }
            } else if (userNearbyList.errorResponse != null) {
                if (StringUtils.notEmpty(userNearbyList.errorResponse.subMsg))
                    ToastUtils.getInstance().showInfo(mRecycleView,userNearbyList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView,R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String errMsg) {
        if (null != mSwipeRefreshLayout) mSwipeRefreshLayout.setRefreshing(false);
        // Re-enables load-more only when a non-empty first page has been loaded, so paging can be
        // retried; otherwise it stays off until a refresh.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView,R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUserNearbyController != null) mUserNearbyController.cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the class name, paired across onResume and
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Subscriber
    void shaixuan(ShaiXuanParam param) {
        // Stores the new filter and restarts from a first page, the same way a pull-down refresh
        // does.
        mGender = param.gender;
        mTimeGap = param.timeGap;
        isCanLoadMore(false);
        mRefreshId = 0;
        if (mUserNearbyController != null) mUserNearbyController.onLoadRefresh(mGender, mTimeGap);
    }
}
