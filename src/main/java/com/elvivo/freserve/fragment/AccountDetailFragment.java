/*
 * Shows a paged list of capital account detail records and lets the user filter it by type.
 * setUpViewComponent creates the list controller, makes this fragment its callback and asks for
 * the first page. Pull-to-refresh calls onDataRefresh and scrolling to the end calls onDataMore,
 * and both requests end in onSuccess or onFail. mRefreshId links the pages: zero means the next
 * result replaces the list, and after a non-empty first page it holds that page's first id, which
 * is sent with every later page request. A DetailTypeParam event on the EventBus changes mType and
 * restarts from the first page.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.AccountDetailListAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.CapitalAccountDetail;
import com.elvivo.freserve.bean.CapitalAccountDetailGetList;
import com.elvivo.freserve.controller.AccountDetailGetListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.DetailTypeParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.DetailShaiXuanWindow;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AccountDetailFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CapitalAccountDetailGetList> {

    /**
     * Created once and reused; it reports every list result back through onSuccess or onFail.
     */
    private AccountDetailGetListController mAccountDetailController;
    /**
     * Detail type filter sent with every page request; it stays 0 until a DetailTypeParam event
     * sets it.
     */
    private int mType = 0;
    /**
     * Mirrors the adapter's items: it is cleared with the adapter when a first page arrives, and
     * later pages are appended to both.
     */
    private ArrayList<CapitalAccountDetail> mDataList = new ArrayList<>();
    private DetailShaiXuanWindow mWindow;

    public AccountDetailFragment() {
    }

    public static AccountDetailFragment newInstance() {
        return new AccountDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so detailSx receives filter
        // events only while the fragment exists.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Initialize the Views
     */
    private void setUpViewComponent() {
        if (mAccountDetailController == null) {
            mAccountDetailController = new AccountDetailGetListController();
        }
        mAccountDetailController.setApiCallBack(this);
        // Requests the first page with the current mType; mRefreshId is still 0, so onSuccess
        // treats the answer as a fresh list.
        mAccountDetailController.onLoadRefresh(mType);

        mBaseRecyclerViewAdapter = new AccountDetailListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
    }

    /**
     * Zero means the next result is a first page. Otherwise it holds the id of the first record of
     * the current first page, which onLoadMore gets as the paging anchor.
     */
    private int mRefreshId;
    @Override
    public void onDataRefresh() {
        // Resetting to zero makes onSuccess clear the adapter and mDataList when the new first
        // page arrives. Load more stays off until the response tells whether another page exists.
        mRefreshId = 0;
        isCanLoadMore(false);
        if (mAccountDetailController != null) {
            mAccountDetailController.onLoadRefresh(mType);
        }
    }

    @Override
    public void onDataMore() {
        // Switched off while the request runs so the same page is not requested twice; onSuccess
        // or onFail turns it back on.
        isCanLoadMore(false);
        if (mAccountDetailController != null) {
            mAccountDetailController.onLoadMore(mType, mRefreshId);
        }
    }

    @Override
    public void onSuccess(CapitalAccountDetailGetList accountDetailGetList) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Off by default, so a missing response body or an error response leaves load more
        // disabled.
        isCanLoadMore(false);

        if (accountDetailGetList != null) {
            if (accountDetailGetList.capitalAccountDetailGetListResponse != null) {
                if (accountDetailGetList.capitalAccountDetailGetListResponse.hasNext) {
                    isCanLoadMore(true);
                }
                else {
                    isCanLoadMore(false);
                }

                if (accountDetailGetList.capitalAccountDetailGetListResponse.capitalAccountDetails != null) {
                    // A first page: its first id becomes the anchor and the old items are dropped.
                    // If that page is empty, mRefreshId stays 0 and the next result is again
                    // treated as a first page.
                    if (mRefreshId == 0) {
                        if (accountDetailGetList.capitalAccountDetailGetListResponse.capitalAccountDetails.size() > 0) {
                            mRefreshId = accountDetailGetList.capitalAccountDetailGetListResponse.capitalAccountDetails.get(0).id;
                        }
                        mBaseRecyclerViewAdapter.clearItems();
                        mDataList.clear();
                    }
                    mDataList.addAll(accountDetailGetList.capitalAccountDetailGetListResponse.capitalAccountDetails);
                    // New records go after the existing ones. For example, with 20 items shown, a
                    // page of 10 is inserted from position 20.
                    mBaseRecyclerViewAdapter.addItems(accountDetailGetList.capitalAccountDetailGetListResponse.capitalAccountDetails, mBaseRecyclerViewAdapter.getItemCount());
                }
                else {
                    // An answer with no record list still clears what the previous filter showed,
                    // but only when it is a first page.
                    if (mRefreshId == 0) {
                        mBaseRecyclerViewAdapter.clearItems();
                        mDataList.clear();
                    }
                }
            }
            else {
                if (accountDetailGetList.errorResponse != null && StringUtils.notEmpty(accountDetailGetList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, accountDetailGetList.errorResponse.subMsg);
                }
            }
        }
        else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A failure turns load more back on only after a non-empty first page has loaded, so the
        // user can retry the next page by scrolling.
        if (mRefreshId != 0) {
            isCanLoadMore(true);
        }
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAccountDetailController != null) {
            mAccountDetailController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail_shaixuan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter window is created on the first tap and reused for later taps.
        if (item.getItemId() == R.id.menu_detail_shaixuan) {
            if (mWindow == null) {
                mWindow = new DetailShaiXuanWindow(getActivity());
            }
            mWindow.showPopWindow(mRecycleView);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscriber
    void detailSx(DetailTypeParam detailTypeParam) {
        // Changing the filter replaces mType and restarts paging from a first page through
        // onDataRefresh.
        mType = detailTypeParam.type;
        onDataRefresh();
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
