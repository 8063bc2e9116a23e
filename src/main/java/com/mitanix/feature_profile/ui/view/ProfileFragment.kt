/*
 * Shows a profile screen from the view model's observed user: it loads the avatar (placeholder
 * drawn into the cover image) and company image, colors the toolbar titles white, and dials the
 * user's phone when the bottom card is tapped. The onCreate, onViewCreated and onViewStateRestored
 * overrides each call their super method first and then the matching lifecycle delegate hook.
 */
package com.mitanix.feature_profile.ui.view

import app.analytics.events3.ScreenType
import app.profile.binding.AbstractProfileBinding
import app.ui.animation.ImageSource
import app.ui.animation.ImageSource as ImageSourceType
import app.ui.animation.loadImage
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.swp.R
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import extensions.dialPhone
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import delegate.FragmentLifecycleDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : BaseFragment<AbstractProfileBinding>(R.layout.profile_fragment), FragmentLifecycleDelegate {

    override var pages: List<@JvmSuppressWildcards Any>? = null

    /**
     * The fragment's arguments bundle, when present, is passed as the single parameter to the view
     * model; with no arguments it is built with empty parameters.
     */
    override val viewModel by viewModel<ProfileViewModel> { arguments?.let { parametersOf(it) } ?: parametersOf() }

    override val screenName = ScreenType.PeopleProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFragmentCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.onFragmentViewCreated(view)

        (view.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
            ?.apply {
                // One white color serves both the expanded and collapsed title; nothing happens if
                // the layout has no toolbarLayout.
                context.getColor(R.color.white).let {
                    setExpandedTitleColor(it)
                    setCollapsedTitleTextColor(it)
                }
            })

        // Checked once, when the view is created.
        if (viewModel.isReady()) {
            binding.profileCard.background = null
        }

        // Runs on every user emission while the view is alive, reloading both images; a null user
        // passes null images to each load.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            binding.avatarImage.loadImage(
                image = user?.image,
                scaleMode = ImageSource.RESIZE,
                widthRatio = 4f,
                heightRatio = 4f,
                placeholder = ImageSourceType.USER to binding.coverImage,
            )

            // Throws if the layout lacks imageCompany.
            val imageCompany = view.findViewById<ImageView>(R.id.imageCompany)!!
            imageCompany.loadImage(
                image = user?.company?.image,
                heightRatio = 1.7777778f,
            ) {
                // Fall back to center crop when no company image could be shown
                if (imageCompany.drawable == null) {
                    imageCompany.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }

        // The phone is read from the current user when the card is tapped, so a null user or phone
        // makes the tap do nothing.
        binding.bottomCard.setOnClickListener { view ->
            viewModel.user.value?.phone?.apply {
                requireContext().dialPhone(this)
            }
        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onFragmentViewStateRestored(savedInstanceState)
    }
}
