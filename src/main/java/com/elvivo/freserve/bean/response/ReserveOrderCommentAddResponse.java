/*
 * Wraps one ReserveOrderComment so it can pass through an Android Parcel. writeToParcel hands the
 * comment to writeParcelable, and the Parcel constructor restores it with readParcelable, so the
 * comment type must itself be Parcelable. CREATOR is how the platform rebuilds this wrapper.
 */
package com.elvivo.freserve.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvivo.freserve.bean.ReserveOrderComment;

public class ReserveOrderCommentAddResponse implements Parcelable {
    public ReserveOrderComment reserveOrderComment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reserveOrderComment, 0);
    }

    public ReserveOrderCommentAddResponse() {
    }

    protected ReserveOrderCommentAddResponse(Parcel in) {
        // ReserveOrderComment's loader is passed so the class name stored in the parcel can be
        // resolved. A comment written as null comes back as null.
        this.reserveOrderComment = in.readParcelable(ReserveOrderComment.class.getClassLoader());
    }

    public static final Creator<ReserveOrderCommentAddResponse> CREATOR = new Creator<ReserveOrderCommentAddResponse>() {
        @Override
        public ReserveOrderCommentAddResponse createFromParcel(Parcel source) {
            return new ReserveOrderCommentAddResponse(source);
        }

        @Override
        public ReserveOrderCommentAddResponse[] newArray(int size) {
            return new ReserveOrderCommentAddResponse[size];
        }
    };
}
