/*
 * Shows a reservable product's detail screen: an image gallery, a count line for asset products, a
 * time picker, a list of selectable time frames and a card that slides in. The fragment observes
 * LiveData from its view model and reshapes the screen on each emission. The product state drives
 * the gallery and picker visibility, the progress flag toggles a skeleton placeholder over the
 * frame list, and the available dates and merged frame list decide between showing frames and
 * showing a warning. User choices go back through the frame adapter's toggle callback and the
 * select-all switch.
 */
package com.mitanix.feature_reservation.ui.view

import adapter.ReservationFrameAdapter as FrameAdapter
import adapter.ReservationFrameAdapter.AdapterReservationFrame
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.ui.animation.resetItemDecoration
import app.ui.animation.slideDown
import app.ui.animation.slideUp
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_reservation.R
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import databinding.ProductDetailBinding
import datetime.isInPast
import datetime.toStringDefaultLabel
import dispatcher.FragmentDispatcher
import reservationanalytics.ScreenNames
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ethanhua.skeleton.Skeleton
import app.reservation2.ReservationProduct
import app.reservation2.ReservationType
import com.mitanix.baseapp.domain.entity.Image
import views.ProgressUtils.hide
import views.ProgressUtils.show
import views.ProgressUtils.setVisibleIf as showIf
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class ProductDetailFragment :
    BaseFragment<ProductDetailBinding>(R.layout.product_detail_fragment),
    FragmentDispatcher {

    /**
     * The arguments bundle, when present, is passed as the one construction parameter of the view
     * model; without arguments it gets no parameters.
     */
    override val viewModel: ProductDetailViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    override val screenName = ScreenNames.ProductDetailScreen

    private val views get() = run {
        // Built from the current view on each access; null while no view exists.
        view?.run {
            listOf<View>(
                findViewById(R.id.first_card),
                findViewById(R.id.dots_indicator),
                binding.nameText,
                findViewById<ImageGalleryView>(R.id.gallery).findViewById(R.id.space)
            )
        }
    }

    /**
     * Returns the list from views, rebuilt on each call, or null when no view exists.
     */
    override fun provideViews() = views

    /**
     * Built once per fragment instance rather than per view, so the same adapter is attached again
     * after the view is recreated; each toggled frame goes straight to the view model.
     */
    private val frameAdapter by lazy {
        FrameAdapter { reservationFrame ->
            viewModel.onFrameToggled(reservationFrame)
        }
    }

    // Loading placeholder shown over the frames list, built on first read for each view
    private val calendar by viewScoped {
        // Because show() runs while the skeleton is built, the first read of calendar displays the
        // placeholder, even when the caller then hides it.
        Skeleton.bind(binding.itemList)
            .adapter(frameAdapter)
            .load(R.layout.calendar)
            .color(R.color.skeleton)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchCreate(this)
        // In edit mode the shared-element transitions are cleared, so the screen opens and closes
        // without them.
        if (viewModel.isEditMode()) {
            sharedElementEnterTransition = null
            sharedElementReturnTransition = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchViewCreated(this, view)
        // Observers read binding views and viewLifecycleOwner, so they can only be registered
        // here, once the view exists.
        observeViewModel()
        bindCheckedListener()
        // Image Gallery Listener
        view.findViewById<ImageGalleryView>(R.id.gallery)
            .onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(
                    this@ProductDetailFragment,
                    childFragmentManager, image, viewModel.getProductState().value?.images as List<Image>?
                )
            }
        val recyclerView = binding.itemList
        recyclerView.resetItemDecoration()
        recyclerView.adapter = frameAdapter

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchActivityCreated(this, savedInstanceState)
    }

    private fun showProductInfo(reservationProduct: ReservationProduct) {
        if (reservationProduct.type == ReservationType.ASSET) {
            // If the layout has current_active_assets_count, nothing is filled; the count line is
            // set only in layouts without it, and a null count shows as 0.
            view?.findViewById<TextView>(R.id.current_active_assets_count) ?: run {
                view?.findViewById<TextView>(R.id.product_count_text)?.run {
                    text = getString(R.string.product_count, reservationProduct.count?.toString() ?: "0")
                    show(this)
                }
            }
        }
    }

    private fun bindCheckedListener() {
        binding.enableToggle.setOnCheckedChangeListener(::onAllDayToggled)
    }

    private fun onAllDayToggled(button: CompoundButton, isChecked: Boolean) {
        // Only presses reach the view model; changes to the checked state made from code while the
        // button is not pressed are ignored.
        if (!button.isPressed) return
        viewModel.onSelectAllChanged(isChecked)
    }

    /**
     * Puts the screen into its warning state: the picker gets a warning text, the frame list is
     * hidden and the card is hidden. When adviseNextAvailableFrame is set, the text names the next
     * frame's start, or no_available_frame if there is none. Otherwise it names today plus
     * maxReservationBefore days, so 14 gives the date two weeks ahead and a missing value gives
     * today.
     */
    private fun updateWarning(stringResId: Int, adviseNextAvailableFrame: Boolean) {
        binding.timePicker.setWarning(
            if (adviseNextAvailableFrame) {
                val nextAvailableFrameDateTime =
                    viewModel.getProductState().value?.nextAvailableFrame?.start
                if (nextAvailableFrameDateTime == null) {
                    getString(R.string.no_available_frame)
                } else getString(stringResId, nextAvailableFrameDateTime.toStringDefaultLabel())
                    ?: getString(R.string.no_available_frame)
            } else getString(
                stringResId,
                DateTime.now().plusDays(viewModel.getProductState().value?.maxReservationBefore ?: 0)
                    .toStringDefaultLabel()
            )
        )
        hide(binding.itemList)
        // The save button shows only when a next available frame exists.
        showIf(
            binding.saveButton,
            viewModel.getProductState().value?.nextAvailableFrame != null
        )
        hideCardCreateEdit()
    }

    private fun observeViewModel() {
        viewModel.run {
            binding.timePicker.bindSources(getSelectedInterval(), getProgressData(), false, false, isDateClickable = true)
            // A null product keeps the picker visible, because isBookable defaults to true, and
            // clears the gallery images.
            getProductState().observe(viewLifecycleOwner) { reservationProduct ->
                showIf(binding.timePicker, reservationProduct?.isBookable ?: true)
                view?.findViewById<ImageGalleryView>(R.id.gallery)
                    ?.images = reservationProduct?.images as List<Image>?
                reservationProduct?.let { notNullReservationProduct ->
                    showProductInfo(notNullReservationProduct)
                }
            }
            // Only true shows the placeholder; false or null hides it.
            getProgressData().observe(viewLifecycleOwner) {
                if (it == true)
                    calendar.show()
                else calendar.hide()
            }
            // The branches are checked in order. If dates exist and either the selected start is
            // not in the past or a frame is selected, frames are shown, and the card is enabled
            // only when a frame is selected. If dates exist but no frame is selected, the
            // unavailable-day warning is shown. Otherwise, a selected day beyond now plus
            // maxReservationBefore gives the max-days warning: with 30 allowed days, a start 40
            // days ahead hits this branch. Any other case gives the next-frame warning.
            getAvailableDates().observe(viewLifecycleOwner) {
                when {
                    it != null && (getSelectedInterval().value?.start?.let { startTime ->
                        !isInPast(startTime)
                    } == true || selectedFrame != null) -> applyReservationEnabled(selectedFrame != null)
                    it != null && selectedFrame == null -> updateWarning(R.string.warning_unavailable_day, true)
                    DateTime.now().plusDays(getProductState().value?.maxReservationBefore ?: 0)
                        .isBefore(getSelectedInterval().value?.start?.withTimeAtStartOfDay()) ->
                        updateWarning(R.string.warning_max_reservation_days, false)
                    else -> updateWarning(R.string.warning_next_available_frame, true)
                }
            }

            // Frames are shown only when the list is non-null and its first frame ends in the
            // future; a null or empty list, or one whose first frame has already ended, shows the
            // next-frame warning.
            getMediatorLiveData().observe(viewLifecycleOwner) { it: Any? -> val it = it as List<AdapterReservationFrame>?
                if (it != null && it.firstOrNull()?.frame?.end?.isAfterNow() == true) {
                    calendar.hide()
                    (binding.itemList.adapter as? FrameAdapter)?.run {
                        // The adapter is given the product before the frames it will draw.
                        setProduct(viewModel.getProductState().value)
                        submitFrames(it)
                    }
                } else updateWarning(R.string.warning_next_available_frame, true)
            }
        }
    }

    private fun applyReservationEnabled(isReservationEnabled: Boolean) {
        // When reservation is disabled, the warning is a single space rather than null.
        binding.timePicker.setWarning(if (isReservationEnabled) null else " ")
        show(binding.itemList)
        hide(binding.saveButton)
        if (isReservationEnabled) showCardCreateEdit() else hideCardCreateEdit()
    }

    private fun showCardCreateEdit() {
        binding.secondCard.run {
            // Visibility is checked when the delayed runnable runs, 300 ms later, not when it is
            // scheduled, so the card is enabled and slides up only if it is still gone at that
            // moment.
            postDelayed({
                binding.secondCard.run {
                    if (visibility == View.GONE) {
                        isEnabled = true
                        slideUp()
                    }
                }
            }, 300L)
        }
    }

    private fun hideCardCreateEdit() {
        binding.secondCard.run {
            // Acts only on a visible card, and disables it before it slides down.
            if (visibility == View.VISIBLE) {
                isEnabled = false
                slideDown()
            }
        }
    }

}
