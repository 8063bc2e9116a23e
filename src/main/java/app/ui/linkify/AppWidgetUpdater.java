/*
 * Lets a home-screen widget provider redraw its widget instances: an implementer supplies
 * getRemoteViews, and updateWidget pushes one freshly built view per widget id to the
 * AppWidgetManager. The companion singleton broadcasts an update request aimed at one provider
 * class, carrying the ids of all of that provider's instances. A helper also packs two analytics
 * values into a Bundle under fixed keys.
 */
package app.ui.linkify;

import analytics.WidgetAnalyticsAction;
import analytics.WidgetAnalyticsContext;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public interface AppWidgetUpdater {
   public static final UpdateRequester Companion = UpdateRequester.INSTANCE;

   default void updateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutRes, Integer unreadCount) {
      DefaultImpls.updateWidgets(this, context, appWidgetManager, appWidgetIds, layoutRes, unreadCount);
   }

   default Bundle getWidgetAnalyticsBundle(WidgetAnalyticsAction widgetAnalyticsAction, WidgetAnalyticsContext widgetAnalyticsContext) {
      return DefaultImpls.getWidgetAnalyticsBundle(this, widgetAnalyticsAction, widgetAnalyticsContext);
   }

   /**
    * Implementers build the view for one widget from the layout resource and an optional unread
    * count, which may be null.
    */
   RemoteViews getRemoteViews(Context context, int layoutRes, Integer unreadCount);

   public static final class UpdateRequester {
      static final UpdateRequester INSTANCE = new UpdateRequester();

      private UpdateRequester() {
      }

      // Asks every widget instance of the given provider to refresh itself.
      public final void requestUpdate(Context context, Class provider) {
         Intrinsics.checkNotNullParameter(context, "<this>");
         Intrinsics.checkNotNullParameter(provider, "provider");
         // An explicit intent aimed at the provider class, so only that provider receives the
         // update action.
         Intent intent = new Intent(context, provider);
         intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
         // The ids of all current instances of the provider; with none placed, the array is empty.
         intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider)));
         context.sendBroadcast(intent);
      }
   }

   // Default bodies of the interface methods; the mask selects which arguments take their default value.
   public abstract static class DefaultImpls {
      public static Bundle getWidgetAnalyticsBundle(AppWidgetUpdater $this, WidgetAnalyticsAction widgetAnalyticsAction, WidgetAnalyticsContext widgetAnalyticsContext) {
         Intrinsics.checkNotNullParameter(widgetAnalyticsAction, "widgetAnalyticsAction");
         Intrinsics.checkNotNullParameter(widgetAnalyticsContext, "widgetAnalyticsContext");
         // Keys match the parameter names, and both values are put into the bundle as given.
         return BundleKt.bundleOf(new Pair[]{TuplesKt.to("widgetAnalyticsAction", widgetAnalyticsAction), TuplesKt.to("widgetAnalyticsContext", widgetAnalyticsContext)});
      }

      public static void updateWidget$default(AppWidgetUpdater $this, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int layoutRes, Integer unreadCount, int mask, Object handler) {
         // A non-null handler marks a super call, which this path rejects with an exception.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateWidget");
         } else {
            // Bit 16 is the fifth parameter, unreadCount: a mask with that bit resets it to null
            // before delegating, and other bits leave the arguments as passed.
            if ((mask & 16) != 0) {
               unreadCount = null;
            }

            $this.updateWidget(context, appWidgetManager, appWidgetIds, layoutRes, unreadCount);
         }
      }

      public static void updateWidgets(AppWidgetUpdater $this, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int connectName, Integer action) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
         Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
         int count = appWidgetIds.length;

         // getRemoteViews runs once per id, so three ids build three separate view objects; an
         // empty id array updates nothing.
         for(int index = 0; index < count; ++index) {
            int id = appWidgetIds[index];
            RemoteViews views = $this.getRemoteViews(context, connectName, action);
            appWidgetManager.updateAppWidget(id, views);
         }

      }

      public static RemoteViews getRemoteViews$default(AppWidgetUpdater $this, Context context, int layoutRes, Integer unreadCount, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRemoteViews");
         } else {
            // Here unreadCount is the third parameter, so its default bit is 4.
            if ((mask & 4) != 0) {
               unreadCount = null;
            }

            return $this.getRemoteViews(context, layoutRes, unreadCount);
         }
      }
   }
}
