/*
 * Sizes one child from the ItemSize at index in sizeItems.value, moving the height, and the width
 * when animateWidth is set, toward that entry instead of jumping. The first measure only records
 * the target. Later measures build an animatable from that recorded value, start animatable.f when
 * the target differs from animatable.k().value, and lay out with animatable.m().value.
 */
package ui.animatedsize

import androidx.compose.ui.Modifier

class AnimatedSizeModifier(
    private var sizeItems: o0.Y0_2<List<ItemSize>>,
    private var index: Int,
    private var animateWidth: Boolean,
) : Modifier.c_2(), W0.A_2 {

    private var lastHeight: o1.h_2? = null
    private var lastWidth: o1.h_2? = null
    private var heightAnimatable: Q.a_2<o1.h_2, *>? = null
    private var widthAnimatable: Q.a_2<o1.h_2, *>? = null

    override fun U0.F_2.b(
        measurable: U0.C_2,
        constraints: o1.b_2
    ): U0.E_2 {
        // An empty list measures to a zero-size layout; otherwise index must lie within the list
        // or the lookup throws.
        if (sizeItems.value.isEmpty()) {
            return l0(0, 0) {
            } // nothing to measure
        }
        var width = sizeItems.value[index].width
        if (animateWidth) {
            // lastWidth is set only here, on the first measure, so the width animatable starts
            // from the first width seen.
            lastWidth?.let { it ->
                val animatable = widthAnimatable ?: Q.a_2(
                    it, Q.m0_2.g(
                        o1.h_2.y
                    )
                ).also {
                    widthAnimatable = it
                }
                val targetWidth = width
                // A coroutine is launched only when the target differs, so each re-measure at an
                // unchanged size launches nothing.
                if (targetWidth != animatable.k().value) {
                    kg.g_2.d(F1()) {
                        animatable.f(o1.h_2(targetWidth))
                    }
                }
            } ?: run {
                lastWidth = o1.h_2(width)
            }
        }
        var height = sizeItems.value[index].height
        lastHeight?.let { it ->
            val animatable = heightAnimatable ?: Q.a_2(
                it, Q.m0_2.g(
                    o1.h_2.y
                )
            ).also {
                heightAnimatable = it
            }
            val targetHeight = height
            if (targetHeight != animatable.k().value) {
                kg.g_2.d(F1()) {
                    animatable.f(o1.h_2(targetHeight))
                }
            }
        } ?: run {
            lastHeight = o1.h_2(height)
        }
        heightAnimatable?.let {
            height = it.m().value
        }
        val newConstraints = if (animateWidth) {
            widthAnimatable?.let { it ->
                width = it.m().value
            }
            constraints.e(this.a1(width), this.a1(width))
        } else {
            constraints
        }

        val placeable = measurable.K(newConstraints)

        return l0(
            width = placeable.x0(), height = constraints.m()
        ) {
            // The child is offset by constraints.m() minus a1(height); for example, 300 and 200
            // put its top at y = 100.
            placeable.f(0, constraints.m() - this@b.a1(height), 0f)
        }
    }

    fun setAnimateWidth(value: Boolean) {
        animateWidth = value
    }

    fun setIndex(value: Int) {
        index = value
    }

    fun setSizeItems(value: o0.Y0_2<List<ItemSize>>) {
        sizeItems = value
    }
}
