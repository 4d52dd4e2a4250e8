/*
 * Lists the scenes stored in the local SceneDbHelper database in a recycler view without paging,
 * and opens a scene's detail screen when a row is tapped. The adapter shows the rows, while
 * mDataList holds a separate query result that is used for position lookups. For that reason both
 * are reloaded together whenever the list is refreshed.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.adapter.MyCollectionAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.db.SceneDbHelper;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.ui.SceneSingleActivity;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

public class MyCollectionFragment extends BaseAbstractRecyclerViewFragment {

    private Bundle mBundle;
    private SceneDbHelper mHelper;
    /**
     * Mirrors the adapter's items by index, because the click listener reads it by position; it
     * must be refilled whenever the adapter is.
     */
    private ArrayList<Scene> mDataList;

    public MyCollectionFragment() {
        mDataList = new ArrayList<>();
    }

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        isCanLoadMore(false);
        // The helper must exist before getAllData runs, since getAllData queries it directly.
        mHelper = new SceneDbHelper(this.getActivity());
        mBaseRecyclerViewAdapter = new MyCollectionAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        mBaseRecyclerViewAdapter.addItems(getAllData());
        mDataList.addAll(getAllData());

        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(
                new OnRecyclerViewClickItemListener() {
                    @Override
                    public void onItemClick(int position, Object... objects) {
                        Scene scene = mDataList.get(position);
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.clear();
                        mBundle.putParcelable("data", scene);
                        Utils.getInstance().startNewActivity(SceneSingleActivity.class, mBundle);
                    }
                });
    }

    @Override
    public void onDataRefresh() {
        isCanLoadMore(false);
        // Both lists are cleared and refilled from the database so that positions keep matching.
        // Paging stays off, and the refresh spinner is stopped here because the query returns its
        // rows directly.
        mDataList.clear();
        mBaseRecyclerViewAdapter.clearItems();
        mBaseRecyclerViewAdapter.addItems(getAllData());
        mDataList.addAll(getAllData());
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Left empty because load-more is switched off for this list.
     */
    @Override
    public void onDataMore() {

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

    public ArrayList<Scene> getAllData() {
       return mHelper.queryAll();
    }
}
