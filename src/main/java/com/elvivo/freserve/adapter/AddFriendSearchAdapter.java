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
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.UserContactSearch;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * Lists users returned by a contact search. onBindViewHolder fills each row from mDataList with a
 * rounded avatar loaded by Glide, a nickname or an anonymous fallback, constellation and age
 * colored by gender, the distance and the time since the last modification. Tapping a row reads
 * the user at the holder's current adapter position and opens HomePageActivity with that user's id
 * and nickname. The Bundle for this is shared by every row.
 */
public class AddFriendSearchAdapter extends BaseRecyclerViewAdapter<UserContactSearch> {

    /**
     * Created lazily on the first click and reused afterwards. It is cleared before each fill so
     * that keys from an earlier tap never carry over.
     */
    private Bundle mBundle;

    public AddFriendSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class, so its click listener can reach mBundle. The adapter is
        // also passed in so the listener can read mDataList.
        return new ViewHolder(mLayoutInflater.inflate(com.elvivo.freserve.R.layout.item_friend_search, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            UserContactSearch user = mDataList.get(position);
            // With a URL, the 240 image variant is loaded as a bitmap. The override replaces the
            // default display with a rounded-corner copy whose radius is one eighth of the bitmap
            // width, so a 240 px wide image gets (240/2)/4 = 30. The error avatar is set by Glide
            // directly and does not pass through onResourceReady, so it is not rounded.
            if (StringUtils.notEmpty(user.headImageUrl)){
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.headImageUrl)).asBitmap().error(com.elvivo.freserve.R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource,
                                (resource.getWidth()/2)/4));
                    }
                });
            } else {
                // Without a URL, the default avatar is still loaded through Glide so that it gets
                // the same one-eighth-width corner rounding as remote avatars.
                Glide.with(mContext).load(com.elvivo.freserve.R.mipmap.ic_default_avatar).asBitmap().into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource,
                                (resource.getWidth()/2)/4));
                    }
                });
            }
            // A null or empty nickname shows the fixed text "匿名".
            if (StringUtils.notEmpty(user.nickName)){
                ((ViewHolder)holder).mTvNickName.setText(user.nickName);
            } else {
                ((ViewHolder)holder).mTvNickName.setText("匿名");
            }
            // Only gender 1 gets boy_text. Every other value, including 0, gets girl_text.
            if (user.gender == 1){
                ((ViewHolder)holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext,com.elvivo.freserve.R.color.boy_text));
            } else {
                ((ViewHolder)holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext,com.elvivo.freserve.R.color.girl_text));
            }
            // An empty constellation shows "未知" and omits the age. Otherwise the constellation and
            // age are joined by one space.
            if (StringUtils.isEmpty(user.constellation)){
                ((ViewHolder)holder).mTvXingzuo.setText("未知");
            } else {
                ((ViewHolder)holder).mTvXingzuo.setText(user.constellation+" "+user.age);
            }
            ((ViewHolder)holder).mTvDistance.setText(Utils.getInstance().m2Km(user.distance));
            ((ViewHolder)holder).mTvTime.setText(MyDateFormat.TimeCalculation.getHowLongDistanceNoEnd(user.modifyTime));
        }
    }

    /**
     * Non-static so that the click handler can use the adapter's shared mBundle field.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.elvivo.freserve.R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(com.elvivo.freserve.R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(com.elvivo.freserve.R.id.tv_xingzuo)
        TextView mTvXingzuo;
        @Bind(com.elvivo.freserve.R.id.tv_time)
        TextView mTvTime;
        @Bind(com.elvivo.freserve.R.id.tv_distance)
        TextView mTvDistance;
        @Bind(com.elvivo.freserve.R.id.rl_top)
        RelativeLayout mRlTop;
        @Bind(com.elvivo.freserve.R.id.rl_root_view)
        RelativeLayout mRlRootView;

        public ViewHolder(View itemView, final AddFriendSearchAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();

                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // its position is not yet known. The click is then ignored instead of indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    UserContactSearch user = adapter.mDataList.get(position);
                    mBundle.putInt("id", user.id);
                    mBundle.putString("name", user.nickName);
                    // The screen is started through the Utils singleton rather than through
                    // mContext.
                    Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
                }
            });
        }
    }
}
