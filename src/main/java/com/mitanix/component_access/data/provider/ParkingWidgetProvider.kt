/*
 * Draws a home-screen parking widget from a reservation list and free-spot counts held in two
 * fields of the provider. onUpdate draws once at once with whatever the fields hold, which is null
 * on a fresh instance. For a signed-in user with parking access it then loads data on a detached
 * coroutine, which fills the fields and asks for a second draw. getRemoteViews reads both fields
 * to pick a view: a login prompt when signed out, otherwise the earliest reservation if it lies
 * ahead, otherwise spot counts or a reserve button.
 */
package com.mitanix.component_access.data.provider

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.MutableLiveData
import app.api.ParkingApi
import com.mitanix.baseapp.domain.entity.User
import api.result.IntentFactory.activityPendingIntent
import api.result.IntentFactory.analyticsDeepLinkPendingIntent
import app.access.mapper.ParkingSpotsMapper
import app.model2.ParkingReservation
import app.model2.ParkingSpots
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import access.cards.ParkingReservationListViewModel
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppColors
import com.mitanix.swp.R.drawable as AppDrawables
import com.mitanix.swp.R.layout as AppLayouts
import com.mitanix.swp.R.string as StringIds
import com.mitanix.swp.R.id as ViewIds
import app.settings.SettingsRepository
import access.timing.UtilsKt.secondsToMillis
import app.ui.linkify.AppWidgetUpdater
import app.work.CoroutineLauncher
import app.work.DateTimeUtils
import java.io.IOException

/**
 * Koin resolves the injected dependencies lazily, on first access of each property, and
 * getRemoteViews supplies the views that each updateWidget call draws.
 */
class ParkingWidgetProvider : AppWidgetProvider(), AppWidgetUpdater, KoinComponent {
    private val appState: AppStateRepository by inject()
    private val widgetState: SignedInUserStore by inject()
    private val parkingRepository: ParkingReservationListViewModel by inject()
    private val parkingApi: ParkingApi by inject()
    private val settingsStore: SettingsRepository by inject()

    /**
     * Stamped with the time each data load begins, not when it finishes.
     */
    val lastUpdate = MutableLiveData<Long>()
    private val refreshInterval = secondsToMillis(30)

    /**
     * Stays null until a load for a user with reservation permission, and both null and empty
     * lists lead to no reservation being shown.
     */
    private var reservations: List<ParkingReservation>? = null
    private var parkingSpots: ParkingSpots? = null

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The first draw happens before any loading, so a signed-out user sees the login prompt
        // and a signed-in one sees whatever data the fields already hold.
        updateWidget(context, appWidgetManager, appWidgetIds, AppLayouts.parking_widget, null)
        // Data is fetched only when authenticated and appParkingAccessEnable is exactly true, and
        // a null permissions object counts as no access.
        if (appState.currentState().authState.isAuthenticated()) {
            getCurrentUser()?.let { user ->
                if (user.permissions?.appParkingAccessEnable == true) {
                    // The load runs on its own coroutine because it makes a blocking Retrofit
                    // execute() call, and onUpdate returns without waiting for it.
                    CoroutineLauncher.launchDetached {
                        loadParkingData(context, appWidgetManager, appWidgetIds)
                    }
                }
            }
        }
    }

    private fun loadParkingData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // postValue is used because it may be called from any thread.
        lastUpdate.postValue(System.currentTimeMillis())

        // Without appParkingReservation the list is not refreshed, and any earlier value is kept.
        getCurrentUser()?.takeIf { it.permissions?.appParkingReservation == true }
            ?.also {
                reservations = parkingRepository.getList()
            }

        // With no user, company or company uuid the spot fetch is skipped and parkingSpots keeps
        // its earlier value.
        getCurrentUser()?.company?.uuid?.let { companyUuid ->
            val response = try {
                parkingApi.getParkingSpots(companyUuid).execute()
            } catch (e: IOException) {
                // A network failure leaves only this let block, so parkingSpots keeps its earlier
                // value and the redraw below still runs.
                return@let
            }
            // A non-2xx response has a null body, and an unmatched company uuid or a missing
            // spots_count also gives null, so all three clear parkingSpots.
            parkingSpots = response.body()
                ?.companies
                ?.find { it.uuid == companyUuid }
                ?.spots_count
                ?.let(ParkingSpotsMapper.instance::fromJson)
        }

        // The redraw comes only after both fields have been written, so one draw reflects both
        // results.
        CoroutineLauncher.launch {
            updateWidget(context, appWidgetManager, appWidgetIds, AppLayouts.parking_widget, null)
        }
    }

    /**
     * Switches the widget to a single button: the text views are hidden and actionButton becomes a
     * reserve deep link when both permission flags are true.
     */
    private fun bindReserveButton(
        remoteViews: RemoteViews,
        context: Context
    ) {
        val buttonId = ViewIds.actionButton
        remoteViews.setViewVisibility(buttonId, View.VISIBLE)
        remoteViews.setViewVisibility(ViewIds.titleText, View.GONE)
        remoteViews.setViewVisibility(ViewIds.valueText, View.GONE)
        remoteViews.setViewVisibility(ViewIds.detailText, View.GONE)
        var reserveContentShown = false
        getCurrentUser()?.permissions?.takeIf { it.appParkingAccessEnable == true && it.appParkingReservation == true }?.let {
            val pendingIntent = analyticsDeepLinkPendingIntent(
                context, "reserveParking",
                getWidgetAnalyticsBundle(AnalyticsEvent.ReserveParking, AnalyticsSource.Widget)
            )

            remoteViews.setOnClickPendingIntent(buttonId, pendingIntent)
            remoteViews.setTextViewText(buttonId, context.getString(StringIds.reserveParking))
            remoteViews.setTextViewCompoundDrawables(
                buttonId,
                AppDrawables.ic_place_parking,
                0,
                0,
                0
            )

            remoteViews.setInt(buttonId, "setBackgroundColor", context.getColor(AppColors.BACKGROUND))
            reserveContentShown = true
        }
        // If either flag is not true, the reserve button is hidden and openAppButton is shown in
        // its place, opening the app's home screen.
        if (!reserveContentShown) {
            val loginButtonId = ViewIds.openAppButton
            remoteViews.setViewVisibility(loginButtonId, View.VISIBLE)
            remoteViews.setViewVisibility(buttonId, View.GONE)
            remoteViews.setInt(loginButtonId, "setBackgroundColor", context.getColor(AppColors.BACKGROUND))
            val loginPendingIntent = activityPendingIntent(
                context, null, getWidgetAnalyticsBundle(AnalyticsEvent.Home, AnalyticsSource.Widget)
            )
            remoteViews.setOnClickPendingIntent(loginButtonId, loginPendingIntent)
            remoteViews.setTextViewText(loginButtonId, context.getString(StringIds.openApp))
        }
    }

    /**
     * Reuses actionButton as a login button and hides the whole content layout, so nothing from
     * loaded data shows while signed out.
     */
    private fun bindLoginPrompt(
        remoteViews: RemoteViews,
        context: Context
    ) {
        val loginButtonId = ViewIds.actionButton
        remoteViews.setTextViewText(loginButtonId, context.getString(StringIds.login))
        remoteViews.setInt(ViewIds.statusImage, "setImageResource", AppColors.IMAGE_PLACEHOLDER)
        remoteViews.setViewVisibility(loginButtonId, View.VISIBLE)
        remoteViews.setViewVisibility(ViewIds.contentLayout, View.GONE)
        remoteViews.setTextViewCompoundDrawables(
            loginButtonId,
            AppDrawables.ic_login,
            0,
            0,
            0
        )

        remoteViews.setInt(loginButtonId, "setBackgroundColor", context.getColor(AppColors.BACKGROUND))
        val loginPendingIntent = analyticsDeepLinkPendingIntent(
            context, "login",
            getWidgetAnalyticsBundle(AnalyticsEvent.Home, AnalyticsSource.Widget)
        )
        remoteViews.setOnClickPendingIntent(loginButtonId, loginPendingIntent)
    }

    private fun bindReservationView(
        remoteViews: RemoteViews,
        context: Context,
        reservation: ParkingReservation
    ) {
        // Shows a title, the spot number, and a detail line of the form "start - end (plate)".
        remoteViews.setTextViewText(
            ViewIds.titleText,
            context.getString(StringIds.upcomingReservation)
        )
        remoteViews.setTextViewText(
            ViewIds.valueText,
            reservation.spotNumber
        )
        remoteViews.setTextViewText(
            ViewIds.detailText,
            "${DateTimeUtils.formatDateAndTime(reservation.start)} - ${
                reservation.end?.let(DateTimeUtils::formatDateAndTime)
            } (${reservation.licensePlate})"
        )
        remoteViews.setInt(
            ViewIds.statusImage,
            "setImageResource",
            AppColors.IMAGE_PLACEHOLDER
        )
    }

    private fun bindParkingSpotsView(
        remoteViews: RemoteViews,
        context: Context,
        spots: ParkingSpots
    ) {
        // Worked cases: 8 free of 40 gives 20, below 25, so COLOR_LOW; 10 of 40 gives exactly 25,
        // so COLOR_OK; 0 free gives COLOR_EMPTY. toInt truncates, so 9 of 40 (22.5) becomes 22.
        val total = spots.total?.toFloat()
        // Share of free spots in percent; 0 when either count is missing
        val freePercent = total?.let { spots.poolFree?.div(it)?.times(100)?.toInt() } ?: 0

        val imageRes = when {
            freePercent <= 0 -> AppColors.COLOR_EMPTY
            freePercent < 25 -> AppColors.COLOR_LOW
            else -> AppColors.COLOR_OK
        }

        remoteViews.setInt(ViewIds.statusImage, "setImageResource", imageRes)
        // Only the free count and its label remain, and the title is hidden.
        remoteViews.setViewVisibility(ViewIds.titleText, View.GONE)
        remoteViews.setTextViewText(ViewIds.valueText, spots.poolFree.toString())
        remoteViews.setTextViewText(
            ViewIds.detailText,
            context.getString(StringIds.freeSpots)
        )
    }

    /**
     * Reads the store's current LiveData value without observing it, so it is null until that
     * value has been set.
     */
    private fun getCurrentUser(): User? = widgetState.userLiveData.value

    override fun getRemoteViews(
        context: Context,
        layoutId: Int,
        minHeight: Int?,
    ): RemoteViews {
        // A fresh RemoteViews is built on every call, so each branch below must set every
        // visibility it relies on.
        val remoteViews = RemoteViews(context.packageName, layoutId)

        val contentPendingIntent = activityPendingIntent(
            context, null, getWidgetAnalyticsBundle(AnalyticsEvent.Home, AnalyticsSource.Widget)
        )
        remoteViews.setOnClickPendingIntent(ViewIds.widgetRoot, contentPendingIntent)
        // Hidden by default; only bindReserveButton's fallback makes it visible again.
        remoteViews.setViewVisibility(ViewIds.openAppButton, View.GONE)
        if (!appState.currentState().authState.isAuthenticated()) {
            bindLoginPrompt(remoteViews, context)
        } else {
            // These views are reset to visible because earlier draws of the reserve button or spot
            // counts hide some of them.
            remoteViews.setViewVisibility(ViewIds.actionButton, View.GONE)
            remoteViews.setViewVisibility(ViewIds.contentLayout, View.VISIBLE)
            remoteViews.setViewVisibility(ViewIds.titleText, View.VISIBLE)
            remoteViews.setViewVisibility(ViewIds.valueText, View.VISIBLE)
            remoteViews.setViewVisibility(ViewIds.detailText, View.VISIBLE)
            var boundReservation = false
            // Only the reservation with the earliest start is checked. Example: with starts
            // yesterday and tomorrow, yesterday's is picked, fails isAfterNow, and no reservation
            // is shown.
            reservations?.minByOrNull { it.start }
                ?.takeIf { it.start.isAfterNow }
                ?.also {
                    bindReservationView(remoteViews, context, it)
                    boundReservation = true
                }
            if (!boundReservation) {
                parkingSpots?.also {
                    // With spot data present, counts are shown only when isParkingGuestInvitation
                    // is true. Otherwise the reserve button is shown, and either way the
                    // reservation fallback below is skipped.
                    if (settingsStore.valueState.value?.isParkingGuestInvitation == true) {
                        bindParkingSpotsView(remoteViews, context, it)
                    } else {
                        bindReserveButton(remoteViews, context)
                    }
                    boundReservation = true
                }
            }
            // Reached when neither an upcoming reservation nor spot data is available.
            if (!boundReservation) {
                bindReserveButton(remoteViews, context)
            }
        }

        return remoteViews
    }
}
