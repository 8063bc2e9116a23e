package com.mitanix.component_access.ui.view.fragment

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.widget.TextViewCompat
import res.R
import imaging.ImageScaleType
import imaging.ImageShape
import app.ui.animation.ImageSource
import imaging.bindUser
import imaging.load
import app.ui.binding.AccessCardDetailDialogBinding
import app.work.CoroutineLauncher
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import app.config.FeatureFlags
import extensions.setupToolbar
import Sh.a_2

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
    @get:ColorRes
    val backgroundColorRes: Int

    val binding: AccessCardDetailDialogBinding

    fun applyTint(@ColorRes tintRes: Int)

    fun AppCompatDialogFragment.initToolbar() {
        setupToolbar()
    }

    /**
     * Binds user, headers and colours once the view exists; dialogTitle is a string resource id,
     * and a null user leaves the name text empty.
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
            cardFirst.setCardBackgroundColor(
                this@onViewCreatedAccessCardDialogDetail.resources.getColor(backgroundColorRes)
            )

            with(imgBuildingIcon) {
                bindUser(user)
            }

            textFour.text = user?.name
            // The flag picks which fixed colour the third card gets, independent of
            // backgroundColorRes.
            cardThird.setCardBackgroundColor(
                this@onViewCreatedAccessCardDialogDetail.resources.getColor(
                    if (FeatureFlags.isEnabled())
                        R.color.card_background_alternate
                    else
                        R.color.card_background_default
                )
            )
            // Tinting goes through the implementer's applyTint, which may or may not delegate to
            // applyTintColor.
            applyTint(primaryColorRes)
            txtCardId.text = firstHeader
            textOne.text = secondHeader
            this.dialogTitle.setText(dialogTitle)
            with(btnMoreActions) {
                setOnClickListener {
                    showBottomSheetCallback()
                }
            }
        }
    }

    /**
     * Photo loading runs in a coroutine, so the image may appear after the dialog is shown;
     * imageThree is passed as the user image source target.
     */
    fun loadUserPhoto(photo: Image?) {
        CoroutineLauncher.launch {
            with(binding) {
                with(imgUserPhoto) {
                    load(
                        image = photo,
                        imageScaleType = ImageScaleType.RESIZE,
                        factorWidth = 2f,
                        factorHeight = 2f,
                        ImageSource.USER to imageThree,
                        imageShape = if (FeatureFlags.isEnabled()) ImageShape.CIRCLE else ImageShape.SQUARE
                    )
                }
            }
        }
    }

    /**
     * The default card background colour doubles as a marker here: that tint selects the alternate
     * navigation icon, any other tint the standard one.
     */
    fun applyTintColor(@ColorRes tintRes: Int) {
        with(binding) {
            btnMoreActions.setTextColor(a_2.a(btnMoreActions.context, tintRes))
            toolbar.setNavigationIcon(
                if (tintRes == R.color.card_background_default)
                    R.drawable.ic_navigation_alternate
                else
                    R.drawable.ic_navigation
            )

            listOf(
                dialogTitle, textFour, txtCardId, textOne, textThree
            ).forEach {
                it.setTextColor(a_2.a(it.context, tintRes))
            }

            // Only the two header texts carry compound drawables that need tinting; the colour is
            // resolved against txtCardId's context for both.
            listOf(
                txtCardId, textOne
            ).forEach {
                TextViewCompat.setCompoundDrawableTintList(
                    it,
                    ColorStateList.valueOf(a_2.a(txtCardId.context, tintRes))
                )
            }

            // The arrow is tinted with the same resolved colour as the texts so the card state row
            // matches.
            listOf(
                imgCardStateArrow
            ).forEach {
                it.imageTintList = ColorStateList.valueOf(
                    a_2.a(imgCardStateArrow.context, tintRes)
                )
            }
        }
    }
}
