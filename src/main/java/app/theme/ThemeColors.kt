/*
 * Exposes the list screens' colours as read-only composable properties that read one Palette on
 * each access, plus static helpers that resolve colour resources for views. The properties share
 * no state beyond the palette, so changing a Palette entry changes every property built on it.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour set of the list screens, and the view-side colour look-ups.
 */
@Immutable
class ThemeColors(private val palette: Palette = Palette.Default) {
    val titleColor: Color
        @Composable @ReadOnlyComposable @JvmName("getTitleColor") get() = palette.text

    val surfaceColor: Color
        @Composable @ReadOnlyComposable @JvmName("getSurfaceColor") get() = palette.surface

    /**
     * Gives the same value as accentColor, since both read palette.accent; a change to the accent
     * also changes the selection colour.
     */
    val selectedColor: Color
        @Composable @ReadOnlyComposable @JvmName("getSelectedColor") get() = palette.accent

    val accentColor: Color
        @Composable @ReadOnlyComposable @JvmName("getAccentColor") get() = palette.accent

    companion object {
        @JvmField
        val stable: Int = 0

        /** The colour resource [colorRes] in the context's theme. */
        @JvmStatic
        fun color(context: android.content.Context, colorRes: Int): Int =
            androidx.core.content.ContextCompat.getColor(context, colorRes)

        /** The colour resource [colorRes] in the context's theme (as [color]). */
        @JvmStatic
        fun resolveColor(context: android.content.Context, colorRes: Int): Int = color(context, colorRes)
    }
}
