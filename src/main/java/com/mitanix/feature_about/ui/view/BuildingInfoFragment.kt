/*
 * Fills a building tab with an image gallery, one image and a list of amenity rows, each driven by
 * a separate LiveData on the view model. onViewCreated first calls setupView, then subscribes the
 * observers, then wires the gallery click handler, so every subscription is bound to the current
 * view lifecycle and is rebuilt whenever the view is recreated. A click opens a gallery dialog
 * with the images held in services at that moment. sectionViews exposes three views from the
 * layout to the tab host.
 */
package com.mitanix.feature_about.ui.view

import app.analytics5.AboutScreen
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import app.content.AboutFact
import app.databinding3.BuildingInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.DrawableIds
import res.LayoutIds
import res.ViewIds
import sections.BuildingTabFragment
import utils.getResourceUriString
import app.ui.animation.loadImage
import app.ui.animation.ImageShape

internal class BuildingInfoFragment : BaseFragment<BuildingInfoBinding>(LayoutIds.about_building),
    BuildingTabFragment {

    override val screenName = AboutScreen.AboutBuilding

    override val viewModel: BuildingInfoViewModel by viewModel {
        // Pass the fragment arguments to the view model when there are any.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * Read from the current view on each access, so it is null while no view exists.
     */
    override val sectionViews: List<View>? get() = run {
        // Yields three views, two cells and the grid nested inside the gallery, or null when the
        // fragment has no view.
        view?.let { v ->
            listOf<View>(
                v.findViewById(ViewIds.cell_one),
                v.findViewById(ViewIds.cell_three),
                v.findViewById<ImageGalleryView>(ViewIds.gallery)
                    .findViewById(ViewIds.gallery_grid)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        bindSavedState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        observeViewModel()

        // The images list is read from services.value at click time and filtered to Image, so it
        // is null if services has not emitted yet.
        view.findViewById<ImageGalleryView>(ViewIds.gallery)
            .onImageClickListener = { image, _ ->
                //  Show the gallery images
                GalleryDialogFragment.newInstance(
                    fragment = this,
                    fragmentManager = childFragmentManager,
                    image = image,
                    images = viewModel.services.value?.filterIsInstance<Image>())
            }
    }

    private fun observeViewModel() {
        // Elements that are not Image are dropped; if none remain, the gallery gets a single
        // placeholder built from a drawable resource URI, so it is never given an empty list.
        viewModel.services.observe(viewLifecycleOwner) { images ->
            view?.findViewById<ImageGalleryView>(ViewIds.gallery)?.let { gallery ->
                //  If there are no images show the placeholder using Image object.
                gallery.images = (images.filterIsInstance<Image>()).ifEmpty {
                    listOf(Image(uri = requireContext().getResourceUriString(resId = DrawableIds.image_placeholder)))
                }
            }
        }
        // A null value passes a null image to loadImage; the trailing lambda does nothing.
        viewModel.buildingInfo.observe(viewLifecycleOwner) { architect ->
            binding.imageView.loadImage(
                architect?.image,
                shape = ImageShape.SQUIRCLE) {}
        }

        // Each new emission replaces the rows in layoutTwo.
        viewModel.amenities.observe(viewLifecycleOwner) { facts ->
            binding.layoutTwo.removeAllViews()
            // Every element is cast to AboutFact, and a null list leaves layoutTwo empty after it
            // has been cleared.
            facts?.forEach { fact -> addFact(fact = fact as AboutFact) }
        }
    }

    private fun addFact(fact: AboutFact) {
        // The parent is passed only to resolve the row's layout params; attachToRoot is false
        // because the row is added explicitly below.
        val row: View = layoutInflater.inflate(
            LayoutIds.about_amenity,
            binding.layoutTwo,
            false)

        val textView: TextView = row.findViewById(ViewIds.text_view_name)
        val textView1: TextView = row.findViewById(ViewIds.text_view_value)
        val image: ImageView = row.findViewById(ViewIds.icon_fact)

        textView.text = fact.name
        textView1.text = fact.formattedValue
        image.setImageResource(fact.icon.iconRes)

        binding.layoutTwo.addView(row)
    }
}
