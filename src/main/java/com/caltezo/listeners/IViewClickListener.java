/*
 * Callback with two click handlers, each receiving a Bundle.
 */
package com.caltezo.listeners;

import android.os.Bundle;

public interface IViewClickListener {
     void onYouVersionClick(Bundle bundle);
     void onSocialFeedClick(Bundle bundle);
}
