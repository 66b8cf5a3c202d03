/*
 * Lets each subclass show a titled action bar through setActionBarFromBaseActivity, and turns a
 * tap on its up button into closing the screen.
 */
package com.caltezo.activities;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's own screens (such as WebActivity): an action bar with a title and a back
 * indicator that closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Hook for subclasses to look up their views; the base has none of its own.
     */
    public void setUI() {
    }

    /**
     * Shows the title in the support action bar with the drawable as its up indicator. Does nothing
     * when the theme has no action bar.
     */
    public void setActionBarFromBaseActivity(String title, int drawableRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // Needed for the up indicator set below to be shown at all.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawableRes);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button reports android.R.id.home; returning true marks the tap handled, while
        // other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
