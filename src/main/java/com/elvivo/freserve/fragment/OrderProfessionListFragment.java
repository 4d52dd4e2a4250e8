/*
 * Lists users in a two-column grid loaded for the city stored in shared preferences, with refresh
 * and load-more paging. onActivityCreated sets up the grid and the controller and starts the first
 * refresh. onDataRefresh and onDataMore, declared by the base class, ask the controller for a
 * first page or a further page. onSuccess and onFail both decide whether load-more is enabled
 * again. mModifyTime ties these steps together: when it is empty, the next response starts a new
 * list; otherwise it is the cursor sent with each load-more. Tapping a user opens HomePageActivity
 * with that user's id and nickname.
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
import com.elvivo.freserve.bean.UserCarefullyChosenList;
import com.elvivo.freserve.controller.UserCarefullyChosenListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

public class OrderProfessionListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<UserCarefullyChosenList> {

    private String mAddress;
    private UserCarefullyChosenListController mUserChosenListController;
    private Bundle mBundle;
    private ArrayList<CarefullyChosenUser> mDataList = new ArrayList<>();
    private String mModifyTime;

    public static OrderProfessionListFragment newInstance() {
        OrderProfessionListFragment frag = new OrderProfessionListFragment();
        return frag;
    }

    @Override
    public void onDataRefresh() {
        // Load-more is switched off while a request runs; onSuccess or onFail decides when it is
        // allowed again.
        isCanLoadMore(false);
        // Clearing the cursor marks the next response as a first page, so onSuccess clears the
        // list before adding to it.
        mModifyTime = "";
        if (mUserChosenListController != null) {
            mUserChosenListController.onLoadRefresh(mAddress, null, 0);
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mUserChosenListController != null) {
            // Sends the cursor taken from the first user of the first page. Only a first-page
            // response sets it, so every later page sends the same value.
            mUserChosenListController.onLoadMore(mAddress, null, 0, mModifyTime);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The city is read once here and reused by every later refresh and load-more.
        mAddress = mSharedPreferencesHelper.getString("city");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBaseRecyclerViewAdapter = new OrderProfessionAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        if (mUserChosenListController == null) {
            mUserChosenListController = new UserCarefullyChosenListController();
        }
        mUserChosenListController.setApiCallBack(this);
        mModifyTime = "";
        mUserChosenListController.onLoadRefresh(mAddress, null, 0);

        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                // mDataList holds the same users as the adapter, in the same order, so the grid
                // position indexes it directly.
                CarefullyChosenUser mUser = mDataList.get(position);
                mBundle.putInt("id", mUser.id);
                mBundle.putString("name", mUser.nickName);
                Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
            }
        });
    }

    @Override
    public void onSuccess(UserCarefullyChosenList userCarefullyChosenList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more stays off unless the response says another page exists; an error body or a
        // null result leaves it off.
        isCanLoadMore(false);
        if (userCarefullyChosenList != null) {
            if (userCarefullyChosenList.userCarefullyChosenListResponse != null) {
                if (userCarefullyChosenList.userCarefullyChosenListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers != null) {
                    // An empty cursor marks a first page. For example, after a refresh, a response
                    // of 10 users sets mModifyTime to the first user's modifyTime, clears both
                    // lists and adds the 10. The next load-more response finds the cursor set and
                    // is appended after them. An empty first page leaves the cursor empty, so the
                    // next response again starts a new list.
                    if (StringUtils.isEmpty(mModifyTime)) {
                        if (userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers.size() > 0) {
                            mModifyTime = userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers.get(0).modifyTime;
                        }
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                    mDataList.addAll(userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers);
                    mBaseRecyclerViewAdapter.addItems(userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (userCarefullyChosenList.errorResponse != null && StringUtils.notEmpty(userCarefullyChosenList.errorResponse.subMsg)) {
                if (mEtSearch != null) {
                    ToastUtils.getInstance().showInfo(mEtSearch, userCarefullyChosenList.errorResponse.subMsg);
                }
            }
        } else {
            if (mEtSearch != null) {
                ToastUtils.getInstance().showInfo(mEtSearch, R.string.failed_to_load_data);
            }
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // After a failure, load-more is allowed again only if a first page has already set the
        // cursor. A failed first load therefore stays without load-more until a refresh.
        isCanLoadMore(StringUtils.notEmpty(mModifyTime));
        if (mEtSearch != null) {
            ToastUtils.getInstance().showInfo(mEtSearch, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserChosenListController != null) {
            mUserChosenListController.cancelRequest();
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
}
