/*
 * Hosts a two-tab pager of search result pages and forwards each search text that arrives over
 * EventBus to both pages. A SearchParam event stores its text in mContent. deliverContent passes
 * that text on only when both child pages exist and have views; otherwise the text waits, and the
 * adapter's finishUpdate retries after each pager update. The subscription lasts from onCreate to
 * onDestroy, so a query posted while this fragment has no view is still kept. Analytics page
 * timing starts in onResume and ends in onPause.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.FragmentAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.param.SearchParam;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Search results of SearchFragment: matching hosts and matching scenes, one page per tab. Each
 * SearchParam is handed to both pages.
 */
public class SearchResultFragment extends BaseAbsFragment {

    /**
     * Indexed by pager position, so the order must match mFragList: index 0 titles the profession
     * page and index 1 the scene list.
     */
    private String[] mTitles = {"精选", "场所"};
    private SearchOrderProfessionFragment mProfessionFragment;
    private SearchSceneListFragment mSceneListFragment;
    private ArrayList<Fragment> mFragList = new ArrayList<>();
    private TabLayout mTab;
    private ViewPager mViewPager;
    /** A query not handed to the pages yet, because they are not created yet. */
    private String mContent;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_search_result;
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

    private void setUpViewComponent() {
        mTab = (TabLayout) getView().findViewById(R.id.tab_search_result);
        mViewPager = (ViewPager) getView().findViewById(R.id.vp_search_result);
        // mFragList lives as long as the fragment, so this check keeps the two pages from being
        // created and added again when the view is rebuilt.
        if (mProfessionFragment == null) {
            mProfessionFragment = SearchOrderProfessionFragment.newInstance();
            mSceneListFragment = SearchSceneListFragment.newInstance();
            mFragList.add(mProfessionFragment);
            mFragList.add(mSceneListFragment);
        }
        // A new adapter is set each time the view is set up, but it is always given the same
        // retained page list.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragList) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // The pages added by this update are created here.
                super.finishUpdate(container);
                deliverContent();
            }
        });
        // With only two pages, a limit of 1 keeps both alive, so both get views and both receive
        // the query.
        mViewPager.setOffscreenPageLimit(1);
        mTab.setupWithViewPager(mViewPager);
    }

    /**
     * Called by EventBus for each posted SearchParam; a newer query replaces one that is still
     * waiting.
     */
    @Subscriber
    void search(SearchParam param) {
        mContent = param.searchContent;
        deliverContent();
    }

    /**
     * The pages are made at the pager's first layout, which waits until this pane is shown, so
     * the first query is kept until then.
     */
    private void deliverContent() {
        // The scene list is created together with the profession page, so one null check covers
        // both. mContent is cleared after delivery so later pager updates do not send the same
        // text again.
        if (mContent != null && mProfessionFragment != null && mProfessionFragment.getView() != null
                && mSceneListFragment.getView() != null) {
            mProfessionFragment.setContent(mContent);
            mSceneListFragment.setContent(mContent);
            mContent = null;
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
