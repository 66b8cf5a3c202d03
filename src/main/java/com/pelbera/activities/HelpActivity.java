/*
 * Help screen showing a fixed photo-tips heading, with a back arrow that closes it and an FAQ
 * button that opens a web page. onCreate sets the layout, wires both views to this activity's
 * onClick, then fills the heading.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltezo.activities.WebActivity;
import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;

/**
 * help activity
 */

public class HelpActivity extends BaseActivity {

    @Override
    public void setUI() {

    }

    @Override
    public void setBranding() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
        setListeners();
        setData();
    }

    @Override
    public void setData() {
        TextView txtTopHead = findViewById(R.id.textTop);
        String topText = " 3 photo tips\nWhile on your trip";
        txtTopHead.setText(topText);
    }

    @Override
    public void setListeners() {
        // The activity itself is the listener; onClick tells the two views apart by their ids.
        findViewById(R.id.backArrow).setOnClickListener(this);

        findViewById(R.id.btnFAQ).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backArrow:
                finish();
                break;

            case R.id.btnFAQ:
                openFaq();
                break;
        }
    }

    public void openFaq() {
        Bundle bundle = new Bundle();

        bundle.putString("TITLE", "FAQs");
        // The FAQ address ends with the brand's domain slug, so a slug of "acme" loads the
        // faqs/acme page.
        bundle.putString("URL", "http:///api.sample-host.example/mobile/v1/faqs/" + AppCommon.BRAND_SETTINGS.getDomain_slug());

        ActivityUtils.getInstance().callIntent(WebActivity.class, getActivity(), bundle);
    }

}
