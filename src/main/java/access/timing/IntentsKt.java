/*
 * Launches other apps through implicit intents: a phone number, an email draft, a new calendar
 * event and a labeled map location. Each public method builds one Intent from its arguments and
 * starts it on the given context. The $default variants replace omitted trailing arguments
 * according to a bitmask and then delegate to the full method. Only addCalendarEvent first checks
 * that some activity resolves the intent; the other three start it directly.
 */
package access.timing;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class IntentsKt {
    public static final void dialPhone(Context context, String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The number is appended to "tel:" unescaped and opened with the VIEW action.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + phoneNumber)));
    }

    public static final void sendEmail(Context context, String email, String subject, String text) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(text, "text");
        // SENDTO with a bare "mailto:" URI carries no address; the recipient goes in the EMAIL
        // extra as a one-element array, because that extra takes a String array.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        // Empty subject or body is left out rather than sent as an empty extra, so the "" defaults
        // from sendEmail$default add nothing to the intent.
        if (subject.length() > 0) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        if (text.length() > 0) {
            intent.putExtra("android.intent.extra.TEXT", text);
        }
        context.startActivity(intent);
    }

    /**
     * Bit 2 of the mask selects the default for subject and bit 4 for text; e.g. mask 6 sends both
     * as "", so only the recipient is set.
     */
    public static void sendEmail$default(Context context, String email, String subject, String text, int mask, Object handler) {
        if ((mask & 2) != 0) {
            subject = "";
        }
        if ((mask & 4) != 0) {
            text = "";
        }
        sendEmail(context, email, subject, text);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 stand for the five optional parameters in order; e.g. mask 24 nulls
     * description and location, and those extras are then skipped.
     */
    public static void addCalendarEvent$default(Context context, Long beginTime, Long endTime, String title, String description, String location, int mask, Object handler) {
        if ((mask & 1) != 0) {
            beginTime = null;
        }
        if ((mask & 2) != 0) {
            endTime = null;
        }
        if ((mask & 4) != 0) {
            title = null;
        }
        if ((mask & 8) != 0) {
            description = null;
        }
        if ((mask & 16) != 0) {
            location = null;
        }
        addCalendarEvent(context, beginTime, endTime, title, description, location);
    }

    public static final void addCalendarEvent(Context context, Long beginTime, Long endTime, String title, String description, String location) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The INSERT action on the event item type opens an event editor; each extra below is
        // added only when its argument is non-null, so unset fields are left to the receiving app.
        Intent intent = new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.item/event");
        if (beginTime != null) {
            intent.putExtra("beginTime", beginTime.longValue());
        }
        if (endTime != null) {
            intent.putExtra("endTime", endTime.longValue());
        }
        if (title != null) {
            intent.putExtra("title", title);
        }
        if (description != null) {
            intent.putExtra("description", description);
        }
        if (location != null) {
            intent.putExtra("eventLocation", location);
        }
        // Only start the activity when a calendar app can handle the insert
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static final void openMap(Context context, double latitude, double longitude, String label) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Coordinates are joined by string concatenation and the label is put in parentheses
        // unencoded, e.g. 52.5, 13.4 and "Home" give "geo:0,0?q=52.5,13.4(Home)".
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + label + ")"));
        // The flag value is OR'd into the intent before it is started.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }
}
