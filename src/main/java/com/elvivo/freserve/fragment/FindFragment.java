/*
 * Hosts three child pages in a ViewPager tied to a TabLayout, and shows the filter button only on
 * the nearby page. Filter choices come back over EventBus as ShaiXuanParam and are kept in mGender
 * and mTimeGap. A tap on the button passes those values to ShaiXuanActivity in a Bundle, so the
 * filter screen opens with the last choice. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. It also pushes its own menu visibility down to whichever page is
 * current.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.FragmentAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.param.ShaiXuanParam;
import com.elvivo.freserve.ui.ShaiXuanActivity;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The find tab: the dynamics feed, the nearby users and the official activities, one page per tab.
 * The nearby page is filtered through ShaiXuanActivity.
 */
public class FindFragment extends BaseAbsFragment {

    /**
     * Index of the nearby page in mFragList and mTitles, so it must match the add order in
     * setUpViewComponent.
     */
    private static final int PAGE_NEARBY = 1;

    /**
     * Read by getPageTitle by page index, so the order must match mFragList.
     */
    private String[] mTitles = {"动态", "附近", "活动"};
    private ArrayList<Fragment> mFragList = new ArrayList<>();
    private TabLayout mTab;
    private ViewPager mViewPager;
    private TextView mTvShaiXuan;
    private Bundle mBundle;
    /** The nearby filter in force, shown again when the filter screen opens. */
    private int mGender;
    private int mTimeGap;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_find;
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
        mTab = (TabLayout) getView().findViewById(R.id.tab_find);
        mViewPager = (ViewPager) getView().findViewById(R.id.vp_find);
        mTvShaiXuan = (TextView) getView().findViewById(R.id.tv_shaixuan);
        // mFragList is a field and outlives the view, so the pages are created only the first
        // time. A rebuilt view gives the same fragments to the new adapter.
        if (mFragList.isEmpty()) {
            mFragList.add(DynamicListFragment.newInstance());
            mFragList.add(NearbyUserFragment.newInstance());
            mFragList.add(OfficialActFragment.newInstance());
        }
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragList) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Runs whenever the pager settles on a page. The page shows its menu only while
                // this fragment's menu is visible, so a hidden tab's page adds no menu items.
                super.setPrimaryItem(container, position, object);
                ((Fragment) object).setMenuVisibility(isMenuVisible());
            }
        });
        // Keeps one page on each side of the current page alive. With three pages, the middle one
        // holds all three.
        mViewPager.setOffscreenPageLimit(1);
        mTab.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only on a page change, so the button keeps its layout state until the
                // first swipe.
                mTvShaiXuan.setVisibility(position == PAGE_NEARBY ? View.VISIBLE : View.GONE);
            }
        });
        mTvShaiXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One Bundle is reused for every tap, and it is cleared first so no earlier key is
                // carried over.
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                mBundle.putInt("gender", mGender);
                mBundle.putInt("time", mTimeGap);
                Utils.getInstance().startNewActivity(ShaiXuanActivity.class, mBundle);
            }
        });
    }

    /**
     * The pages add their own menu items, and a child's items show whenever its page is the
     * current one, so the current page follows this tab's menu visibility.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Can be called before the view exists. The checks skip the child update until the pager
        // and its adapter are set.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mFragList.get(mViewPager.getCurrentItem()).setMenuVisibility(menuVisible);
        }
    }

    @Subscriber
    void shaixuan(ShaiXuanParam param) {
        // Only remembers the values for the next opening of the filter screen. Nothing is reloaded
        // here.
        mGender = param.gender;
        mTimeGap = param.timeGap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to Umeng analytics by class name. onPause ends the same page.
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
        EventBus.getDefault().unregister(this);
    }
}
