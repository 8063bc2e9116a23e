package com.mitanix.feature_report.ui.view

import app.model.UserStatus
import analytics.AnalyticsScreen
import analytics.ScreenViewName
import analytics.logScreenEvent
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
import chips.createChip
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import app.dialog.FeatureType
import common.createBottomSheetDialog
import app.report.databinding.CreateReportBinding
import delegates.ErrorObserver
import delegates.OfflineScreenHolder
import delegates.PhotoPicker
import extensions.show
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import events.ReportStep
import resources.R
import tabs.TabsCallbacks
import gallery.UploadingImageAdapter

/**
 * The fragment takes its layout from the base class constructor and gets error, photo picking,
 * offline screen and tab behaviour from the implemented interfaces.
 */
class CreateReportFragment :
    BaseFragment<CreateReportBinding>(R.layout.create_report),
    ErrorObserver, PhotoPicker, OfflineScreenHolder, TabsCallbacks {
    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: CreateReportViewModel by viewModel {
        // With no arguments the view model is built from an empty parameter list, so its
        // constructor must accept being created without the argument bundle.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val analyticsName: AnalyticsScreen = ReportStep.Step1
    /**
     * Starts at false, so observers see a not-loading state before any load begins.
     */
    private val loadingFlag = MutableLiveData<Boolean>(false)
    override val backgroundColorResId: Int = R.color.gray
    /**
     * Lazy, so the root view is read on first access; read before onCreateView or after the view
     * is destroyed, it is null.
     */
    override val loadingView: View? by lazy { view }

    override val analyticsName2Placeholder = Unit
}
