/*
 * Shows one canteen's menus at a time in a home-screen widget, with previous/next buttons that
 * step through an ordered list of canteens held in the canteens field. Both onUpdate and the
 * select-canteen broadcast go through updateWidget. When that list is empty, updateWidget draws an
 * empty widget and starts loadCanteens, which fetches, orders and stores the list and then calls
 * updateWidget again. Menus are turned into JSON strings and passed to LunchMenuWidgetService
 * through the list's adapter intent. Tapping a list row broadcasts back here, and onReceive then
 * sends an activity PendingIntent for the canteen's detail deep link.
 */
package com.mitanix.feature_canteen.data

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.canteen.api.CanteenApi
import com.mitanix.component_canteen.domain.entity.LunchMenu
import com.mitanix.feature_canteen.R
import com.squareup.moshi.Moshi
import app.canteen.mapper.CanteenJsonMapper
import app.model.opening.Canteen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import api.result.ApiResponseHandler
import api.result.IntentFactory.deepLinkIntent
import util.Nullables.invokeIfBothNotNull
import access.timing.UtilsKt.getPendingIntentFlags as pendingIntentFlags
import time.secondsToMillis
import app.ui.linkify.AppWidgetUpdater
import app.work.CoroutineLauncher

class LunchMenuWidgetProvider : AppWidgetProvider(), AppWidgetUpdater, KoinComponent {
    private val menuRepository by inject<CanteenApi>()
    /**
     * Cached, ordered canteen list; it is an instance field, so it lasts only as long as this
     * provider object.
     */
    private var canteens: List<Canteen>? = null
    private val refreshInterval = 30.secondsToMillis
    private val lifecycleHolder = MutableLiveData<Any>()

    override fun onReceive(context: Context?, intent: Intent?) {
        // The super call keeps the standard widget broadcasts, such as dispatching to onUpdate;
        // the custom actions below are handled after it.
        super.onReceive(context, intent)
        when (intent?.action) {
            ACTION_SELECT_CANTEEN -> handleSelectCanteen(context, intent)
            ACTION_REDIRECT_CANTEEN_DETAIL -> createDetailPendingIntent(
                context,
                canteenId = intent.getLongExtra("canteenItemId", 0L)
            ).send()
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(
                context    = context,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId
            )
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * minHeight is not used: one layout is inflated for every widget size.
     */
    override fun getRemoteViews(
        context: Context,
        layoutResId: Int,
        minHeight: Int?
    ): RemoteViews = RemoteViews(context.packageName, layoutResId)

    private fun createSelectCanteenPendingIntent(
        context: Context,
        appWidgetId: Int,
        selectedCanteenId: Long
    ): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            Intent(context, LunchMenuWidgetProvider::class.java).apply {
                action = ACTION_SELECT_CANTEEN
                putExtra(EXTRA_APP_WIDGET_ID, appWidgetId)
                putExtra(EXTRA_SELECT_CANTEEN_ID, selectedCanteenId)
                // The extras are not compared when intents are matched, so the intent's own URI
                // form, which includes them, is set as data to keep intents for different widgets
                // and canteens distinct.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            },
            pendingIntentFlags(null)
        )
    }

    private fun createDetailPendingIntent(
        context: Context?,
        canteenId: Long?
    ) = PendingIntent.getActivity(
        context,
        System.currentTimeMillis().toInt(),
        context?.let { deepLinkIntent(
            it, "canteenDetail",
            bundleOf(
                "canteenItemId" to canteenId
            )
        ) },
        pendingIntentFlags(null)
    )

    private fun loadCanteens(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        selectedCanteenId: Long?
    ) {
        CoroutineLauncher.launch {
            // Fetches up to 30 canteens; the ordering and the redraw run in the response block.
            ApiResponseHandler.handleSuccessOnly(
                call = menuRepository.getCanteenList(limit = 30)
            ) { response ->
                val domainCanteens = response.canteens.map { CanteenJsonMapper.INSTANCE.fromJson(it) }
                // Canteens with lunch menus come first, then those with only other menus, then those without menus.
                val withLunch = domainCanteens.filter { !it.todayLunchMenus.isNullOrEmpty() }
                // Example: A with no menus, B with lunch menus and C with only permanent menus are
                // ordered B, C, A.
                val withOthers = domainCanteens.filter {
                    it.todayLunchMenus.isNullOrEmpty() && !it.permanentMenus.isNullOrEmpty()
                }
                val noMenu = domainCanteens.filter {
                    it.todayLunchMenus.isNullOrEmpty() && it.permanentMenus.isNullOrEmpty()
                }
                // The three filters treat a null menu list as empty, so every canteen reaches
                // the list.
                this@LunchMenuWidgetProvider.canteens = withLunch + withOthers + noMenu
                // Redraws only when the list is non-empty; an empty list would make updateWidget
                // call loadCanteens again and fetch once more.
                if (!this@LunchMenuWidgetProvider.canteens.isNullOrEmpty()) {
                    updateWidget(context, appWidgetManager, appWidgetId, selectedCanteenId)
                }
            }
        }
    }

    private fun handleSelectCanteen(context: Context?, intent: Intent) {
        invokeIfBothNotNull(context, intent.getIntExtra(EXTRA_APP_WIDGET_ID, 0)) { safeContext, appWidgetId ->
            val selectedCanteenId = if (intent.getLongExtra(EXTRA_SELECT_CANTEEN_ID, -1) > 0)
                intent.getLongExtra(EXTRA_SELECT_CANTEEN_ID, -1)
            else null
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateWidget(safeContext, appWidgetManager, appWidgetId, selectedCanteenId)
        }
    }

    private fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        selectedCanteenId: Long? = null
    ) {
        val views = getRemoteViews(context, R.layout.widget_layout_lunch, null)

        if (!canteens.isNullOrEmpty()) {
            // An ID that is not in the list and a null ID both fall back to the first canteen;
            // with IDs [5, 8, 9], a selected 7 shows canteen 5.
            val selectedCanteen = selectedCanteenId?.let { id ->
                canteens?.firstOrNull { it.id == id } ?: canteens?.firstOrNull()
            } ?: canteens?.firstOrNull()

            // With a single canteen, both buttons are hidden.
            views.setViewVisibility(
                R.id.prevButton,
                if (canteens?.firstOrNull()?.equals(selectedCanteen) == true) View.INVISIBLE else View.VISIBLE
            )
            views.setViewVisibility(
                R.id.nextButton,
                if (canteens?.lastOrNull()?.equals(selectedCanteen) == true) View.INVISIBLE else View.VISIBLE
            )
            // selectedCanteen is taken from the list, so the index is never -1 here.
            val selectedIndex = canteens?.indexOf(selectedCanteen)
            // Example with three canteens and index 2: prev is index 1; next is getOrNull(3),
            // which is null, so the next button re-selects the current canteen, though it is
            // hidden at the last one.
            val prev = canteens?.getOrNull(selectedIndex?.minus(1) ?: 0)
            val next = canteens?.getOrNull(selectedIndex?.plus(1) ?: 0)
            views.setOnClickPendingIntent(
                R.id.prevButton,
                createSelectCanteenPendingIntent(context, appWidgetId, prev?.id ?: selectedCanteen?.id ?: 0)
            )
            views.setOnClickPendingIntent(
                R.id.nextButton,
                createSelectCanteenPendingIntent(context, appWidgetId, next?.id ?: selectedCanteen?.id ?: 0)
            )

            views.setTextViewText(R.id.title, selectedCanteen?.name)

            val adapter = Moshi.Builder().build().adapter(LunchMenu::class.java)
            // Today's lunch menus are used when non-empty, else the permanent menus; with neither,
            // the extra is null and the list shows the empty view.
            val menus = selectedCanteen?.todayLunchMenus?.takeIf { it.isNotEmpty() }
                ?.map { adapter.toJson(it) }
                ?: selectedCanteen?.permanentMenus?.takeIf { it.isNotEmpty() }
                    ?.map { adapter.toJson(it) }
            val serviceIntent = Intent(context, LunchMenuWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra("canteenItemId", selectedCanteen?.id)
                putExtra(EXTRA_CANTEEN_LUNCH_MENUS, menus?.toTypedArray())
                // A distinct data URI makes the service treat each widget and selection as a new
                // factory instead of reusing a cached one.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.listView, serviceIntent)
            views.setOnClickPendingIntent(
                R.id.detailButton,
                createDetailPendingIntent(context, selectedCanteen?.id)
            )
            // Row clicks are merged into this template and broadcast
            // ACTION_REDIRECT_CANTEEN_DETAIL back to onReceive.
            views.setPendingIntentTemplate(
                R.id.listView,
                PendingIntent
                    .getBroadcast(
                        context,
                        0,
                        Intent(context, LunchMenuWidgetProvider::class.java).apply {
                            action = ACTION_REDIRECT_CANTEEN_DETAIL
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            putExtra("canteenItemId", selectedCanteen?.id)
                            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                        },
                        pendingIntentFlags(null)
                    )
            )
        } else {
            // Meanwhile the lines below still push the empty layout, so the widget shows its empty
            // view until loadCanteens redraws it.
            loadCanteens(context, appWidgetManager, appWidgetId, selectedCanteenId)
        }
        views.setEmptyView(R.id.listView, R.id.emptyView)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * The action strings only arrive in intents built in this class and addressed to it.
     */
    companion object {
        private const val ACTION_SELECT_CANTEEN = "action_select_canteen_id"
        private const val ACTION_REDIRECT_CANTEEN_DETAIL = "action_redirect_canteen_detail"
        private const val EXTRA_APP_WIDGET_ID = "extra_app_widget_id_key"
        private const val EXTRA_SELECT_CANTEEN_ID = "extra_selected_canteen_id"
        private const val EXTRA_CANTEEN_LUNCH_MENUS = "extra_canteen_lunch_menus_key"
    }
}
