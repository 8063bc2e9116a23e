/*
 * Turns a domain Image into a URL and hands it to Glide. Callers set the placeholder view's
 * visibility, and an optional callback reports success. load is the one real path: it calls
 * imageUrl, which uses the thumbnail pattern (filled by buildResizedUrl from the display width and
 * ratios) when there is one, and otherwise falls back to url, then uri. loadImage, loadWithOptions
 * and the ImageView extension only forward to load. loadBitmap fetches synchronously through the
 * same URL logic.
 */
package app.ui.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitanix.baseapp.domain.entity.Image

/** What an image shows; the screens pair it with the placeholder view shown until it loads. */
enum class ImageSource { OTHER, USER, RESIZE, GUIDE, SPECIAL_OFFER, PHOTO, NEWS, MARKET, FORUM, EVENT }

/** The outline an image is cut to. */
enum class ImageShape { RECTANGLE, CIRCLE, SQUIRCLE }

/** How the server fits an image into the requested size: RESIZE keeps the whole image, CROP fills it. */
enum class ResizeMode(val value: String) { RESIZE("resize"), CROP("crop") }

/**
 * Loads the app's images (with Glide) at the size the screen needs. An image with a thumbnail
 * pattern is requested from the server resized: the width is the display width divided by
 * `widthRatio` (the full width when 0) and the height that width divided by `heightRatio` (free when
 * 0). The pattern's `{width}`, `{height}` and `{mode}` are filled in. While loading, and when there
 * is no image or it fails, the placeholder view (the second of the pair) shows instead.
 */
object ImageLoader {

    /**
     * The placeholder shows until a load succeeds. The callback gets true when the resource is
     * ready, and false when the load fails or there is no URL.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView,
        image: Image?,
        scaleMode: Any? = null,
        widthRatio: Float = 0f,
        heightRatio: Float = 0f,
        placeholder: Pair<Any?, View?>? = null,
        shape: ImageShape? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Null when no pair or no view was given; every use below is null-safe.
        val placeholderView = placeholder?.second
        // A null image gives a null URL. The display width comes from the view's context, so with
        // 1080 px and widthRatio 2 the thumbnail asks for 540.
        val url = image?.let { imageUrl(it, getDisplayWidth(imageView.context), scaleMode, widthRatio, heightRatio) }
        // Also catches a blank url field, not only a missing one.
        if (url.isNullOrBlank()) {
            // Clearing cancels any request still running for this view, so a late result from an
            // earlier bind cannot replace the empty state.
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            placeholderView?.visibility = View.VISIBLE
            callback?.invoke(false)
            return
        }
        // Shown again before each load, because an earlier successful load on a reused view may
        // have hidden it.
        placeholderView?.visibility = View.VISIBLE
        // scaleMode is untyped. ResizeMode.RESIZE, or any value whose toString is "RESIZE", fits
        // the whole image inside the view. Every other value, null included, crops to fill.
        val fit = if (scaleMode == ResizeMode.RESIZE || scaleMode?.toString() == "RESIZE") CenterInside() else CenterCrop()
        var request = Glide.with(imageView).load(url)
        // The fit always runs before the shape, so the circle or rounded corners are cut from the
        // already scaled image.
        request = when (shape) {
            ImageShape.CIRCLE -> request.transform(fit, CircleCrop())
            ImageShape.SQUIRCLE -> request.transform(fit, RoundedCorners(squircleRadius(imageView.context)))
            else -> request.transform(fit)
        }
        // Both listener methods return false, so Glide still puts the result or its error drawable
        // into the view itself.
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                placeholderView?.visibility = View.VISIBLE
                callback?.invoke(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Only a successful load hides the placeholder; a failure leaves it visible.
                placeholderView?.visibility = View.GONE
                callback?.invoke(true)
                return false
            }
        }).into(imageView)
    }

    /**
     * Forwards every argument to load unchanged, with the same defaults.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        image: Image?,
        scaleMode: Any? = null,
        widthRatio: Float = 0f,
        heightRatio: Float = 0f,
        placeholder: Pair<Any?, View?>? = null,
        shape: ImageShape? = null,
        callback: ((Boolean) -> Unit)? = null
    ) = load(imageView, image, scaleMode, widthRatio, heightRatio, placeholder, shape, callback)

    /**
     * Also forwards to load unchanged; it adds no options of its own.
     */
    @JvmStatic
    @JvmOverloads
    fun loadWithOptions(
        imageView: ImageView,
        image: Image?,
        scaleMode: Any? = null,
        widthRatio: Float = 0f,
        heightRatio: Float = 0f,
        placeholder: Pair<Any?, View?>? = null,
        shape: ImageShape? = null,
        callback: ((Boolean) -> Unit)? = null
    ) = load(imageView, image, scaleMode, widthRatio, heightRatio, placeholder, shape, callback)

    /** The image's file, loaded on the calling thread (never the main one); null when it fails. */
    @JvmStatic
    fun loadBitmap(context: Context, image: Image?): Bitmap? {
        // A null scale mode and zero ratios request a cropped thumbnail at the full display width
        // with height 0 when the image has a pattern.
        val url = image?.let { imageUrl(it, getDisplayWidth(context), null, 0f, 0f) } ?: return null
        // submit().get() blocks until the load ends. Any exception, including a failed load or an
        // interruption, becomes null.
        return runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()
    }

    /** The file at [url] (a push message's image), loaded as above in the app's context. */
    fun loadBitmap(url: String): Bitmap? =
        runCatching { Glide.with(app.App.context).asBitmap().load(url).submit().get() }.getOrNull()

    /**
     * Read from the context's current display metrics, so the value follows the orientation in
     * effect.
     */
    @JvmStatic
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Forwards to getDisplayWidth.
     */
    @JvmStatic
    fun displayWidth(context: Context): Int = getDisplayWidth(context)

    /** The URL of [image] for a screen [displayWidth] pixels wide (see the class comment). */
    @JvmStatic
    fun imageUrl(image: Image, displayWidth: Int, scaleMode: Any?, widthRatio: Float, heightRatio: Float): String? =
        image.thumbnailPattern?.let {
            // A scaleMode that is not a ResizeMode instance is passed as null, and thumbnailUrl
            // then requests CROP. url and uri are used only when there is no pattern.
            thumbnailUrl(displayWidth, it, scaleMode as? ResizeMode, widthRatio, heightRatio)
        } ?: image.url ?: image.uri

    /**
     * A null pattern gives null; a null mode defaults to CROP.
     */
    @JvmStatic
    @JvmOverloads
    fun thumbnailUrl(
        displayWidth: Int,
        pattern: String?,
        mode: ResizeMode? = null,
        widthRatio: Float = 0f,
        heightRatio: Float = 0f
    ): String? = pattern?.let { buildResizedUrl(displayWidth, it, mode ?: ResizeMode.CROP, widthRatio, heightRatio) }

    /**
     * Plain text replacement: every occurrence of each placeholder is replaced, and a pattern
     * without placeholders is returned as it is.
     */
    @JvmStatic
    fun buildResizedUrl(displayWidth: Int, path: String, mode: ResizeMode, widthRatio: Float, heightRatio: Float): String {
        // With 1080 px and widthRatio 3 this gives 360. A ratio of 0 or below keeps 1080. toInt
        // truncates, so 1080 / 2.5 gives 432.
        val width = if (widthRatio > 0f) (displayWidth / widthRatio).toInt() else displayWidth
        // Height is derived from the computed width: 360 with heightRatio 1.5 gives 240. With no
        // ratio it is 0, and the pattern receives "0".
        val height = if (heightRatio > 0f) (width / heightRatio).toInt() else 0
        return path
            .replace("{width}", width.toString())
            .replace("{height}", height.toString())
            .replace("{mode}", mode.value)
    }

    /** What the gallery reads to size its images: the display width. */
    @JvmStatic
    fun getImageUtils(context: Context): Int = getDisplayWidth(context)

    /** The URL of a full-width image of the given aspect [ratio] (width / height) from [imagePattern]. */
    @JvmStatic
    fun buildImageUrl(imageUtils: Int, imagePattern: String, ratio: Float): String =
        buildResizedUrl(imageUtils, imagePattern, ResizeMode.CROP, 0f, ratio)

    /**
     * 16 dp converted to pixels and truncated; at density 2.75 this is 44.
     */
    private fun squircleRadius(context: Context): Int = (16 * context.resources.displayMetrics.density).toInt()
}

/** Loads [image] into this view (see [ImageLoader.load]). */
@JvmOverloads
fun ImageView.loadImage(
    image: Image?,
    scaleMode: Any? = null,
    widthRatio: Float = 0f,
    heightRatio: Float = 0f,
    placeholder: Pair<Any?, View?>? = null,
    shape: ImageShape? = null,
    callback: ((Boolean) -> Unit)? = null
) = ImageLoader.load(this, image, scaleMode, widthRatio, heightRatio, placeholder, shape, callback)
