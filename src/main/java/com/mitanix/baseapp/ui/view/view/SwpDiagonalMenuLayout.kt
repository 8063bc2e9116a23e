package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet

/**
 * The bottom menu sheet: a frame whose top edge rises on a diagonal, from [diagonalHeight] pixels
 * down at the left to the top at the right.
 */
class SwpDiagonalMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwpDiagonalLayout(context, attrs, defStyleAttr) {

    override fun buildPath(path: Path, width: Float, height: Float, cut: Float) {
        path.moveTo(0f, cut)
        path.lineTo(width, 0f)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.close()
    }
}
