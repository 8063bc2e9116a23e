/*
 * Shows an editable reservation screen: a fragment that reads its view model's reservation,
 * gallery images and add-on rows, and draws them into the bound layout. The view model is built
 * from the fragment's arguments, and its live data is observed for the view's lifetime once the
 * view is created. Add-on rows are rebuilt from scratch on each emission. A cancel button opens a
 * confirmation dialog whose positive action asks the view model to delete the reservation.
 * Lifecycle callbacks are also forwarded to the shared-element host methods after each super call.
 */
package com.mitanix.feature_reservation.ui.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import databinding.EditReservationBinding
import formatting.DateFormatter.formatRange as formatDateRange
import app.dialog.buildDialog
import extensions.setVisible as showIf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.feature_reservation.R
import reservationanalytics.ScreenNames
import splitties.views.inflate
import dispatcher.FragmentDispatcher as SharedElementHost
import util.Nullables.invokeIfBothNotNull as safeLet
import com.mitanix.baseapp.domain.entity.Image

class EditReservationFragment :
    BaseFragment<EditReservationBinding>(R.layout.edit_reservation_fragment), SharedElementHost {

    /**
     * Passes the arguments bundle as the single parameter when one is set; otherwise the view
     * model is resolved with no parameters.
     */
    private val viewModelDelegate: Lazy<EditReservationViewModel> = viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = ScreenNames.EditReservationScreen

    /**
     * Runs once, on first access; whatever it returns then, including null when no view exists
     * yet, is kept for every later call.
     */
    private val highlightViewsDelegate: Lazy<List<View>?> = lazy {
        view?.let { view ->
            listOf(
                view.findViewById<View>(R.id.sharedElementPrimary),
                view.findViewById<View>(R.id.sharedElementSecondary),
                binding.dateText,
                view.findViewById<ImageGalleryView>(R.id.gallery).findViewById<View>(R.id.img_placeholder)
            )
        }
    }

    override val viewModel: EditReservationViewModel get() = viewModelDelegate.value
    override fun provideViews(): List<View>? = highlightViewsDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispatchCreate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchViewCreated(this, view)
        // Observers are registered against viewLifecycleOwner, so this must run after the view
        // exists, as it does here inside onViewCreated.
        observeViewModel()
        view.findViewById<ImageGalleryView>(R.id.gallery).apply {
            // The dialog gets the clicked image plus the current image list, which is null until
            // reservationInfo has emitted a value.
            onImageClickListener = { image, _ ->
                GalleryDialogFragment.newInstance(
                    this@EditReservationFragment,
                    childFragmentManager,
                    image,
                    viewModel.reservationInfo.value?.images as List<Image>?
                )
            }
        }
        binding.cancelButton.setOnClickListener(::onCancelReservationClicked)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchActivityCreated(this, savedInstanceState)
    }

    private fun onCancelReservationClicked(view: View) {
        val title = getString(R.string.cancel_reservation_message)
        // Only the positive button triggers deleteReservation; the negative button and a cancel by
        // tapping outside do nothing.
        requireActivity().buildDialog(
            message = title,
            title = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(R.string.cancel_reservation_confirm),
                R.color.dialog_positive,
                { viewModel.deleteReservation() }
            ),
            negative = Triple(
                getString(R.string.cancel_reservation_dismiss),
                R.color.dialog_negative,
                { /* no-op */ }
            )
        ).show()
    }

    private fun observeViewModel() {
        // The gallery lookup is null-safe, so an emission that arrives while no view is attached
        // is ignored.
        viewModel.reservationInfo.observe(viewLifecycleOwner, Observer {
            view?.findViewById<ImageGalleryView>(R.id.gallery)?.images = it?.images as List<Image>?
        })
        viewModel.reservation.observe(viewLifecycleOwner, Observer {
            // Builds two lines: the product name, then the formatted from-to date range produced
            // with the current context.
            binding.dateText.text = buildString {
                append(it?.reservationsProduct?.name)
                append("\n")
                append(safeLet(it?.from, it?.to) { from, to ->
                    formatDateRange(requireContext(), from, to)
                }
                )
            }
        })
        // Each emission of the add-on list is handed straight to addOnViews.
        viewModel.addOnFields.observe(viewLifecycleOwner, Observer(::addOnViews))
    }

    private fun addOnViews(addOns: List<Triple<String?, String?, Boolean>>?) {
        // Clearing first keeps repeated emissions from stacking duplicate rows; a null list leaves
        // the layout empty.
        binding.detailsLayout.removeAllViews()
        addOns?.forEach { (label, value, withLabel) ->
            val root = layoutInflater.inflate<LinearLayout>(R.layout.item_reservation_add_on)
            val labelView = root.findViewById<TextView>(R.id.txtAddOnLabel)
            labelView.apply {
                val lp = labelView.layoutParams as LinearLayout.LayoutParams
                // Entries flagged with true are shown without indentation
                lp.marginStart = if (withLabel) 0 else context.resources.getDimension(R.dimen.add_on_indent).toInt()
                labelView.layoutParams = lp
                labelView.text = label
            }
            root.findViewById<TextView>(R.id.txtAddOnValue).apply {
                // A null value hides the value view, so the row shows only its label.
                showIf(value != null)
                text = value
            }
            binding.detailsLayout.addView(root)
        }
    }

}
