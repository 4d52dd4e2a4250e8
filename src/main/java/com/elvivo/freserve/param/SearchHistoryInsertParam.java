/*
 * Carries one SearchHistory through a Parcel: writeToParcel stores it, and CREATOR rebuilds the
 * object through the protected Parcel constructor.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.SearchHistory;

/** 判断保存关键词是否已经在搜索历史中 */
public class SearchHistoryInsertParam implements Parcelable{
    /** 搜索历史 */
    public SearchHistory searchHistory;

    public SearchHistoryInsertParam(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.searchHistory, 0);
    }

    protected SearchHistoryInsertParam(Parcel in) {
        // Reads with SearchHistory's own class loader so the nested Parcelable class can be found;
        // a null searchHistory comes back as null.
        this.searchHistory = in.readParcelable(SearchHistory.class.getClassLoader());
    }

    public static final Creator<SearchHistoryInsertParam> CREATOR = new Creator<SearchHistoryInsertParam>() {
        @Override
        public SearchHistoryInsertParam createFromParcel(Parcel source) {
            return new SearchHistoryInsertParam(source);
        }

        @Override
        public SearchHistoryInsertParam[] newArray(int size) {
            return new SearchHistoryInsertParam[size];
        }
    };
}
