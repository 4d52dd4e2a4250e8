/*
 * Lists Scene entries as cards with a cover image, name and address, and opens SceneSingleActivity
 * for the tapped scene. The constructor works out the cover size once from the screen width.
 * onBindViewHolder uses that size to request a scaled image for each row. Each holder keeps the
 * adapter so its click handler can read the tapped Scene from mDataList and pass on its id.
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
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.ui.SceneSingleActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * 场所列表
 */
public class SceneListAdapter extends BaseRecyclerViewAdapter<Scene> {

  private int mImageWidth;
  private int mImageHeight;

  public SceneListAdapter(Context context) {
    super(context);
    // The context must be an Activity, because the cast fails otherwise. If 12dp converts to 36
    // pixels on a 1080-pixel-wide screen, the width is 1044, and the height below is fixed at
    // 172dp.
    mImageWidth = Utils.getInstance().getScreenWidth((Activity)context) - Utils.getInstance().dip2px(context, 12.0F);
    mImageHeight = Utils.getInstance().dip2px(context, 172.0F);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(mLayoutInflater.inflate(R.layout.item_new_scene_list, parent, false), this);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      Scene scene = mDataList.get(position);
      // scenePics holds comma-separated pictures, and only the first one is used as the cover. For
      // example, "a.jpg,b.jpg" gives "a.jpg", and a value without commas is used whole. An empty
      // value or a leading comma gives an empty first entry, which takes the fallback branch.
      String[] splitArr = scene.scenePics.split(",");
      String scenePics = splitArr[0];
      if (StringUtils.notEmpty(scenePics)) {
        ((ViewHolder) holder).mIvSceneBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The requested image is sized to the precomputed width and height, and ic_user_bg shows
        // while it loads.
        Glide.with(mContext).load(MaterialUrlUtil.getImageUrl(scenePics, mImageWidth, mImageHeight))
             .placeholder(R.mipmap.ic_user_bg)
             .into(((ViewHolder) holder).mIvSceneBg);
      } else {
        ((ViewHolder) holder).mIvSceneBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(R.mipmap.ic_user_bg)
             .placeholder(R.mipmap.ic_user_bg)
             .into(((ViewHolder) holder).mIvSceneBg);
      }
      // Name and address are set to empty text rather than left alone, so a recycled holder never
      // keeps another scene's text.
      if (StringUtils.notEmpty(scene.name)) {
        ((ViewHolder) holder).mTvSceneName.setText(scene.name);
      } else {
        ((ViewHolder) holder).mTvSceneName.setText("");
      }
      if (StringUtils.notEmpty(scene.address)) {
        ((ViewHolder) holder).mTvSceneAddress.setText(scene.address);
      } else {
        ((ViewHolder) holder).mTvSceneAddress.setText("");
      }
    }
  }

  protected static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_scene_bg) ImageView mIvSceneBg;
    @Bind(R.id.tv_scene_name) TextView mTvSceneName;
    @Bind(R.id.tv_scene_address) TextView mTvSceneAddress;

    private Bundle mBundle;

    public ViewHolder(View itemView, final SceneListAdapter adapter) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // NO_POSITION means the item currently has no adapter position, for example because it
          // was removed just before the tap, so the tap is dropped.
          int position = getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          Scene scene = adapter.mDataList.get(position);
          if (scene != null) {
            // Each holder reuses one Bundle for every tap, and clearing it leaves only this
            // scene's id under "id".
            if (mBundle == null) {
              mBundle = new Bundle();
            }
            mBundle.clear();
            mBundle.putInt("id", scene.id);
            Utils.getInstance().startNewActivity(SceneSingleActivity.class, mBundle);
          }
        }
      });
    }
  }
}
