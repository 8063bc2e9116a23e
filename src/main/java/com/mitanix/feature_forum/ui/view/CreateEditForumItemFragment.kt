/*
 * Screen for creating or editing a forum item. The view model is resolved lazily through
 * ViewModelLazyFactory from the fragment's arguments, and onViewCreated wires the inputs, image
 * list and category dropdown to it. User actions go into view model calls (save, removeImage,
 * forumItemType). Errors, images and type come back through CallbackObserver instances bound to
 * viewLifecycleOwner. selectedImage is shared state: an image click sets it before the options
 * sheet opens, and the gallery and close actions clear it.
 */
package com.mitanix.feature_forum.ui.view

import gallery.UploadingImageAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import tabs.TabsHost
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import app.forum.databinding.CreateEditForumItemBinding
import app.dialog.createBottomSheet
import extensions.setVisible
import picker.MainboardCallbacks
import delegates.UiStateBinding
import app.forum.ForumItemType
import com.mitanix.swp.R
import app.analytics4.ForumScreen
import java.io.File

class CreateEditForumItemFragment :
    BaseFragment<CreateEditForumItemBinding>(R.layout.fragment_create_edit_forum_item),
    UiStateBinding,
    MainboardCallbacks,
    TabsHost {

    /**
     * Nothing is resolved until viewModel is first read, so the arguments are read then, not at
     * construction; NONE means no locking, so first access must stay on one thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, null, FragmentProvider(this), null, ForumArgsProvider(this))
    )

    /**
     * The factory is typed to return ViewModel but always resolves CreateEditForumItemViewModel,
     * so this cast narrows it.
     */
    override val viewModel: CreateEditForumItemViewModel
        get() = viewModelLazy.value as CreateEditForumItemViewModel

    /**
     * A missing "forumItemId" key gives getLong 0 and so Create; null arguments give null == 0L,
     * which is false, and so Edit.
     */
    override val screenName: ForumScreen by lazy {
        if (arguments?.getLong("forumItemId") == 0L) ForumScreen.Create else ForumScreen.Edit
    }

    /**
     * Same rule as screenName, so title and screen name always agree.
     */
    override val titleResId: Int by lazy {
        if (arguments?.getLong("forumItemId") == 0L) R.string.title_create_forum_item else R.string.title_edit_forum_item
    }

    var isBusy = false

    override var takenPhotoCallbackValue: ((Uri) -> Unit)? = { uri -> viewModel.applyText(uri.toString()) }
    override var permissionCallback: ((Any?) -> Unit)? = null

    override var cameraFileValue: File? = null

    override var photoUriValue: Uri? = null

    override var isAutoRefreshEnabled = false

    /**
     * Built at construction; the lambdas touch viewModel only when an item is clicked, after the
     * view exists.
     */
    private val imageAdapter = UploadingImageAdapter(
        onItemClick = { image -> viewModel.selectedImage = image; createSelectedImageDialog().show() },
        onDeleteClick = { image -> viewModel.removeImage(image) }
    )

    override fun onResume() {
        super.onResume()
        // Repeats the setup from onViewCreated on each resume; skipped if the view is gone.
        view?.let { setupAppBar(it) }
    }

    private fun setupRecycler() {
        binding.photosLayout.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = imageAdapter
        }
    }

    /**
     * One listener is shared by both inputs; only gaining focus schedules a scroll, and losing
     * focus does nothing.
     */
    private val focusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The 300 ms delay defers the scroll; a new runnable is posted on each focus gain.
            binding.scrollView.postDelayed(ScrollToFieldRunnable(this), 300)
        }
    }

    private fun bindFocusListeners() {
        binding.descriptionInput.setOnFocusChangeListener(focusListener)
        binding.titleInput.setOnFocusChangeListener(focusListener)
    }

    /**
     * A new sheet is built on each call; if either text view is missing, its listener is skipped.
     * Each action dismisses the sheet before acting.
     */
    fun createSelectedImageDialog(): BottomSheetDialog {
        val sheetView = layoutInflater.inflate(R.layout.sheet_image_options, null)
        val dialog = createBottomSheet(sheetView)

        dialog.findViewById<TextView>(R.id.text_show_image)?.setOnClickListener {
            dialog.dismiss()
            onGalleryClick()
        }

        dialog.findViewById<TextView>(R.id.text_close)?.setOnClickListener {
            dialog.dismiss()
            onCloseClick()
        }

        return dialog
    }

    /**
     * A null resource id clears the field error, and a non-null one shows the resolved string.
     */
    private fun observeViewModel() {
        viewModel.titleError.observe(viewLifecycleOwner, CallbackObserver { resId ->
            binding.titleLayout.error = resId?.let { getString(it) }
        })

        viewModel.descriptionError.observe(viewLifecycleOwner, CallbackObserver { resId ->
            binding.descriptionLayout.error = resId?.let { getString(it) }
        })

        // A fresh list instance is submitted on each emission.
        viewModel.imagesLiveData.observe(viewLifecycleOwner, CallbackObserver { images ->
            imageAdapter.submitList(images.toList())
        })
    }

    override val imageLauncher = registerImageLauncher(this)
    override val mediaLauncher = registerMediaLauncher(this)

    private fun onGalleryClick() {
        // With no selected image this does nothing, but selectedImage is still cleared after.
        viewModel.selectedImage?.let { image ->
            GalleryDialogFragment.newInstance(
                this,
                childFragmentManager,
                image,
                viewModel.imagesLiveData.value
            )
        }
        viewModel.selectedImage = null
    }

    private fun onPublishClick(view: View) {
        viewModel.save()
    }

    private fun onOptionsClick(view: View) {
        createPhotoDialog(this).show()
    }

    /**
     * Position 0 maps to POST and any other position to MARKET, matching the POST, MARKET order of
     * the dropdown entries.
     */
    private fun onTargetTypeSelected(adapter: AdapterView<*>, v: View?, position: Int, id: Long) {
        viewModel.forumItemType.setValue(if (position == 0) ForumItemType.POST else ForumItemType.MARKET)
    }

    private fun onCloseClick() {
        viewModel.selectedImage = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 69 goes to onSkipClick with the current camera file, and the base handler
        // is not called. All other codes go to super.
        if (requestCode == 69) {
            onSkipClick(this, cameraFileValue)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar(view)

        // Observers and listeners are attached before the adapter is set, all tied to
        // viewLifecycleOwner, so they are dropped with the view.
        bind(viewModel.progressData, viewLifecycleOwner)
        bindFocusListeners()
        observeViewModel()
        setupRecycler()

        binding.saveButton.setOnClickListener { onPublishClick(it) }
        view.findViewById<View>(R.id.btn_options).setOnClickListener { onOptionsClick(it) }

        // contentLayout is shown only when the first value of getEditArguments() is 0L.
        binding.contentLayout.setVisible(viewModel.getEditArguments().first == 0L)

        // The entry order here must stay POST then MARKET, or onTargetTypeSelected maps positions
        // to the wrong type.
        binding.categoryDropdown.let { dropdown ->
            dropdown.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_dropdown,
                    R.id.text_dropdown_item,
                    listOf(getString(ForumItemType.POST.textRes), getString(ForumItemType.MARKET.textRes))
                )
            )
            dropdown.setOnItemClickListener { adapter, v, position, id ->
                onTargetTypeSelected(adapter, v, position, id)
            }
            // A null type is shown as POST; passing false keeps setText from filtering the
            // dropdown entries.
            viewModel.forumItemType.observe(viewLifecycleOwner, CallbackObserver { type ->
                dropdown.setText(getString((type ?: ForumItemType.POST).textRes), false)
            })
        }
    }
}
