/*
 * Gives the home screen one helper that puts a fragment into the container over the tabs with a
 * slide animation. Screens and fragments that hold the home activity use it to open panels.
 */
package com.pelbera.activities.base;

import com.pelbera.R;
import com.pelbera.fragments.BaseFragment;

/**
 * Base of the home screen. Its layout has a MoreFragmentContainer over the tabs, where fragments
 * such as MoreFragment slide in and later remove themselves with the same animations.
 */
public abstract class BaseHomeActivity extends BaseActivity {

    /**
     * Shows the fragment in MoreFragmentContainer, sliding in with animation_up. A fragment that is
     * already shown there stays as it is.
     */
    public void showFragment(BaseFragment fragment) {
        // animation_down plays on the fragment that replace removes. The transaction is not added
        // to the back stack, and commit runs later, so the new fragment is not attached yet when
        // this returns.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.animation_up, R.anim.animation_down)
                .replace(R.id.MoreFragmentContainer, fragment)
                .commit();
    }
}
