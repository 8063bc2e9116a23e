package app.navigation2;

import app.config.FeatureFlags;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deeplink-Helfer.
 */
public final class DeepLinkHelper {
    /**
     * Key under which the navigation library stores the deep link intent in the destination
     * arguments.
     */
    private static final String DEEPLINK_INTENT = "android-support-nav:controller:deepLinkIntent";
    public static final DeepLinkHelper instance = new DeepLinkHelper();

    private DeepLinkHelper() {
    }

    /**
     * Get the extras of the deep link intent stored in the bundle, or null if there is none.
     */
    public final Bundle getDeepLinkExtras(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        // A missing key yields null, and so does a bundle with no deep link.
        Intent intent = (Intent) bundle.getParcelable(DEEPLINK_INTENT);
        if (intent != null) {
            return intent.getExtras();
        }
        return null;
    }

    /**
     * Build a deep link from the app scheme and the given path.
     */
    public final String buildDeepLink(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return FeatureFlags.INSTANCE.getScheme() + "://" + path;
    }
}
