/*
 * Runs a form for creating a report, made up of a photo list, two chip groups of places and a
 * description layout that is passed to observeError with the view model's result state. Photos
 * come in through a bottom sheet offering the gallery or the camera. Each chosen image's URI
 * string goes to viewModel.onPhotoCaptured, and whatever list the view model then publishes in
 * sites is submitted to the image adapter. The two chip groups show two LiveData lists of
 * NewLocation and write the checked chip's id back into viewModel.title and viewModel.reference.
 * The app bar is set up in onViewCreated and cleared in onDestroyView, once for each view.
 */
package com.mitanix.feature_report.ui.view

import app.model.UserStatus
import analytics.ScreenName
import analytics.ScreenViewName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.createChip
import app.dialog.createBottomSheet
import app.fragment.OfflineScreenHost
import androidx.lifecycle.LiveData
import com.google.android.material.chip.ChipGroup
import com.mitanix.baseapp.domain.entity.NewLocation
import delegates.ErrorObserver
import delegates.PhotoPickerHost
import tabs.TabsHost
import gallery.UploadingImageAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import app.dialog.FeatureType
import app.report.databinding.CreateReportBinding
import extensions.show
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import events.ReportStep
import com.mitanix.swp.R

class CreateReportFragment :
    BaseFragment<CreateReportBinding>(R.layout.create_report_fragment),
    ErrorObserver, PhotoPickerHost, OfflineScreenHost, TabsHost {
    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: CreateReportViewModel by viewModel {
        // A null arguments bundle still creates the view model, just with an empty parameter list.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName: ScreenName = ReportStep.Create
    private val loadingFlag = MutableLiveData<Boolean>(false)
    val backgroundColorResId: Int = R.color.gray
    /**
     * Read on each access, so it is the current view; before onCreateView or after the view is
     * destroyed, it is null.
     */
    override val hostView: View? get() = view

    val analyticsName2Placeholder = Unit

    override val titleResId: Int = R.string.report_header

    override var cameraRequested = false
    override var isLoading = false
    override var retakeRequested = false
    override var imageFile: Uri? = null
    override var pendingCallback: ((Any?) -> Unit)? = null
    override var pendingFile: File? = null
    // Registered while the fragment is created, as the activity result API requires.
    override val cropLauncher = createCropLauncher(this)
    override val imagePickerLauncher = createImageLauncher(this)

    /**
     * Tapping an image opens the gallery dialog on the child fragment manager with the tapped
     * image and the current sites value, which is null until the view model has published a list.
     */
    private val imageAdapter = UploadingImageAdapter(onItemClick = { image ->
        GalleryDialogFragment.newInstance(this, childFragmentManager, image, viewModel.sites.value)
    })

    /** The sheet offering the gallery and the camera; a picked photo joins the report's photos. */
    override fun createBottomSheet(): BottomSheetDialog =
        createBottomSheet(layoutInflater.inflate(R.layout.bottom_bar_view, null)).apply {
            // A new sheet is inflated on each tap of the add-photo button, and each option
            // dismisses it before its picker starts.
            findViewById<TextView>(R.id.tvChooseFromGallery)?.setOnClickListener {
                dismiss()
                selectImage(this@CreateReportFragment, false) { viewModel.onPhotoCaptured(it.toString()) }
            }
            findViewById<TextView>(R.id.tvCapture)?.setOnClickListener {
                dismiss()
                captureImage(this@CreateReportFragment) { viewModel.onPhotoCaptured(it.toString()) }
            }
            // This sheet only adds photos, so the remove option stays hidden.
            findViewById<View>(R.id.tvRemovePhoto)?.visibility = View.GONE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar(view)
        // Both retry actions do the same thing: they refetch the places that fill the first chip
        // group.
        initOfflineScreen(
            viewLifecycleOwner, OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS, FeatureType.REPORT, true,
            { viewModel.sitesLocationRepository.fetch() }, { viewModel.sitesLocationRepository.fetch() }
        )
        observeError(viewModel.resultState, binding.descriptionLayout)
        binding.photosLayout.recyclerView.apply {
            // The animator animates the changes between the lists that submitList receives.
            itemAnimator = DefaultItemAnimator()
            adapter = imageAdapter
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and do
        // not pile up when a new view is created.
        viewModel.sites.observe(viewLifecycleOwner) { imageAdapter.submitList(it) }
        view.findViewById<View>(R.id.addPhotoButton).setOnClickListener { createBottomSheet().show() }

        // The buildings, and the locations of all buildings, each as one choice of chips.
        @Suppress("UNCHECKED_CAST")
        (viewModel.sitesLocationRepository.liveData as LiveData<List<NewLocation>?>).observe(viewLifecycleOwner) { buildings ->
            showChips(binding.categoryChips, buildings, viewModel.title)
        }
        viewModel.allbuildings.observe(viewLifecycleOwner) { locations ->
            showChips(binding.statusChips, locations, viewModel.reference)
        }
    }

    /** One chip a place, its id in the chip's tag; the checked chip's id is the [choice]. */
    private fun showChips(group: ChipGroup, places: List<NewLocation>?, choice: MutableLiveData<String>) {
        // Rebuilt on each load; the choice stays, so the old chips' removal must not clear it.
        group.setOnCheckedStateChangeListener(null)
        group.removeAllViews()
        // A chip starts checked when its id equals the saved choice: with choice "b2" and places
        // [a1, b2], only the second chip is checked. A null list leaves the group empty.
        places?.forEach { group.addView(createChip(requireContext(), it.id, it.name, it.id == choice.value)) }
        // The listener is set only after the chips are added, so pre-checking the saved chip does
        // not write the choice back. The first checked view id is mapped to its chip's tag, and if
        // no chip is checked, the choice becomes null.
        group.setOnCheckedStateChangeListener { chips, checkedIds ->
            choice.value = checkedIds.firstOrNull()?.let { chips.findViewById<Chip>(it)?.tag as String? }
        }
    }

    override fun onDestroyView() {
        // This undoes setupAppBar from onViewCreated before the base class tears the view down.
        clearAppBar()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        register(this)
    }
}
