/*
 * Draws a tile filled with a background color that shows the uppercased first letter of a name, or
 * a centered fallback bitmap when there is no letter. setContent and setCircular configure the
 * instance and return it for chaining; draw then paints through drawContent. Colors, text scale,
 * fallback bitmap and the text paint live in the companion and are loaded once, by the first
 * instance's init, from the first Context it receives. All instances then share that paint, the
 * scratch Rect and the one-char buffer, and each draw resets them before use.
 */
package app.dialog

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import kotlin.math.min
import res.ColorRes
import res.Colors
import res.Styleables

class LetterDrawable(
    context: Context,
) : Drawable() {
    /**
     * Per-instance paint: it draws the bitmap with the alpha and color filter set on this
     * drawable, and its alpha is copied into the shared text paint on each draw.
     */
    private val paint: Paint =
        Paint().apply {
            isFilterBitmap = true
            isDither = true
        }

    /**
     * Nothing here changes scale or verticalOffset, so sizes use a factor of 1 and nothing is
     * shifted vertically.
     */
    private var scale: Float = 1.0f
    private var verticalOffset: Float = 0f
    private var circular = false

    private var letter: Char? = null
    private var backgroundColor: Int

    init {
        // The null check on attributes makes this block run only for the first instance created.
        if (attributes == null) {
            attributes = context.resources.obtainTypedArray(Styleables.ATTRIBUTES)
            primaryColor = ContextCompat.getColor(context, Colors.PRIMARY)
            textColor = ContextCompat.getColor(context, Colors.TEXT)
            textScale = 0.5f
            fallbackBitmap = BitmapFactory.decodeResource(context.resources, ColorRes.DEFAULT_ICON)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.isAntiAlias = true
        }
        backgroundColor = primaryColor
    }

    fun setCircular(circular: Boolean): LetterDrawable {
        this.circular = circular
        return this
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Drawing is skipped when the drawable is invisible or its bounds are empty.
        if (!isVisible or bounds.isEmpty) {
            return
        }
        drawContent(canvas)
    }

    fun setContent(
        name: String?,
        identifier: String,
    ): LetterDrawable {
        // For example "alice" gives 'A'; a null or empty name leaves letter null, so the fallback
        // bitmap is drawn instead.
        letter =
            if (name != null && name.isNotEmpty()) {
                Character.toUpperCase(name[0])
            } else {
                null
            }
        backgroundColor = colorFor(identifier)
        return this
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    private fun drawImage(
        image: Bitmap?,
        width: Int,
        height: Int,
        canvas: Canvas,
    ) {
        val destRect = copyBounds()
        // Fits a centered square into the bounds: for 100x80 bounds, pad = 80 / 2 = 40, giving an
        // 80x80 square centered horizontally.
        val pad = (scale * min(destRect.width(), destRect.height()) / 2).toInt()
        destRect.set(
            destRect.centerX() - pad,
            (destRect.centerY() - pad + verticalOffset * destRect.height()).toInt(),
            destRect.centerX() + pad,
            (destRect.centerY() + pad + verticalOffset * destRect.height()).toInt(),
        )
        // The source rect is the whole bitmap, so it is scaled into the destination square.
        tempBounds.set(0, 0, width, height)

        image?.let { canvas.drawBitmap(it, tempBounds, destRect, paint) }
    }

    private fun colorFor(identifier: String?): Int {
        if (TextUtils.isEmpty(identifier)) {
            return primaryColor
        }
        return primaryColor
    }

    private fun drawContent(canvas: Canvas) {
        val bounds = bounds
        // The shared text paint first fills the background with backgroundColor and is recolored
        // for the letter afterwards.
        textPaint.color = backgroundColor
        textPaint.alpha = paint.alpha
        val size = min(bounds.width(), bounds.height())
        val radius = 16f
        val radii =
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
            )
        // The circular flag draws a rectangle with 16-pixel rounded corners, not a true circle.
        if (circular) {
            val path = Path()
            val rect = RectF(bounds)
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, textPaint)
        } else {
            canvas.drawRect(bounds, textPaint)
        }

        val _letter = letter
        if (_letter != null) {
            charBuffer[0] = _letter
            // With 100x80 bounds, size is 80 and the text size is 1 × 0.5 × 80 = 40.
            textPaint.textSize = scale * textScale * size
            textPaint.getTextBounds(charBuffer, 0, 1, tempBounds)
            textPaint.color = textColor
            // Subtracting the glyph bounds' exact center centers the letter vertically: with
            // centerY 40 and glyph bounds from -28 to 0, the baseline is 40 + 14 = 54.
            canvas.drawText(
                charBuffer,
                0,
                1,
                bounds.centerX().toFloat(),
                bounds.centerY() + verticalOffset * bounds.height() - tempBounds.exactCenterY(),
                textPaint,
            )
        } else {
            fallbackBitmap?.run {
                drawImage(this, width, height, canvas)
            }
        }
    }

    companion object {
        private var attributes: TypedArray? = null
        private var primaryColor: Int = 0
        private var textColor: Int = 0
        private var textScale: Float = 0f
        private var fallbackBitmap: Bitmap? = null
        private val textPaint = Paint()
        private val tempBounds = Rect()
        private val charBuffer = CharArray(1)
    }
}
