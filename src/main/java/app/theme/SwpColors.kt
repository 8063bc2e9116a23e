/*
 * Maps the role names of the SwpTheme screens onto one Palette: each member is a read-only
 * composable returning a palette field, so dozens of names share a handful of colours, and editing
 * the palette moves every name built on that field. Getters carry get-prefixed JVM names and
 * functions bare names, which lets backgroundColor, surface, primary and divider exist as both a
 * property and a function. resolve picks a colour by SwpColorKey.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The brand colour set of the screens built on SwpTheme, under the names the screens read.
 */
@Immutable
class SwpColors(private val palette: Palette = Palette.Default) {
    /**
     * palette.text backs textColor, textPrimary, text, onSurface, titleColor, headingText,
     * bodyText, primaryText, menuText and contentColor(); onSurface matches the Material scheme's
     * onSurface that AppTheme sets.
     */
    val textColor: Color
        @Composable @ReadOnlyComposable @JvmName("getTextColor") get() = palette.text

    /**
     * palette.textSecondary backs textSecondary, onSurfaceVariant, footerContent and sectionTitle;
     * onSurfaceVariant likewise matches the Material scheme.
     */
    val textSecondary: Color
        @Composable @ReadOnlyComposable @JvmName("getTextSecondary") get() = palette.textSecondary

    val textPrimary: Color
        @Composable @ReadOnlyComposable @JvmName("getTextPrimary") get() = palette.text

    /**
     * palette.primary backs primary, iconColor, primaryColor, iconTint, buttonContainer and the
     * functions buttonColor and primary.
     */
    val primary: Color
        @Composable @ReadOnlyComposable @JvmName("getPrimary") get() = palette.primary

    val text: Color
        @Composable @ReadOnlyComposable @JvmName("getText") get() = palette.text

    /**
     * secondaryAccent and secondaryColor are the same tone.
     */
    val secondaryAccent: Color
        @Composable @ReadOnlyComposable @JvmName("getSecondaryAccent") get() = palette.secondaryAccent

    val onSurface: Color
        @Composable @ReadOnlyComposable @JvmName("getOnSurface") get() = palette.text

    val iconColor: Color
        @Composable @ReadOnlyComposable @JvmName("getIconColor") get() = palette.primary

    /**
     * palette.accent backs actionTint, accent, selected and resolve(Indicator).
     */
    val actionTint: Color
        @Composable @ReadOnlyComposable @JvmName("getActionTint") get() = palette.accent

    /**
     * palette.surface backs surface, dialogContainer, tabBackground, border and the functions
     * surfaceColor, barContainerColor and surface.
     */
    val surface: Color
        @Composable @ReadOnlyComposable @JvmName("getSurface") get() = palette.surface

    val primaryColor: Color
        @Composable @ReadOnlyComposable @JvmName("getPrimaryColor") get() = palette.primary

    val onSurfaceVariant: Color
        @Composable @ReadOnlyComposable @JvmName("getOnSurfaceVariant") get() = palette.textSecondary

    val footerContent: Color
        @Composable @ReadOnlyComposable @JvmName("getFooterContent") get() = palette.textSecondary

    val dialogContainer: Color
        @Composable @ReadOnlyComposable @JvmName("getDialogContainer") get() = palette.surface

    /**
     * This property and backgroundColor() both return palette.background, under the JVM names
     * getBackgroundColor and backgroundColor.
     */
    val backgroundColor: Color
        @Composable @ReadOnlyComposable @JvmName("getBackgroundColor") get() = palette.background

    val accent: Color
        @Composable @ReadOnlyComposable @JvmName("getAccent") get() = palette.accent

    val titleColor: Color
        @Composable @ReadOnlyComposable @JvmName("getTitleColor") get() = palette.text

    val sectionTitle: Color
        @Composable @ReadOnlyComposable @JvmName("getSectionTitle") get() = palette.textSecondary

    val secondaryColor: Color
        @Composable @ReadOnlyComposable @JvmName("getSecondaryColor") get() = palette.secondaryAccent

    /**
     * onPrimary, buttonText and buttonContent share palette.onPrimary, the colour paired with
     * primary in the Material scheme.
     */
    val onPrimary: Color
        @Composable @ReadOnlyComposable @JvmName("getOnPrimary") get() = palette.onPrimary

    /**
     * imageBackground reads palette.divider, the same colour as divider and divider().
     */
    val imageBackground: Color
        @Composable @ReadOnlyComposable @JvmName("getImageBackground") get() = palette.divider

    val iconTint: Color
        @Composable @ReadOnlyComposable @JvmName("getIconTint") get() = palette.primary

    val headingText: Color
        @Composable @ReadOnlyComposable @JvmName("getHeadingText") get() = palette.text

    val cardBackground: Color
        @Composable @ReadOnlyComposable @JvmName("getCardBackground") get() = palette.card

    val buttonText: Color
        @Composable @ReadOnlyComposable @JvmName("getButtonText") get() = palette.onPrimary

    /**
     * buttonDisabledContainer and occupied share palette.disabled.
     */
    val buttonDisabledContainer: Color
        @Composable @ReadOnlyComposable @JvmName("getButtonDisabledContainer") get() = palette.disabled

    val buttonContent: Color
        @Composable @ReadOnlyComposable @JvmName("getButtonContent") get() = palette.onPrimary

    val buttonContainer: Color
        @Composable @ReadOnlyComposable @JvmName("getButtonContainer") get() = palette.primary

    val bodyText: Color
        @Composable @ReadOnlyComposable @JvmName("getBodyText") get() = palette.text

    val divider: Color
        @Composable @ReadOnlyComposable @JvmName("getDivider") get() = palette.divider

    val primaryText: Color
        @Composable @ReadOnlyComposable @JvmName("getPrimaryText") get() = palette.text

    val menuText: Color
        @Composable @ReadOnlyComposable @JvmName("getMenuText") get() = palette.text

    val tabBackground: Color
        @Composable @ReadOnlyComposable @JvmName("getTabBackground") get() = palette.surface

    val selected: Color
        @Composable @ReadOnlyComposable @JvmName("getSelected") get() = palette.accent

    /**
     * The only name here that reads palette.error.
     */
    val selectedError: Color
        @Composable @ReadOnlyComposable @JvmName("getSelectedError") get() = palette.error

    val occupied: Color
        @Composable @ReadOnlyComposable @JvmName("getOccupied") get() = palette.disabled

    /**
     * Reads palette.surface, so with Palette.Default the border is white.
     */
    val border: Color
        @Composable @ReadOnlyComposable @JvmName("getBorder") get() = palette.surface

    @Composable @ReadOnlyComposable @JvmName("contentColor")
    fun contentColor(): Color = palette.text

    @Composable @ReadOnlyComposable @JvmName("backgroundColor")
    fun backgroundColor(): Color = palette.background

    /**
     * The only way to palette.scrim, the palette's one translucent colour; lightContentColor()
     * below is likewise the only way to palette.lightContent.
     */
    @Composable @ReadOnlyComposable @JvmName("scrimColor")
    fun scrimColor(): Color = palette.scrim

    @Composable @ReadOnlyComposable @JvmName("lightContentColor")
    fun lightContentColor(): Color = palette.lightContent

    @Composable @ReadOnlyComposable @JvmName("surfaceColor")
    fun surfaceColor(): Color = palette.surface

    @Composable @ReadOnlyComposable @JvmName("buttonColor")
    fun buttonColor(): Color = palette.primary

    @Composable @ReadOnlyComposable @JvmName("barContainerColor")
    fun barContainerColor(): Color = palette.surface

    @Composable @ReadOnlyComposable @JvmName("surface")
    fun surface(): Color = palette.surface

    @Composable @ReadOnlyComposable @JvmName("primary")
    fun primary(): Color = palette.primary

    @Composable @ReadOnlyComposable @JvmName("divider")
    fun divider(): Color = palette.divider

    /** The colour a screen names by key. */
    @Composable @ReadOnlyComposable @JvmName("resolve")
    fun resolve(key: SwpColorKey): Color = when (key) {
        // The when has no else, so a key added to SwpColorKey stops this compiling until it gets a
        // branch here.
        SwpColorKey.Indicator -> palette.accent
    }

    companion object {
        @JvmField
        val stable: Int = 0

        @JvmField
        val defaultKey: Int = 0
    }
}
