/*
 * Fills an access-card detail dialog from an implementer-supplied binding: it points toolbar
 * navigation at dismiss, sets the card colours, the user image and name, the headers and the
 * title, and hands the secondary button to a caller callback. Implementers provide the binding,
 * the primary and background colour resources and applyTint, which the setup method calls with
 * primaryColorRes. The setup and toolbar methods are extensions on AppCompatDialogFragment, so
 * they need a dialog fragment as receiver for resources and dismiss. loadUserPhoto runs on its own
 * through CoroutineLauncher, and applyTintColor recolours text, icons and drawables with one
 * colour.
 */
package com.mitanix.component_access.ui.view.fragment

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.widget.TextViewCompat
import com.mitanix.swp.R
import app.ui.animation.ResizeMode
import app.ui.animation.ImageShape
import app.ui.animation.ImageSource
import imaging.bindUser
import app.ui.animation.loadImage
import app.ui.binding.AccessCardDetailDialogBinding
import app.work.CoroutineLauncher
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import app.config.FeatureFlags
import extensions.setupToolbar
import androidx.core.content.ContextCompat

/*
 * Shared helper that wires up the access card detail view:
 * - toolbar setup
 * - user details and photo loading
 * - card background colours
 * - bottom sheet trigger
 * - tint-colour application to UI elements
 */
interface AccessCardDetailView {

    // Colour resources supplied by the implementing dialog
    @get:ColorRes
    val primaryColorRes: Int
    // A function, as BaseDialogFragment's window background colour is (the same colour).
    @ColorRes
    fun getBackgroundColorRes(): Int

    /**
     * Every default method reads views from this binding, so it must be inflated before any of
     * them runs.
     */
    val binding: AccessCardDetailDialogBinding

    /**
     * The setup method calls this with primaryColorRes. How the tint is applied is left to the
     * implementer.
     */
    fun applyTint(@ColorRes tintRes: Int)

    /**
     * Declared as an extension so it can only be called with a dialog fragment as receiver, and
     * setupToolbar runs on that fragment.
     */
    fun AppCompatDialogFragment.initToolbar() {
        setupToolbar()
    }

    /**
     * Call this after the binding exists, with the fragment as receiver. A null user leaves
     * textFour without text. dialogTitle is a string resource id passed to setText.
     */
    fun AppCompatDialogFragment.onViewCreatedAccessCardDialogDetail(
        user: User?,
        firstHeader: String?,
        secondHeader: String?,
        dialogTitle: Int,
        showBottomSheetCallback: () -> Unit
    ) {
        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
            // The colour comes from the fragment's resources, using the same resource as the
            // dialog window background.
            cardFirst.setCardBackgroundColor(
                this@onViewCreatedAccessCardDialogDetail.resources.getColor(getBackgroundColorRes())
            )

            with(imageOne) {
                bindUser(user)
            }

            textFour.text = user?.name
            // The feature flag picks the colour: when it is on, card_background_alternate is used,
            // and when off, card_background_default.
            cardThird.setCardBackgroundColor(
                this@onViewCreatedAccessCardDialogDetail.resources.getColor(
                    if (FeatureFlags.isEnabled())
                        R.color.card_background_alternate
                    else
                        R.color.card_background_default
                )
            )
            applyTint(primaryColorRes)
            textTwo.text = firstHeader
            textOne.text = secondHeader
            this.titleText.setText(dialogTitle)
            // The button only forwards to the callback; the caller decides what the bottom sheet
            // shows.
            with(buttonSecondary) {
                setOnClickListener {
                    showBottomSheetCallback()
                }
            }
        }
    }

    /**
     * The load runs inside CoroutineLauncher, so the image can appear after the dialog setup has
     * already returned.
     */
    fun loadUserPhoto(photo: Image?) {
        CoroutineLauncher.launch {
            with(binding) {
                with(imageTwo) {
                    // The same feature flag as the card colour picks a circular or rectangular
                    // shape, and imageThree is paired with ImageSource.USER.
                    loadImage(
                        image = photo,
                        scaleMode = ResizeMode.RESIZE,
                        widthRatio = 2f,
                        heightRatio = 2f,
                        ImageSource.USER to imageThree,
                        shape = if (FeatureFlags.isEnabled()) ImageShape.CIRCLE else ImageShape.RECTANGLE
                    )
                }
            }
        }
    }

    /**
     * tintRes is a colour resource id, resolved through each view's own context.
     */
    fun applyTintColor(@ColorRes tintRes: Int) {
        with(binding) {
            buttonSecondary.setTextColor(ContextCompat.getColor(buttonSecondary.context, tintRes))
            // The icon choice compares the resource id itself. A tint of card_background_default
            // gives the alternate navigation icon, and any other tint gives the standard one.
            toolbar.setNavigationIcon(
                if (tintRes == R.color.card_background_default)
                    R.drawable.ic_navigation_alternate
                else
                    R.drawable.ic_navigation
            )

            // All five texts get the same colour, including textThree, which the setup method
            // never sets.
            listOf(
                titleText, textFour, textTwo, textOne, textThree
            ).forEach {
                it.setTextColor(ContextCompat.getColor(it.context, tintRes))
            }

            // Only the two header texts have their compound drawables tinted.
            listOf(
                textTwo, textOne
            ).forEach {
                TextViewCompat.setCompoundDrawableTintList(
                    it,
                    ColorStateList.valueOf(ContextCompat.getColor(textTwo.context, tintRes))
                )
            }

            listOf(
                imageSix
            ).forEach {
                it.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(imageSix.context, tintRes)
                )
            }
        }
    }
}
