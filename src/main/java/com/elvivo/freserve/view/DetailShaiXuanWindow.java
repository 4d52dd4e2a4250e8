/*
 * Bottom sheet offering four type choices and a cancel button. Tapping a choice posts a
 * DetailTypeParam on the EventBus with type set to that choice's index, 0 to 3, and then closes
 * the sheet; acting on the value is left to the event's subscribers. Host dimming works as in the
 * other popups: 0.7 on build, 0.5 on show, and 1.0 again on dismiss.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.param.DetailTypeParam;

import org.simple.eventbus.EventBus;

/**
 * 类型 筛选框
 */

public class DetailShaiXuanWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private View view;
    /**
     * Created on the first click and reused, so each post carries the same instance with only type
     * changed.
     */
    private DetailTypeParam mParam;

    public DetailShaiXuanWindow(final Activity context) {
        this.context = context;
        View pop = View.inflate(context, R.layout.pop_detail_shaixuan, null);
        initViews(pop);

        setContentView(pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = context.getWindow().getAttributes();
                lp2.alpha = 1.0f;
                context.getWindow().setAttributes(lp2);
            }
        });
    }

    private void initViews(final View pop) {
        // Despite their names, these four views are tv_type0 to tv_type3, and each sets the type
        // value that matches its suffix.
        final TextView mTvPrice0 = (TextView) pop.findViewById(R.id.tv_type0);
        final TextView mTvPrice1 = (TextView) pop.findViewById(R.id.tv_type1);
        final TextView mTvPrice2 = (TextView) pop.findViewById(R.id.tv_type2);
        final TextView mTvPrice3 = (TextView) pop.findViewById(R.id.tv_type3);
        final TextView mTvCancel = (TextView) pop.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(this);
        mTvPrice0.setOnClickListener(this);
        mTvPrice1.setOnClickListener(this);
        mTvPrice2.setOnClickListener(this);
        mTvPrice3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Creating the param before the switch means even a cancel tap allocates it, but only the
        // type cases post it.
        if (mParam == null) {
            mParam = new DetailTypeParam();
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;

            case R.id.tv_type0:
                mParam.type = 0;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            case R.id.tv_type1:
                mParam.type = 1;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            // For example, tapping tv_type2 sets type to 2, posts it, then dismisses, which brings
            // host alpha back to 1.0.
            case R.id.tv_type2:
                mParam.type = 2;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            case R.id.tv_type3:
                mParam.type = 3;
                EventBus.getDefault().post(mParam);
                dismiss();
                break;

            default:
                break;
        }
    }

    public void showPopWindow(View v) {
        view = v;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        // Acts as a toggle: a call while the sheet is showing dismisses it instead of showing it
        // again.
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }
}
