/*
 * Carries one content string through a Parcel; writeToParcel writes it and the Parcel constructor
 * reached through CREATOR reads it back.
 */
package com.elvivo.freserve.param;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHistoryClickParam implements Parcelable{
    public String content;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null content is written as a null string and reads back as null, so readers should
        // allow for it.
        dest.writeString(this.content);
    }

    public SearchHistoryClickParam() {
    }

    protected SearchHistoryClickParam(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<SearchHistoryClickParam> CREATOR = new Creator<SearchHistoryClickParam>() {
        @Override
        public SearchHistoryClickParam createFromParcel(Parcel source) {
            return new SearchHistoryClickParam(source);
        }

        @Override
        public SearchHistoryClickParam[] newArray(int size) {
            return new SearchHistoryClickParam[size];
        }
    };
}
