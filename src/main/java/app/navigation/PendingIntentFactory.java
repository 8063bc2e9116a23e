/*
 * Declares factory methods that each turn a Context and a String key into a PendingIntent; some
 * also take a name, a time or a ForumItemType.
 */
package app.navigation;

import android.app.PendingIntent;
import android.content.Context;

import app.forum.ForumItemType;

public interface PendingIntentFactory {
    PendingIntent buildActionIntent(Context context, String key);

    /**
     * Takes a boxed Long, unlike the primitive long in buildTimedIntent, so the parameter type
     * itself admits null for the time.
     */
    PendingIntent buildBoxedTimedIntent(Context context, Long time, String key);

    PendingIntent buildDismissIntent(Context context, String key);

    PendingIntent buildNamedIntent(Context context, String name, String key);

    PendingIntent buildOpenIntent(Context context, String key);

    PendingIntent buildReplyIntent(Context context, String key);

    PendingIntent buildScheduledIntent(Context context, ForumItemType itemType, long time, String key);

    PendingIntent buildTimedIntent(Context context, long time, String key);
}
