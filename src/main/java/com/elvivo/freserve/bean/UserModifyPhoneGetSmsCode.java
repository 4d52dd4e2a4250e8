/*
 * Holds the reply to the request for a phone-change SMS code, with the success body under
 * "UserModifyPhoneGetSmsCodeResponse" and any failure under "ErrorResponse". Gson fills these
 * fields by the annotated keys, and the Parcelable methods copy both parts across component
 * boundaries. CREATOR feeds the Parcel constructor, which reads the parts in the order
 * writeToParcel wrote them.
 */
package com.elvivo.freserve.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.bean.response.UserModifyPhoneGetSmsCodeResponse;

public class UserModifyPhoneGetSmsCode implements Parcelable {

    @SerializedName("UserModifyPhoneGetSmsCodeResponse")
    public UserModifyPhoneGetSmsCodeResponse userModifyPhoneGetSmsCodeResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 0 is passed to each nested writeParcelable, so these calls ignore the flags the
        // caller supplies.
        dest.writeParcelable(this.userModifyPhoneGetSmsCodeResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public UserModifyPhoneGetSmsCode() {
    }

    protected UserModifyPhoneGetSmsCode(Parcel in) {
        // Each nested read uses the class loader of its own concrete type so the platform can find
        // that type's CREATOR.
        this.userModifyPhoneGetSmsCodeResponse = in.readParcelable(UserModifyPhoneGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserModifyPhoneGetSmsCode> CREATOR = new Parcelable.Creator<UserModifyPhoneGetSmsCode>() {
        @Override
        public UserModifyPhoneGetSmsCode createFromParcel(Parcel source) {
            return new UserModifyPhoneGetSmsCode(source);
        }

        @Override
        public UserModifyPhoneGetSmsCode[] newArray(int size) {
            return new UserModifyPhoneGetSmsCode[size];
        }
    };
}
