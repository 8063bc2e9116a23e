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

/**
 * The fragment takes its layout from the base class constructor and gets error, photo picking,
 * offline screen and tab behaviour from the implemented interfaces.
 */
class CreateReportFragment :
    BaseFragment<CreateReportBinding>(R.layout.create_report_fragment) {
    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: CreateReportViewModel by viewModel {
        // With no arguments the view model is built from an empty parameter list, so its
        // constructor must accept being created without the argument bundle.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName: ScreenName = ReportStep.Create
    /**
     * Starts at false, so observers see a not-loading state before any load begins.
     */
    private val loadingFlag = MutableLiveData<Boolean>(false)
    val backgroundColorResId: Int = R.color.gray
    /**
     * Lazy, so the root view is read on first access; read before onCreateView or after the view
     * is destroyed, it is null.
     */
    val loadingView: View? by lazy { view }

    val analyticsName2Placeholder = Unit
}
