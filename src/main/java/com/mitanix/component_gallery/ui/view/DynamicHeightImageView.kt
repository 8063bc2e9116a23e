/*
 * An image view whose height can follow its width: when heightRatio is positive, the measured
 * height is the width from the measure spec times that ratio, and the height spec is ignored;
 * otherwise normal measurement applies.
 */
package com.mitanix.component_gallery.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DynamicHeightImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    var heightRatio: Double = 0.0
        set(value) {
            if (value != field) {
                field = value
                // Measurement depends on the ratio, so a new value has to trigger another layout
                // pass.
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (heightRatio > 0.0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // For example, width 400 and ratio 0.75 give 300; the fraction is truncated by toInt.
            val height = (width * heightRatio).toInt()
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
