/*
 * Starts other screens of this app by building explicit intents that name a target activity class
 * inside the app's own package, logging each target and handing the intent to the caller. The
 * variants differ only in extras, task flags, transition animations, a delayed start and a request
 * code for a result. A single eagerly created instance is reached through getInstance. The class
 * holds no other state, so calls can come in any order.
 */
package com.caltezo.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.caltezo.R;

/**
 * Implementation of Intent calling and Handling
 */
public class ActivityUtils {
    /**
     * Created when the class is loaded, so every getInstance call returns this same object.
     */
    private static final ActivityUtils ourInstance = new ActivityUtils();

    public static ActivityUtils getInstance() {
        return ourInstance;
    }

    private ActivityUtils() {
    }

    /**
     * Starts the target with the slide transition after a delay, on a new background thread so the
     * caller returns at once. The wait is counted in 100 ms steps and so rounds up: 250 ms gives
     * three sleeps, 300 ms in all, while zero or a negative value skips the wait.
     */
    public void callIntentWithTime(final Class<?> activityName, final AppCompatActivity context, final int milliseconds) {
        if (context != null) {
            Thread background = new Thread() {
                public void run() {
                    try {
                        // Wait for the given number of milliseconds in 100 ms steps
                        int waited = 0;
                        while (waited < milliseconds) {
                            sleep(100);
                            waited += 100;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs in finally, so the activity is still started if the sleep is
                        // interrupted or throws.
                        callIntentSlide(activityName, context);
                    }
                }
            };

            // start thread
            background.start();

        }
    }

    /**
     * If the target is already in the task, the activities above it are cleared before it is
     * shown; a null context does nothing.
     */
    public void callAndMakeTopIntent(Class<?> activityName, Context context) {
        if (context != null) {
            String packageName = context.getPackageName();
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Class.getName gives the binary class name, and together with the context's own
            // package this makes an explicit intent for a component of this app.
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivity(i);
        }
    }

    public void callAndMakeTopIntent(Class<?> activityName, AppCompatActivity context) {
        if (context != null) {
            String packageName = context.getPackageName();
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivity(i);
        }
    }

    /**
     * Works like the other callAndMakeTopIntent forms but copies the given bundle into the
     * intent's extras first.
     */
    public void callAndMakeTopIntent(Class<?> activityName, AppCompatActivity context, Bundle bundle) {
        if (context != null) {
            String packageName = context.getPackageName();
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtras(bundle);
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivity(i);
        }
    }

    /**
     * This function is used to call Activity from current Activity
     * @param activityName call an activity/ screen through this field
     * @param context        context from where this function is called
     */
    public Intent callIntent(Class<?> activityName, AppCompatActivity context) {
        // The intent is returned after it has already been started.
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), activityName.getName());
        Log.e("Activity", activityName.getName());
        context.startActivity(intent);
        return intent;
    }

    /**
     * This function is used to call Activity from current Activity
     * @param activityName call an activity/ screen through this field
     * @param context        context from where this function is called
     */
    public Intent callIntentSlide(Class<?> activityName, AppCompatActivity context) {
        Intent intent = new Intent();
        // The two animation resources become the enter and exit transitions, carried in the
        // options bundle given at start.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_right);
        intent.setClassName(context.getPackageName(), activityName.getName());
        Log.e("Activity", activityName.getName());
        ActivityCompat.startActivity(context, intent, options.toBundle());
        return intent;
    }

    public Intent callIntentFlip(Class<?> activityName, AppCompatActivity context) {

        // Follows the same flow as callIntentSlide but uses the rotate animation resources as the
        // enter and exit transitions.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.rotate_in, R.anim.rotate_out);

        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), activityName.getName());
        Log.e("Activity", activityName.getName());
        context.startActivity(intent, options.toBundle());

        return intent;
    }

    /**
     * Takes the target as a fully qualified class name string instead of a Class, resolved within
     * this app's package.
     */
    public Intent callIntentBack(String activityName, AppCompatActivity context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), activityName);
        Log.e("Activity", activityName);
        context.startActivity(intent);
        return intent;
    }

    public void callIntent(Class<?> activityName, Context context, Bundle bundle) {
        if (context != null) {

            String packageName = context.getPackageName();
            Intent i = new Intent();
            i.putExtras(bundle);
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivity(i);
        }
    }

    /**
     * Combines the extras of callIntent with the slide transition and accepts any Context, not
     * only an activity.
     */
    public void callIntentSlide(Class<?> activityName, Context context, Bundle bundle) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_right);
        String packageName = context.getPackageName();
        Intent i = new Intent();
        i.putExtras(bundle);
        i.setClassName(packageName, activityName.getName());
        Log.e("Activity", activityName.getName());
        context.startActivity(i, options.toBundle());

    }

    public void callIntent(Class<?> activityName, AppCompatActivity context, Bundle bundle) {
        if (context != null) {

            String packageName = context.getPackageName();
            Intent i = new Intent();
            i.putExtras(bundle);
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivity(i);
        }
    }

    /**
     * The request code comes back to the caller's onActivityResult, and a null bundle leaves the
     * intent without extras.
     */
    public void callIntentWithResult(Class<?> activityName, AppCompatActivity context, Bundle bundle, int requestCode) {
        if (context != null) {

            String packageName = context.getPackageName();
            Intent i = new Intent();
            if (bundle != null) i.putExtras(bundle);
            i.setClassName(packageName, activityName.getName());
            Log.e("Activity", activityName.getName());
            context.startActivityForResult(i, requestCode);
        }
    }
}
