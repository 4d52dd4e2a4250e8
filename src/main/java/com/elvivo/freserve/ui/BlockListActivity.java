/*
 * Shows blocked users in a paged ListView and lets each row remove its user from the block list.
 * Loading starts in onCreate with a refresh. Scrolling to the last row asks for the next page and
 * passes mRefreshId. isLoading and hasNext keep at most one page request running, and paging stops
 * once a response reports no more pages. Removal runs through a separate controller and callback.
 * isDeleting lets only one removal run at a time, and on success the row at the remembered
 * position is dropped. Requests from both controllers are cancelled in onDestroy.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.adapter.BlockListAdapter;
import com.elvivo.freserve.bean.BlockDelete;
import com.elvivo.freserve.bean.BlockGetList;
import com.elvivo.freserve.bean.BlockUser;
import com.elvivo.freserve.controller.BlockDeleteController;
import com.elvivo.freserve.controller.BlockGetListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.util.ArrayList;

/** 黑名单：分页列出被拉黑的用户，可将其移出黑名单 */
public class BlockListActivity extends BaseAbsActivity implements ApiCallBack<BlockGetList> {

    private ListView mListView;
    private BlockListAdapter mAdapter;
    /**
     * Shared with the adapter, so changes here show once notifyDataSetChanged is called.
     */
    private ArrayList<BlockUser> mDataList = new ArrayList<>();
    private BlockGetListController mGetListController;
    private BlockDeleteController mDeleteController;
    /**
     * 0 until the first non-empty page arrives; then the first user's id, sent with each load-more.
     */
    private int mRefreshId;
    /**
     * isLoading is set before each page request and cleared in both callbacks. hasNext starts
     * false, so no load-more can start before the first page answers.
     */
    private boolean isLoading, hasNext;
    /**
     * Index of the row being removed, read back when the removal answers.
     */
    private int mDeletePosition;
    private boolean isDeleting;

    @Override
    protected int getLayoutId() {
        return R.layout.act_block_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("黑名单");

        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new BlockListAdapter(this, mDataList);
        mAdapter.setOnDeleteClickListener(new BlockListAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                deleteUser(position);
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once the last row shows.
                if (hasNext && !isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    isLoading = true;
                    mGetListController.onLoadMore(mRefreshId);
                }
            }
        });

        // Created after the scroll listener is attached; that order works because hasNext is still
        // false, so the listener cannot reach this controller yet.
        mGetListController = new BlockGetListController();
        mGetListController.setApiCallBack(this);
        // Set before the first request so scrolling cannot start a second request while it runs.
        isLoading = true;
        mGetListController.onLoadRefresh();
    }

    private void deleteUser(int position) {
        // A tap while a removal is running is ignored, not queued.
        if (isDeleting) {
            return;
        }
        isDeleting = true;
        if (mDeleteController == null) {
            mDeleteController = new BlockDeleteController();
        }
        mDeleteController.setApiCallBack(deleteCallBack);
        mDeletePosition = position;
        // Only the user's id is sent; the position is kept so the row can be found when the answer
        // comes.
        mDeleteController.setParams(mDataList.get(position).id);
    }

    @Override
    public void onSuccess(BlockGetList blockGetList) {
        // Cleared before any checks, so an error response still allows the next page request.
        isLoading = false;
        if (blockGetList != null) {
            if (blockGetList.blockGetListResponse != null) {
                hasNext = blockGetList.blockGetListResponse.hasNext;
                if (blockGetList.blockGetListResponse.blockUsers != null) {
                    // When mRefreshId is still 0, this response answers the first load, so the
                    // list is cleared before rows are added; later pages are appended. If the
                    // first page is empty, mRefreshId stays 0 and the next page is handled as a
                    // first load too.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        if (blockGetList.blockGetListResponse.blockUsers.size() > 0) {
                            mRefreshId = blockGetList.blockGetListResponse.blockUsers.get(0).id;
                        }
                    }
                    mDataList.addAll(blockGetList.blockGetListResponse.blockUsers);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (blockGetList.errorResponse != null && StringUtils.notEmpty(blockGetList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mListView, blockGetList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mListView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        isLoading = false;
        ToastUtils.getInstance().showInfo(mListView, R.string.network_error);
    }

    private ApiCallBack<BlockDelete> deleteCallBack = new ApiCallBack<BlockDelete>() {
        @Override
        public void onSuccess(BlockDelete blockDelete) {
            // Cleared first, so any answer, even an error, allows the next removal.
            isDeleting = false;
            if (blockDelete != null) {
                if (blockDelete.blockDeleteResponse != null) {
                    if (blockDelete.blockDeleteResponse.isSuccess) {
                        // The bound check skips the removal if the list no longer has a row at
                        // that index.
                        if (mDeletePosition < mDataList.size()) {
                            mDataList.remove(mDeletePosition);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mListView, "移除失败，请稍后重试");
                    }
                } else if (blockDelete.errorResponse != null && StringUtils.notEmpty(blockDelete.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mListView, blockDelete.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mListView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            isDeleting = false;
            ToastUtils.getInstance().showInfo(mListView, R.string.network_error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetListController != null) {
            mGetListController.cancelRequest();
        }
        if (mDeleteController != null) {
            mDeleteController.cancelRequest();
        }
    }
}
