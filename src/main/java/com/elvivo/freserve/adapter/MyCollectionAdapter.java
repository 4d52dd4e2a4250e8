/*
 * Shows each scene's first picture at a size fitted to the list width, with the scene's name and
 * address below it. Taps go to onRecyclerViewClickItemListener. The image size is worked out once
 * in the constructor and reused for every row, so each picture URL asks for the same width and
 * height. What a tap does is left to the screen that sets the listener.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * Scene rows (first picture, name, address) whose taps go to the click listener with the
 * position, for the collection and the scene picker.
 */
public class MyCollectionAdapter extends BaseRecyclerViewAdapter<Scene> {

    private int mImageWidth;
    private int mImageHeight;

    /** The context must be an Activity, as it is cast to read the screen width. */
    public MyCollectionAdapter(Context context) {
        super(context);
        // The width is the screen width in pixels less 12dp, and the height is a fixed 172dp, both
        // converted by dip2px. For example, if 12dp comes to 36 pixels on a 1080-pixel screen, the
        // width is 1044.
        mImageWidth = Utils.getInstance().getScreenWidth((Activity) context) - Utils.getInstance().dip2px(context, 12.0F);
        mImageHeight = Utils.getInstance().dip2px(context, 172.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_new_scene_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Scene scene = mDataList.get(position);
        ViewHolder h = (ViewHolder) holder;
        // scenePics holds comma-separated picture names, and only the first is shown, e.g.
        // "a.jpg,b.jpg" gives "a.jpg". An empty field, or one starting with a comma, gives "" and
        // takes the placeholder branch.
        String pic = StringUtils.notEmpty(scene.scenePics) ? scene.scenePics.split(",")[0] : "";
        h.mIvSceneBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringUtils.notEmpty(pic)) {
            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl(pic, mImageWidth, mImageHeight))
                    .placeholder(R.mipmap.ic_user_bg).into(h.mIvSceneBg);
        } else {
            // Without a picture the placeholder is loaded into the view itself, so a recycled row
            // does not keep the previous scene's picture.
            Glide.with(mContext).load(R.mipmap.ic_user_bg).into(h.mIvSceneBg);
        }
        h.mTvSceneName.setText(scene.name);
        h.mTvSceneAddress.setText(scene.address);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSceneBg;
        TextView mTvSceneName;
        TextView mTvSceneAddress;

        public ViewHolder(View itemView, final MyCollectionAdapter adapter) {
            super(itemView);
            mIvSceneBg = (ImageView) itemView.findViewById(R.id.iv_scene_bg);
            mTvSceneName = (TextView) itemView.findViewById(R.id.tv_scene_name);
            mTvSceneAddress = (TextView) itemView.findViewById(R.id.tv_scene_address);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // Like the other adapters, this passes getLayoutPosition straight to the
                        // listener.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
