// Stand-in for the simple-crop-image library's CropImage screen, which is not served here.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen without a hand-drawn frame. Extras: "image-path" (the image to crop), "aspectX" and
 * "aspectY" (the shape of the crop). It cuts the largest centred part of that shape, writes it
 * beside the image as "<name>_crop.jpg" and answers RESULT_OK with that file in "image-path".
 * An image that can't be read or written answers RESULT_CANCELED.
 */
public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(IMAGE_PATH);
        String output = path != null ? crop(path, getIntent().getIntExtra("aspectX", 0),
                getIntent().getIntExtra("aspectY", 0)) : null;
        if (output != null) {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, output));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String crop(String path, int aspectX, int aspectY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);

        int dot = path.lastIndexOf('.');
        String output = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + "_crop.jpg";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(output);
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return output;
    }
}
