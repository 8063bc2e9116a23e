/*
 * Holds the seventeen brand colours that the colour sets and the Material scheme in Theme.kt read;
 * as an immutable data class, two palettes with the same colours are equal.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The brand palette that every colour set of the theme is drawn from. */
@Immutable
data class Palette(
    val primary: Color,
    val onPrimary: Color,
    val accent: Color,
    val secondaryAccent: Color,
    val background: Color,
    val surface: Color,
    val card: Color,
    val text: Color,
    val textSecondary: Color,
    val lightContent: Color,
    val divider: Color,
    val scrim: Color,
    val disabled: Color,
    val success: Color,
    val info: Color,
    val warning: Color,
    val error: Color,
) {
    companion object {
        /**
         * Values are ARGB: scrim alone has an alpha byte below FF, so it is the only see-through
         * colour, and onPrimary, surface, card and lightContent are all white; AppTheme provides
         * this palette, and AppColors and SwpColors default to it.
         */
        val Default = Palette(
            primary = Color(0xFF1E3A5F),
            onPrimary = Color.White,
            accent = Color(0xFF00A3AD),
            secondaryAccent = Color(0xFFF29A2E),
            background = Color(0xFFF7F8FA),
            surface = Color.White,
            card = Color.White,
            text = Color(0xFF1B1F24),
            textSecondary = Color(0xFF5F6B7A),
            lightContent = Color.White,
            divider = Color(0xFFE1E5EA),
            scrim = Color(0x99000000),
            disabled = Color(0xFFC4CAD2),
            success = Color(0xFF2E9D5B),
            info = Color(0xFF2F80ED),
            warning = Color(0xFFF2A93B),
            error = Color(0xFFD93F3F),
        )
    }
}
