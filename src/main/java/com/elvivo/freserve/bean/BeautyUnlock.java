/*
 * Gson target for an unlock reply, mapping the "BeautyUnlockResponse" and "ErrorResponse" keys.
 * This class is not Parcelable.
 */
package com.elvivo.freserve.bean;

import com.google.gson.annotations.SerializedName;
import com.elvivo.freserve.bean.response.BeautyUnlockResponse;
import com.elvivo.freserve.bean.response.ErrorResponse;

public class BeautyUnlock {
    @SerializedName("BeautyUnlockResponse")
    public BeautyUnlockResponse beautyUnlockResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

}
