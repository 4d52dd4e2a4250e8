/*
 * Shows users matching a search text in a two-column grid, loaded page by page through
 * UserCarefullyChosenListController, which reports back through onSuccess and onFail. setContent
 * URL-encodes the text and starts a refresh. A refresh empties mModifyTime, so the next successful
 * response replaces the list and records the first user's modifyTime, which onDataMore then sends
 * to fetch further pages that are appended. Load-more is switched off while a request runs and
 * switched back on only when a response says hasNext. Tapping a user opens HomePageActivity with
 * that user's id and name.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SearchOrderProfessionFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<UserCarefullyChosenList> {
    /**
     * Kept in the same order as the adapter's items, so a clicked position looks up the right
     * user.
     */
    private ArrayList<CarefullyChosenUser> mDataList = new ArrayList<>();

    private UserCarefullyChosenListController mUserChosenListController;

    /**
     * One bundle is reused and cleared before each click, so no extras from an earlier tap remain.
     */
    private Bundle mBundle;
    private String mAddress;
    /**
     * An empty value means the next response starts a fresh list, and after a first page it holds
     * that page's first modifyTime.
     */
    private String mModifyTime;
    /**
     * The URL-encoded search text, which stays null until setContent is called.
     */
    private String content;

    public static SearchOrderProfessionFragment newInstance() {
        return new SearchOrderProfessionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The city is read once at setup and sent with every request.
        mAddress = mSharedPreferencesHelper.getString("city");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBaseRecyclerViewAdapter = new OrderProfessionAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        // The controller is created only once and is then reused, and setApiCallBack routes its
        // results to this fragment's onSuccess and onFail.
        if (mUserChosenListController == null) {
            mUserChosenListController = new UserCarefullyChosenListController();
        }
        mUserChosenListController.setApiCallBack(this);

        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                if(mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                CarefullyChosenUser mUser = mDataList.get(position);
                mBundle.putInt("id", mUser.id);
                mBundle.putString("name", mUser.nickName);
                Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
            }
        });
    }

    @Override
    public void onDataRefresh() {
        // Load-more stays off while the refresh runs, and emptying mModifyTime marks the response
        // as a first page.
        isCanLoadMore(false);
        mModifyTime = "";
        if (mUserChosenListController != null) {
            mUserChosenListController.onLoadRefresh(mAddress, content,0);
        }
    }

    @Override
    public void onDataMore() {
        // Sends the modifyTime recorded from the first page along with the same city and text.
        isCanLoadMore(false);
        if (mUserChosenListController != null) {
            mUserChosenListController.onLoadMore(mAddress, content,0, mModifyTime);
        }
    }



    public void setContent(String searchContent) {

        try {
            // Encodes the text as UTF-8 form data, e.g. "a b" becomes "a+b". If encoding fails,
            // only the stack trace is printed and no refresh starts.
            content = URLEncoder.encode(searchContent, "UTF-8");
            onDataRefresh();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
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
    public void onSuccess(UserCarefullyChosenList userCarefullyChosenList) {
        // Stops the refresh spinner before looking at the result.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        isCanLoadMore(false);
        if (userCarefullyChosenList != null) {
            if (userCarefullyChosenList.userCarefullyChosenListResponse != null) {
                // Paging is switched back on only when the server reports another page.
                if (userCarefullyChosenList.userCarefullyChosenListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers != null) {
                    // An empty mModifyTime means this response answers a refresh, so it replaces
                    // the list instead of adding to it.
                    if (StringUtils.isEmpty(mModifyTime)) {
                        // An empty first page leaves mModifyTime empty, so the next response also
                        // replaces the list.
                        if (userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers.size() > 0)
                            mModifyTime = userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers.get(0).modifyTime;
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                    mDataList.addAll(userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers);
                    // New users go in at the current item count, which appends them after the
                    // existing ones.
                    mBaseRecyclerViewAdapter.addItems(userCarefullyChosenList.userCarefullyChosenListResponse.carefullyChosenUsers, mBaseRecyclerViewAdapter.getItemCount());
                } else {
                    // A refresh whose users list is null still clears the previous results.
                    if (StringUtils.isEmpty(mModifyTime)) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                }
            } else {
                // An error response is shown only when it carries a non-empty subMsg, anchored to
                // the base class's mEtSearch view.
                if (userCarefullyChosenList.errorResponse != null && StringUtils.notEmpty(userCarefullyChosenList.errorResponse.subMsg)) {
                    if (mEtSearch != null) {
                        ToastUtils.getInstance().showInfo(mEtSearch, userCarefullyChosenList.errorResponse.subMsg);
                    }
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
        // Load-more comes back only if a first page was already loaded, e.g. a failed refresh with
        // an empty mModifyTime leaves it off.
        isCanLoadMore(StringUtils.notEmpty(mModifyTime));
        if (mEtSearch != null) {
            ToastUtils.getInstance().showInfo(mEtSearch, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any request still running through the controller when the fragment is destroyed.
        if (mUserChosenListController != null) {
            mUserChosenListController.cancelRequest();
        }
    }

}
