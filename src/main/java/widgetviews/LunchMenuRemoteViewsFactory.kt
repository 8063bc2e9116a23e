/*
 * Feeds the lunch-menu widget's list. Menus are parsed from the factory's intent into a list, and
 * the host reads that list through getCount, getViewAt and getItemId. Every row uses one layout
 * and carries the same fill-in intent.
 */
package widgetviews

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.ui.animation.createCurrencyFormat
import com.mitanix.component_canteen.domain.entity.LunchMenu
import com.mitanix.swp.R
import com.squareup.moshi.Moshi

/**
 * Rows of the lunch-menu widget's list: the menus that LunchMenuWidgetProvider sends as JSON strings
 * under "extra_canteen_lunch_menus_key"; a row tap fills in the canteen id for the provider's template.
 */
class LunchMenuRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * One Moshi adapter for LunchMenu, reused for every string.
     */
    private val adapter = Moshi.Builder().build().adapter(LunchMenu::class.java)
    private val priceFormat = createCurrencyFormat()
    private var menus: List<LunchMenu> = emptyList()

    override fun onCreate() = onDataSetChanged()

    /**
     * Reads the constructor's intent again on each call. A string that parses to null is dropped,
     * while malformed JSON makes fromJson throw; a missing array leaves the list empty.
     */
    override fun onDataSetChanged() {
        menus = intent?.getStringArrayExtra("extra_canteen_lunch_menus_key")
            ?.mapNotNull { adapter.fromJson(it) }.orEmpty()
    }

    override fun onDestroy() {
        menus = emptyList()
    }

    override fun getCount(): Int = menus.size

    override fun getViewAt(position: Int): RemoteViews {
        // The position must be below getCount, or this throws.
        val menu = menus[position]
        return RemoteViews(context.packageName, R.layout.widget_item_lunch_menu).apply {
            setTextViewText(R.id.lunchMenuName, menu.name)
            // A null price clears the price text instead of formatting it.
            setTextViewText(R.id.lunchMenuPrice, menu.price?.let { priceFormat.format(it) })
            // Every row gets the same canteen id, 0 when the intent or its extra is missing.
            setOnClickFillInIntent(
                R.id.lunchMenuName,
                Intent().putExtra("canteenItemId", intent?.getLongExtra("canteenItemId", 0L) ?: 0L)
            )
        }
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * One view type, since every row inflates the same layout.
     */
    override fun getViewTypeCount(): Int = 1

    /**
     * With hasStableIds true, menu ids are expected to be unique within the list.
     */
    override fun getItemId(position: Int): Long = menus[position].id

    override fun hasStableIds(): Boolean = true
}
