/*
 * Shows a popup with a QR code for an order number, centred over a parent view. The host
 * activity's window is dimmed to alpha 0.7 in showPopWindow, and the dismiss listener sets it back
 * to 1 however the popup closes. The code image is built once in the constructor as a square
 * bitmap with black modules on white.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.elvivo.freserve.R;
import com.elvivo.freserve.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Popup with a QR code of the order number, which others scan to join the order's room. It dims
 * the host window while shown.
 */
public class ToRoomQrcodeWindow extends PopupWindow {
    /**
     * Kept so both showPopWindow and the dismiss listener can change the host window's alpha.
     */
    private Activity context;

    public ToRoomQrcodeWindow(final Activity context, String orderNo) {
        this.context = context;
        View view = View.inflate(context, R.layout.pop_room_qrcode, null);
        ImageView ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        // The bitmap side is 200 dp converted to pixels, and the QR writer scales the code to fill
        // that square.
        ivQrcode.setImageBitmap(createQrCode(orderNo, Utils.getInstance().dip2px(context, 200)));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background is set together with focusable and outside-touchable so that a touch
        // outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_share_anim_style_scale);
        // Undoes the dimming done in showPopWindow on every dismissal, including outside touches.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private static Bitmap createQrCode(String content, int size) {
        // Row-major pixels: with size 4, the module at x=1, y=2 lands at index 9.
        int[] pixels = new int[size * size];
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
        } catch (WriterException e) {
            // On an encoding failure the array stays all zero, so the returned bitmap is fully
            // transparent rather than null.
            e.printStackTrace();
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    public void showPopWindow(View parent) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The dimming is applied before the popup is shown, and the dismiss listener restores it.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
