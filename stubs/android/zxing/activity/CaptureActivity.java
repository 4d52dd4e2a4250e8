// Stand-in for the ZXing camera scanner screen CaptureActivity, which is not served here.
package zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvivo.freserve.R;

/**
 * Scanner without a camera: the text a scan would read is typed in. OK returns RESULT_OK with the
 * text under the extra "result"; back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_capture);
        setResult(RESULT_CANCELED);
        final EditText input = (EditText) findViewById(R.id.stub_capture_input);
        findViewById(R.id.stub_capture_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("result", text));
                finish();
            }
        });
    }
}
