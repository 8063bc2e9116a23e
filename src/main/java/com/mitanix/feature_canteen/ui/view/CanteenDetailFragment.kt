/*
 * Shows one canteen's details (gallery, contact cards, business hours, lunch menus and links),
 * redrawn from LiveData on CanteenDetailViewModel. onViewCreated first wires click listeners, then
 * registers observers that rewrite the views on each emission. The fragment is also an image
 * picker host: onCreate calls setupPicker, saved state is restored after view creation, and a
 * chosen photo is meant to reach viewModel.addPhotoToMenu through the closure that addPhotoToMenu
 * stores. Click handlers read the latest canteen value when clicked rather than capturing it.
 */
package com.mitanix.feature_canteen.ui.view

import tracking.AnalyticsAction as AnalyticsEvent
import tracking.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_canteen.domain.entity.LunchMenu
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_canteen.R
import com.mitanix.feature_canteen.ui.viewmodel.CanteenDetailViewModel
import extensions.dialPhone
import contact.openMap
import app.canteen.CanteenDetailBindingBase
import media.ImagePickerHost
import media.TrackedViewsHost
import app.model.opening.Canteen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selection.observeSelection
import extensions.setVisible
import app.ui.animation.openUrl
import java.io.File

class CanteenDetailFragment : BaseFragment<CanteenDetailBindingBase>(R.layout.canteen_detail_fragment),
    ImagePickerHost, TrackedViewsHost {

    /**
     * The fragment arguments Bundle, when present, is the single Koin parameter of the view model;
     * without arguments an empty parameter set is passed.
     */
    override val viewModel: CanteenDetailViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName = AnalyticsScreen.CanteenDetail
    /**
     * Built on each read from the current view, so it is null while no view exists.
     */
    override val trackedViews get() = run {
        view?.let { v ->
            listOf(
                v.findViewById<View>(R.id.canteenHeader),
                binding.priceText,
                v.findViewById<ImageGalleryView>(R.id.gallery).findViewById<View>(R.id.view_pager),
                v.findViewById<View>(R.id.canteenContacts)
            )
        }
    }

    /**
     * Mutable state required by ImagePickerHost, kept on the fragment so the picker helpers can
     * read and change it across calls.
     */
    override var pendingCallback: ((Uri) -> Unit)? = null
    override var photoFile: File? = null
    override var photoUri: Uri? = null
    override var callback: ((Uri) -> Unit)? = null
    override var isProcessing: Boolean = false
    override var multiSelect: Boolean = false
    /**
     * Both launchers are created as property initializers, so they exist before onCreate runs.
     */
    override val galleryLauncher = createGalleryLauncher()
    override val photoLauncher = createPhotoLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, since onViewCreated comes later.
        setupPicker()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation and is passed through unchanged.
        restoreState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code is handled here, and it calls onImageCropped with the stored
        // photoFile when the crop succeeded. Other codes go to the base class.
        if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) onImageCropped(photoFile)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTrackedViews(view)
        // setupLunchMenu runs before observeData, so the list is set up before the lunchMenuState
        // observer first calls showLunchMenus.
        setupLunchMenu()
        observeData()
    }

    private fun setupLunchMenu() {
        // onToggleClick redraws at once from the current lunchMenuState value and selectedItemId
        // instead of waiting for an observer emission.
        binding.lunchMenuView.setupLunchMenuList(
            onToggleClick = { dishId ->
                viewModel.toggleSelectedItem(dishId)
                binding.lunchMenuView.showLunchMenus(
                    viewModel.lunchMenuState.value,
                    viewModel.selectedItemId
                )
            },
            onImageClick = { lunchMenu, clickedImage ->
                GalleryDialogFragment.newInstance(
                    this@CanteenDetailFragment,
                    childFragmentManager,
                    clickedImage,
                    lunchMenu.images
                )
            },
            onImageAdd = { lunchMenu -> addPhotoToMenu(lunchMenu) },
            onImageRemove = {},
            onWebViewClick = { webView ->
                viewModel.openWebView(webView)
            }
        )
        // Gallery images come from canteenLiveData at click time; they are null while no canteen
        // is loaded.
        view?.findViewById<ImageGalleryView>(R.id.gallery)?.onImageClickListener = { clickedImage, _ ->
            GalleryDialogFragment.newInstance(
                this@CanteenDetailFragment,
                childFragmentManager,
                clickedImage,
                viewModel.canteenLiveData.value?.images
            )
        }
        // The action is tracked before the null check, so a click counts even when the canteen has
        // no phone.
        view?.findViewById<MaterialCardView>(R.id.cardPhone)?.setOnClickListener { view ->
            viewModel.trackAction(AnalyticsEvent.PhoneClicked)
            viewModel.canteenLiveData.value?.phone?.let { url ->
                requireContext().dialPhone(url)
            }
        }
        view?.findViewById<MaterialCardView>(R.id.cardWebsite)?.setOnClickListener { view ->
            viewModel.trackAction(AnalyticsEvent.WebsiteClicked)
            viewModel.canteenLiveData.value?.url?.let { url ->
                requireContext().openUrl(url)
            }
        }
        // Opens the map only when a location is present.
        view?.findViewById<MaterialCardView>(R.id.cardAddress)?.setOnClickListener { v ->
            viewModel.canteenLiveData.value?.location?.let { address ->
                requireContext().openMap(address)
            }
        }
    }

    private fun addPhotoToMenu(lunchMenu: LunchMenu) {
        createBottomSheet().show()
        // The closure captures lunchMenu, so a Uri passed to it later is added to this menu as a
        // string.
        pendingCallback = { uri -> viewModel.addPhotoToMenu(lunchMenu, uri.toString()) }
    }

    private fun observeData() {
        viewModel.canteenLiveData.observe(viewLifecycleOwner) { canteen ->
            binding.lunchMenuView.canteenId = canteen?.id
            view?.findViewById<ImageGalleryView>(R.id.gallery)?.images = canteen?.images

            // Business hours are only filled for a non-null canteen. Each emission replaces the rows
            // in the container.
            canteen?.let {
                binding.businessHoursContainer.removeAllViews()
                populateBusinessHours(it)
            }
            binding.lunchMenuView.updateActionButtons(canteen?.linkOrders, canteen?.linkTableReservation, canteen?.phone)

            // Example: name "Mensa" picks the web-import text; a blank name with phone "123" picks
            // the link text; both blank, or a null canteen, hides the subtitle and leaves its text
            // unchanged. The drawable is discarded.
            val (statusResId, _, showStatus) = when {
                !canteen?.name.isNullOrBlank() ->
                    Triple(R.string.imported_from_the_web, R.drawable.ic_imported_web, true)
                !canteen?.phone.isNullOrBlank() ->
                    Triple(R.string.imported_lunch_plan_link, R.drawable.ic_imported_link, true)
                else -> Triple(null, R.drawable.ic_imported_link, false)
            }

            view?.findViewById<TextView>(R.id.txtSubtitle)?.let { subTitle ->
                subTitle.setVisible(showStatus)
                statusResId?.let { subTitle.setText(it) }
            }
        }

        // The Uris handed to the lunch menu view as uploadingImages.
        viewModel.lunchMenuSource.observe(viewLifecycleOwner) { uris ->
            binding.lunchMenuView.uploadingImages = uris
        }

        viewModel.lunchMenuState.observe(viewLifecycleOwner) { lunchMenus ->
            binding.lunchMenuView.showLunchMenus(lunchMenus, viewModel.selectedItemId)
            // The whole lunch menu view is hidden when the list is empty.
            binding.lunchMenuView.setVisible(lunchMenus.isNotEmpty())
        }

        // Both selection callbacks pass the item's primary link, when set, to
        // viewModel.openWebView.
        viewModel.linkLiveData.observe(viewLifecycleOwner) { canteens ->
            observeSelection(
                R.id.linksContainer,
                canteens,
                onAdd = { item ->
                    item.meta?.primary?.let { viewModel.openWebView(it) }
                },
                onRemove = { item ->
                    item.meta?.primary?.let { viewModel.openWebView(it) }
                }
            )
        }
    }

    private fun populateBusinessHours(canteen: Canteen) {
        // Keep entries where both times are set or both are missing
        val todayHours = canteen.openingHours?.filter {
            // Example: to set with fromIso null is dropped; both null is kept and still gets a
            // row.
            it.to == null && it.fromIso == null || it.to != null && it.fromIso != null
        }

        todayHours?.forEach { preview ->
            val row = layoutInflater.inflate(R.layout.item_business_hour, null)
            val dayText = row.findViewById<TextView>(R.id.txtDay)
            val hoursText = row.findViewById<TextView>(R.id.txtHours)

            preview.day?.let { day ->
                dayText.setText(day)
            }

            hoursText.text = preview.getDisplayTime(row.context)

            // Both texts of the current day's row get the BusinessHourToday style.
            if (preview.isToday) {
                val todayStyle = R.style.BusinessHourToday
                dayText.setTextAppearance(todayStyle)
                hoursText.setTextAppearance(todayStyle)
            }

            binding.businessHoursContainer.addView(row)
        }

        // Rows may be added while the section stays hidden. Example: entries that all have both
        // times null pass the filter and get rows, but none has both times set, so hasHours is
        // false.
        val hasHours = todayHours?.isNotEmpty() == true &&
                todayHours.any { it.to != null && it.fromIso != null }
        binding.mainLayoutBusinessHours.apply {
            setVisible(hasHours)
        }

        // The different-timezone note follows the same flag as the hours section.
        binding.txtDifferentTimezone.setVisible(hasHours)
    }
}
