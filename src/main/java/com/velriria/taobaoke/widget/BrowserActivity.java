/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. initView binds the views
 * and sets the title rule, initData loads the url, and back steps through the page history before
 * leaving. initData uses vWebView, so initView must run first.
 */
package com.velriria.taobaoke.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.util.ContentView;

/**
 * A web page: the "url" extra, titled with the "title" extra when given, else with the page's title.
 */
@ContentView(R.layout.widget_activity_browser)
public class BrowserActivity extends BaseMVCActivity {

    TextView vTitle;
    WebView vWebView;

    @Override
    public void initView() {
        vTitle = (TextView) findViewById(R.id.browser_title);
        vWebView = (WebView) findViewById(R.id.browser_webview);
        findViewById(R.id.browser_back).setOnClickListener(this);
        // Final so the chrome client below can read it. A non-null extra fixes the title, and page
        // titles are then ignored.
        final String title = getIntent().getStringExtra("title");
        if (title != null) vTitle.setText(title);
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        vWebView.setWebViewClient(new WebViewClient());
        vWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null) vTitle.setText(pageTitle);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // Without a url extra, the view stays blank.
        if (url != null) vWebView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.browser_back) onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while history exists; only at the first page does the activity handle
        // back itself.
        if (vWebView.canGoBack()) vWebView.goBack();
        else super.onBackPressed();
    }
}
