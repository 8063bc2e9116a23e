/*
 * Draws page dots for a ViewPager2, with a darker worm over the current page. setViewPager2
 * registers a page callback that stores position and offset, and an adapter observer that re-reads
 * the page count. onMeasure sizes the view from that count. onDraw paints every dot and then the
 * worm from the same shared state.
 */
package com.mitanix.baseapp.ui.view.view.dotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Page dots for a ViewPager2: one dot a page, the current one drawn as a "worm" that stretches
 * towards the next dot while the pager scrolls.
 */
class SwpWormDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are in pixels: each dot is 8dp wide, with 8dp between dots.
     */
    private val density = resources.displayMetrics.density
    private val dotSize = 8 * density
    private val dotSpacing = 8 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val wormPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val rect = RectF()

    private var pager: ViewPager2? = null
    private var count = 0
    private var position = 0
    private var offset = 0f

    var dotColor: Int
        get() = dotPaint.color
        set(value) { dotPaint.color = value; invalidate() }

    var selectedDotColor: Int
        get() = wormPaint.color
        set(value) { wormPaint.color = value; invalidate() }

    val pageCount: Int get() = count

    /**
     * Each scroll frame reports the page at the left of the viewport and an offset from 0 up to 1
     * towards the next page.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@SwpWormDotsIndicator.position = position
            offset = positionOffset
            invalidate()
        }
    }

    /**
     * Only full changes, insertions and removals re-read the count, since item moves leave it
     * unchanged.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshCount()
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        // The old pager's callback and observer are detached first, so that pager no longer moves
        // or resizes this view. Unregistering an observer that is not registered throws, hence
        // runCatching.
        pager?.unregisterOnPageChangeCallback(pageCallback)
        runCatching { pager?.adapter?.unregisterAdapterDataObserver(dataObserver) }
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(pageCallback)
        // Only the adapter present at this call is observed. An adapter set later leaves the count
        // as it was read here.
        viewPager2.adapter?.registerAdapterDataObserver(dataObserver)
        position = viewPager2.currentItem
        offset = 0f
        refreshCount()
    }

    private fun refreshCount() {
        count = pager?.adapter?.itemCount ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, three dots at 8dp each give 3·8 + 2·8 = 40dp, plus padding. With no pages
        // the width is 0.
        val width = if (count == 0) 0f else count * dotSize + (count - 1) * dotSpacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no pages, nothing is drawn.
        if (count == 0) return
        val top = paddingTop.toFloat()
        val radius = dotSize / 2
        for (i in 0 until count) {
            val left = paddingLeft + i * (dotSize + dotSpacing)
            rect.set(left, top, left + dotSize, top + dotSize)
            canvas.drawRoundRect(rect, radius, radius, dotPaint)
        }
        val step = dotSize + dotSpacing
        val start = paddingLeft + position * step
        // The worm's head runs ahead during the first half of a scroll, its tail follows in the second.
        val head = start + dotSize + step * (offset * 2).coerceAtMost(1f)
        val tail = start + step * ((offset - 0.5f) * 2).coerceIn(0f, 1f)
        rect.set(tail, top, head, top + dotSize)
        canvas.drawRoundRect(rect, radius, radius, wormPaint)
    }
}
