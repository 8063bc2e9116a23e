/*
 * onPageChanged gets the old and new segment index; onFinished follows the last segment.
 */
package progress

/**
 * Told by a segmented progress bar when its segment (the page shown) changes and when the last
 * segment has run out.
 */
interface SegmentedProgressListener {
    fun onPageChanged(previousPage: Int, currentPage: Int)
    fun onFinished()
}
