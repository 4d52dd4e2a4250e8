package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.util.StringUtils;

/**
 * Shows a web page given by its callers: extra "rul" is the page address, extra "data" the title
 * (the user agreement when absent).
 */
public class ProtocolActivity extends BaseAbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("data");
        setTitle(StringUtils.notEmpty(title) ? title : "用户协议");

        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("rul");
        if (StringUtils.notEmpty(url)) {
            webView.loadUrl(url);
        }
    }

}
