/*
 * Builds intents and pending intents that open the app's launcher activity. deepLinkIntent makes a
 * VIEW intent whose data URI comes from DeepLinkHelper.buildDeepLink, and the two deep-link
 * pending-intent builders wrap that intent. activityPendingIntent instead builds an intent with an
 * optional action, extras and no data. Each pending intent takes its flags from
 * UtilsKt.getPendingIntentFlags$default called with its defaults.
 */
package api.result;

import kotlin.jvm.internal.Intrinsics;

import app.App;

import access.timing.UtilsKt;

import app.navigation2.DeepLinkHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class IntentFactory {
    /**
     * The target class is whatever launcher class the App singleton reports at call time. The raw
     * deepLink goes through buildDeepLink before Uri.parse, and a null bundle leaves the intent
     * without extras.
     */
    public static final Intent deepLinkIntent(Context context, String deepLink, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        Intent putData = new Intent(context, App.Companion.getInstance().getLauncherClass()).setAction("android.intent.action.VIEW").setFlags(268468224).setData(Uri.parse(DeepLinkHelper.instance.buildDeepLink(deepLink)));
        if (bundle != null) {
            putData.putExtras(bundle);
        }
        return putData;
    }

    /**
     * Used when the bundle is omitted: bit 2 of the mask i marks it as omitted, so it becomes
     * null. obj is never read.
     */
    public static /* synthetic */ Intent deepLinkIntent$default(Context context, String str, Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = null;
        }
        return deepLinkIntent(context, str, bundle);
    }

    public static final PendingIntent deepLinkPendingIntent(Context context, String deepLinkName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(deepLinkName, "deepLinkName");
        // Request code 0 is fixed. Android does not compare extras when matching intents, so calls
        // for the same deep link resolve to one PendingIntent. What happens to its extras then
        // depends on the flags.
        PendingIntent activity = PendingIntent.getActivity(context, 0, deepLinkIntent(context, deepLinkName, bundle), UtilsKt.getPendingIntentFlags$default(null, 1, null));
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    public static final PendingIntent analyticsDeepLinkPendingIntent(Context context, String deepLink, Bundle analyticsExtras) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(analyticsExtras, "analyticsExtras");
        // The request code is the current time cast to int, which keeps only the low 32 bits and
        // may be negative. Calls made in different milliseconds get different codes, so each
        // PendingIntent and its analytics extras stay apart from earlier ones for the same deep
        // link.
        PendingIntent activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), deepLinkIntent(context, deepLink, analyticsExtras), UtilsKt.getPendingIntentFlags$default(null, 1, null));
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    public static final PendingIntent activityPendingIntent(Context context, String str, Bundle analyticsExtras) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(analyticsExtras, "analyticsExtras");
        // Uses the same time-based request code as analyticsDeepLinkPendingIntent. With a null
        // action, the intent carries only its component and extras.
        int currentTimeMillis = (int) System.currentTimeMillis();
        Intent intent = new Intent(context, App.Companion.getInstance().getLauncherClass());
        if (str != null) {
            intent.setAction(str);
        }
        intent.putExtras(analyticsExtras);
        PendingIntent activity = PendingIntent.getActivity(context, currentTimeMillis, intent, UtilsKt.getPendingIntentFlags$default(null, 1, null));
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        return activity;
    }

    /**
     * Bit 1 of i marks the action as omitted, so it becomes null and the intent gets no action.
     */
    public static /* synthetic */ PendingIntent activityPendingIntent$default(Context context, String str, Bundle bundle, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return activityPendingIntent(context, str, bundle);
    }
}
