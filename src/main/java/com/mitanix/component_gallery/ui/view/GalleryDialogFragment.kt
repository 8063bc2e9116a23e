/*
 * A full-screen dialog that pages through images and shows the current image's title and a
 * position label. Its view model is built from the arguments bundle, and the view and the model
 * keep each other in step. Swipes push the page into the model, and the model's position moves the
 * pager and updates the title. newInstance fades in a blur view found in the host activity, passes
 * the image list as JSON, and shows the dialog. When the dialog is dismissed it publishes a
 * result, and the listener set in newInstance fades the blur back out.
 */
package com.mitanix.component_gallery.ui.view

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.widget.ViewPager2
import app.ui.animation.fadeInBlur
import app.ui.animation.fadeOutBlur
import app.ui.animation.revealHide
import app.ui.animation.revealShow
import app.binding.GalleryDialogBinding
import app.gallery.GalleryDestination
import com.mitanix.swp.R
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView
import com.mitanix.component_gallery.domain.entity.Gallery
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import gallery.ImageAdapter
import parser.GalleryParser as GallerySerializer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A dialog for viewing images
 */
class GalleryDialogFragment : BaseDialogFragment<GalleryDialogBinding>(R.layout.fragment_gallery_dialog), LifecycleObserver {
    override val screenName = GalleryDestination.GalleryDetail
    @ColorRes override fun getBackgroundColorRes(): Int = R.color.gallery

    /**
     * The arguments bundle, which holds the gallery JSON set by newInstance, is passed to the view
     * model; without arguments, no parameters are passed.
     */
    override val viewModel: GalleryViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reports each newly selected page to the model, which then publishes the position
            // observed below.
            viewModel.setPosition(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener outlives the view, so it is removed here to pair with its registration in
        // onViewCreated.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Locks the activity to portrait only while the dialog is resumed; onPause releases the
        // lock.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty bundle is enough, because the listener only reacts to the result arriving under
        // this key.
        setFragmentResult("galleryDialog", bundleOf())
    }

    private fun observeViewModel() = with(viewModel) {
        images.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // Each change of the list replaces the whole adapter. Tapping an image toggles the
                // title and subtitle together, and the title's visibility decides whether both are
                // shown or both are hidden.
                binding.pager.adapter =
                    ImageAdapter(ImageAdapter.ImageSize.LARGE, list, { _, _ ->
                        val toShow = binding.titleText.visibility != View.VISIBLE
                        (listOf(binding.titleText, binding.subtitleText)).forEach { view ->
                            if (toShow) {
                                revealShow(view)
                            } else {
                                revealHide(view)
                            }
                        }
                    })
            }
            // resume the enter transition once the pager is about to be drawn
            binding.pager.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
        position.observe(viewLifecycleOwner) { p ->
            if (p != null) {
                // Skips the jump when the pager already shows that page, as when the position came
                // from a swipe through the page callback.
                if (binding.pager.currentItem != p) {
                    binding.pager.setCurrentItem(p, false)
                }
                // getOrNull leaves the title empty instead of throwing when the list is missing or
                // shorter than the position.
                binding.titleText.text = images.value?.getOrNull(p)?.title
                (listOf(binding.titleText, binding.subtitleText)).forEach { view ->
                    if (view.visibility != View.VISIBLE) revealShow(view)
                }
            }
        }
        // The subtitle text comes from the model's label and is not built from the position here.
        positionLabel.observe(viewLifecycleOwner) {
            binding.subtitleText.text = it
        }
    }

    companion object {
        /**
         * shows and returns a new instance with the given [images]
         */
        fun newInstance(
            fragment: Fragment,
            fragmentManager: FragmentManager,
            image: Image,
            images: List<Image>?
        ) =
            GalleryDialogFragment().apply {
                val blurView = fragment.requireActivity().findViewById<RealtimeBlurView>(R.id.blurView)
                fragment.fadeInBlur(blurView)
                // An empty or null list falls back to the one image, so the start index becomes 0;
                // if the image is not in a non-empty list, indexOf gives -1.
                val images = if (images.isNullOrEmpty()) listOf(image) else images
                arguments = bundleOf("galleryJson" to GallerySerializer.toJson(Gallery(images, images.indexOf(image))))
                show(fragmentManager, "galleryDialog")
                // Runs when onDismiss publishes the result and fades out the blur that was faded
                // in above.
                setFragmentResultListener("galleryDialog") { _, _ ->
                    val blurView = requireActivity().findViewById<RealtimeBlurView>(R.id.blurView)
                    fadeOutBlur(blurView)
                }
            }
    }
}
