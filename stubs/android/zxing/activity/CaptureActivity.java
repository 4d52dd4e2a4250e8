// Stand-in for the ZXing camera scanner screen CaptureActivity, which is not served here.
package zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/** Scanner without a camera: it scans nothing and closes at once, cancelled. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
