/*
 * Static screen that recolours part of a fixed message and offers a back arrow that closes it with
 * a rotate animation. onCreate runs setUI, setListeners and setData in that order because setData
 * reads the text view that setUI finds.
 */
package com.pelbera.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class TimeRemainigVideoActivity extends BaseActivity {

    private ExTextView textViewSharedMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_remainig_video);
        setUI();
        setListeners();
        setData();

    }

    @Override
    public void setBranding() {

    }

    @Override
    public void setUI() {
        textViewSharedMessage=findViewById(R.id.textViewSharedMessage);
    }

    @Override
    public void setListeners() {

        findViewById(R.id.backArrow).setOnClickListener(this);
    }

    @Override
    public void setData() {

        String text=textViewSharedMessage.getText().toString();
        SpannableString ss =new SpannableString(text);
        // Colours characters 50 to 63 black (end index 64 is exclusive); the layout's text must be
        // at least 64 characters long or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(Color.BLACK),50,64,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewSharedMessage.setText(ss);

    }

    @Override
    public void onClick(View view) {

        if(view.getId()==R.id.backArrow){
            finish();
            overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
        }


    }

    @Override
    public void onBackPressed() {
        // As with the back arrow, the rotate animation replaces the default exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
    }
}
