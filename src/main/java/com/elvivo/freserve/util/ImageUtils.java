/*
 * Two bitmap and Uri helpers. getPath turns a file or media content Uri into a filesystem path.
 * toRoundCorner draws a bitmap through a rounded-rectangle mask.
 */
package com.elvivo.freserve.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /** The file path behind a file or content Uri, or null when there is none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path, so the content resolver is skipped.
            return uri.getPath();
        }
        // Other schemes are queried for the DATA column. The result is null when the provider
        // returns no cursor or no rows.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed in finally, even when reading the column throws.
            cursor.close();
        }
    }

    /** A copy of the bitmap with corners rounded by the given radius in pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // Draws the opaque mask first. With SRC_IN, the next draw keeps bitmap pixels only where
        // the mask was drawn. For example, a 100x100 bitmap with pixels 10 loses its four 10-pixel
        // corner arcs.
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
