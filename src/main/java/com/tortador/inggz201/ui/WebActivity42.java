/*
 * Opens a scenic spot's page in a WebView: startMe copies only the name and URL into the intent,
 * and onCreate shows the name as title and loads the URL.
 */
package com.tortador.inggz201.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;

public class WebActivity42 extends AppCompatActivity {

    public static void startMe(Context context, ScenicSpotVO vo) {
        context.startActivity(new Intent(context, WebActivity42.class).putExtra("name", vo.getName()).putExtra("url", vo.getUrl()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("name"));
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed from the page load inside this WebView instead
        // of going to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
