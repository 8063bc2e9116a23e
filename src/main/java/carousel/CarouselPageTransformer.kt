/*
 * Makes a ViewPager2 show its neighbours as a carousel: each neighbouring page is pulled 15% of
 * its width toward the current one and shrunk with distance. The pager keeps one page laid out on
 * each side, and its inner RecyclerView draws outside its padding, so those neighbours can be
 * seen.
 */
package carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Shows a card pager as a carousel: the pages beside the current one peek in, smaller. */
object CarouselPageTransformer {
    private const val PEEK = 0.15f
    private const val MIN_SCALE = 0.85f

    fun applyTo(pager: ViewPager2) {
        pager.offscreenPageLimit = 1
        (pager.getChildAt(0) as? RecyclerView)?.clipToPadding = false
        pager.setPageTransformer { page, position ->
            page.translationX = -position * page.width * PEEK
            // Scale falls linearly with distance: position 0.5 gives 1 - 0.15 × 0.5 = 0.925, and
            // from position 1 on it stays at 0.85.
            val scale = 1 - (1 - MIN_SCALE) * abs(position).coerceAtMost(1f)
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}
