/*
 * Hosts a search box above a container holding two child fragments, a history list and a result
 * view, and switches which one is visible. A search starts from the keyboard's search action or
 * from a history-click event. It shows the results, posts a SearchParam on the default EventBus,
 * and stores the text through SearchHistoryDao, and a successful insert posts a
 * SearchHistoryInsertParam for the history list. Cancel goes back from results to history, or
 * finishes the activity when history is already visible. EventBus registration runs from onCreate
 * to onDestroy.
 */
package com.elvivo.freserve.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.SearchHistory;
import com.elvivo.freserve.db.SearchHistoryDao;
import com.elvivo.freserve.param.SearchHistoryClickParam;
import com.elvivo.freserve.param.SearchHistoryInsertParam;
import com.elvivo.freserve.param.SearchParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchFragment extends BaseAbsFragment {

    @Bind(R.id.et_search_content)
    EditText mEtSearchContent;
    @Bind(R.id.iv_clear_input)
    ImageView mIvClearInput;
    @Bind(R.id.tv_cancel)
    TextView  mTvCancel;
    @Bind(R.id.frame_container)
    FrameLayout mFrameContainer;

    /**
     * The two children share frame_container, and only one is meant to be visible at a time.
     */
    private SearchHistoryFragment mSearchHistoryFragment;
    private SearchResultFragment  mSearchResultFragment;

    /**
     * Each operation begins a fresh transaction in this field, because a committed transaction
     * cannot be reused.
     */
    private FragmentTransaction mTransaction;
    private SearchHistoryDao mSearchHistoryDao;

    /**
     * These tags let setUpViewComponent find the children the child manager restores after
     * recreation.
     */
    private static final String TAG_SEARCH_HISTORY = "search_history";
    private static final String TAG_SEARCH_RESULT = "search_result";

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views that it uses.
     */
    private void setUpViewComponent() {
        mSearchHistoryDao = new SearchHistoryDao(getActivity());
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(StringUtils.notEmpty(mEtSearchContent.getText().toString())) {
                        search(mEtSearchContent.getText().toString());
                    } else {
                        if (mEtSearchContent != null) {
                            ToastUtils.getInstance().showInfo(mEtSearchContent, "您还没有输入搜索内容呢~");
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after the search.
                return false;
            }
        });
        mSearchHistoryFragment = (SearchHistoryFragment) getChildFragmentManager().findFragmentByTag(TAG_SEARCH_HISTORY);
        mSearchResultFragment = (SearchResultFragment) getChildFragmentManager().findFragmentByTag(TAG_SEARCH_RESULT);
        // When both children already exist, the restored ones are reused, so adding new ones would
        // stack duplicates in the container.
        if (mSearchHistoryFragment != null && mSearchResultFragment != null) {
            return;
        }
        mSearchHistoryFragment = SearchHistoryFragment.newInstance();
        mSearchResultFragment = SearchResultFragment.newInstance();
        mTransaction = getChildFragmentManager().beginTransaction();
        // Results are added hidden and history is shown, so the screen opens on the history list.
        mTransaction.add(R.id.frame_container, mSearchResultFragment, TAG_SEARCH_RESULT);
        mTransaction.add(R.id.frame_container, mSearchHistoryFragment, TAG_SEARCH_HISTORY);
        mTransaction.hide(mSearchResultFragment);
        mTransaction.show(mSearchHistoryFragment);
        mTransaction.commit();
    }

    /**
     * Shows results and hides history in one transaction, passes the text on through EventBus,
     * then records it in the database.
     */
    private void search(String content) {
        mTransaction = getChildFragmentManager().beginTransaction();
        if (mSearchResultFragment.isHidden()) {
            mTransaction.show(mSearchResultFragment);
        }
        SearchParam searchParam = new SearchParam();
        searchParam.searchContent = content;
        EventBus.getDefault().post(searchParam);
        if (!mSearchHistoryFragment.isHidden()) {
            mTransaction.hide(mSearchHistoryFragment);
        }
        mTransaction.commit();

        // The text is stored under the key "content", and the history list is notified only when
        // insert reports success.
        ContentValues values = new ContentValues();
        values.put("content", content);
        boolean isSuccess = mSearchHistoryDao.insert(values);
        if (isSuccess) {
            SearchHistoryInsertParam param = new SearchHistoryInsertParam();
            param.searchHistory = new SearchHistory(content);
            EventBus.getDefault().post(param);
        }
    }

    /**
     * Both ids come through this one method, and the switch picks the action by the tapped view's
     * id.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_clear_input})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                // When results are showing, cancel swaps back to history instead of leaving the
                // screen.
                if (!mSearchResultFragment.isHidden()) {
                    mTransaction = getChildFragmentManager().beginTransaction();
                    mTransaction.hide(mSearchResultFragment);
                    mTransaction.show(mSearchHistoryFragment);
                    mTransaction.commit();
                }
                // Because commit only schedules the transaction, a history child shown just above
                // still reports hidden here, so the activity finishes only when history was
                // already visible at the tap.
                if (!mSearchHistoryFragment.isHidden()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.iv_clear_input:
                // Clears the text only, and the visible child stays as it is.
                mEtSearchContent.setText("");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, on the root view from the base class, makes the fields usable before
        // onActivityCreated calls setUpViewComponent.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the view is destroyed, while the fragment instance
        // itself may live on.
        ButterKnife.unbind(this);
    }

    /**
     * Receives the event the history list posts on a row tap, so a tapped entry is searched again
     * and re-saved.
     */
    @Subscriber
    void historyClick(SearchHistoryClickParam param) {
        search(param.content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so analytics times the page by this class's simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
