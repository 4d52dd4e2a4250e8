/*
 * Runs the home screen: a banner pager that advances by itself, fed by a banner request, and a
 * tabbed bottom pager holding two list fragments. onCreateView binds the views, then
 * onActivityCreated wires the pagers and starts the banner load. The request answers through
 * onSuccess or onFail, which fill the banner adapter or show a message. A timer and user swipes
 * both update mCurrentBannerIndex, so automatic and manual paging carry on from the same page.
 * onDestroyView stops the timer and onDestroy cancels the request.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.BannerAdapter;
import com.elvivo.freserve.adapter.HomePageBottomAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.Banner;
import com.elvivo.freserve.bean.BannerGetList;
import com.elvivo.freserve.controller.BannerGetListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.ui.SearchActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomViewPager;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class HomePageFragment extends BaseAbsFragment implements ApiCallBack<BannerGetList> {

    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.toolbar2)
    Toolbar mToolbar2;
    @Bind(R.id.vp_banner)
    ViewPager mVpBanner;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.cvp_bottom)
    CustomViewPager mCvpBottom;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.indicator)
    CircleIndicator mIndicator;

    private ArrayList<Fragment> mDataList = new ArrayList<>();
    private BannerAdapter mBannerAdapter;
    private BannerGetListController mBannerController;
    private ArrayList<Banner> mBanners = new ArrayList<>();
    /**
     * Index of the banner page on screen, written both by the page listener and by the timer tick.
     */
    private int mCurrentBannerIndex;
    private static final int BANNER_RUNNING = 3000;
    /**
     * Page count used to wrap the index. It is set only when a reply holds more than one banner;
     * otherwise it keeps its earlier value, which starts at 0.
     */
    private int mBannerSize;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_homepage;
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Must run after onCreateView has bound the views, since it dereferences them all. The
     * callback is set before loadData, so the reply reaches onSuccess or onFail.
     */
    private void setUpViewComponent() {
        //banner
        if (mBannerController == null) {
            mBannerController = new BannerGetListController();
        }
        mBannerController.setApiCallBack(this);
        mBannerController.loadData();
        mBannerAdapter = new BannerAdapter(getActivity());
        // Cleared first so that building the view again does not hand the adapter duplicate
        // fragments.
        mDataList.clear();
        mDataList.add(OrderProfessionListFragment.newInstance());
        mDataList.add(SceneListFragment.newInstance());
        mCvpBottom.setAdapter(new HomePageBottomAdapter(getChildFragmentManager(), mDataList));
        mCvpBottom.setScrollable(true);
        mCvpBottom.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both bottom fragments alive while the user
        // switches tabs.
        mCvpBottom.setOffscreenPageLimit(1);
        // The tabs take their titles from the pager's adapter, so this must come after setAdapter.
        mTab.setupWithViewPager(mCvpBottom);

        mVpBanner.setAdapter(mBannerAdapter);
        // The indicator reads its page count from the banner adapter, so it is attached only after
        // setAdapter.
        mIndicator.setViewPager(mVpBanner);
        mVpBanner.setCurrentItem(0);
        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe, the timer's next tick goes to the page after the one the user
                // chose.
                mCurrentBannerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class's onCreateView, which returns the root the views are
        // looked up in. The fields stay non-null until onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops auto-advance so no tick calls setCurrentItem on the now-unbound banner pager.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // Opens search but still returns the superclass result, so the item is not reported as
            // consumed here.
            Utils.getInstance().startNewActivity(SearchActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null result shows the generic failure text. A reply carrying banners hands them to the
     * adapter. A reply with no response but an error with a non-empty subMsg shows that message.
     * The timer restarts only for more than one banner and a still-bound pager. For example, 5
     * banners set mBannerSize to 5 and start rotation, while 1 banner shows without rotating.
     */
    @Override
    public void onSuccess(BannerGetList bannerGetList) {
        if (bannerGetList != null) {
            if (bannerGetList.bannerGetListResponse != null) {
                if (bannerGetList.bannerGetListResponse.banners != null) {
                    if (bannerGetList.bannerGetListResponse.banners.size() > 1 && mVpBanner != null) {
                        // Cancelling first makes start count down again from the full duration.
                        countDownTimer.cancel();
                        countDownTimer.start();
                        mBannerSize = bannerGetList.bannerGetListResponse.banners.size();
                    }
                    mBannerAdapter.setListData(bannerGetList.bannerGetListResponse.banners);
                }
            } else if (bannerGetList.errorResponse != null) {
                if (StringUtils.notEmpty(bannerGetList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mAppbar, bannerGetList.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mAppbar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // Every failure from the request gets the same network-error message, anchored on the app
        // bar.
        ToastUtils.getInstance().showInfo(mAppbar, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the outstanding banner request so it cannot call back into a destroyed fragment.
        if (mBannerController != null) {
            mBannerController.cancelRequest();
        }
    }

    /**
     * The timer is created with the fragment but started only from onSuccess. It runs 150000 ms
     * (25000 * 6) with a tick every 3000 ms, about 50 page moves, and then onFinish starts it
     * again so rotation never ends.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(25000 * 6, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mCurrentBannerIndex++;
            // Wraps to the first page. With 3 banners, index 2 becomes 3, equals mBannerSize, and
            // resets to 0.
            if (mCurrentBannerIndex == mBannerSize) {
                mCurrentBannerIndex = 0;
            }
            mVpBanner.setCurrentItem(mCurrentBannerIndex, true);
        }

        @Override
        public void onFinish() {
            countDownTimer.start();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to Umeng analytics under the class's simple name, paired
        // with onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
