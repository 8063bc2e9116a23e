package com.mitanix.component_gallery.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ImageLoader
import com.mitanix.baseapp.domain.entity.Image

/**
 * The pages of an image gallery: one image a page, loaded at the gallery's size (SMALL: a 16:9
 * header, LARGE: the full screen). A tap hands the image and its shared-element extras to
 * [onImageClick]; [onFirstImageLoaded] runs once the first page's image is shown.
 */
class GalleryPagerAdapter(
    private val imageSize: ImageSize,
    private val onImageClick: ((Image, FragmentNavigator.Extras) -> Unit)? = null,
    private val onFirstImageLoaded: (() -> Unit)? = null,
) : RecyclerView.Adapter<GalleryPagerAdapter.PageViewHolder>() {

    enum class ImageSize(val heightRatio: Float) { SMALL(16f / 9f), LARGE(0f) }

    private var images: List<Image> = emptyList()

    fun setImages(images: List<Image>) {
        this.images = images
    }

    fun getImages(): List<Image> = images

    class PageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = if (imageSize == ImageSize.LARGE) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        }
        return PageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val image = images[position]
        holder.imageView.transitionName = "gallery_image_$position"
        ImageLoader.load(holder.imageView, image, null, 0f, imageSize.heightRatio, callback = { loaded ->
            if (loaded && position == 0) onFirstImageLoaded?.invoke()
        })
        holder.imageView.setOnClickListener {
            onImageClick?.invoke(image, FragmentNavigatorExtras(holder.imageView to holder.imageView.transitionName))
        }
    }

    override fun getItemCount(): Int = images.size
}
