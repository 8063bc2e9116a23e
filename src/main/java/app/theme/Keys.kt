/*
 * Defines the colour keys for SwpColors.resolve and a set of fixed grey tones that sit outside
 * Palette.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The colours a screen looks up by key in [SwpColors.resolve]. */
enum class SwpColorKey {
    Indicator,
}

/** Named tones of the palette. */
enum class AppColor(val value: Color) {
    /**
     * Gray2, Gray3 and Gray5 repeat Palette.Default's divider, disabled and textSecondary as
     * separate literals, so changing one side leaves the other as it was.
     */
    Gray1(Color(0xFFF2F4F7)),
    Gray2(Color(0xFFE1E5EA)),
    Gray3(Color(0xFFC4CAD2)),
    Gray4(Color(0xFF8A94A3)),
    Gray5(Color(0xFF5F6B7A)),
}

/** The "changed" argument that the precompiled screens pass to the colour getters. */
object AppColorToken {
    @JvmField
    val primary: Int = 0
}
