/*
 * Builds the RemoteViews for a home-screen widget that shows either a login prompt or a
 * door-opening control. onUpdate gives one view tree to every widget id. On Android S and later,
 * that tree maps three sizes onto a narrow or a regular layout, and getRemoteViews builds both.
 * getRemoteViews first makes a root tap open the app. It then reads the current auth state and the
 * linked providers to decide which of statusText and accessContent are visible and which pending
 * intent each one fires. The state is read only while the views are built, so the widget changes
 * only on its next update.
 */
package com.mitanix.component_access.data.provider

import access.card.state.AccessCommand
import access.timing.UtilsKt.getPendingIntentFlags
import access.timing.UtilsKt.secondsToMillis
import analytics.AnalyticsEvent as AnalyticsAction
import analytics.AnalyticsSource
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import api.result.IntentFactory.deepLinkPendingIntent
import api.result.IntentFactory.activityPendingIntent
import app.repository.SignedInUserStore
import app.repository.AppStateRepository
import app.res2.AppDimens
import app.res2.BR
import com.mitanix.swp.R.string as StringIds
import com.mitanix.swp.R.id as ViewIds
import app.ui.linkify.AppWidgetUpdater
import app.widget.RemoteViewsFactory
import com.mitanix.library_access.device.AccessBroadcastReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CybeRoProvider : AppWidgetProvider(),
    AppWidgetUpdater,
    KoinComponent {
  private val state: SignedInUserStore by inject()
  private val settings: AppStateRepository by inject()
  private val accessProvider = MutableLiveData<Any?>()
  private val refreshInterval = secondsToMillis(30)

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray
  ) {
    // Each id receives its own freshly built view tree. Below S, only the regular layout is used,
    // with no minimum height.
    appWidgetIds.forEach {
      appWidgetManager.updateAppWidget(
          it,
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) buildResponsiveViews(context)
          else getRemoteViews(context, BR.widgetLayout, null)
      )
    }
  }

  @RequiresApi(Build.VERSION_CODES.S)
  private fun buildResponsiveViews(context: Context): RemoteViews {
    // The narrow layout is keyed to the 57x102 size, while the regular layout serves both 130x102
    // and 102x130.
    val widgetInfoL = getRemoteViews(context, BR.widgetLayoutNarrow, null)
    val widgetInfoM = getRemoteViews(context, BR.widgetLayout, null)
    // When the size information is provided, RemoteViews maps those sizes to the initialLayout that best fits
    val remoteViews = RemoteViewsFactory.newRemoteViews(
        mapOf(
            SizeF(57f, 102f) to widgetInfoL,
            SizeF(130f, 102f) to widgetInfoM,
            SizeF(102f, 130f) to widgetInfoM
        )
    )

    return remoteViews
  }

  override fun getRemoteViews(
    context: Context,
    layoutId: Int,
    minHeight: Int?
  ): RemoteViews {
    // The receiver learns the command from an extra whose key is the simple name of the OpenDoor
    // class, set to true, together with the analytics extras. The intent is built on every call,
    // even when the user is logged out and it goes unused.
    val receiverIntent = Intent(context, AccessBroadcastReceiver::class.java).apply {
      putExtra(AccessCommand.OpenDoor::class.java.simpleName, true)
      putExtras(getWidgetAnalyticsBundle(AnalyticsAction.AccessRequested, AnalyticsSource.Widget))
    }
    // The intent targets an explicit component and uses request code 0, and
    // getPendingIntentFlags(null) supplies the flags.
    val receiverPending =
        PendingIntent.getBroadcast(context, 0, receiverIntent, getPendingIntentFlags(null))

    val views = RemoteViews(context.packageName, layoutId)
    // This tap opens the app from anywhere on the widget. The later handlers on statusText and
    // accessContent take over the taps on those child views.
    views.setOnClickPendingIntent(
        ViewIds.widgetRoot,
        activityPendingIntent(
            context, null, getWidgetAnalyticsBundle(AnalyticsAction.Home, AnalyticsSource.Widget)
        )
    )
    // Logged-out and logged-in users get different branches, which set the same two views to
    // different states.
    val isLoggedIn = settings.currentState().authState.isAuthenticated()
    if (!isLoggedIn) {
      views.setTextViewText(
          ViewIds.statusText, context.getString(StringIds.loginHint)
      )
      views.setViewVisibility(ViewIds.statusText, View.VISIBLE)
      // Only the left drawable is set, to the login icon; the zeros leave the top, right and
      // bottom sides empty.
      views.setTextViewCompoundDrawables(
          ViewIds.statusText,
          AppDimens.loginIcon,
          0,
          0,
          0
      )
      // Tapping the hint opens the "login" deep link instead of the plain app screen.
      views.setOnClickPendingIntent(
          ViewIds.statusText,
          deepLinkPendingIntent(
              context, "login",
              getWidgetAnalyticsBundle(AnalyticsAction.Home, AnalyticsSource.Widget)
          )
      )

      // Hiding the access content leaves the login hint as the only active element apart from the
      // root.
      views.setViewVisibility(ViewIds.accessContent, View.GONE)
    } else {
      // The providers come from a property on the SignedInUserStore class, not from the injected
      // state field.
      val providers = SignedInUserStore.linkedProviders
      // The access manager of the first provider, if there is one: with it the widget opens doors.
      val accessManager = providers.firstOrNull()?.accessManager
      views.setTextViewText(
          ViewIds.statusText, context.getString(StringIds.openAppHint)
      )
      views.setViewVisibility(ViewIds.statusText, View.VISIBLE)
      views.setOnClickPendingIntent(
          ViewIds.statusText,
          activityPendingIntent(
              context, null, getWidgetAnalyticsBundle(AnalyticsAction.Home, AnalyticsSource.Widget)
          )
      )
      // With an access provider, a tap on the access content sends the open-door command to the
      // access library's receiver; without one only the open-app hint is shown.
      if (accessManager != null) {
        // The open-app hint is hidden again here, although its text was set above. Only
        // accessContent stays visible, and a tap on it fires receiverPending.
        views.setViewVisibility(ViewIds.statusText, View.GONE)
        views.setViewVisibility(ViewIds.accessContent, View.VISIBLE)
        views.setOnClickPendingIntent(ViewIds.accessContent, receiverPending)
      } else {
        views.setViewVisibility(ViewIds.accessContent, View.GONE)
      }
    }
    return views
  }

  companion object
}
