/*
 * Wires the views of an OrderMessageDoingFragment layout into that fragment's fields and routes
 * three clickable views to its onClick handler. bind looks up each id in the source through the
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are usable only between those two calls.
 * Fragment code that can run later, such as network callbacks, has to check the fields for null.
 */
package com.elvivo.freserve.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so a subclass of OrderMessageDoingFragment can be bound as well. The fields it writes
 * and the onClick it calls are package-private on the fragment, so this class must stay in the
 * same package.
 */
public class OrderMessageDoingFragment$$ViewBinder<T extends OrderMessageDoingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per created view hierarchy. Each findRequiredView call fails with an error that
     * quotes its description string when the id is absent from source, so a layout missing any of
     * these ids stops binding there rather than leaving a null field. castView likewise reports
     * the description when the view is not of the field's type, for example an avatar id whose
     * view is not a CircleImageView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener below attaches to whatever
        // this holds at that moment, so it must stay directly after the lookup of its own view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
        target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
        // The description names both the field and onClick because this view is a click target as
        // well as a field. The same holds for ll_room_expand and tv_zahualan, the three ids listed
        // in the fragment's @OnClick.
        view = finder.findRequiredView(source, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand' and method 'onClick'");
        target.mLlOrderMsgExpand = finder.castView(view, R.id.ll_order_msg_expand, "field 'mLlOrderMsgExpand'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so a rapid double tap on an expander toggles it once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view through unchanged; the fragment's
                // onClick tells them apart by view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_0, "field 'mTv0'");
        target.mTv0 = finder.castView(view, R.id.tv_0, "field 'mTv0'");
        view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
        target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_person_num, "field 'mTvPersonNum'");
        target.mTvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'mTvPersonNum'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.ll_order_msg, "field 'mLlOrderMsg'");
        target.mLlOrderMsg = finder.castView(view, R.id.ll_order_msg, "field 'mLlOrderMsg'");
        view = finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
        target.mTvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
        view = finder.findRequiredView(source, R.id.ll_room_expand, "field 'mLlRoomExpand' and method 'onClick'");
        target.mLlRoomExpand = finder.castView(view, R.id.ll_room_expand, "field 'mLlRoomExpand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_num0, "field 'mIvNum0'");
        target.mIvNum0 = finder.castView(view, R.id.iv_num0, "field 'mIvNum0'");
        view = finder.findRequiredView(source, R.id.recycle_view_profession, "field 'mRecycleViewProfession'");
        target.mRecycleViewProfession = finder.castView(view, R.id.recycle_view_profession, "field 'mRecycleViewProfession'");
        view = finder.findRequiredView(source, R.id.iv_num1, "field 'mIvNum1'");
        target.mIvNum1 = finder.castView(view, R.id.iv_num1, "field 'mIvNum1'");
        view = finder.findRequiredView(source, R.id.recycle_view_people, "field 'mRecycleViewPeople'");
        target.mRecycleViewPeople = finder.castView(view, R.id.recycle_view_people, "field 'mRecycleViewPeople'");
        view = finder.findRequiredView(source, R.id.ll_room_single, "field 'mLlRoomSingle'");
        target.mLlRoomSingle = finder.castView(view, R.id.ll_room_single, "field 'mLlRoomSingle'");
        view = finder.findRequiredView(source, R.id.iv_arrow_0, "field 'mIvArrow0'");
        target.mIvArrow0 = finder.castView(view, R.id.iv_arrow_0, "field 'mIvArrow0'");
        view = finder.findRequiredView(source, R.id.iv_arrow_1, "field 'mIvArrow1'");
        target.mIvArrow1 = finder.castView(view, R.id.iv_arrow_1, "field 'mIvArrow1'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
        target.mIvLine = finder.castView(view, R.id.iv_line, "field 'mIvLine'");
        view = finder.findRequiredView(source, R.id.tv_zahualan, "field 'mTvZahualan' and method 'onClick'");
        target.mTvZahualan = finder.castView(view, R.id.tv_zahualan, "field 'mTvZahualan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_huakui, "field 'mTvHuakui'");
        target.mTvHuakui = finder.castView(view, R.id.tv_huakui, "field 'mTvHuakui'");
        view = finder.findRequiredView(source, R.id.tv_game_status, "field 'mTvGameStatus'");
        target.mTvGameStatus = finder.castView(view, R.id.tv_game_status, "field 'mTvGameStatus'");
        // Each of the three podium slots takes four views in the same order: rank image,
        // CircleImageView avatar, name text and count text. The fragment's updateRankInfo and
        // emptyRank write to the avatar, name and count of each slot.
        view = finder.findRequiredView(source, R.id.iv_rank_0, "field 'mIvRank0'");
        target.mIvRank0 = finder.castView(view, R.id.iv_rank_0, "field 'mIvRank0'");
        view = finder.findRequiredView(source, R.id.iv_rank_0_avatar, "field 'mIvRank0Avatar'");
        target.mIvRank0Avatar = finder.castView(view, R.id.iv_rank_0_avatar, "field 'mIvRank0Avatar'");
        view = finder.findRequiredView(source, R.id.tv_rank_0_name, "field 'mTvRank0Name'");
        target.mTvRank0Name = finder.castView(view, R.id.tv_rank_0_name, "field 'mTvRank0Name'");
        view = finder.findRequiredView(source, R.id.tv_rank_0_nums, "field 'mTvRank0Nums'");
        target.mTvRank0Nums = finder.castView(view, R.id.tv_rank_0_nums, "field 'mTvRank0Nums'");
        view = finder.findRequiredView(source, R.id.iv_rank_1, "field 'mIvRank1'");
        target.mIvRank1 = finder.castView(view, R.id.iv_rank_1, "field 'mIvRank1'");
        view = finder.findRequiredView(source, R.id.iv_rank_1_avatar, "field 'mIvRank1Avatar'");
        target.mIvRank1Avatar = finder.castView(view, R.id.iv_rank_1_avatar, "field 'mIvRank1Avatar'");
        view = finder.findRequiredView(source, R.id.tv_rank_1_name, "field 'mTvRank1Name'");
        target.mTvRank1Name = finder.castView(view, R.id.tv_rank_1_name, "field 'mTvRank1Name'");
        view = finder.findRequiredView(source, R.id.tv_rank_1_nums, "field 'mTvRank1Nums'");
        target.mTvRank1Nums = finder.castView(view, R.id.tv_rank_1_nums, "field 'mTvRank1Nums'");
        view = finder.findRequiredView(source, R.id.iv_rank_2, "field 'mIvRank2'");
        target.mIvRank2 = finder.castView(view, R.id.iv_rank_2, "field 'mIvRank2'");
        view = finder.findRequiredView(source, R.id.iv_rank_2_avatar, "field 'mIvRank2Avatar'");
        target.mIvRank2Avatar = finder.castView(view, R.id.iv_rank_2_avatar, "field 'mIvRank2Avatar'");
        view = finder.findRequiredView(source, R.id.tv_rank_2_name, "field 'mTvRank2Name'");
        target.mTvRank2Name = finder.castView(view, R.id.tv_rank_2_name, "field 'mTvRank2Name'");
        view = finder.findRequiredView(source, R.id.tv_rank_2_nums, "field 'mTvRank2Nums'");
        target.mTvRank2Nums = finder.castView(view, R.id.tv_rank_2_nums, "field 'mTvRank2Nums'");
        view = finder.findRequiredView(source, R.id.tv_rank_result, "field 'mTvRankResult'");
        target.mTvRankResult = finder.castView(view, R.id.tv_rank_result, "field 'mTvRankResult'");
        // The swipe layout and scroll view are bound last. The fragment uses the scroll position
        // to switch pull-to-refresh on or off, and treats a null mSwipeRefreshLayout as a sign
        // that the views have been released.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    }

    /**
     * Clears every field that bind set, so the fragment no longer holds the old view tree after
     * onDestroyView. The click listeners stay attached to those views, but the views are no longer
     * reachable through the fragment.
     */
    @Override
    public void unbind(T target) {
        target.mTvOrderNum = null;
        target.mLlOrderMsgExpand = null;
        target.mTv0 = null;
        target.mTvSceneName = null;
        target.mTvTime = null;
        target.mTvPersonNum = null;
        target.mTvNickName = null;
        target.mTvPhone = null;
        target.mLlOrderMsg = null;
        target.mTvRoomNumber = null;
        target.mLlRoomExpand = null;
        target.mIvNum0 = null;
        target.mRecycleViewProfession = null;
        target.mIvNum1 = null;
        target.mRecycleViewPeople = null;
        target.mLlRoomSingle = null;
        target.mIvArrow0 = null;
        target.mIvArrow1 = null;
        target.mIvLine = null;
        target.mTvZahualan = null;
        target.mTvHuakui = null;
        target.mTvGameStatus = null;
        target.mIvRank0 = null;
        target.mIvRank0Avatar = null;
        target.mTvRank0Name = null;
        target.mTvRank0Nums = null;
        target.mIvRank1 = null;
        target.mIvRank1Avatar = null;
        target.mTvRank1Name = null;
        target.mTvRank1Nums = null;
        target.mIvRank2 = null;
        target.mIvRank2Avatar = null;
        target.mTvRank2Name = null;
        target.mTvRank2Nums = null;
        target.mTvRankResult = null;
        target.mSwipeRefreshLayout = null;
        // Any fragment method that touches these fields after this point sees null, which is why
        // onSuccess returns early when mSwipeRefreshLayout is null.
        target.mScrollView = null;
    }
}
