package com.elvivo.freserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.db.City;

import java.util.ArrayList;

/**
 * City list with a letter header above the first city of each initial. The list must be sorted
 * by pinyin.
 */
public class CityListAdapter extends BaseAdapter {

    private ArrayList<City> mDataList;

    private Context mContext;

    public CityListAdapter(Context context, ArrayList<City> list) {
        mContext = context;
        mDataList = list;
    }

    /** Shows the given list in place of the current one. */
    public void updateList(ArrayList<City> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public ArrayList<City> getDataList() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
            holder = new ViewHolder();
            holder.mTvCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.mTvCityName = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = mDataList.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.mTvCatalog.setVisibility(View.VISIBLE);
            holder.mTvCatalog.setText(city.getFirstLetter());
        } else {
            holder.mTvCatalog.setVisibility(View.GONE);
        }
        holder.mTvCityName.setText(city.getCity());
        return convertView;
    }

    /** The char code of the city's initial, e.g. 66 for "B". */
    public int getSectionForPosition(int position) {
        return mDataList.get(position).getFirstLetter().charAt(0);
    }

    /** The first position whose initial is section, or -1 if there is none. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (mDataList.get(i).getFirstLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView mTvCatalog;
        TextView mTvCityName;
    }
}
