/*
 * Maps the role names of the newer screens onto fields of one Palette, so many names resolve to
 * the same colour and a palette change moves all of them together. Every member is a read-only
 * composable, readable only during composition, that returns a palette field; color() instead
 * returns an AppColor's fixed value, which ignores the palette. The @JvmName annotations pin each
 * getter to a get-prefixed JVM name and each function to its bare name, so a property and a
 * function of one name, such as text, do not collide.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour set of the newer screens (AppTheme), under the names the screens read.
 */
@Immutable
class AppColors(private val palette: Palette = Palette.Default) {
    /**
     * textSecondary, categoryTextColor and secondaryContentColor() all read palette.textSecondary.
     */
    val textSecondary: Color
        @Composable @ReadOnlyComposable @JvmName("getTextSecondary") get() = palette.textSecondary

    /**
     * palette.text backs textPrimary, headerText, text and the functions textColor, text,
     * primaryContentColor, textPrimary, primaryContent and countryTitle.
     */
    val textPrimary: Color
        @Composable @ReadOnlyComposable @JvmName("getTextPrimary") get() = palette.text

    /**
     * palette.primary backs vectorIconColor, iconTint, iconColor, primary and the functions
     * primary and buttonColor.
     */
    val vectorIconColor: Color
        @Composable @ReadOnlyComposable @JvmName("getVectorIconColor") get() = palette.primary

    val surface: Color
        @Composable @ReadOnlyComposable @JvmName("getSurface") get() = palette.surface

    val iconTint: Color
        @Composable @ReadOnlyComposable @JvmName("getIconTint") get() = palette.primary

    val iconColor: Color
        @Composable @ReadOnlyComposable @JvmName("getIconColor") get() = palette.primary

    val headerText: Color
        @Composable @ReadOnlyComposable @JvmName("getHeaderText") get() = palette.text

    /**
     * palette.divider backs headerBorder, indicatorBackground and divider().
     */
    val headerBorder: Color
        @Composable @ReadOnlyComposable @JvmName("getHeaderBorder") get() = palette.divider

    val categoryTextColor: Color
        @Composable @ReadOnlyComposable @JvmName("getCategoryTextColor") get() = palette.textSecondary

    /**
     * cardContainer and cardBackground are both palette.card.
     */
    val cardContainer: Color
        @Composable @ReadOnlyComposable @JvmName("getCardContainer") get() = palette.card

    val cardBackground: Color
        @Composable @ReadOnlyComposable @JvmName("getCardBackground") get() = palette.card

    /**
     * actionColor and indicatorColor are both palette.accent.
     */
    val actionColor: Color
        @Composable @ReadOnlyComposable @JvmName("getActionColor") get() = palette.accent

    val indicatorBackground: Color
        @Composable @ReadOnlyComposable @JvmName("getIndicatorBackground") get() = palette.divider

    val indicatorColor: Color
        @Composable @ReadOnlyComposable @JvmName("getIndicatorColor") get() = palette.accent

    val text: Color
        @Composable @ReadOnlyComposable @JvmName("getText") get() = palette.text

    val success: Color
        @Composable @ReadOnlyComposable @JvmName("getSuccess") get() = palette.success

    val primary: Color
        @Composable @ReadOnlyComposable @JvmName("getPrimary") get() = palette.primary

    @Composable @ReadOnlyComposable @JvmName("primary")
    fun primary(): Color = palette.primary

    @Composable @ReadOnlyComposable @JvmName("textColor")
    fun textColor(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("buttonColor")
    fun buttonColor(): Color = palette.primary

    @Composable @ReadOnlyComposable @JvmName("text")
    fun text(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("surface")
    fun surface(): Color = palette.surface

    @Composable @ReadOnlyComposable @JvmName("primaryContentColor")
    fun primaryContentColor(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("secondaryContentColor")
    fun secondaryContentColor(): Color = palette.textSecondary

    @Composable @ReadOnlyComposable @JvmName("textPrimary")
    fun textPrimary(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("primaryContent")
    fun primaryContent(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("infoContent")
    fun infoContent(): Color = palette.info

    /**
     * Returns palette.surface, like the surface getter and surface().
     */
    @Composable @ReadOnlyComposable @JvmName("transportationBackground")
    fun transportationBackground(): Color = palette.surface

    @Composable @ReadOnlyComposable @JvmName("divider")
    fun divider(): Color = palette.divider

    @Composable @ReadOnlyComposable @JvmName("countryTitle")
    fun countryTitle(): Color = palette.text

    /**
     * Reads palette.background, not palette.card; in Palette.Default the background is the one of
     * the two that is not white.
     */
    @Composable @ReadOnlyComposable @JvmName("categoryBackground")
    fun categoryBackground(): Color = palette.background

    /** One of the named greys and brand tones. */
    @Composable @ReadOnlyComposable @JvmName("color")
    fun color(color: AppColor): Color = color.value

    companion object {
        @JvmField
        val stable: Int = 0
    }
}
