/*
 * Has whatever camera app answers ACTION_VIDEO_CAPTURE record a video, then posts the file's path
 * on the default EventBus as a ConfirmVideoParam. onCreate starts the capture once, and
 * onActivityResult turns the returned Uri into a path.
 */
package com.elvivo.freserve.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.elvivo.freserve.param.ConfirmVideoParam;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.StringUtils;

import org.simple.eventbus.EventBus;

/**
 * 录制视频. Recording is left to the device's camera app; the recorded file's path goes back to the
 * caller as a ConfirmVideoParam, and this screen closes either way.
 */
public class VideoRecordActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture was already started, so it is not launched a second time; its
        // result still reaches onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // With no app to resolve the intent, starting it would throw, so the user is told and the
        // screen closes at once.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_RECORD);
        } else {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECORD) {
            // A cancelled recording, missing data or a Uri that yields no path posts nothing, yet
            // the screen still finishes below.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                String path = ImageUtils.getPath(this, data.getData());
                if (StringUtils.notEmpty(path)) {
                    ConfirmVideoParam param = new ConfirmVideoParam();
                    param.filePath = path;
                    EventBus.getDefault().post(param);
                }
            }
            finish();
        }
    }
}
