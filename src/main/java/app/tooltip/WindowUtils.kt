/*
 * Helper functions for the tooltip dialog: converting dp to pixels, reading the screen height and
 * the top and bottom insets of tappable system elements, and drawing a view into a new bitmap. The
 * inset lookups use window metrics, read only on API 30 and newer; on older versions they return
 * 0.
 */
package app.tooltip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.content.Context

internal object WindowUtils {

    /**
     * Needs a laid-out view, since a zero width or height makes createBitmap throw.
     */
    fun createBitmapFromView(view: View): Bitmap {
        val viewHeight = view.height
        val viewWidth = view.width
        val bmp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bmp
    }

    fun getBottomInset(context: Context): Int {
        var insetsHeight = 0
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = wm.currentWindowMetrics.windowInsets
            insetsHeight = insets.getInsets(WindowInsets.Type.tappableElement()).bottom
        }

        return insetsHeight
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 15dp at density 2.75 gives 41.25 + 0.5, truncated to 41.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun getScreenHeight(context: Context): Int {
        val winManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var height = 0
        // API 30 and newer use the current window bounds; older versions fall back to the default
        // display's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            height = winManager.currentWindowMetrics.bounds.height()
        else {
            val display = winManager.defaultDisplay
            val outPoint = Point()
            display.getSize(outPoint)
            height = outPoint.y
        }

        return height
    }

    fun getTopInset(context: Context): Int {
        var insetsHeight = 0
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = wm.currentWindowMetrics.windowInsets
            insetsHeight = insets.getInsets(WindowInsets.Type.tappableElement()).top
        }

        return insetsHeight
    }
}
