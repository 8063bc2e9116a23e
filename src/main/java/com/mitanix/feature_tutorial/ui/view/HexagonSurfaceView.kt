/*
 * Clips whatever this surface view draws through dispatchDraw to a regular hexagon. onMeasure
 * rebuilds the hexagon path from the measured size on every measure pass, and dispatchDraw clips
 * to that path, so a measure pass must run before the first draw.
 */
package com.mitanix.feature_tutorial.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * SurfaceView whose drawing is clipped to a hexagon centred in the view,
 * with a radius of half the measured width.
 */
class HexagonSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    /**
     * Null until the first onMeasure. dispatchDraw dereferences it with !!, so drawing before
     * measuring throws.
     */
    private var hexagonPath: Path? = null

    private fun createHexagonPath(centerX: Int, centerY: Int, radius: Float): Path {
        val path = Path()
        val angle = 2 * PI / SIDES

        // The first vertex sits at angle 0, straight right of the centre, so the top and bottom
        // edges are flat. For width 200 it is (200, centerY), and vertex 1 is (150, centerY +
        // 86.6), because screen y grows downward.
        val x0 = (radius * cos(0.toDouble())).toFloat() + centerX
        val y0 = (radius * sin(0.toDouble())).toFloat() + centerY
        path.moveTo(x0, y0)
        var i = 1
        while (i < SIDES) {
            val x = (radius * cos(i * angle)).toFloat() + centerX
            val y = (radius * sin(i * angle)).toFloat() + centerY
            path.lineTo(x, y)
            i++
        }
        path.close()
        return path
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = hexagonPath!!
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Integer division means a width of 201 gives centre x 100 and radius 100. The radius
        // depends on width alone, so the hexagon is radius × √3 tall, about 173 for width 200.
        hexagonPath = createHexagonPath(measuredWidth / 2, measuredHeight / 2, (measuredWidth / 2).toFloat())
    }

    companion object {
        private const val SIDES = 6
    }

}
