/*
 * Shows saved search texts from SearchHistoryDao in a RecyclerView and keeps an in-memory copy,
 * mDataList, in step with the adapter. Tapping a row posts a SearchHistoryClickParam with the
 * row's text. Tapping a row's delete icon removes that entry from the database and, on success,
 * from both lists, while the header icon clears all history. When a SearchHistoryInsertParam
 * arrives, any entry with the same text is dropped and the new one is put at the top.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.SearchHistoryAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.SearchHistory;
import com.elvivo.freserve.db.SearchHistoryDao;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.SearchHistoryClickParam;
import com.elvivo.freserve.param.SearchHistoryInsertParam;
import com.elvivo.freserve.util.LogUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchHistoryFragment extends BaseAbsFragment {

    @Bind(R.id.iv_clear_search_history)
    ImageView    mIvClearSearchHistory;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private SearchHistoryAdapter mAdapter;

    private SearchHistoryDao mSearchHistoryDao;

    /**
     * mDataList holds the same items as the adapter, in the same order, because adapter positions
     * index into it, so every change must touch both.
     */
    private ArrayList<SearchHistory> mDataList = new ArrayList<>();

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_search_history;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mSearchHistoryDao = new SearchHistoryDao(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SearchHistoryAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // getAllHistory fills mDataList from the database before the adapter gets the rows, so
        // both start with the same order.
        mAdapter.addItems(getAllHistory());
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // Positions beyond mDataList's end are ignored.
                if (position < mDataList.size()) {
                    SearchHistory history = mDataList.get(position);
                    // objects[0] carries the tapped view's id as an int, and the value 0 is
                    // handled as a tap on the row itself.
                    int viewId = (int) objects[0];
                    switch (viewId) {
                        case 0:
                            SearchHistoryClickParam param = new SearchHistoryClickParam();
                            param.content = mDataList.get(position).searchContent;
                            EventBus.getDefault().post(param);
                            break;
                        case R.id.iv_clear_history:
                            deleteOneHistory(history, position);
                            break;
                    }
                }
            }
        });
    }

    private void deleteOneHistory(SearchHistory history, int position) {
        // Deletes by search text, and the in-memory lists change only when at least one row was
        // removed.
        int rows = mSearchHistoryDao.delete(new String[]{history.searchContent});
        if (rows > 0) {
            mAdapter.removeItem(position);
            mDataList.remove(position);
        }
    }

    @OnClick(R.id.iv_clear_search_history)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search_history:
                deleteAllHistory();
                break;
        }
    }

    private void deleteAllHistory() {
        // Clears both lists only if the database reports removed rows, so an already empty history
        // leaves them as they are.
        int rows = mSearchHistoryDao.deleteAll();
        if (rows > 0) {
            mAdapter.clearItems();
            mDataList.clear();
        }
    }

    /**
     * Replaces mDataList's contents with every stored entry and returns that same list object.
     */
    public ArrayList<SearchHistory> getAllHistory() {
        mDataList.clear();
        mDataList.addAll(mSearchHistoryDao.searchAll());
        return mDataList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    void insertSuccess(SearchHistoryInsertParam param) {
        // Removes any existing entry with the same text, then inserts the new one at index 0 of
        // both lists, e.g. searching "a" with history [b, a] removes index 1 and gives [a, b].
        if(param.searchHistory != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (param.searchHistory.searchContent.equals(mDataList.get(i).searchContent)) {
                    mDataList.remove(mDataList.get(i));
                    mAdapter.removeItem(i);
                }
            }
            mAdapter.addItem(param.searchHistory, 0);
            mDataList.add(0, param.searchHistory);
            for (int j = 0; j < mDataList.size(); j++) {
                // Logs the resulting list, one entry per line, under a fixed tag.
                LogUtils.d("hyq", mDataList.get(j).toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for page timing by class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
