/*
 * Callback reporting an asynchronous result as a value or an error message.
 */
package com.elvivo.freserve.listener;

public interface ApiCallBack<T> {
    void onSuccess(T t);
    void onFail(String errormsg);
}
