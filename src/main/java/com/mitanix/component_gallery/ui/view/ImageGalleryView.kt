/*
 * Shows a swipeable image pager with a dot indicator that moves forward one page per interval
 * until the user touches it. Setting images first loads the first image's thumbnail into a
 * placeholder through Glide. The list reaches the pager's adapter only after that load succeeds or
 * fails, or right away when there is no thumbnail. The pager stays invisible until the adapter
 * reports its first image loaded. A single coroutine job drives auto-scroll: detaching cancels it,
 * and attaching starts it again only if it was still running at detach.
 */
package com.mitanix.component_gallery.ui.view

import views.ProgressUtils
import app.ui.animation.ImageLoader
import app.work.CoroutineLauncher
import androidx.navigation.fragment.FragmentNavigator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator
import com.mitanix.component_gallery.R
import com.mitanix.component_gallery.ui.adapter.GalleryPagerAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

@SuppressLint("ClickableViewAccessibility")
class ImageGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the tapped image and its navigator extras; ImageClickForwarder reads this field
     * on each click, so it can be replaced at any time.
     */
    var onImageClickListener: ((Image, FragmentNavigator.Extras) -> Unit)? = null
    var images: List<Image>? = null
        set(value) {
            // Loading starts before the field is assigned, but the Glide callbacks use the list
            // passed in, not this field.
            loadFirstImage(value)
            field = value
        }

    private val viewPager: ViewPager2 by lazy { findViewById(R.id.view_pager) }
    private val imgPlaceholder: ImageView by lazy { findViewById(R.id.img_placeholder) }
    private val dotsIndicator: SwpWormDotsIndicator by lazy { findViewById(R.id.dots_indicator) }

    private var autoScrollEnabled = true
    /**
     * Set only in init; notNull would throw if it were read before that.
     */
    private var dotsIndicatorBottomMargin by Delegates.notNull<Float>()
    private var autoScrollIntervalMillis: Long = 5000

    // Keeps scrolling until the user touches the pager; it pauses while the view is detached.
    private var autoScrollJob = launchAutoScroll()
    private var autoScrollPaused = false

    /**
     * Each pass waits one interval, then may move a page; the loop ends only through cancellation
     * at the delay.
     */
    private fun launchAutoScroll() = GlobalScope.launch {
        while (true) {
            autoScrollLoop()
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageGalleryView)

        autoScrollEnabled = typedArray.getBoolean(R.styleable.ImageGalleryView_autoScrollEnabled, true)
        dotsIndicatorBottomMargin = typedArray.getDimension(
            R.styleable.ImageGalleryView_dotsIndicatorBottomMargin,
            context.resources.getDimension(R.dimen.default_dots_indicator_bottom_margin)
        )

        typedArray.recycle()

        // Inflating into this view lets the lazy findViewById lookups find the pager, placeholder
        // and dots.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_image_gallery, this, true)

        // Posted, so the adapter and touch listener are attached after inflation rather than
        // during construction.
        view.post {
            setupViewPager()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScrollPaused) {
            autoScrollPaused = false
            autoScrollJob = launchAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // isActive is false once a touch has cancelled the job, so a touched gallery does not
        // resume scrolling on reattach.
        autoScrollPaused = autoScrollJob.isActive
        autoScrollJob.cancel()
    }

    private fun setupViewPager() {
        viewPager.apply {
            ProgressUtils.invisible(this)
            adapter = GalleryPagerAdapter(
                GalleryPagerAdapter.ImageSize.SMALL,
                onImageClick = ImageClickForwarder(this@ImageGalleryView),
                onFirstImageLoaded = PageRefresher(this),
            )

            // Child 0 of ViewPager2 is its internal RecyclerView; any touch stops auto-scroll, and
            // returning false still lets the pager handle the swipe.
            getChildAt(0).setOnTouchListener { _, _ ->
                autoScrollJob.cancel()
                false
            }
        }

        dotsIndicator.apply {
            setViewPager2(viewPager)

            // The cast requires the indicator's parent in the inflated layout to be a
            // RelativeLayout.
            layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(0, 0, 0, dotsIndicatorBottomMargin.toInt())
            }

            ProgressUtils.gone(this)
        }
    }

    private suspend fun autoScrollLoop() {
        delay(autoScrollIntervalMillis)

        // With fewer than two images there is nothing to advance to; the job keeps looping and
        // checks again next interval.
        if (!autoScrollEnabled || images.isNullOrEmpty() || images!!.size <= 1) {
            return
        }

        val currentItem = viewPager.currentItem
        // Wraps at the end: with three images, item 2 equals lastIndex 2, so the next item is 0,
        // while item 1 goes to 2.
        val nextItem = if (images?.lastIndex == currentItem) 0 else currentItem + 1
        CoroutineLauncher.launch {
            viewPager.setCurrentItem(nextItem)
        }
    }

    private fun loadFirstImage(imageList: List<Image>?) {
        if (imageList == null) return
        val image = imageList.firstOrNull() ?: return
        // Without a thumbnail pattern the placeholder is skipped and the list goes straight to the
        // pager.
        val imagePattern = image.thumbnailPattern ?: run {
            scheduleImageUpdate(imageList)
            return
        }

        Glide.with(context)
            .load(
                ImageLoader.buildImageUrl(
                    imageUtils = ImageLoader.getImageUtils(context),
                    imagePattern = imagePattern,
                    ratio = 1.7777778f
                )
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    scheduleImageUpdate(imageList)
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The pager only gets the list once the placeholder image is ready, so the
                    // placeholder shows first; if the load fails the list is applied anyway.
                    scheduleImageUpdate(imageList)
                    return false
                }
            })
            .into(imgPlaceholder)
    }

    private fun scheduleImageUpdate(imageList: List<Image>?) {
        viewPager.post {
            applyImageList(imageList)
        }
    }

    private fun applyImageList(imageList: List<Image>?) {
        (viewPager.adapter as GalleryPagerAdapter).apply {
            // A null list clears the adapter.
            setImages(imageList ?: emptyList())
            notifyDataSetChanged()
        }

        dotsIndicator.apply {
            setViewPager2(viewPager)

            // Two images with auto-scroll on show the dots; one image, or auto-scroll off, hides
            // them.
            ProgressUtils.visibleIf(this, imageList != null && imageList.size > 1 && autoScrollEnabled)
        }
    }

    /**
     * Holding the view rather than the listener itself makes later assignments to
     * onImageClickListener take effect.
     */
    private class ImageClickForwarder(
        private val view: ImageGalleryView
    ) : ((Image, FragmentNavigator.Extras) -> Unit) {
        override fun invoke(image: Image, extras: FragmentNavigator.Extras) {
            view.onImageClickListener?.invoke(image, extras)
        }
    }

    private class PageRefresher(
        private val viewPager: ViewPager2
    ) : (() -> Unit) {
        override fun invoke() {
            // Makes the pager visible, which setupViewPager hid until the adapter reports its
            // first image loaded.
            viewPager.let { ProgressUtils.visible(it) }
        }
    }
}
