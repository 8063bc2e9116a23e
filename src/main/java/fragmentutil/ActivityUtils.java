/*
 * Activity helpers: one locks the screen to portrait, the other attaches debug logging of fragment
 * lifecycle events. Logging only takes effect for a FragmentActivity, because only it has a
 * support FragmentManager; any other Activity is left as it is. Each log line is tagged with the
 * name that FragmentNames.tagOf gives for the fragment, so the tag shows which fragment fired the
 * event.
 */
package fragmentutil;

import kotlin.jvm.internal.Intrinsics;
import logging.FragmentNames;
import timber.log.Timber;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class ActivityUtils {
    public static final void lockPortrait(Activity activity) {
        setPortraitOrientation(activity);
    }

    private static final void setPortraitOrientation(Activity activity) {
        // The value 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; the request stays in force
        // until another call changes it, so rotating the device does not leave portrait.
        activity.setRequestedOrientation(1);
    }

    // Logs the view and resume/pause lifecycle of every fragment, nested ones included.
    public static final void logFragmentLifecycle(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // For a plain Activity the method returns without registering anything.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPaused(FragmentManager fm, Fragment f) {
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    Intrinsics.checkNotNullParameter(f, "f");
                    super.onFragmentPaused(fm, f);
                    Timber.Forest.tag(FragmentNames.tagOf(f)).d("onPause()");
                }

                @Override
                public void onFragmentResumed(FragmentManager fm, Fragment f) {
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    Intrinsics.checkNotNullParameter(f, "f");
                    super.onFragmentResumed(fm, f);
                    Timber.Forest.tag(FragmentNames.tagOf(f)).d("onResume()");
                }

                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    Intrinsics.checkNotNullParameter(f, "f");
                    Intrinsics.checkNotNullParameter(v, "v");
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                    // The tag text says onCreateView() although this callback fires after the
                    // fragment's view has already been created.
                    Timber.Forest.tag(FragmentNames.tagOf(f)).d("onCreateView()");
                }

                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    Intrinsics.checkNotNullParameter(f, "f");
                    super.onFragmentViewDestroyed(fm, f);
                    Timber.Forest.tag(FragmentNames.tagOf(f)).d("onDestroyView()");
                }
            }, true);
        }
    }
}
