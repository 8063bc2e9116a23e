/*
 * Only stores both values; unlike the library's view, no bar is drawn.
 */
package com.skydoves.progressview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the progress bar view of com.skydoves:progressview (not served here): holds the
 * progress (0..max) that the poll results show.
 */
class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var max: Float = 100f
    var progress: Float = 0f
}
