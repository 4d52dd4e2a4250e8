/*
 * Builds the message list from two sources. Rows 0 and 1 read their preview text and unread counts
 * from SharedPreferences, and the later rows come from mDataList offset by mHeadCount. Tapping a
 * fixed row stores a zero count, rebinds that row so its badge goes away, and opens the matching
 * screen. Conversation rows do nothing on their own and pass the raw adapter position to the
 * listeners.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.HxUserList;
import com.elvivo.freserve.param.MessageClickParam;
import com.elvivo.freserve.ui.ReserveMessageActivity;
import com.elvivo.freserve.ui.SystemMessageActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * Message tab: two fixed rows, system messages and reserve messages (setHeadCount(2)), then
 * one row per chat conversation. Conversation rows report clicks and long clicks to the listeners
 * with their adapter position, so data index = position - head count.
 */
public class MessageAdapter extends BaseRecyclerViewAdapter<HxUserList> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_message, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Each of the three branches sets unread, and the badge code after them shows it.
        int unread;
        if (position == 0) {
            // System messages come as pushes; the receiver keeps their count and latest content.
            h.mIvAvatar.setImageResource(R.mipmap.ic_notify_logo);
            h.mTvNickName.setText(R.string.views_system_message);
            h.mTvContent.setText(SharedPreferencesUtils.getInstance().getString("notifyContent"));
            // Fixed rows have no time; clearing it keeps a recycled conversation row's time from
            // showing here.
            h.mTvTime.setText("");
            unread = SharedPreferencesUtils.getInstance().getInt("notifyCount");
        } else if (position == 1) {
            // Reserve (new demand) messages, counted and kept the same way.
            h.mIvAvatar.setImageResource(R.mipmap.ic_launcher);
            h.mTvNickName.setText(R.string.msg_reserve_message);
            h.mTvContent.setText(SharedPreferencesUtils.getInstance().getString("newDemandContent"));
            h.mTvTime.setText("");
            unread = SharedPreferencesUtils.getInstance().getInt("newDemandCount");
        } else {
            // Conversation rows start after the fixed rows: with a head count of 2, position 2
            // reads mDataList index 0.
            HxUserList user = mDataList.get(position - mHeadCount);
            if (StringUtils.notEmpty(user.headImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.headImageUrl))
                        .error(R.mipmap.ic_default_avatar).into(h.mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(h.mIvAvatar);
            }
            if (StringUtils.notEmpty(user.nickName)) {
                h.mTvNickName.setText(user.nickName);
            } else {
                h.mTvNickName.setText(R.string.niming);
            }
            // A conversation without a last message gets empty content and time, so text from a
            // recycled row does not linger.
            if (user.mLastMessage != null) {
                h.mTvContent.setText(user.mLastMessage.getText());
                // The message time in milliseconds is formatted by MyDateFormat.format, and
                // getCommentTime turns that string into the time shown.
                h.mTvTime.setText(MyDateFormat.TimeCalculation.getCommentTime(
                        MyDateFormat.format(new Date(user.mLastMessage.getMsgTime()))));
            } else {
                h.mTvContent.setText("");
                h.mTvTime.setText("");
            }
            unread = user.unreadCount;
        }
        if (unread > 0) {
            h.mTvUnreadCount.setVisibility(View.VISIBLE);
            // The badge caps at 99: 5 shows "5" and 150 shows "99+". Zero or less hides the badge.
            h.mTvUnreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            h.mTvUnreadCount.setVisibility(View.GONE);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvAvatar;
        TextView mTvNickName;
        TextView mTvContent;
        TextView mTvTime;
        TextView mTvUnreadCount;

        public ViewHolder(View itemView, final MessageAdapter adapter) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvUnreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (position == 0) {
                        // Opening the system messages reads them all; HomeActivity recounts its
                        // badge on MessageClickParam.
                        SharedPreferencesUtils.getInstance().putInt("notifyCount", 0);
                        // Rebinding row 0 reads the count just stored as 0, so its badge hides
                        // right away.
                        adapter.notifyItemChanged(0);
                        EventBus.getDefault().post(new MessageClickParam());
                        Utils.getInstance().startNewActivity(SystemMessageActivity.class);
                    } else if (position == 1) {
                        // Reserve messages are reset the same way, but this branch posts no
                        // MessageClickParam.
                        SharedPreferencesUtils.getInstance().putInt("newDemandCount", 0);
                        adapter.notifyItemChanged(1);
                        Utils.getInstance().startNewActivity(ReserveMessageActivity.class);
                    } else if (adapter.onRecyclerViewClickItemListener != null) {
                        // The raw adapter position is passed on, so the listener must subtract the
                        // head count to find the HxUserList.
                        adapter.onRecyclerViewClickItemListener.onItemClick(position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long clicks below the head count, or with no listener set, return false and
                    // are not consumed. NO_POSITION is -1, so it also fails the check while the
                    // head count is not negative.
                    int position = getAdapterPosition();
                    if (position >= adapter.mHeadCount && adapter.onRecyclerViewLongClickItemListener != null) {
                        adapter.onRecyclerViewLongClickItemListener.onItemClick(position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
