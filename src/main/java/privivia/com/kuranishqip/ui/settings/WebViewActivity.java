/*
 * Shows a fixed web page in the layout's WebView, with JavaScript enabled so scripted content on
 * that page can run.
 */
package privivia.com.kuranishqip.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import privivia.com.kuranishqip.R;

public class WebViewActivity extends Activity {

    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view);

        webView = findViewById(R.id.wv_privacy_policy);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://app-info.example/about/" );


    }
}
