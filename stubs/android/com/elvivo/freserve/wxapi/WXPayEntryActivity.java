// Stand-in for the Ping++ payment screen (WXPayEntryActivity), which is not served here.
package com.elvivo.freserve.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Billing stand-in with no payment channel: whatever charge it is given, it closes at once and
 * answers that the payment failed. It never answers paid.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", "payment_unavailable");
        setResult(RESULT_OK, result);
        finish();
    }
}
