/*
 * Binds PraiseUser entries from the base adapter's mDataList to avatar tiles and turns a tap into
 * opening HomePageActivity. onCreateViewHolder hands the adapter itself to each holder, so the
 * click handler reads the adapter's list as it is at click time. The tapped user's id and name
 * travel to the new screen in a Bundle under "id" and "name".
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.PraiseUser;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * Avatars of the users who praised a dynamic, in one row; tapping one opens that user's page.
 */
public class DynamicComHeadAdapter extends BaseRecyclerViewAdapter<PraiseUser> {

    public DynamicComHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_praise_user, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PraiseUser user = mDataList.get(position);
        // With a head URL, the 240 size variant is loaded and the default avatar is used as the
        // error image. Without one, the default avatar is loaded into the view directly, so a
        // recycled tile shows the default and not the previous user's picture.
        if (StringUtils.notEmpty(user.praiseUserHeadUrl)) {
            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.praiseUserHeadUrl))
                    .error(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvAvatar;

        public ViewHolder(View itemView, final DynamicComHeadAdapter adapter) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // the adapter is mid-update. Returning early keeps mDataList from being
                    // indexed with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PraiseUser user = adapter.mDataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", user.praiseUserId);
                    bundle.putString("name", user.praiseUserName);
                    Utils.getInstance().startNewActivity(HomePageActivity.class, bundle);
                }
            });
        }
    }
}
