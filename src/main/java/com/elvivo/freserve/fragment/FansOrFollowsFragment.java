/*
 * Shows either a fan list or a follow list, picked by the "type" argument, with a search box that
 * filters the list through a key sent to the server. The type chooses one controller, adapter and
 * callback in setUpViewComponent, and the search box, refresh and load-more all feed requests into
 * that controller. Responses come back through onSuccess/onFail for fans or through
 * followListCallback for follows. Both callbacks share mModifyTime as a paging cursor: an empty
 * cursor marks the next response as a first page that replaces the list, and a set cursor makes
 * later responses append.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.FansAdapter;
import com.elvivo.freserve.adapter.FollowsAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Fan;
import com.elvivo.freserve.bean.Follow;
import com.elvivo.freserve.bean.UserFansList;
import com.elvivo.freserve.bean.UserFollowList;
import com.elvivo.freserve.controller.UserFansListController;
import com.elvivo.freserve.controller.UserFollowListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 粉丝或关注列表页面
 */
public class FansOrFollowsFragment extends BaseAbstractRecyclerViewFragment implements
        ApiCallBack<UserFansList> {

    /**
     * Only the controller matching mType is created, so the other one stays null for the
     * fragment's lifetime.
     */
    private UserFansListController mFansListController;
    private UserFollowListController mFollowListController;

    /**
     * Compared with mType to choose fans or follows; any other value (or null) makes
     * setUpViewComponent create no controller.
     */
    public static final String NEW_FRIEND = "新朋友";
    public static final String MY_ATTENTION = "我的关注";
    private String mType;
    /**
     * Paging cursor: emptied by onDataRefresh, set from the first item of a first page, then sent
     * with every onDataMore request.
     */
    private String mModifyTime;
    /**
     * Holds the URL-encoded search text, reused by onDataMore so later pages keep the same filter
     * as the refresh that started them.
     */
    private String searchKey;
    private ArrayList<Fan> mFansList = new ArrayList<>();
    private ArrayList<Follow> mFollowsList = new ArrayList<>();

    /**
     * Storing the type in the arguments Bundle lets onCreate read it back, including when the
     * system recreates the fragment.
     */
    public static FansOrFollowsFragment newInstance(String type) {
        FansOrFollowsFragment fansOrFollowsFragment = new FansOrFollowsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fansOrFollowsFragment.setArguments(args);
        return fansOrFollowsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null, and neither controller is created.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes false to setViewsGone for the search bar, then builds the list before wiring
        // listeners, since the listeners call onDataRefresh, which needs the controller.
        ViewUtils.setViewsGone(false, mLlSearch);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default action handling in place after the
                // refresh starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onDataRefresh();
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text passes false for the cancel icon; clearing the text reloads the
                // unfiltered list at once.
                if (s.toString().length() != 0) {
                    ViewUtils.setViewsGone(false, mIvCancelSearch);
                } else {
                    onDataRefresh();
                    ViewUtils.setViewsGone(true, mIvCancelSearch);
                }
            }
        });
        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text present, clearing it fires afterTextChanged, which does the refresh,
                // so each branch leads to exactly one refresh.
                if (mEtSearch.getText().length() != 0) {
                    mEtSearch.setText("");
                } else {
                    onDataRefresh();
                }
            }
        });
    }

    private void setUpViewComponent() {
        // Fans use this fragment as the callback, and follows use followListCallback. Each starts
        // with an unfiltered first page (null key).
        if (NEW_FRIEND.equals(mType)) {
            if (mFansListController == null) {
                mFansListController = new UserFansListController();
            }
            mFansListController.setApiCallBack(this);
            mBaseRecyclerViewAdapter = new FansAdapter(getActivity());
            mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
            mFansListController.onLoadRefresh(null);
        } else if (MY_ATTENTION.equals(mType)) {
            if (mFollowListController == null) {
                mFollowListController = new UserFollowListController();
            }
            mFollowListController.setApiCallBack(followListCallback);
            mBaseRecyclerViewAdapter = new FollowsAdapter(getActivity());
            mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
            mFollowListController.onLoadRefresh(null);
        }
    }

    @Override
    public void onDataRefresh() {
        // Emptying the cursor makes the callback treat the next response as a first page and clear
        // old items.
        mModifyTime = "";
        try {
            // If encoding throws, searchKey keeps its previous value.
            searchKey = URLEncoder.encode(mEtSearch.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Load-more stays off while the request is pending; the callbacks turn it back on from
        // hasNext or the cursor.
        isCanLoadMore(false);
        // Any type other than NEW_FRIEND takes the follow branch, which does nothing when no
        // follow controller was created.
        if (NEW_FRIEND.equals(mType)) {
            if (mFansListController != null) {
                // An empty key is sent as null, so an empty search means no filter.
                if (StringUtils.notEmpty(searchKey)) {
                    mFansListController.onLoadRefresh(searchKey);
                } else {
                    mFansListController.onLoadRefresh(null);
                }
            }
        } else {
            if (mFollowListController != null) {
                if (StringUtils.notEmpty(searchKey)) {
                    mFollowListController.onLoadRefresh(searchKey);
                } else {
                    mFollowListController.onLoadRefresh(null);
                }
            }
        }
    }

    @Override
    public void onDataMore() {
        // Same branching as onDataRefresh, but it also passes the current cursor so the server can
        // continue after the first page.
        isCanLoadMore(false);
        if (NEW_FRIEND.equals(mType)) {
            if (mFansListController != null) {
                if (StringUtils.notEmpty(searchKey)) {
                    mFansListController.onLoadMore(searchKey, mModifyTime);
                } else {
                    mFansListController.onLoadMore(null, mModifyTime);
                }
            }
        } else {
            if (mFollowListController != null) {
                if (StringUtils.notEmpty(searchKey)) {
                    mFollowListController.onLoadMore(searchKey, mModifyTime);
                } else {
                    mFollowListController.onLoadMore(null, mModifyTime);
                }
            }
        }
    }

    @Override
    public void onSuccess(UserFansList userFansList) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more is first turned off, then set only from hasNext, so a response without a body
        // leaves it off.
        isCanLoadMore(false);
        if (userFansList != null) {
            if (userFansList.userFansListResponse != null) {
                if (userFansList.userFansListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                //重置模型数据 防止重复加载
                if (StringUtils.isEmpty(mModifyTime)) {
                    mFansList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                    // Example: after a refresh the cursor is "", and a first page [A(modifyTime
                    // "5"), B("3")] clears the list and sets the cursor to "5". Later pages skip
                    // this block, so "5" stays the cursor for every onDataMore. An empty first
                    // page leaves the cursor empty, so the next response clears again.
                    if (userFansList.userFansListResponse.fans != null
                            && !userFansList.userFansListResponse.fans.isEmpty()) {
                        mModifyTime = userFansList.userFansListResponse.fans.get(0).modifyTime;
                    }
                }
                if (userFansList.userFansListResponse.fans != null) {
                    mFansList.addAll(userFansList.userFansListResponse.fans);
                    // New items are appended at the adapter's current count, so both first and
                    // later pages go through the same path.
                    mBaseRecyclerViewAdapter.addItems(userFansList.userFansListResponse.fans,
                            mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (userFansList.errorResponse != null) {
                // An error with an empty subMsg gives no feedback, and the list stays unchanged.
                if (StringUtils.notEmpty(userFansList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, userFansList.errorResponse.subMsg);
                }
            }
        } else {
            // A null result counts as a load failure, and the list stays unchanged.
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    /**
     * Mirrors onSuccess/onFail for the follow list, sharing mModifyTime, searchKey and
     * mBaseRecyclerViewAdapter with them. As a field initializer it already exists when
     * setUpViewComponent registers it.
     */
    private ApiCallBack<UserFollowList> followListCallback = new ApiCallBack<UserFollowList>() {
        @Override
        public void onSuccess(UserFollowList userFollowList) {
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            isCanLoadMore(false);
            if (userFollowList != null) {
                if (userFollowList.userFollowListResponse != null) {
                    if (userFollowList.userFollowListResponse.hasNext) {
                        isCanLoadMore(true);
                    } else {
                        isCanLoadMore(false);
                    }
                    //重置模型数据 防止重复加载
                    if (StringUtils.isEmpty(mModifyTime)) {
                        mFollowsList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        if (userFollowList.userFollowListResponse.follows != null
                                && !userFollowList.userFollowListResponse.follows.isEmpty()) {
                            mModifyTime = userFollowList.userFollowListResponse.follows.get(0).modifyTime;
                        }
                    }
                    if (userFollowList.userFollowListResponse.follows != null) {
                        mFollowsList.addAll(userFollowList.userFollowListResponse.follows);
                        mBaseRecyclerViewAdapter.addItems(userFollowList.userFollowListResponse.follows,
                                mBaseRecyclerViewAdapter.getItemCount());
                    }
                } else if (userFollowList.errorResponse != null) {
                    if (StringUtils.notEmpty(userFollowList.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, userFollowList.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // After a failure, load-more comes back only if a first page with items had set the
            // cursor. Failing on a refresh keeps it off.
            isCanLoadMore(StringUtils.notEmpty(mModifyTime));
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onFail(String error) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Same rule as followListCallback.onFail, so a failed first page can't trigger a load-more
        // with an empty cursor.
        isCanLoadMore(StringUtils.notEmpty(mModifyTime));
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending work on whichever controller was created; the other is null and is
        // skipped.
        if (mFansListController != null) {
            mFansListController.cancelRequest();
        }
        if (mFollowListController != null) {
            mFollowListController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing keyed by the class's simple name; onPageStart here is paired with
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
