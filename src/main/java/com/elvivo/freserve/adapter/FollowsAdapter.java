/*
 * Shows a list of Follow records as rows, each with an avatar, a nickname, the constellation with
 * age, the distance and a time, and opens HomePageActivity when a row is tapped.
 * onCreateViewHolder inflates the same row layout the fans list uses and hands the holder this
 * adapter. onBindViewHolder fills the row from mDataList at the given position and rounds the
 * Glide-loaded avatar. A tap reads the row's current position, writes that user's id and nickname
 * into a Bundle that all of this adapter's holders share, and starts the screen through Utils.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Follow;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

public class FollowsAdapter extends BaseRecyclerViewAdapter<Follow> {

    /**
     * Created on the first tap and reused after that. Every holder writes to this one instance,
     * which is cleared before each launch so that no extra from an earlier tap remains.
     */
    private Bundle mBundle;

    public FollowsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing this lets
        // the holder read the tapped user from mDataList.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_friend_search, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this ViewHolder, so the check only guards against other
        // holder types.
        if (holder instanceof ViewHolder) {
            Follow user = mDataList.get(position);
            if (StringUtils.notEmpty(user.headImageUrl)) {
                // A failed URL load shows ic_default_avatar. onResourceReady is overridden without
                // calling super, so the base target's own handling of the ready bitmap is skipped
                // and the rounded copy is set directly. The radius is width / 2 / 4 in integer
                // steps: a bitmap 240 wide gets 30, and one 7 wide gets 0.
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.headImageUrl))
                        .asBitmap().error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 2 / 4));
                    }
                });
            } else {
                // Without a head image, the default avatar is loaded and rounded the same way, so
                // both cases look alike.
                Glide.with(mContext).load(R.mipmap.ic_default_avatar)
                        .asBitmap().into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 2 / 4));
                    }
                });
            }
            if (StringUtils.notEmpty(user.nickName)) {
                ((ViewHolder) holder).mTvNickName.setText(user.nickName);
            } else {
                ((ViewHolder) holder).mTvNickName.setText("匿名");
            }
            // Only gender 1 takes boy_text; 0, 2 or any other value takes girl_text.
            if (user.gender == 1) {
                ((ViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext, R.color.boy_text));
            } else {
                ((ViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext, R.color.girl_text));
            }
            // An empty constellation shows only the fixed text and leaves out the age. Otherwise
            // the age follows after one space.
            if (StringUtils.isEmpty(user.constellation)) {
                ((ViewHolder) holder).mTvXingzuo.setText("未知");
            } else {
                ((ViewHolder) holder).mTvXingzuo.setText(user.constellation + " " + user.age);
            }
            ((ViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(user.distance));
            ((ViewHolder) holder).mTvTime.setText(MyDateFormat.TimeCalculation.getHowLongDistanceNoEnd(user.modifyTime));
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_xingzuo)
        TextView mTvXingzuo;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.rl_top)
        RelativeLayout mRlTop;
        @Bind(R.id.rl_root_view)
        RelativeLayout mRlRootView;


        public ViewHolder(View itemView, final FollowsAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // The position is read at click time rather than captured at bind, so the user
                    // matches the row's current adapter position.
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder has no current row, for example during removal,
                    // so the tap is ignored instead of calling get with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Follow user = adapter.mDataList.get(position);
                    mBundle.putInt("id", user.id);
                    mBundle.putString("name", user.nickName);
                    // Only id and nickName are passed. A null nickName is put in as it is, unlike
                    // the bind step, which shows a fallback.
                    Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
                }
            });
        }
    }
}
