package com.caltezo.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.caltezo.R;
import com.caltezo.common.Constants.BUNDLE;

/**
 * This activity loads a Url in a WebView and shows the given title in the action bar
 */
public class WebActivity extends BaseActivity {
    //region Private Properties
    private String mUrlToLoad;
    //endregion

    //region Activity Life Cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before setUI looks up the WebView by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // The launching intent must carry extras; getExtras() returns null when none were added,
        // and both TITLE and URL are read from them.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString(BUNDLE.TITLE);
        mUrlToLoad = extras.getString(BUNDLE.URL);
        setActionBarFromBaseActivity(title, R.drawable.go_back);
        setUI();
    }
    //endregion

    //region Public Methods
    @Override
    public void setUI() {

        WebView webView = findViewById(R.id.webViewHtml);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Settings are applied before loading so JavaScript is already on when the page starts
        // running.
        webView.loadUrl(mUrlToLoad);

        super.setUI();
    }
    //endregion
}
