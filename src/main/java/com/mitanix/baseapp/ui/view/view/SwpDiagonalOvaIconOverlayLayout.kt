/*
 * Draws a filled triangle over the bottom edge of a frame, after its children, in the theme's
 * background colour unless overlayColor is set. The triangle's path is rebuilt whenever the size
 * or diagonalHeight changes, and dispatchDraw paints it.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * A header frame (cover image, icon) with a diagonal overlay drawn over its bottom edge in the
 * window's background colour, so the content below seems to cut into the header.
 */
class SwpDiagonalOvaIconOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val overlayPath = Path()
    /**
     * The paint holds the overlay colour, and overlayColor reads and writes it directly.
     */
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = windowBackground(context)
    }

    var diagonalHeight: Float = 32f * resources.displayMetrics.density
        set(value) {
            // A negative height becomes 0, which makes the triangle flat and invisible. Before the
            // first layout, width and height are 0, so the path stays empty until onSizeChanged.
            field = value.coerceAtLeast(0f)
            updatePath(width, height)
            invalidate()
        }

    var overlayColor: Int
        get() = overlayPaint.color
        set(value) {
            overlayPaint.color = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    private fun updatePath(w: Int, h: Int) {
        overlayPath.reset()
        // The cut is capped at the view's height. For example, h=40 with diagonalHeight=84 gives
        // cut=40, so the right corner reaches the top.
        val cut = diagonalHeight.coerceAtMost(h.toFloat())
        // The corners are the bottom-left, the right edge raised by cut, and the bottom-right. For
        // example, w=300, h=200 and cut=32 give (0,200), (300,168) and (300,200).
        overlayPath.moveTo(0f, h.toFloat())
        overlayPath.lineTo(w.toFloat(), h - cut)
        overlayPath.lineTo(w.toFloat(), h.toFloat())
        overlayPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first so that the triangle lies over them.
        super.dispatchDraw(canvas)
        canvas.drawPath(overlayPath, overlayPaint)
    }

    private companion object {
        fun windowBackground(context: Context): Int {
            val value = TypedValue()
            // The attribute is used only when it resolves to a colour int. A drawable or an
            // unresolved attribute gives white.
            return if (context.theme.resolveAttribute(android.R.attr.colorBackground, value, true) &&
                value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) value.data else Color.WHITE
        }
    }
}
