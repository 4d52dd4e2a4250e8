/*
 * Runs a version check through VersionGetController, with itself as the callback. getAppUpdateInfo
 * builds the controller on first use, then sets its params and loads again on every call. The
 * answer arrives in onSuccess, which shows a dialog only when the server's versionCode is above
 * this build's. Failures are ignored.
 */
package com.elvivo.freserve.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.elvivo.freserve.BuildConfig;
import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.Version;
import com.elvivo.freserve.bean.VersionGet;
import com.elvivo.freserve.controller.VersionGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;

/** Asks the server for the newest version and tells of it when it is newer than this build. */
public class AppUpdateManager implements ApiCallBack<VersionGet> {

    private Activity mActivity;
    private VersionGetController mVersionGetController;

    public AppUpdateManager(Activity activity) {
        mActivity = activity;
    }

    public void getAppUpdateInfo() {
        if (mVersionGetController == null) {
            mVersionGetController = new VersionGetController();
            mVersionGetController.setApiCallBack(this);
        }
        mVersionGetController.setParam();
        mVersionGetController.loadData();
    }

    @Override
    public void onSuccess(VersionGet versionGet) {
        // A missing level in the response, or an activity that is finishing, ends the check
        // silently, because a dialog needs a live activity window.
        if (versionGet == null || versionGet.versionGetResponse == null
                || versionGet.versionGetResponse.version == null || mActivity.isFinishing()) {
            return;
        }
        final Version version = versionGet.versionGetResponse.version;
        // Equal codes count as current: a server code of 12 against build 12 shows nothing, and 13
        // shows the dialog.
        if (version.versionCode <= BuildConfig.VERSION_CODE) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.core_update_title) + " " + version.versionName)
                .setMessage(version.description)
                .setNegativeButton(R.string.dl_cancel, null);
        // Without a download URL the dialog has only the cancel button, so the user is told of the
        // update but cannot start it from here.
        if (StringUtils.notEmpty(version.downloadUrl)) {
            builder.setPositiveButton(R.string.dl_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The URL goes to whichever app handles ACTION_VIEW for it.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)));
                }
            });
        }
        builder.show();
    }

    @Override
    public void onFail(String errormsg) {
    }
}
