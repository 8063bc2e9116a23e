/*
 * Renders a home-screen widget of quick-action shortcuts into the app. On each update request it
 * first draws the widget from the current sign-in state, settings and user permissions. For a
 * signed-in user it then fetches the canteen list in a coroutine and draws the widget again, so
 * the canteen shortcut can appear. The canteens field is the state shared between the fetch and
 * the rendering, and it stays null until a fetch succeeds. Every button opens either a deep link
 * or the app's main activity, with an analytics bundle that names the widget as its source.
 */
package com.mitanix.swp.data

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.MutableLiveData
import app.canteen.api.CanteenApi
import com.mitanix.swp.R
import app.config.FeatureFlags
import app.canteen.mapper.CanteenJsonMapper
import app.model.opening.Canteen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import api.result.IntentFactory.activityPendingIntent
import api.result.IntentFactory.analyticsDeepLinkPendingIntent
import api.result.handleSuccessOnly
import app.settings.SettingsRepository
import access.timing.UtilsKt.secondsToMillis
import app.ui.linkify.AppWidgetUpdater
import app.work.CoroutineLauncher

class QuickActionsWidgetProvider : AppWidgetProvider(), AppWidgetUpdater, KoinComponent {

    private val appSettings: AppStateRepository by inject()
    private val userStore: SignedInUserStore by inject()
    private val canteenService: CanteenApi by inject()
    private val settingsStore: SettingsRepository by inject()
    private val cacheTtl: Long = secondsToMillis(30)

    /**
     * Null until the first successful fetch in loadCanteensAndUpdate. Because getRemoteViews reads
     * it, the first render in onUpdate hides the canteen button unless an earlier fetch on this
     * instance has already set it.
     */
    private var canteens: List<Canteen>? = null

    /**
     * Receives the wall-clock time whenever a canteen fetch starts. It uses postValue because the
     * fetch runs inside a launched coroutine.
     */
    val liveData = MutableLiveData<Long>()

    /**
     * Forwards unchanged to the AppWidgetUpdater default implementation. Here super can only mean
     * that interface, because AppWidgetProvider declares no updateWidget.
     */
    override fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        layout: Int,
        minHeight: Int?
    ) = super.updateWidget(context, appWidgetManager, appWidgetIds, layout, minHeight)

    override fun getRemoteViews(context: Context, layout: Int, minHeight: Int?): RemoteViews {
        val views = RemoteViews(context.packageName, layout)

        val openAppIntent = activityPendingIntent(
            context, null, getWidgetAnalyticsBundle(AnalyticsEvent.Home, AnalyticsSource.Widget)
        )
        views.setOnClickPendingIntent(R.id.logo_button, openAppIntent)

        // A signed-out user sees only the login prompt. The whole action container is hidden, so
        // none of the permission checks below run.
        val isLoggedIn = appSettings.currentState().authState.isAuthenticated()
        if (!isLoggedIn) {
            views.setTextViewText(R.id.login_login_as, context.getString(R.string.login_login_as))
            views.setViewVisibility(R.id.login_login_as, View.VISIBLE)
            views.setViewVisibility(R.id.widget_action_container, View.GONE)
            // Puts the login icon at the start of the text. Each zero means no drawable on that
            // side.
            views.setTextViewCompoundDrawables(R.id.login_login_as, R.drawable.ic_login, 0, 0, 0)
            val loginIntent = analyticsDeepLinkPendingIntent(
                context,
                "login",
                getWidgetAnalyticsBundle(AnalyticsEvent.Home, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.login_login_as, loginIntent)
        } else {
            views.setViewVisibility(R.id.login_login_as, View.GONE)
            views.setViewVisibility(R.id.widget_action_container, View.VISIBLE)

            // Either value may be null if its store has not loaded yet, and every visibility check
            // below then yields false. A null permissions object also gives false, because the
            // safe call is compared with true.
            val settings = settingsStore.valueState.value
            val user = userStore.user.value

            val inviteVisible = FeatureFlags.isInviteEnabled() &&
                settings != null && settings.isGuestbookEnabled &&
                user != null && user.permissions?.inviteVisitorsAccess == true
            views.setViewVisibility(R.id.button_invite_visitors, if (inviteVisible) View.VISIBLE else View.GONE)
            // The click intent is attached whether or not the button is visible.
            val inviteIntent = analyticsDeepLinkPendingIntent(
                context,
                "inviteGuest",
                getWidgetAnalyticsBundle(AnalyticsEvent.InviteGuest, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_invite_visitors, inviteIntent)

            val reservationVisible =
                settings != null && settings.isReservationsEnabled && user != null && user.permissions?.reservationsAccess == true
            views.setViewVisibility(R.id.button_reservation_list, if (reservationVisible) View.VISIBLE else View.GONE)
            val reservationsIntent = analyticsDeepLinkPendingIntent(
                context,
                "reservationList",
                getWidgetAnalyticsBundle(AnalyticsEvent.ReservationList, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_reservation_list, reservationsIntent)

            val canteensList = canteens
            // Shown only if the fetched list has at least one canteen with a non-blank name. An
            // empty list, or a list whose entries all have blank names, keeps the button hidden.
            val canteenVisible = canteensList != null && canteensList.any { !it.name.isNullOrBlank() }
            views.setViewVisibility(R.id.button_canteen_list, if (canteenVisible) View.VISIBLE else View.GONE)
            val canteenIntent = analyticsDeepLinkPendingIntent(
                context,
                "canteenList",
                getWidgetAnalyticsBundle(AnalyticsEvent.CanteenList, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_canteen_list, canteenIntent)

            val reportVisible =
                settings != null && settings.isFacilityReportsEnabled && user != null && user.permissions?.appReportsFillEnable == true
            views.setViewVisibility(R.id.button_create_report, if (reportVisible) View.VISIBLE else View.GONE)
            val reportIntent = analyticsDeepLinkPendingIntent(
                context,
                "createReport",
                getWidgetAnalyticsBundle(AnalyticsEvent.CreateReport, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_create_report, reportIntent)

            // Needs two settings flags plus forum access. For example, with community on but
            // forums and market off, the button stays hidden.
            val forumVisible = settings != null && settings.isCommunityEnabled && settings.isForumsAndMarketEnabled &&
                user != null && user.permissions?.forumAccess == true
            views.setViewVisibility(R.id.button_create_forum_item, if (forumVisible) View.VISIBLE else View.GONE)
            val forumItemIntent = analyticsDeepLinkPendingIntent(
                context,
                "createForumItem",
                getWidgetAnalyticsBundle(AnalyticsEvent.CreateForumItem, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_create_forum_item, forumItemIntent)

            // Needs both parking permissions, so a user with reservation rights but no access
            // rights still gets a hidden button.
            val parkingVisible = settings != null && settings.isParkingEnabled &&
                user != null && user.permissions?.appParkingReservation == true &&
                user.permissions?.appParkingAccessEnable == true
            views.setViewVisibility(R.id.button_reserve_parking, if (parkingVisible) View.VISIBLE else View.GONE)
            val reserveParkingIntent = analyticsDeepLinkPendingIntent(
                context,
                "reserveParking",
                getWidgetAnalyticsBundle(AnalyticsEvent.ReserveParking, AnalyticsSource.Widget)
            )
            views.setOnClickPendingIntent(R.id.button_reserve_parking, reserveParkingIntent)
        }

        return views
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The minimum height is read from the first id's options and then applied to every id.
        // first() throws on an empty id array.
        val minHeight =
            appWidgetManager.getAppWidgetOptions(appWidgetIds.first())
                .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        updateWidget(context, appWidgetManager, appWidgetIds, R.layout.app_widget_main, minHeight)

        // Signed-out widgets show no action buttons, so the canteen fetch is skipped for them.
        val isLoggedIn = appSettings.currentState().authState.isAuthenticated()
        if (isLoggedIn) {
            // The canteen shortcut is only shown once canteen data has been loaded
            CoroutineLauncher.launch {
                loadCanteensAndUpdate(context, appWidgetManager, appWidgetIds, minHeight)
            }
        }
    }

    private fun loadCanteensAndUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        minHeight: Int
    ) {
        // Stamped before the request is made, so the value records when a fetch started rather
        // than when it finished.
        liveData.postValue(System.currentTimeMillis())

        // Requests at most 100 canteens. The mapping and the second render happen only in the
        // success callback, so on any other outcome canteens keeps its previous value and the
        // first render stands.
        canteenService.getCanteenList(limit = 100).handleSuccessOnly { response ->
            canteens = response.canteens.map(CanteenJsonMapper.INSTANCE::fromJson)
            // Re-renders with the same layout and height, so getRemoteViews now sees the loaded
            // canteens.
            updateWidget(context, appWidgetManager, appWidgetIds, R.layout.app_widget_main, minHeight)
        }
    }

}
