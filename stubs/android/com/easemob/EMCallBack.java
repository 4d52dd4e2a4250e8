// Stand-in for the Easemob chat SDK's EMCallBack, which is not served here.
package com.easemob;

/** Outcome of an asynchronous chat call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
