package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose bottom edge is cut on a diagonal: the left corner stays at full height and the right
 * corner is raised by [diagonalHeight] pixels. The children are clipped to that shape.
 */
open class SwpDiagonalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    var diagonalHeight: Float = 24f * resources.displayMetrics.density
        private set

    /** The colour of the diagonal shape: the view's background colour (white without one). */
    val diagonalColor: Int
        get() = (background as? android.graphics.drawable.ColorDrawable)?.color ?: android.graphics.Color.WHITE

    init {
        setWillNotDraw(false)
    }

    fun setDiagonalHeight(height: Float) {
        diagonalHeight = height.coerceAtLeast(0f)
        updatePath(width, height = this.height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    /** The shape the children show through; subclasses move the cut to another edge. */
    protected open fun buildPath(path: Path, width: Float, height: Float, cut: Float) {
        path.moveTo(0f, 0f)
        path.lineTo(width, 0f)
        path.lineTo(width, height - cut)
        path.lineTo(0f, height)
        path.close()
    }

    private fun updatePath(w: Int, height: Int) {
        clipPath.reset()
        val cut = diagonalHeight.coerceAtMost(height.toFloat())
        buildPath(clipPath, w.toFloat(), height.toFloat(), cut)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
