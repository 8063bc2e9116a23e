/*
 * Draws a fixed number of white, partly transparent flakes at random places, sized and paced by
 * screen density, and moves them down a little on every frame while running. The flakes are made
 * again at each size change, so a resize scatters them anew. The view animates by requesting its
 * next frame from onDraw, so motion continues only while it is running and shown.
 */
package com.mitanix.feature_dashboard.ui.view.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/** Snowflakes falling over the dashboard's header once [start] is called. */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val flakes = mutableListOf<Flake>()
    private var running = false

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        // Nothing is requested here; the next draw finds running false and asks for no further
        // frame, so the flakes stay where they are.
        running = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        flakes.clear()
        // A view with no width or height gets no flakes, and onDraw then draws nothing.
        if (w == 0 || h == 0) return
        val density = resources.displayMetrics.density
        repeat(FLAKES) {
            // With density 2, radius falls between 2 and 8 pixels and speed between 2 and 6 pixels
            // per frame.
            flakes += Flake(Random.nextFloat() * w, Random.nextFloat() * h, (1 + Random.nextFloat() * 3) * density, (1 + Random.nextFloat() * 2) * density)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each frame moves every flake down by its speed; one that leaves the bottom starts again at the top.
        flakes.forEach { flake ->
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            if (running) {
                flake.y += flake.speed
                // Restarting at minus the radius puts the whole flake just above the top edge, so
                // it slides into view.
                if (flake.y > height) flake.y = -flake.radius
            }
        }
        // A hidden view stops asking for frames, and only start or another invalidate sets it
        // moving again.
        if (running && isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKES = 60
    }
}
