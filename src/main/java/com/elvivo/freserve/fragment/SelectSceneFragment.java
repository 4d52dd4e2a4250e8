/*
 * Shows a searchable, paged list of scenes and hands the tapped scene to EventBus subscribers
 * before closing the host activity. Search text is URL-encoded and passed to SceneListController,
 * which reports back through this fragment's onSuccess or onFail. A refresh resets mRefreshId to 0
 * so the next non-empty reply replaces the list, while load-more requests send the stored id and
 * append their reply. mDataList is filled in step with the adapter so a click position maps
 * straight back to a Scene.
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

import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.MyCollectionAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.bean.SceneList;
import com.elvivo.freserve.controller.SceneListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.SelectSceneParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectSceneFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<SceneList> {
    private SceneListController mSceneListController;
    /**
     * Id of the first scene in the first page after a refresh, sent with every load-more request;
     * 0 tells onSuccess that the next reply starts a new list instead of appending.
     */
    private int mRefreshId;
    /**
     * Cleared and appended at the same points as the adapter's items, so an adapter position
     * indexes the same Scene here.
     */
    private ArrayList<Scene> mDataList = new ArrayList<>();
    /**
     * Encoded query sent with each request: null for the initial load, "" after the box is
     * emptied, otherwise the encoded text from the last IME search action.
     */
    private String mSearchContent;

    public static SelectSceneFragment newInstance() {
        return new SelectSceneFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setViewsGone(false, mLlSearch);
        mEtSearch.setHint("搜索场地名");
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The adapter must exist before the first load is started, because onSuccess writes
        // replies straight into mBaseRecyclerViewAdapter.
        mBaseRecyclerViewAdapter = new MyCollectionAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        if (mSceneListController == null) {
            mSceneListController = new SceneListController();
        }
        // The callback is attached before onLoadRefresh so the initial unfiltered reply (query
        // null) reaches onSuccess; mRefreshId is still 0 here, so that reply replaces the list.
        mSceneListController.setApiCallBack(this);
        mSceneListController.onLoadRefresh(null);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // Typing alone never searches; only the keyboard's search action encodes
                        // and reloads. For example "a b" is sent as "a+b", and non-ASCII
                        // characters become %XX byte sequences; UTF-8 is always available in Java,
                        // so the catch is not reached in practice.
                        mSearchContent = URLEncoder.encode(mEtSearch.getText().toString(), "UTF-8");
                        onDataRefresh();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of it still runs.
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
                // Any text shows the cancel icon without searching, while an empty box clears the
                // query and reloads the full list at once. The cancel icon's setText("") reaches
                // this same empty branch.
                if (s.toString().length() != 0) {
                    ViewUtils.setViewsGone(false, mIvCancelSearch);
                } else {
                    mSearchContent = "";
                    ViewUtils.setViewsGone(true, mIvCancelSearch);
                    onDataRefresh();
                }
            }
        });
        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
            }
        });
        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int postion, Object... objects) {
                // The position indexes mDataList, which mirrors the adapter; the chosen scene is
                // posted as a SelectSceneParam and the activity is finished, so this screen
                // returns a single choice.
                Scene scene = mDataList.get(postion);
                if (scene != null) {
                    SelectSceneParam param = new SelectSceneParam();
                    param.scene = scene;
                    EventBus.getDefault().post(param);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });

    }

    @Override
    public void onDataRefresh() {
        // Load-more stays off until onSuccess reads hasNext, and resetting mRefreshId makes the
        // reply replace the current list.
        isCanLoadMore(false);
        mRefreshId = 0;
        if (mSceneListController != null) {
            mSceneListController.onLoadRefresh(mSearchContent);
        }
    }

    @Override
    public void onDataMore() {
        // Turned off while the page request is in flight; mRefreshId is sent unchanged, so each
        // page is requested with the id taken from the refresh reply.
        isCanLoadMore(false);
        if (mSceneListController != null) {
            mSceneListController.onLoadMore(mSearchContent, mRefreshId);
        }
    }

    @Override
    public void onSuccess(SceneList sceneList) {
        // Trace: after a refresh a reply with scenes ids 42 and 17 and hasNext true sets
        // mRefreshId to 42, clears both lists, adds two items and turns load-more on. A following
        // load-more sends (query, 42), and its three scenes are appended after the first two. An
        // empty or null scenes list clears the list only when mRefreshId is 0; otherwise the list
        // is kept. An error reply shows its subMsg only when it is non-empty and leaves the list
        // alone, and a null reply shows the generic load failure.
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
                if (sceneList.sceneListResponse.scenes != null) {
                    if (sceneList.sceneListResponse.scenes.size() > 0) {
                        if (mRefreshId == 0) {
                            mRefreshId = sceneList.sceneListResponse.scenes.get(0).id;
                            mDataList.clear();
                            mBaseRecyclerViewAdapter.clearItems();
                        }
                        mDataList.addAll(sceneList.sceneListResponse.scenes);
                        mBaseRecyclerViewAdapter.addItems(sceneList.sceneListResponse.scenes, mBaseRecyclerViewAdapter.getItemCount());
                    } else {
                        if (mRefreshId == 0) {
                            mDataList.clear();
                            mBaseRecyclerViewAdapter.clearItems();
                        }
                    }
                } else {
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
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
        // Only the spinner and a network-error toast; the list is unchanged, and load-more stays
        // off as the request call left it.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here means no reply arrives after the fragment is destroyed.
        if (mSceneListController != null) {
            mSceneListController.cancelRequest();
        }
    }
}
