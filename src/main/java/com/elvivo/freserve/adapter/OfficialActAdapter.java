/*
 * Shows official activities in a RecyclerView list, giving each row the activity's name, its
 * address as the description and a scene picture. Tapping a row opens the detail screen with that
 * activity. The image size is computed once in the constructor and reused on every bind. Binding
 * and clicks both read the shared mDataList from the base adapter, so a click sees the list as it
 * is at tap time.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.OfficialActivity;
import com.elvivo.freserve.ui.OfficialSingleActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * @desc 官方活动Adapter
 */
public class OfficialActAdapter extends BaseRecyclerViewAdapter<OfficialActivity> {

    /**
     * Pixel size requested for scene images: full screen width by 180dp, passed to
     * MaterialUrlUtil.getImageUrl so the picture is asked for at the banner's size.
     */
    private int mWidth;
    private int mHeight;

    public OfficialActAdapter(Context context) {
        super(context);
        // The context is cast to Activity, so this adapter must be built with an Activity; any
        // other context makes construction throw ClassCastException.
        mWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
        mHeight = Utils.getInstance().dip2px(mContext, 180);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_official_activity, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check means nothing is bound while the list is empty.
        if (holder instanceof ViewHolder && mDataList.size() > 0) {
            OfficialActivity officialActivity = mDataList.get(position);
            // Empty values still set an empty string, so a recycled row does not keep the previous
            // activity's name or address.
            if (StringUtils.notEmpty(officialActivity.name)) {
                ((ViewHolder) holder).mTvName.setText(officialActivity.name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            if (StringUtils.notEmpty(officialActivity.address)) {
                ((ViewHolder) holder).mTvDescription.setText(officialActivity.address);
            } else {
                ((ViewHolder) holder).mTvDescription.setText("");
            }
            // Without a scene picture the row falls back to a bundled default image, which also
            // replaces any picture left from the row's earlier use.
            if (StringUtils.notEmpty(officialActivity.scenePic)) {
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl(officialActivity.scenePic, mWidth, mHeight))
                        .into(((ViewHolder) holder).mIvBg);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.ic_user_bg)
                        .into(((ViewHolder) holder).mIvBg);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_bg)
        ImageView mIvBg;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_description)
        TextView mTvDescription;

        public ViewHolder(View itemView, final OfficialActAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is no longer tied to an item, for example after a
                    // removal whose layout is still pending, so the tap is ignored rather than
                    // reading a stale index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole activity is passed as a Parcelable under the key "data", and the
                    // opened screen must read it with that same key.
                    bundle.putParcelable("data", adapter.mDataList.get(position));
                    Utils.getInstance().startNewActivity(OfficialSingleActivity.class, bundle);
                }
            });
        }
    }
}
