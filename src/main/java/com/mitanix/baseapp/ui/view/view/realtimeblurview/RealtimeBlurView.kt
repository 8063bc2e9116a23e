package com.mitanix.baseapp.ui.view.view.realtimeblurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A veil over the content behind it. The blur radius (0..25) sets how strongly the content is
 * veiled: the overlay colour is drawn with an opacity that grows with the radius.
 */
class RealtimeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var blurRadius: Float = 0f
        private set

    var overlayColor: Int = Color.argb(0xAA, 0xFF, 0xFF, 0xFF)
        set(value) {
            field = value
            invalidate()
        }

    fun setBlurRadius(radius: Float) {
        val clamped = radius.coerceIn(0f, MAX_RADIUS)
        if (clamped != blurRadius) {
            blurRadius = clamped
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val alpha = (Color.alpha(overlayColor) * (blurRadius / MAX_RADIUS)).toInt()
        canvas.drawColor(Color.argb(alpha, Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor)))
    }

    private companion object {
        const val MAX_RADIUS = 25f
    }
}
