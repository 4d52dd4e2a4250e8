/*
 * Shows scene search results in a recycler list, one page at a time. setContent URL-encodes the
 * query and starts a refresh. The controller loads pages and reports back through onSuccess and
 * onFail. mRefreshId ties the requests and responses together: 0 means the next response is a
 * first page that replaces the list, and any other value is sent with load-more requests as the
 * paging anchor. Load-more stays disabled while a request runs, and each response decides whether
 * to turn it back on.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.SceneListAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.bean.SceneList;
import com.elvivo.freserve.controller.SceneListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SearchSceneListFragment extends BaseAbstractRecyclerViewFragment
        implements ApiCallBack<SceneList> {
    /**
     * 0 until a first page with scenes arrives; after that it holds the id of that page's first
     * scene.
     */
    private int mRefreshId;
    private ArrayList<Scene> mDataList = new ArrayList<>();
    private SceneListController mSceneListController;
    /**
     * URL-encoded search text; null until setContent is called, and reused for every later page
     * request.
     */
    private String content;

    public static SearchSceneListFragment newInstance() {
        return new SearchSceneListFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mBaseRecyclerViewAdapter = new SceneListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        // The controller survives view re-creation, but its callback is pointed at this fragment
        // each time.
        if (mSceneListController == null) {
            mSceneListController = new SceneListController();
        }
        mSceneListController.setApiCallBack(this);
    }

    public void setContent(String searchContent){
        try {
            // URLEncoder turns a space into "+" and non-ASCII text into %-escaped UTF-8 bytes.
            content = URLEncoder.encode(searchContent, "UTF-8");
            // If this runs before onActivityCreated, the controller is still null and the refresh
            // is skipped, though content is kept.
            onDataRefresh();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override public void onDataRefresh() {
        // Blocks load-more so a page request can't overlap this refresh; onSuccess or onFail sets
        // it again.
        isCanLoadMore(false);
        // Resetting to 0 makes onSuccess clear the old results before adding new ones.
        mRefreshId = 0;
        if (mSceneListController != null) {
            mSceneListController.onLoadRefresh(content);
        }
    }

    @Override public void onDataMore() {
        isCanLoadMore(false);
        if (mSceneListController != null) {
            mSceneListController.onLoadMore(content, mRefreshId);
        }
    }

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate and cancels any pending request so no
        // callback arrives after destroy.
        EventBus.getDefault().unregister(this);
        if (mSceneListController != null) {
            mSceneListController.cancelRequest();
        }
    }

    @Override public void onSuccess(SceneList sceneList) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (sceneList != null) {
            if (sceneList.sceneListResponse != null) {
                // The server's hasNext flag alone decides whether scrolling may request another
                // page.
                if (sceneList.sceneListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (sceneList.sceneListResponse.scenes != null) {
                    if (sceneList.sceneListResponse.scenes.size() > 0) {
                        // First page: record the anchor id and drop the previous results before
                        // appending.
                        if (mRefreshId == 0) {
                            mRefreshId = sceneList.sceneListResponse.scenes.get(0).id;
                            mDataList.clear();
                            mBaseRecyclerViewAdapter.clearItems();
                        }
                        mDataList.addAll(sceneList.sceneListResponse.scenes);
                        // New items go at the end: the insert position is the current item count.
                        mBaseRecyclerViewAdapter.addItems(sceneList.sceneListResponse.scenes,
                                mBaseRecyclerViewAdapter.getItemCount());
                    } else if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                } else {
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                }
            } else if(sceneList.errorResponse != null && StringUtils.notEmpty(sceneList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, sceneList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more comes back only if a page was already loaded, so a failed first search leaves
        // it off.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
