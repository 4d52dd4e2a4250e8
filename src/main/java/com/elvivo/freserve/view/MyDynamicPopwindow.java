/*
 * A small popup offering "publish" and "message" entries, shown right-aligned at the same height
 * as an anchor view. showPopWindow stores the anchor. The publish entry reuses that anchor to open
 * a lazily created PublishDynamicPopWindow before dismissing itself. Opening dims the host
 * activity window to 0.5, and the dismiss listener restores full opacity.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvivo.freserve.R;
import com.elvivo.freserve.util.Utils;

public class MyDynamicPopwindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private PublishDynamicPopWindow publishDynamicPopWindow;
    /**
     * The anchor from the last showPopWindow call; onClick passes it on to the publish popup, so
     * showPopWindow must run before any entry can be clicked.
     */
    private View view;

    public MyDynamicPopwindow(final Activity context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pop_my_dynamic, null);
        initViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可点击
        setFocusable(true);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        setBackgroundDrawable(new ColorDrawable());
        // 点击外面可消失
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initViews(View view) {
        LinearLayout llPublic = view.findViewById(R.id.ll_public);
        LinearLayout llMsg = view.findViewById(R.id.ll_msg);

        llPublic.setOnClickListener(this);
        llMsg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_public:
                // Created once and kept, so repeated publish taps reuse the same popup instance.
                if (publishDynamicPopWindow == null) {
                    publishDynamicPopWindow = new PublishDynamicPopWindow(context);
                }
                publishDynamicPopWindow.showPopWindow(view);
                dismiss();
                break;
            case R.id.ll_msg:

                dismiss();
                break;

        }
    }

    public void showPopWindow(View view) {
        this.view = view;
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        if (!isShowing()) {
            // 靠屏幕右侧，与锚点 View 同一高度弹出
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The content is measured first because the popup has not been laid out yet. Its
            // measured width sets x so the popup's right edge meets the screen edge: a screen 1080
            // wide with content 300 wide gives x 780. The y value is the anchor's top on screen,
            // taken from getLocationOnScreen.
            showAtLocation(view, Gravity.NO_GRAVITY,
                    Utils.getInstance().getScreenWidth(context) - getContentView().getMeasuredWidth(),
                    location[1]);
        } else {
            dismiss();
        }
    }

}
