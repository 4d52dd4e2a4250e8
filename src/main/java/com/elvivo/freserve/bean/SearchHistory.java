/*
 * Wraps one search text so it can travel in a Parcel. writeToParcel writes the single string and
 * the Parcel constructor reads it back, and a null text comes back as null. Besides the Parcel
 * constructor, the only constructor takes the text, so every instance is built with a text.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved search text (a row of the local history table).
 */
public class SearchHistory implements Parcelable {
    public String searchContent;

    public SearchHistory(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchContent);
    }

    protected SearchHistory(Parcel in) {
        this.searchContent = in.readString();
    }

    public static final Creator<SearchHistory> CREATOR = new Creator<SearchHistory>() {
        @Override
        public SearchHistory createFromParcel(Parcel source) {
            return new SearchHistory(source);
        }

        @Override
        public SearchHistory[] newArray(int size) {
            return new SearchHistory[size];
        }
    };
}
