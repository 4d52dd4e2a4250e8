/*
 * Backs a ListView of contacts grouped by each contact's headChar, with a catalog header above the
 * first row of each group, then an avatar, nickname, signature and distance. getView asks
 * getSectionForPosition for the row's letter and getPositionForSection for the first row with that
 * letter. The list must already be sorted by headChar for each header to appear once per group.
 * Tapping an avatar opens HomePageActivity with that contact's id and name.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.Contact;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {

    private ArrayList<Contact> mDataList = null;

    private Context mContext;

    public ContactListAdapter(Context context, ArrayList<Contact> list) {
        mContext = context;
        mDataList = list;
    }

    /**
     * Replaces the list reference only; the ListView shows the new rows after notifyDataSetChanged
     * is called.
     */
    public void setData(ArrayList<Contact> list) {
        mDataList = list;
    }

    public ArrayList<Contact> getData() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_list, null);
            mHolder = new ViewHolder();
            mHolder.mTvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
            mHolder.mLlCatalog = (LinearLayout) convertView.findViewById(R.id.ll_catalog);
            mHolder.mCivAvatar = (CircleImageView) convertView.findViewById(R.id.civ_avatar);
            mHolder.mTvNickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            mHolder.mTvContent = (TextView) convertView.findViewById(R.id.tv_content);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.mTvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            mHolder.mRlContact = (RelativeLayout) convertView.findViewById(R.id.rl_contact);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Contact contact = mDataList.get(position);
        // Example: with headChars A, A, B, the section of position 1 is 65, and the first position
        // for 65 is 0. So only rows 0 and 2 show a header.
        int section = getSectionForPosition(position);
        // 根据position获取分类的首字母的char ascii值
        if (position == getPositionForSection(section)) {
            mHolder.mLlCatalog.setVisibility(View.VISIBLE);// 如果是需要显示标题的，设置标题的字母并显示标题布局
            mHolder.mTvCatalog.setText(contact.headChar);
        } else {// 否则隐藏标题布局
            mHolder.mLlCatalog.setVisibility(View.GONE);
        }
        if (StringUtils.notEmpty(contact.headImageUrl)) {
            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(contact.headImageUrl)).error(R.mipmap.ic_default_avatar).into(mHolder.mCivAvatar);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(mHolder.mCivAvatar);
        }
        mHolder.mCivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact is read from mDataList at tap time, so after setData the tap uses
                // whatever list is current at that position.
                Bundle mBundle = new Bundle();
                mBundle.putInt("id", mDataList.get(position).id);
                mBundle.putString("name", mDataList.get(position).nickName);
                Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
            }
        });
        // Blank text is set explicitly so a recycled row does not keep the previous contact's
        // nickname; the signature below follows the same rule.
        if (StringUtils.notEmpty(contact.nickName)) {
            mHolder.mTvNickName.setText(contact.nickName);
        } else {
            mHolder.mTvNickName.setText("");
        }
        if (StringUtils.notEmpty(contact.signature)) {
            mHolder.mTvContent.setText(contact.signature);
        } else {
            mHolder.mTvContent.setText("");
        }
        // Positive distances are formatted by m2Km, zero shows the fixed label for nearby, and a
        // negative distance leaves the field blank.
        if (contact.distance > 0) {
            mHolder.mTvDistance.setText(Utils.getInstance().m2Km(contact.distance));
        } else if (contact.distance == 0) {
            mHolder.mTvDistance.setText("附近");
        } else {
            mHolder.mTvDistance.setText("");
        }
        return convertView;
    }

    /**
     * Returns the char code of headChar's first character, for example 66 for "B"; an empty
     * headChar throws StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(int position) {
        return mDataList.get(position).headChar.charAt(0);
    }

    /**
     * Scans from the top and returns the first index whose upper-cased headChar starts with the
     * section's char, or -1 if there is none. getView calls it for every row, so binding a row
     * costs time linear in the list length.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDataList.get(i).headChar;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView mTvCatalog;//目录
        LinearLayout mLlCatalog;
        CircleImageView mCivAvatar;//头像
        TextView mTvNickName;//昵称
        TextView mTvContent;//签名
        TextView mTvTime;//时间
        TextView mTvDistance;//距离
        RelativeLayout mRlContact;
    }
}
