/*
 * Shows lunch menus as collapsible RecyclerView rows where only the row whose id equals
 * selectedMenuId is expanded, and adds a trailing "show all" footer when collapsedItemLimit cuts
 * the list short. setMenus replaces the list and the selection, and updateImages stores per-menu
 * uploading image lists; both then ask RecyclerView to rebind the affected rows. During binding
 * each row either expands or collapses. Expanding logs an analytics view event, attaches an
 * UploadingImageAdapter and animates the detail height and arrow rotation, while collapsing
 * reverses them. Header clicks only report the menu id, so a row opens only after the caller
 * passes that id back through setMenus.
 */
package app.canteen.menu

import analytics.logAction
import app.result.Result
import app.ui.animation.createCurrencyFormat
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_canteen.R
import com.mitanix.component_canteen.domain.entity.LunchMenu
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.content.res.Resources
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import gallery.UploadingImageAdapter
import tracking.AnalyticsAction
import tracking.AnalyticsCategory
import tracking.AnalyticsLabel
import tracking.AnalyticsValue
import views.ProgressUtils
import java.text.NumberFormat

/**
 * A null collapsedItemLimit shows every menu with no footer; a number caps how many menu rows
 * appear before the footer.
 */
class LunchMenuAdapter(
    private val onClickShowMoreListener: (Long) -> Unit,
    private val onClickPhotoListener: (LunchMenu, Image) -> Unit,
    private val onClickAddPhotoListener: (LunchMenu) -> Unit,
    private val onClickRedirectToCanteenDetail: () -> Unit,
    private val collapsedItemLimit: Int?,
    private val firebaseAnalytics: FirebaseAnalytics
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region Dependencies / state
    private val priceFormat: NumberFormat = createCurrencyFormat()
    /**
     * Milliseconds for each expand or collapse ValueAnimator.
     */
    private var animationDuration: Long = 400L
    /**
     * Target pixel height of the detail area; every expand overwrites it and every animation frame
     * of any row reads it, so all rows share the last value set.
     */
    private var expandedHeight = dpToPx(150)
    /**
     * Arrow angle in degrees at full progress: expanded rows end at -180 and collapsed rows end at
     * 0.
     */
    private var arrowRotation = -180

    private var menuList: List<LunchMenu> = emptyList()
    /**
     * -1 means no row is open, unless a menu actually has id -1.
     */
    private var selectedMenuId: Long = -1L
    /**
     * Uploading image URIs keyed by menu id; only read when a row expands.
     */
    private var menuImages: Map<Long, List<String>> = emptyMap()
    // endregion

    // region Public API
    fun setMenus(lunchMenuData: List<LunchMenu>, openedMenuId: Long) {
        // When the size matches, both indices are looked up in the old list before it is replaced,
        // and only those rows are refreshed; e.g. previously selected id 7 at index 2 and newly
        // opened id 9 at index 4 notify 4 and 2, while an index of -1 is skipped.
        if (menuList.isNotEmpty() && menuList.size == lunchMenuData.size) {
            val openedIndex = menuList.indexOfFirst { it.id == openedMenuId }
            val selectedIndex = menuList.indexOfFirst { it.id == selectedMenuId }
            menuList = lunchMenuData
            this.selectedMenuId = openedMenuId
            listOf(openedIndex, selectedIndex).forEach {
                if (it >= 0) {
                    notifyItemChanged(it)
                }
            }
        } else {
            menuList = lunchMenuData
            this.selectedMenuId = openedMenuId
            // First load or a changed list size has no old positions to diff against, so the whole
            // list is refreshed.
            notifyDataSetChanged()
        }
    }

    /**
     * The whole map is replaced, but only rows whose ids appear in the new map are rebound; rows
     * missing from it keep their current images until they are bound again.
     */
    fun updateImages(uploadingImages: Map<Long, List<String>>) {
        this.menuImages = uploadingImages
        uploadingImages.forEach { (menuId, _) ->
            val updatedIndex = menuList.indexOfFirst { it.id == menuId }
            if (updatedIndex >= 0) {
                notifyItemChanged(updatedIndex)
            }
        }
    }
    // endregion

    // region Adapter contract
    override fun getItemCount(): Int {
        // With limit 3, five menus give 4 items (three menus plus the footer), while three menus
        // give 3 items and no footer, because position 3 is then never reached.
        val limit = collapsedItemLimit ?: return menuList.size
        return if (menuList.size > limit) limit + 1 else menuList.size
    }

    // 2: "show all" footer, 1: lunch menu item
    override fun getItemViewType(position: Int): Int =
        if (collapsedItemLimit != null && position == collapsedItemLimit) {
            2
        } else {
            1
        }

    /**
     * Rows are inflated without a parent and then given match-width, wrap-height LinearLayout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> FooterViewHolder(
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_lunch_menu_show_all, null, false) as ViewGroup)
                    .apply { layoutParams = params() }
            )

            else -> MenuViewHolder(
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_lunch_menu, null, false) as ViewGroup)
                    .apply { layoutParams = params() }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 2) {
            (holder as FooterViewHolder).apply {
                // The footer count is the number of hidden menus, e.g. 5 menus with limit 3 gives
                // 2.
                label.text =
                    label.context.getString(R.string.show_all_lunch_menu, menuList.size - (collapsedItemLimit ?: 0))
                itemView.setOnClickListener { onShowMoreClick(it) }
            }
        } else {
            val item = menuList[position]
            val itemHolder = holder as MenuViewHolder
            itemHolder.apply {
                nameView.text = item.name
                descriptionView.text = item.annotation
                ProgressUtils.hideIfEmpty(descriptionView)
                // A null price leaves the price text empty.
                priceView.text = item.price?.let { priceFormat.format(it) }
                ProgressUtils.show(divider)

                // Clicking the header only reports the id; expanding happens later, when setMenus
                // rebinds the row.
                headerLayout.setOnClickListener { onMenuClick(item, it) }
            }

            // Every bind, including binds of recycled holders, runs expand or collapse, so the
            // row's state always follows selectedMenuId.
            if (selectedMenuId == item.id) {
                expand(itemHolder, item)
            } else {
                collapse(itemHolder)
            }
        }
    }
    // endregion

    // region Click handlers
    private fun onShowMoreClick(v: View) {
        onClickRedirectToCanteenDetail()
    }

    private fun onMenuClick(item: LunchMenu, v: View) {
        onClickShowMoreListener(item.id)
    }
    // endregion

    // region Collapse / expand logic
    private fun collapse(holder: MenuViewHolder) {
        holder.apply {
            // Detaching the adapter clears images left behind by a previous binding of this
            // holder.
            imagesRecycler.adapter = null
            ProgressUtils.hide(imagesRecycler)
            nameView.maxLines = 1

            // The reverse animation runs only when the detail area currently has measured height,
            // so a row that is already closed is not animated again.
            if (detailLayout.height > 0) {
                animateLayout(holder, 1f, 0f)
            }
        }
    }

    private fun expand(holder: MenuViewHolder, item: LunchMenu) {
        // Logged on every bind of the selected row, including rebinds triggered by updateImages.
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            selectedMenuId.toString(),
            AnalyticsAction.View,
            AnalyticsCategory.MenuDetail,
            AnalyticsLabel.Menu,
            AnalyticsValue.None
        )
        holder.nameView.maxLines = 3

        holder.imagesRecycler.apply {
            if (item.images.isNullOrEmpty()) {
                ProgressUtils.setVisible(this, false)
            } else {
                ProgressUtils.setVisible(this, true)
            }

            // The target is 80 dp without images and 150 dp with them; at density 2 that is 160 or
            // 300 px.
            val imageCount = if (item.images.isNullOrEmpty()) 80 else 150
            expandedHeight = dpToPx(imageCount)

            setHasFixedSize(true)
            // The row's uploading images come from menuImages, and its stored images are submitted
            // as the list.
            val adapter = UploadingImageAdapter(
                menuImages[item.id] ?: emptyList(),
                { image -> onClickPhotoListener(item, image) }
            )
            adapter.submitList(item.images)
            this.adapter = adapter
        }

        // A row that is already open keeps its height when it is rebound, so the opening animation
        // does not run again.
        if (holder.detailLayout.height == 0) {
            animateLayout(holder, 0f, 1f)
        }
    }
    // endregion

    // region Animation helpers
    private fun animateLayout(holder: MenuViewHolder, from: Float, to: Float) {
        // Posting delays the animation until the view's queue handles it, after the current bind
        // and layout pass.
        holder.expandableLayout.post { startLayoutAnimation(from, to, holder) }
    }

    private fun startLayoutAnimation(from: Float, to: Float, holder: MenuViewHolder) {
        // Each call builds its own animator running from the given start progress to the given
        // end.
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = animationDuration
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { anim -> updateLayoutFrame(holder, anim) }
        animator.start()
    }

    private fun updateLayoutFrame(holder: MenuViewHolder, animator: ValueAnimator) {
        // The progress value scales both the height and the arrow: at 0.5 with expandedHeight 300
        // px the height becomes 150 and the arrow turns -90 degrees.
        val progress = animator.animatedValue as Float
        holder.detailLayout.layoutParams = holder.detailLayout.layoutParams.apply {
            height = (expandedHeight * progress).toInt()
        }
        holder.headerLayout.findViewById<AppCompatImageView>(R.id.arrowImage)
            .rotation = arrowRotation * progress
    }

    // endregion

    // region Layout helpers
    private fun params() =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object DpConverter {
        fun dpToPx(dp: Int): Int {
            // Uses system display density and truncates the result, e.g. 150 dp at density 2.75
            // gives 412.5, which becomes 412.
            val px = dp * Resources.getSystem().displayMetrics.density
            return px.toInt()
        }
    }

    // endregion

    class MenuViewHolder(val expandableLayout: ViewGroup) : RecyclerView.ViewHolder(expandableLayout) {
        /**
         * The header and detail areas are looked up once, and the child views are searched inside
         * those areas.
         */
        val headerLayout: ConstraintLayout = itemView.findViewById(R.id.tappableLayout)
        val detailLayout: ConstraintLayout = itemView.findViewById(R.id.collapsableLayout)
        val nameView: TextView = headerLayout.findViewById(R.id.lunchMenuName)
        val priceView: TextView = headerLayout.findViewById(R.id.lunchMenuPrice)
        val descriptionView: TextView = detailLayout.findViewById(R.id.lunchMenuDescription)
        val divider: View = detailLayout.findViewById(R.id.lunchMenuLineView)
        val imagesRecycler: RecyclerView = detailLayout.findViewById(R.id.menuImageRecycler)
    }

    class FooterViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {

        /**
         * The footer layout reuses the lunchMenuName id for its label.
         */
        val label: TextView = itemView.findViewById(R.id.lunchMenuName)
    }
}
