/*
 * Card view that shows a canteen's lunch menus in a RecyclerView, with up to two action buttons
 * for ordering, table reservation or calling. setupLunchMenuList must run first: it inflates the
 * layout, stores the web-view callback and installs the LunchMenuAdapter, which showLunchMenus and
 * uploadingImages later reach through the RecyclerView. updateActionButtons picks the visible
 * buttons from the non-blank links and phone. Each button click logs an analytics action tagged
 * with canteenId and then opens the link or dials the number.
 */
package com.mitanix.component_canteen.ui.view

import access.timing.IntentsKt.dialPhone
import access.timing.UtilsKt.ensureHttpPrefix
import analytics.logAction
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.canteen.menu.LunchMenuAdapter
import app.result.Result
import canteentracking.ActionTarget
import canteentracking.EventCategory
import canteentracking.EventElement
import canteentracking.EventScreen
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_canteen.R
import com.mitanix.component_canteen.domain.entity.LunchMenu
import com.mitanix.baseapp.domain.entity.Image
import app.config.FeatureFlags
import extensions.hide
import extensions.makeInvisible
import extensions.show
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("unused")
class LunchMenuLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Assigned in setupLunchMenuList; a link button click before that throws, because the lateinit
     * property is still uninitialised.
     */
    private lateinit var onClickShowWebView: (String) -> Unit

    /**
     * Resolved through Koin on first use and also handed to the list adapter.
     */
    private val firebaseAnalytics: FirebaseAnalytics by inject()

    /**
     * Logged as the analytics label via toString, so an unset id is logged as the text "null".
     */
    var canteenId: Long? = null

    /**
     * Lazy lookups cache their first result, so these views must not be read before the layout is
     * inflated in setupLunchMenuList.
     */
    private val lunchMenuRecyclerView: RecyclerView by lazy { findViewById(R.id.lunchMenuRecyclerView) }

    private val imgBackgroundIcon: ImageView by lazy { findViewById(R.id.imgBackgroundIcon) }
    private val btnCanteenActionPrimary: Button by lazy {
        findViewById(R.id.btnCanteenActionPrimary)
    }
    private val btnCanteenActionSecondary: Button by lazy {
        findViewById(R.id.btnCanteenActionSecondary)
    }
    private val txtZeroState: TextView by lazy { findViewById(R.id.txtZeroState) }

    var uploadingImages: Map<Long, List<String>> = emptyMap()
        set(value) {
            // The map is stored and forwarded to the list adapter; if no adapter is installed yet,
            // it is only stored.
            field = value
            val adapter = lunchMenuRecyclerView.adapter as? LunchMenuAdapter
            adapter?.updateImages(uploadingImages = value)
        }

    /**
     * Shows the button, sets its label and binds the click to whichever of linkUrl or phone is
     * non-null.
     */
    private fun setupActionButton(
        button: Button,
        buttonStringRes: Int,
        linkUrl: String?,
        phone: String?,
    ) {
        button.show()
        button.setText(buttonStringRes)
        button.setOnClickListener { view -> onActionButtonClick(linkUrl, phone, button, view) }
    }

    private fun onActionButtonClick(
        linkUrl: String?,
        phone: String?,
        button: Button,
        view: View,
    ) {
        // The target is WebLink when a link is given, PhoneCall when only a phone is given, and
        // null otherwise, matching the branch taken below.
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            canteenId.toString(),
            when {
                linkUrl != null -> ActionTarget.WebLink
                phone != null -> ActionTarget.PhoneCall
                else -> null
            },
            EventCategory.Canteen,
            EventScreen.Canteen,
            EventElement.ActionButton,
        )
        // A link takes precedence over the phone number
        if (linkUrl != null) {
            // ensureHttpPrefix is applied before the link reaches the web-view callback.
            onClickShowWebView(ensureHttpPrefix(linkUrl))
        } else if (phone != null) {
            dialPhone(button.context, phone)
        }
    }

    private fun updateBackgroundIcon(show: Boolean) {
        // A true argument hides the icon; a false one shows it only while the new menu layout flag
        // is off, and otherwise leaves it unchanged.
        when {
            show -> imgBackgroundIcon.hide()
            !FeatureFlags.isNewMenuLayoutEnabled -> imgBackgroundIcon.show()
        }
    }

    fun setupLunchMenuList(
        onToggleClick: (Long) -> Unit,
        onImageClick: (LunchMenu, Image) -> Unit,
        onImageAdd: (LunchMenu) -> Unit,
        onImageRemove: () -> Unit,
        onWebViewClick: (String) -> Unit,
        listItemLimit: Int? = null,
    ) {
        // Attaches layout_lunch_menu to this card, which the lazy view lookups depend on.
        inflate(context, R.layout.layout_lunch_menu, this)
        this.onClickShowWebView = onWebViewClick
        lunchMenuRecyclerView.adapter =
            LunchMenuAdapter(
                onToggleClick,
                onImageClick,
                onImageAdd,
                onImageRemove,
                listItemLimit,
                firebaseAnalytics,
            )

        context.obtainStyledAttributes(
            attrs,
            R.styleable.LunchMenuView,
        ).apply {
            // The attribute is read but its value is not applied
            getBoolean(R.styleable.LunchMenuView_clickable, false)
            // The TypedArray must be recycled after obtainStyledAttributes.
            recycle()
        }
    }

    fun updateActionButtons(
        linkOrders: String?,
        linkTableReservation: String?,
        phone: String?,
    ) {
        // Blank strings count as absent. An orders link takes the primary slot ahead of the phone,
        // and a reservation link always goes to the secondary slot. For example, a blank orders
        // link, phone "123" and a reservation link give Call as primary and reservation as
        // secondary; a reservation link alone hides the primary button.
        when {
            linkOrders != null &&
                !linkOrders.isBlank() &&
                linkTableReservation != null &&
                !linkTableReservation.isBlank() -> {
                setupActionButton(btnCanteenActionPrimary, R.string.canteen_action_order, linkOrders, null)
                setupActionButton(btnCanteenActionSecondary, R.string.canteen_action_table_reservation, linkTableReservation, null)
            }

            linkOrders != null &&
                !linkOrders.isBlank() -> {
                setupActionButton(btnCanteenActionPrimary, R.string.canteen_action_order, linkOrders, null)
                btnCanteenActionSecondary.hide()
            }

            phone != null &&
                !phone.isBlank() &&
                linkTableReservation != null &&
                !linkTableReservation.isBlank() -> {
                setupActionButton(btnCanteenActionPrimary, R.string.canteen_action_call, null, phone)
                setupActionButton(btnCanteenActionSecondary, R.string.canteen_action_table_reservation, linkTableReservation, null)
            }

            phone != null &&
                !phone.isBlank() -> {
                setupActionButton(btnCanteenActionPrimary, R.string.canteen_action_call, null, phone)
                btnCanteenActionSecondary.hide()
            }

            linkTableReservation != null &&
                !linkTableReservation.isBlank() -> {
                btnCanteenActionPrimary.hide()
                setupActionButton(btnCanteenActionSecondary, R.string.canteen_action_table_reservation, linkTableReservation, null)
            }

            else -> {
                btnCanteenActionPrimary.hide()
                btnCanteenActionSecondary.hide()
            }
        }
    }

    fun showLunchMenus(
        lunchMenuData: List<LunchMenu>?,
        selectedLunchMenuItem: Long,
    ) {
        // Shows the background icon unless the new menu layout flag is on.
        updateBackgroundIcon(false)
        if (!lunchMenuData.isNullOrEmpty()) {
            txtZeroState.makeInvisible()
            lunchMenuData.size.let { listSize ->
                // With few items, the background icon is sized to the height of the list
                if (listSize < 3) {
                    if (!FeatureFlags.isNewMenuLayoutEnabled) {
                        // The current width is kept and the height is scaled per item; for
                        // example, 2 items give 2 × dpToPx(50), anchored to the bottom end.
                        imgBackgroundIcon.layoutParams =
                            FrameLayout.LayoutParams(
                                imgBackgroundIcon.width,
                                (listSize * LunchMenuAdapter.dpToPx(50)),
                                Gravity.END or Gravity.BOTTOM,
                            )
                    }
                }
            }
            (lunchMenuRecyclerView.adapter as? LunchMenuAdapter)?.setMenus(
                lunchMenuData,
                selectedLunchMenuItem,
            )
            txtZeroState.hide()
        } else {
            // setMenus is not called for a null or empty list, so the adapter keeps whatever menus
            // it already held.
            txtZeroState.show()
        }
    }
}
