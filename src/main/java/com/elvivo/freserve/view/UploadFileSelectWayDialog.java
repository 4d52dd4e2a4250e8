package com.elvivo.freserve.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.elvivo.freserve.R;
import com.elvivo.freserve.param.FileSelectWayParam;

import org.simple.eventbus.EventBus;

/**
 * Asks whether to take a photo or pick one from the gallery. The choice is posted as a
 * FileSelectWayParam whose way is "takePhoto" or "selectFile".
 */
public class UploadFileSelectWayDialog extends Dialog implements View.OnClickListener {

    public UploadFileSelectWayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_upload_file_select_way, null);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_select_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_cancel) {
            FileSelectWayParam param = new FileSelectWayParam();
            param.way = v.getId() == R.id.tv_take_photo ? "takePhoto" : "selectFile";
            EventBus.getDefault().post(param);
        }
        dismiss();
    }
}
