/*
 * Lets the user type a keyword, search contacts through a controller, and page the results into a
 * recycler list. The IME search action starts a refresh. The refresh URL-encodes the text, keeps
 * it in mSearchKey and asks the controller for results. onDataMore reuses that stored key. The
 * controller reports back to this fragment through onSuccess and onFail, once setUpViewComponent
 * has registered it. isRefresh decides whether the next successful result replaces the list or is
 * appended to it, and hasNext in each response decides whether paging is re-enabled.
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
import com.elvivo.freserve.adapter.AddFriendSearchAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.ContactSearch;
import com.elvivo.freserve.bean.UserContactSearch;
import com.elvivo.freserve.controller.UserContactSearchController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Acts as its own ApiCallBack, so search results from the controller arrive in onSuccess and
 * onFail below.
 */
public class AddFriendFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<ContactSearch> {

    private UserContactSearchController mContactSearchController;
    /**
     * When true, the next successful response replaces the shown list. Refreshing and clearing set
     * it true; showing a refreshed result sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Mirrors the adapter's items: every clear or addAll here is paired with the same change on
     * the adapter.
     */
    private ArrayList<UserContactSearch> mDataList = new ArrayList<>();
    /**
     * Encoded key of the last refresh. Load-more sends this instead of the current text, so
     * editing the box without searching does not change the paged query.
     */
    private String mSearchKey;

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setViewsGone(false, mLlSearch);
        setUpViewComponent();
    }

    /**
     * 初始化view,并设置相应的监听器
     */
    private void setUpViewComponent() {
        // The controller is created once and reused, so running setup again keeps the same
        // instance.
        if (mContactSearchController == null) {
            mContactSearchController = new UserContactSearchController();
        }
        mContactSearchController.setApiCallBack(this);
        mBaseRecyclerViewAdapter = new AddFriendSearchAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ViewUtils.setViewsGone(false, mIvCancelSearch);
                } else {
                    // Emptying the text resets the list, paging and refresh flag, so the next
                    // search starts from an empty list.
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                    isCanLoadMore(false);
                    isRefresh = true;
                    ViewUtils.setViewsGone(true, mIvCancelSearch);
                }
            }
        });

        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box runs the same reset as the watcher's empty-text branch.
                mEtSearch.setText("");
                mDataList.clear();
                mBaseRecyclerViewAdapter.clearItems();
                isCanLoadMore(false);
                isRefresh = true;
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With no text, a hint is shown and no request is made.
                    if (StringUtils.notEmpty(mEtSearch.getText().toString())) {
                        onDataRefresh();
                    } else {
                        if (mRecycleView != null) {
                            ToastUtils.getInstance().showInfo(mRecycleView, "请输入搜索关键字");
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });

    }

    @Override
    public void onDataRefresh() {
        isRefresh = true;
        if (mContactSearchController != null) {
            try {
                // The query is percent-encoded as UTF-8 before being sent. For example, "a b"
                // becomes "a+b".
                mSearchKey = URLEncoder.encode(mEtSearch.getText().toString(), "UTF-8");
                mContactSearchController.onLoadRefresh(mSearchKey);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataMore() {
        // Paging stays off until a response reports hasNext, which blocks a second load-more for
        // the same page.
        isCanLoadMore(false);
        if (mContactSearchController != null) {
            mContactSearchController.onLoadMore(mSearchKey);
        }
    }

    @Override
    public void onSuccess(ContactSearch contactSearch) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Paging is disabled up front, so a response without userContactSearchResponse leaves it
        // off.
        isCanLoadMore(false);
        if (contactSearch != null) {
            if (contactSearch.userContactSearchResponse != null) {
                // 能否加载更多
                if (contactSearch.userContactSearchResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (contactSearch.userContactSearchResponse.userContactSearch != null) {
                    // 刷新，清空原始数据，显示最新数据
                    if (isRefresh) {
                        // The first result after a refresh replaces everything. Clearing isRefresh
                        // makes later pages append.
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        isRefresh = false;
                        // 刷新情况下，如果返回数据为空提示
                        if (contactSearch.userContactSearchResponse.userContactSearch.size() == 0) {
                            if (mRecycleView != null) {
                                ToastUtils.getInstance().showInfo(mRecycleView, "对不起，没有搜索到您要找的人");
                            }
                            return;
                        }
                    }
                    mDataList.addAll(contactSearch.userContactSearchResponse.userContactSearch);
                    // Inserting at the current item count places the new page at the end of the
                    // list.
                    mBaseRecyclerViewAdapter.addItems(contactSearch.userContactSearchResponse.userContactSearch, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else {
                // With no response body, the server's subMsg is shown when present.
                if (contactSearch.errorResponse != null) {
                    if (StringUtils.notEmpty(contactSearch.errorResponse.subMsg) && mRecycleView != null) {
                        ToastUtils.getInstance().showInfo(mRecycleView, contactSearch.errorResponse.subMsg);
                    }
                }
            }
        } else {
            if (mRecycleView != null) {
                // A null result gets the generic load-failure message.
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A failed load-more turns paging back on.
        if (!isRefresh) {
            // A failed refresh leaves isRefresh true, so paging stays off and the next success
            // still replaces the list.
            isCanLoadMore(true);
        }
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContactSearchController != null) {
            // Asks the controller to cancel its pending request when the fragment is destroyed.
            mContactSearchController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, using the class's simple name as the page
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
