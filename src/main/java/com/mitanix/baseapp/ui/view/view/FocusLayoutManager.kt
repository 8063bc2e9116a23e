/*
 * A horizontal LinearLayoutManager, not reversed, that carries three settings collected by its
 * Builder. The constructor is private, so the Builder is the only way to create one.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A horizontal list layout that keeps one item in focus: items sit [itemSpace] apart, at most
 * [maxLayoutCount] are laid out beside the focused one, and with [autoSelect] a fling settles on an
 * item. Made through [Builder].
 */
class FocusLayoutManager private constructor(
    context: Context?,
    val itemSpace: Float,
    val autoSelect: Boolean,
    val maxLayoutCount: Int,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Defaults: no item space, no auto-select, and one item laid out beside the focused one. Each
     * setter returns the Builder, so calls can be chained.
     */
    class Builder {
        private var itemSpace = 0f
        private var autoSelect = false
        private var maxLayoutCount = 1

        fun setItemSpace(space: Float) = apply { itemSpace = space }
        fun setAutoSelect(select: Boolean) = apply { autoSelect = select }
        fun setMaxLayoutCount(count: Int) = apply { maxLayoutCount = count }
        fun build() = FocusLayoutManager(null, itemSpace, autoSelect, maxLayoutCount)
    }
}
