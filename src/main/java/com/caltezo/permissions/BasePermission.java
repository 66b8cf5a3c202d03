/*
 * A subclass names its permissions; a caller sets the activity and the listener, then calls
 * request. Every permission is checked first, and only when one is missing does RequestFragment
 * show the system dialog, report one combined answer to the same listener and remove itself.
 */
package com.caltezo.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a set of runtime permissions on behalf of an activity and tells the listener the
 * answer. Granted permissions are reported at once; otherwise a headless fragment added to the
 * activity shows the system request and reports its result, then removes itself.
 */
public abstract class BasePermission {

    /**
     * Must be set before request, which uses it for the check and for its fragment manager.
     */
    private FragmentActivity activity;
    private onPermissionListener listener;

    public void setContext(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(onPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * The permissions this request needs.
     */
    protected abstract String[] getPermissions();

    /**
     * Calls the listener with true when all permissions are already granted, else asks for them.
     */
    public void request() {
        String[] permissions = getPermissions();
        for (String permission : permissions) {
            // One missing permission is enough to ask for the whole array again, including those
            // already granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                Bundle args = new Bundle();
                args.putStringArray(RequestFragment.PERMISSIONS, permissions);
                fragment.setArguments(args);
                fragment.listener = listener;
                // commit throws once the activity has saved its state, so request must be called
                // while the activity is active.
                activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.PERMISSIONS).commit();
                return;
            }
        }
        if (listener != null) {
            listener.onPermissionGranted(true);
        }
    }

    /**
     * Headless fragment that launches the permission request when created.
     */
    public static class RequestFragment extends Fragment {
        static final String PERMISSIONS = "com.caltezo.permissions";
        onPermissionListener listener;

        /**
         * Registered as a field, before the fragment is created, as registerForActivityResult
         * requires.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (listener != null) {
                        // An empty result, as after a cancelled request, counts as refused; e.g.
                        // {ACCESS_FINE_LOCATION=true} gives true.
                        listener.onPermissionGranted(!result.isEmpty() && !result.containsValue(false));
                    }
                    // Allowing state loss lets the fragment remove itself even when the answer
                    // arrives after the activity saved its state.
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment does not launch again, so the dialog is not shown twice; its
            // listener field is then unset, as only request sets it.
            if (savedInstanceState == null) {
                launcher.launch(requireArguments().getStringArray(PERMISSIONS));
            }
        }
    }
}
