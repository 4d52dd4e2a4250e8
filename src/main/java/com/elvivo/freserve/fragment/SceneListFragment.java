/*
 * Shows a pageable list of scenes in the base fragment's RecyclerView, fed by a
 * SceneListController that reports back through this fragment's ApiCallBack methods.
 * setUpViewComponent attaches a SceneListAdapter and starts the first refresh once the activity
 * exists. Pull-to-refresh and scroll-to-end then arrive as onDataRefresh and onDataMore.
 * mRefreshId is the shared paging anchor: 0 means the next result replaces the list, and any other
 * value is the id of the first scene of the last fresh page, sent with each load-more. onSuccess
 * and onFail both stop the swipe spinner and decide whether load-more is turned back on.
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

import java.util.ArrayList;

public class SceneListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<SceneList> {

    private ArrayList<Scene> mDataList = new ArrayList<>();
    private SceneListController mSceneListController;
    /**
     * Id of the first scene on the current first page. It stays 0 until a non-empty page arrives
     * and is reset to 0 by onDataRefresh.
     */
    private int mRefreshId;

    public static SceneListFragment newInstance() {
        return new SceneListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {

        mBaseRecyclerViewAdapter = new SceneListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        if (mSceneListController == null) {
            mSceneListController = new SceneListController();
        }
        mSceneListController.setApiCallBack(this);
        // The first request runs with mRefreshId still at its default 0, so its result is handled
        // as a first page.
        mSceneListController.onLoadRefresh(null);
    }

    @Override
    public void onDataRefresh() {
        isCanLoadMore(false);
        // Zeroing the anchor before the request makes onSuccess clear the old rows and take a new
        // anchor from the reply.
        mRefreshId = 0;
        if (mSceneListController != null) {
            mSceneListController.onLoadRefresh(null);
        }
    }

    @Override
    public void onDataMore() {
        // Load-more stays off while the request is in flight, so a second page request can't
        // start; onSuccess turns it back on only if hasNext, onFail if mRefreshId is set.
        isCanLoadMore(false);
        if (mSceneListController != null) {
            mSceneListController.onLoadMore(null, mRefreshId);
        }
    }

    @Override
    public void onSuccess(SceneList sceneList) {
        // Load-more is turned off first, so a null response or an error response leaves it off.
        // Only a response with sceneListResponse can turn it back on below.
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (sceneList != null) {
            if (sceneList.sceneListResponse != null) {

                if (sceneList.sceneListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }

                // Example: a refresh returns scenes with ids 42, 41 and 40 and hasNext true. The
                // lists are emptied and mRefreshId becomes 42. The next onDataMore then sends
                // anchor 42, and that page's rows are appended without clearing.
                if (mRefreshId == 0) {
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                }

                if (sceneList.sceneListResponse.scenes != null && sceneList.sceneListResponse.scenes.size() > 0) {

                    // A null or empty scenes list skips this block, so mRefreshId stays 0 and the
                    // next non-empty result still re-anchors.
                    if (mRefreshId == 0) {
                        mRefreshId = sceneList.sceneListResponse.scenes.get(0).id;
                    }

                    mDataList.addAll(sceneList.sceneListResponse.scenes);
                    // Inserting at the current item count appends the page after the rows already
                    // shown.
                    mBaseRecyclerViewAdapter.addItems(sceneList.sceneListResponse.scenes, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (sceneList.errorResponse != null) {
                if (StringUtils.notEmpty(sceneList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, sceneList.errorResponse.subMsg);
                }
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
        // Without an anchor there is no first page to continue from, so load-more stays off until
        // a refresh succeeds. With one, the user can retry the failed page.
        isCanLoadMore(mRefreshId != 0);
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSceneListController != null) {
            // The controller holds this fragment as its callback, so its request is cancelled when
            // the fragment is destroyed.
            mSceneListController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause bracket the visible period, both under
        // the class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
