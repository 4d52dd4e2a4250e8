/*
 * Draws the 27 labels in equal horizontal bands and maps each touch's Y position to a band.
 * mChoose holds the highlighted band, or -1 when none. The listener and the dialog TextView are
 * updated only when the finger enters a new valid band. Lifting or cancelling clears the highlight
 * and hides the dialog.
 */
package com.elvivo.freserve.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index. Touching a letter reports it to the listener and shows it in the dialog
 * TextView given by setTextView while the finger is down.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * -1 means no letter is highlighted; every valid index is 0 to 26.
     */
    private int mChoose = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Integer division leaves any remainder unused at the bottom. For example, a height of 540
        // gives 20 per band.
        int singleHeight = getHeight() / LETTERS.length;
        mPaint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.BLACK : Color.GRAY);
            float x = (width - mPaint.measureText(LETTERS[i])) / 2;
            // Text size is 0.7 of a band, and the baseline sits 0.2 of a band above the band's
            // bottom edge. With 20-pixel bands, "A" is drawn at y = 16.
            canvas.drawText(LETTERS[i], x, singleHeight * (i + 1) - singleHeight * 0.2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales Y to a band index. On a view 540 high, y = 100 gives 100 / 540 * 27 = 5.0, which
        // is "F". Touches below the view give 27 or more and are ignored.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release and cancel are checked first, so the position of the last event does not pick a
        // letter.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != mChoose && c >= 0 && c < LETTERS.length) {
            mChoose = c;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        // Redraws after every event so the highlight colour matches mChoose.
        invalidate();
        // Always returns true, including for ACTION_DOWN, so this view keeps receiving the
        // following move and up events.
        return true;
    }
}
