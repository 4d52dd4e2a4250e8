/*
 * Base for fragments that show a vertical list with paging. onCreateView inflates the shared
 * layout, binds the view fields, gives the RecyclerView a LinearLayoutManager and wires two
 * listeners that call the subclass's abstract onDataRefresh and onDataMore. The load-more flag is
 * the only state between them: subclasses switch it with isCanLoadMore, and it is false until they
 * do.
 */
package com.elvivo.freserve.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvivo.freserve.R;

/**
 * A pull-to-refresh list. A pull calls onDataRefresh; scrolling to the end calls onDataMore while
 * isCanLoadMore(true) is set. The search bar and the bottom bars of the layout start hidden.
 */
public abstract class BaseAbstractRecyclerViewFragment extends BaseAbsFragment {

    @Bind(R.id.ll_search)
    protected LinearLayout mLlSearch;
    @Bind(R.id.et_search)
    protected EditText mEtSearch;
    @Bind(R.id.iv_cancel_search)
    protected ImageView mIvCancelSearch;
    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycle_view)
    protected RecyclerView mRecycleView;

    protected BaseRecyclerViewAdapter mBaseRecyclerViewAdapter;
    private boolean mCanLoadMore;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_base_recycler_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the inflate and come before any use of the fields below, which are
        // null until it runs.
        ButterKnife.bind(this, rootView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the list cannot move further down, so the call comes only at the end
                // of the list.
                if (mCanLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onDataMore();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; they stay null until the next
        // onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Only sets the flag; it takes effect on the next scroll event.
     */
    protected void isCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public abstract void onDataRefresh();

    public abstract void onDataMore();
}
