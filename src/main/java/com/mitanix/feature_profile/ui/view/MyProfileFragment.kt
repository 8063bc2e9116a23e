/*
 * Shows the signed-in user's profile as a one-tab pager and lets the user change or remove the
 * cover photo and log out from the options menu. onViewCreated wires the pager through
 * TabbedPagerHost's helper, binds the user state, and starts observing the view model, whose image
 * streams are drawn into coverImage. Tapping the cover image or the title opens a bottom sheet
 * whose gallery and camera actions go through PhotoPickerHost's selectImage and captureImage, and
 * each result is passed to uploadPhoto as a string. The photo flow's state lives in private
 * fields, which the host interfaces read and write through the overridden properties.
 */
package com.mitanix.feature_profile.ui.view

import adapter.ProfileTabAdapter
import analytics.ScreenName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.ui.animation.revealHide
import app.ui.animation.revealShow
import app.ui.animation.slideUp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.swp.R
import app.profile.binding.MyProfileBindingBase as FragmentMyProfileBinding
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import delegates.PhotoPickerHost
import delegates.UiStateBinding
import app.dialog.buildContextDialog
import app.dialog.buildDialog
import app.dialog.createBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.tabs.TabbedPagerHost
import pager.ToolbarHost
import app.analytics.events3.ScreenType
import app.ui.animation.ImageLoader
import app.ui.animation.ImageSource
import app.ui.animation.ImageSource as PlaceholderType
import java.io.File

class MyProfileFragment : BaseFragment<FragmentMyProfileBinding>(R.layout.my_profile_fragment), TabbedPagerHost, UiStateBinding, PhotoPickerHost, ToolbarHost {

    // the fragment arguments, if any, are handed to the view model
    override val viewModel: MyProfileViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * Returned by getCurrentItem as the pager position; nothing in this class assigns it, so it
     * stays 0.
     */
    private var initialTabIndex: Int = 0

    /**
     * Reported through isUserInputEnabled and left false by this class.
     */
    private var navigationEnabled: Boolean = false

    private var cameraEnabled: Boolean = false

    /**
     * Exposed as the read-only callback property of the host interfaces.
     */
    private var onResultCallback: ((Any?) -> Unit)? = null

    /**
     * Backing field for isLoading.
     */
    private var loadingVisible: Boolean = false

    /**
     * Backing field for imageFile, the Uri side of the photo flow.
     */
    private var photoUri: Uri? = null

    /**
     * Backing field for pendingCallback, read and written by the photo picker flow.
     */
    private var pendingPhotoCallback: ((Any?) -> Unit)? = null

    /**
     * Backing field for pendingFile, which the request-69 branch of onActivityResult passes to
     * showPhotoSheet.
     */
    private var photoFile: File? = null

    /**
     * Backing field for retakeRequested.
     */
    private var retakePending: Boolean = false

    override fun getCurrentItem(): Int = initialTabIndex

    override fun isUserInputEnabled(): Boolean = navigationEnabled

    /**
     * Handed to the pager helper through getPageCallback; selecting the page at position 0 calls
     * setRefreshCount(0).
     */
    private val pageChangeListener = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.setRefreshCount(position)
        }
    }

    override fun getAdapter(): ProfileTabAdapter = _adapter2

    override fun isFragmentBacked(): Boolean = false

    override fun setUpdating(updating: Boolean) {}

    override fun getTabTitle(index: Int): String? = _adapter2.getTitle(index)

    private fun requireBinding(): FragmentMyProfileBinding = binding

    override fun getPager(): androidx.viewpager2.widget.ViewPager2 =
        requireBinding().pager

    override fun getPageCallback(): androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback? =
        pageChangeListener

    /**
     * With no TabLayout, the helper receives null and no tab strip is linked to the pager.
     */
    override fun getTabLayout(): TabLayout? = null

    /**
     * Lazy, so getString runs on first use, after the fragment can resolve resources; linkedMapOf
     * keeps insertion order, so index 0 is the edit tab and getTabTitle(0) returns its title.
     */
    private val _adapter2: ProfileTabAdapter by lazy {
        ProfileTabAdapter(this, linkedMapOf(getString(R.string.edit_profile_tab) to EditMyProfileFragment::class))
    }

    /**
     * screenName returns this same ScreenType.MyProfile value.
     */
    override val toolbarConfig: ScreenName
        get() = ScreenType.MyProfile

    override val screenName: ScreenName
        get() = toolbarConfig

    override val callback: ((Any?) -> Unit)?
        get() = onResultCallback

    override var cameraRequested: Boolean
        get() = cameraEnabled
        set(value) { cameraEnabled = value }

    override var isLoading: Boolean
        get() = loadingVisible
        set(value) { loadingVisible = value }

    override var retakeRequested: Boolean
        get() = retakePending
        set(value) { retakePending = value }

    override var imageFile: Uri?
        get() = photoUri
        set(value) { photoUri = value }

    override var pendingCallback: ((Any?) -> Unit)?
        get() = pendingPhotoCallback
        set(value) { pendingPhotoCallback = value }

    override var pendingFile: File?
        get() = photoFile
        set(value) { photoFile = value }

    /**
     * Both launchers are created during construction, before any lifecycle callback runs.
     */
    override val cropLauncher: ActivityResultLauncher<Any> =
        createCropLauncher(this)

    override val imagePickerLauncher: ActivityResultLauncher<Any> =
        createImageLauncher(this)

    override fun onDestroy() {
        super.onDestroy()
        register(this)
    }

    /**
     * Request code 69 reopens the photo sheet for pendingFile whatever the resultCode is; every
     * other request goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            69 -> {
                showPhotoSheet(this, pendingFile)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page callback is registered and the user state bound before setupPager receives
        // savedInstanceState.
        TabbedPagerHost.TabbedPagerHelper.registerPageCallback(this, this)
        bind(viewModel.signedInUser, viewLifecycleOwner)
        TabbedPagerHost.TabbedPagerHelper.setupPager(this, this, savedInstanceState)
        observeViewModel()

        // Passing viewLifecycleOwner and RESUMED means the menu items are shown only while the
        // fragment is resumed and are removed when its view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // When the view model is already ready, the content is revealed, the info card is hidden
        // and the card's corners are flattened.
        if (viewModel.isReady()) {
            revealShow(requireBinding().contentFrame)
            revealHide(requireBinding().infoCard)
            requireBinding().profileCard.setRadius(0f)
        }

        // The cover image and the title both reload the view model and open the same photo sheet.
        requireBinding().coverImage.setOnClickListener {
            onPhotoClicked(it)
        }

        requireBinding().titleText.apply {
            setOnClickListener {
                onTakePictureClicked(it)
            }
            slideUp()
        }
    }

    override fun createBottomSheet(): BottomSheetDialog {
        val sheetView = layoutInflater.inflate(R.layout.bottom_bar_view, null)
        // This calls the one-argument createBottomSheet(view), not this override, so there is no
        // recursion; each call inflates a new sheet, and ?. skips any action view the layout
        // lacks.
        return createBottomSheet(sheetView).apply {
            findViewById<TextView>(R.id.tvChooseFromGallery)?.setOnClickListener {
                onChooseImageClicked(it)
            }
            findViewById<TextView>(R.id.tvCapture)?.setOnClickListener {
                onCaptureClicked(it)
            }
            findViewById<TextView>(R.id.tvRemovePhoto)?.setOnClickListener {
                onRemovePhotoClicked(it)
            }
        }
    }

    private fun observeViewModel() {
        // Both image streams load into coverImage with identical settings, so the most recent
        // emission from either stream is what is shown.
        viewModel.getUserImage().observe(viewLifecycleOwner) {
            ImageLoader.load(requireBinding().coverImage, it, ImageSource.RESIZE, 4f, 4f, PlaceholderType.PHOTO to requireBinding().editImage)
        }

        viewModel.getDisplayImage().observe(viewLifecycleOwner) {
            ImageLoader.load(requireBinding().coverImage, it, ImageSource.RESIZE, 4f, 4f, PlaceholderType.PHOTO to requireBinding().editImage)
        }

        // Any change in app state rebuilds the options menu, so onCreateMenu runs again.
        viewModel.getAppState().observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun onPhotoClicked(view: View) {
        viewModel.reload()
        createBottomSheet().show()
    }

    private fun onTakePictureClicked(view: View) {
        viewModel.reload()
        createBottomSheet().show()
    }

    private fun onChooseImageClicked(view: View) {
        // The picked result is turned into text with toString before upload.
        selectImage(this, true) {
            viewModel.uploadPhoto(imageFile = it.toString())
        }
    }

    private fun onCaptureClicked(view: View) {
        captureImage(this) {
            viewModel.uploadPhoto(imageFile = it.toString())
        }
    }

    private fun onRemovePhotoClicked(view: View) {
        // A confirmation dialog in which only the confirm action removes the photo; the cancel
        // action runs an empty block.
        requireActivity().buildDialog(
            getString(R.string.remove_photo_title),
            null,
            true,
            -111,
            Triple(getString(R.string.remove_photo_confirm), R.drawable.ic_confirm, {
                viewModel.removePhoto()
            }),
            Triple(getString(R.string.remove_photo_cancel), R.drawable.ic_cancel, {
            })
        ).show()
    }

    private val menuProvider: MenuProvider =
        object : MenuProvider {

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.logout -> {
                        // Confirming signs the user out and then dismisses the dialog; both
                        // actions use ?. because the dialog may be null.
                        requireActivity().buildContextDialog(
                            title = getString(R.string.logout_title),
                            message = getString(R.string.logout_message),
                            cancelable = true,
                            positive = Triple(
                                getString(R.string.logout_confirm),
                                R.drawable.ic_confirm,
                                { dialog ->
                                    viewModel.signOut()
                                    dialog?.dismiss()
                                }
                            ),
                            negative = Triple(
                                getString(R.string.logout_cancel),
                                R.drawable.ic_cancel,
                                { dialog ->
                                    dialog?.dismiss()
                                }
                            ),
                        ).show()
                        // Returning true marks the logout item as handled; any other item returns
                        // false so other menu providers can handle it.
                        true
                    }

                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.profile_menu, menu)
            }
        }
}
