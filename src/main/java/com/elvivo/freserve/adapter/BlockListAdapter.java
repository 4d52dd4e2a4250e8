/*
 * Backs a ListView of blocked users, each row showing a rounded avatar, a nickname and a delete
 * button. getView reuses rows through a ViewHolder stored in the view tag. A tap on delete is
 * passed, with the row position, to the single onDeleteClickListener set by the caller, which
 * decides what removal means.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.BlockUser;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;

import java.util.ArrayList;

public class BlockListAdapter extends BaseAdapter {
    private ArrayList<BlockUser> mDataList = null;

    private Context mContext;
    private onDeleteClickListener onDeleteClickListener;

    /**
     * The list reference is kept as given, not copied, so changes the caller makes to it show up
     * once notifyDataSetChanged is called.
     */
    public BlockListAdapter(Context context, ArrayList<BlockUser> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle: a new row is inflated, its views
        // are looked up once and stored in the tag. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_block_list, null);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BlockUser user = mDataList.get(position);
        final ViewHolder itemHolder = holder;
        // The bitmap goes into a target bound to the avatar view, which cancels any earlier load
        // on that view, and is then rounded by hand. The corner radius is
        // width / 8, so a 240-pixel-wide bitmap gets 30-pixel corners.
        Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.headImageUrl)).asBitmap().error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(itemHolder.ivAvatar) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                itemHolder.ivAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
            }
        });
        // An empty nickname falls back to the niming string resource.
        if (StringUtils.notEmpty(user.nickName)) {
            holder.tvNickName.setText(user.nickName);
        } else {
            holder.tvNickName.setText(R.string.niming);
        }
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Passing null turns delete taps into no-ops, since the click handler checks for null.
     */
    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int position);
    }

    class ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName, tvDelete;
    }

}
