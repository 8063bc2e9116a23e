/*
 * Shows guides as cards with a cover image, the company as the title and the name as the subtitle.
 * Each bind runs the base binding first for the tag, listener and transitions, then reads the item
 * at that position as a Guide and fills the holder. Opened guides are passed to
 * actionListener.onGuideOpened. The widget type's name becomes the label used in click events and
 * transitions.
 */
package cybero.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.Guide
import app.model.NavigationItem
import app.ui.animation.ImageSource
import app.ui.animation.loadImage
import resources.DashboardBindingIds
import res.ViewIds
import widget.WidgetType

class GuideAdapter(
    widgetType: WidgetType,
    private val pool: RecyclerView.RecycledViewPool,
    private val actionListener: NavigationActions,
) : BaseListAdapter() {
    /**
     * Passed to prepareTransition and used as widgetName in click events.
     */
    override val label: String = widgetType.name
    /**
     * Title and subtitle are the child views prepared for transitions and passed to createExtras
     * on click. The image and icon views are not.
     */
    override val childViewIds: List<Int> = listOf(
        ViewIds.guideTitle,
        ViewIds.guideSubtitle,
    )
    override val onItemClick: (NavigationItem) -> Unit = { item ->
        actionListener.onGuideOpened(item)
    }

    /**
     * The cast holds because onCreateViewHolder only creates GuideViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindGuide(holder as GuideViewHolder, position)

    fun bindGuide(holder: GuideViewHolder, position: Int) {
        // Must run first so the position tag and click listener are set on this row.
        super.onBindViewHolder(holder, position)
        // Every item must be a Guide, or this cast throws.
        val guide = items?.getOrNull(position) as Guide
        holder.bind(guide)
    }

    /**
     * Looks up the four views once when the holder is created, so binds do no view lookups.
     */
    class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.guideTitle)
        private val subtitleView: TextView = itemView.findViewById(ViewIds.guideSubtitle)
        private val imageView: ImageView = itemView.findViewById(ViewIds.guideImage)
        private val iconView: ImageView = itemView.findViewById(ViewIds.guideIcon)

        /**
         * The height ratio 1.7777778 equals 16 divided by 9. The GUIDE source is paired with the
         * icon view as the placeholder.
         */
        fun bind(guide: Guide?) {
            imageView.loadImage(
                guide?.coverImage,
                heightRatio = 1.7777778f,
                placeholder = ImageSource.GUIDE to iconView,
            )

            // A null guide sets both texts to null. A recycled card then shows no text from the
            // guide it last held.
            titleView.text = guide?.company
            subtitleView.text = guide?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GuideViewHolder(inflater.inflate(DashboardBindingIds.itemGuide, parent, false))
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
