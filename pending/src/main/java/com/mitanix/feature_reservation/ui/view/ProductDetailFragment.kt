package com.mitanix.feature_reservation.ui.view

import adapter.FrameAdapter
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import animation.resetItemDecoration
import animation.slideDown
import animation.slideUp
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_reservation.R
import com.mitanix.feature_reservation.ui.viewmodel.ProductDetailViewModel
import databinding.ProductDetailBinding
import datetime.isInPast
import datetime.toStringDefaultLabel
import dispatcher.FragmentDispatcher
import notification.NotificationConfigRepository
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import r4.e_2
import app.reservation2.ReservationProduct
import app.reservation2.ReservationType
import visibility.hide
import visibility.show
import visibility.showIf

class ProductDetailFragment :
    BaseFragment<ProductDetailBinding>(R.layout.product_detail),
    FragmentDispatcher {

    override val viewModel: ProductDetailViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    override fun getScreenName() = NotificationConfigRepository.Config.Default

    private val views by lazy {
        // Resolved once, on first access; if the view does not exist yet the list stays null for
        // the life of this fragment.
        view?.run {
            listOf<View>(
                findViewById(R.id.first_card),
                findViewById(R.id.image_gallery_dots),
                binding.titleText,
                findViewById<ImageGalleryView>(R.id.image_gallery).findViewById(R.id.space)
            )
        }
    }

    override fun provideViews() = views

    private val frameAdapter by lazy {
        FrameAdapter { reservationFrame ->
            viewModel.selectFrame(reservationFrame.item as FrameAdapter.FrameItem)
        }
    }

    // Loading placeholder shown over the frames list
    private val calendar by lazy {
        e_2.a(binding.recyclerFrames)
            .k(frameAdapter)
            .n(R.layout.calendar)
            .l(R.color.skeleton)
            .o()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchCreate(this)
        // In edit mode both calls are made with null before any view exists.
        if (viewModel.isEditMode) {
            c3(null)
            e3(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchViewCreated(this, view)
        observeViewModel()
        bindCheckedListener()
        // Image Gallery Listener
        view.findViewById<ImageGalleryView>(R.id.image_gallery)
            .setOnImageClickListener { image, _ ->
                GalleryDialogFragment.newInstance(
                    this@ProductDetailFragment,
                    childFragmentManager, image, viewModel.product.value?.images
                )
            }
        val recyclerView = binding.recyclerFrames
        resetItemDecoration(recyclerView)
        recyclerView.adapter = frameAdapter

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchActivityCreated(this, savedInstanceState)
    }

    private fun showProductInfo(reservationProduct: ReservationProduct) {
        if (reservationProduct.type == ReservationType.ASSET) {
            // The count label is filled in only when the layout has no current_active_assets_count
            // view.
            view?.findViewById<TextView>(R.id.current_active_assets_count) ?: run {
                view?.findViewById<TextView>(R.id.product_count_text)?.run {
                    // A null count is shown as "0".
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
        // Only user taps reach the view model; setChecked calls made in code also fire this
        // listener but leave isPressed false, so they are ignored and cannot feed a value back
        // into the view model.
        if (!button.isPressed) return
        viewModel.setAllDay(isChecked)
    }

    private fun updateWarning(stringResId: Int, adviseNextAvailableFrame: Boolean) {
        binding.datetimePicker.setWarning(
            if (adviseNextAvailableFrame) {
                val nextAvailableFrameDateTime =
                    viewModel.product.value?.nextAvailableFrame?.startTime
                // With no next available frame there is nothing to put into the string argument,
                // so the fixed "no available frame" text is used.
                if (nextAvailableFrameDateTime == null) {
                    getString(R.string.no_available_frame)
                } else getString(stringResId, nextAvailableFrameDateTime.toStringDefaultLabel())
                    ?: getString(R.string.no_available_frame)
            } else getString(
                stringResId,
                DateTime.now().plusDays(viewModel.product.value?.maxReservationBefore ?: 0)
                    .toStringDefaultLabel()
            )
        )
        // A warning replaces the frames list, so the list and the create/edit card are hidden
        // together, and the find-next button appears only when a next frame exists.
        hide(binding.recyclerFrames)
        showIf(
            binding.btnFindNextAvailableDay,
            viewModel.product.value?.nextAvailableFrame != null
        )
        hideCardCreateEdit()
    }

    private fun observeViewModel() {
        viewModel.run {
            binding.datetimePicker.bindSources(selectedInterval, isLoading, false, false, readOnly = false)
            product.observe(viewLifecycleOwner) { reservationProduct ->
                showIf(binding.datetimePicker, reservationProduct?.isBookable ?: true)
                view?.findViewById<ImageGalleryView>(R.id.image_gallery)
                    ?.setImages(reservationProduct?.images)
                reservationProduct?.let { notNullReservationProduct ->
                    showProductInfo(notNullReservationProduct)
                }
            }
            isLoading.observe(viewLifecycleOwner) {
                if (it == true)
                    calendar.b()
                else calendar.a()
            }
            availableSlots.observe(viewLifecycleOwner) {
                when {
                    // Slots are usable when the selected start time is not in the past, or when a
                    // frame is already chosen; whether a frame is chosen decides if the
                    // create/edit card is shown.
                    it != null && (selectedInterval.value?.g()?.let { startTime ->
                        !isInPast(startTime)
                    } == true || selectedFrame != null) -> applyReservationEnabled(selectedFrame != null)
                    // Slots were returned but no frame is chosen yet, so the next available frame
                    // is advised instead.
                    it != null && selectedFrame == null -> updateWarning(R.string.warning_unavailable_day, true)
                    DateTime.now().plusDays(product.value?.maxReservationBefore ?: 0)
                        .r(selectedInterval.value?.g()?.q()) ->
                        updateWarning(R.string.warning_max_reservation_days, false)
                    else -> updateWarning(R.string.warning_next_available_frame, true)
                }
            }

            frames.observe(viewLifecycleOwner) {
                if (it != null && it.firstOrNull()?.frame?.startTime?.J() == true) {
                    calendar.a()
                    (binding.recyclerFrames.adapter as? FrameAdapter)?.run {
                        setProduct(viewModel.product.value)
                        submitFrames(it)
                    }
                } else updateWarning(R.string.warning_next_available_frame, true)
            }
        }
    }

    private fun applyReservationEnabled(isReservationEnabled: Boolean) {
        // A single space rather than null keeps a warning set on the picker while reservation is
        // not enabled; null clears it.
        binding.datetimePicker.setWarning(if (isReservationEnabled) null else " ")
        show(binding.recyclerFrames)
        hide(binding.btnFindNextAvailableDay)
        if (isReservationEnabled) showCardCreateEdit() else hideCardCreateEdit()
    }

    private fun showCardCreateEdit() {
        binding.cardCreateEdit.run {
            // The card is raised after a 300 ms delay, and only if it is still GONE by then, so
            // repeated calls while it is visible or already sliding up do not start a second
            // animation.
            postDelayed({
                binding.cardCreateEdit.run {
                    if (visibility == View.GONE) {
                        isEnabled = true
                        slideUp(this)
                    }
                }
            }, 300L)
        }
    }

    private fun hideCardCreateEdit() {
        binding.cardCreateEdit.run {
            // Only a VISIBLE card is slid down and disabled, so calling this when the card is
            // already hidden does nothing.
            if (visibility == View.VISIBLE) {
                isEnabled = false
                slideDown(this)
            }
        }
    }

}
