/*
 * Provides one palette to the colour sets, typography, shapes and Material scheme through
 * composition locals, and exposes getters that read them back. SwpTheme and AppTheme are the same
 * function, and each getter has an alias, so both naming schemes reach one object. AppTypography's
 * b() is body under another name.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's Compose theme: [SwpTheme] (the building's brand colours) and [AppTheme] (the same palette
 * for the newer screens) provide the colour sets, typography and shapes that the screens read through
 * [swpColors], [appColors], [themeColors], [appTypography] and [appShapes].
 */

internal val LocalSwpColors = staticCompositionLocalOf { SwpColors() }
/**
 * Each local's default builds a fresh set from Palette.Default, so a read outside AppTheme still
 * gets the same colours; as static locals, providing a new value recomposes the whole provided
 * content rather than only the readers.
 */
internal val LocalAppColors = staticCompositionLocalOf { AppColors() }
internal val LocalThemeColors = staticCompositionLocalOf { ThemeColors() }
internal val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
internal val LocalAppShapes = staticCompositionLocalOf { AppShapes() }

/**
 * Delegates wholly to AppTheme, so both entry points provide identical values.
 */
@Composable
fun SwpTheme(content: @Composable () -> Unit) = AppTheme(content)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // One palette feeds the colour sets and the Material scheme below, so e.g. swpColors.onSurface
    // and MaterialTheme's onSurface are both palette.text.
    val palette = Palette.Default
    // The providers wrap MaterialTheme, so content sees both the custom locals and the Material
    // scheme.
    CompositionLocalProvider(
        LocalSwpColors provides SwpColors(palette),
        LocalAppColors provides AppColors(palette),
        LocalThemeColors provides ThemeColors(palette),
        LocalAppTypography provides AppTypography(),
        LocalAppShapes provides AppShapes(),
    ) {
        // Roles not passed to lightColorScheme keep the library's light defaults rather than
        // palette values; secondary takes palette.accent.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = palette.primary,
                onPrimary = palette.onPrimary,
                secondary = palette.accent,
                background = palette.background,
                surface = palette.surface,
                onSurface = palette.text,
                onSurfaceVariant = palette.textSecondary,
                error = palette.error,
            ),
            content = content
        )
    }
}

val swpColors: SwpColors
    @Composable @ReadOnlyComposable get() = LocalSwpColors.current

val appColors: AppColors
    @Composable @ReadOnlyComposable get() = LocalAppColors.current

/** The colour set of the newer screens, as they name it. */
val colors: AppColors
    /**
     * Same object as appColors; like every property here it has only a composable getter, so it
     * can be read only during composition.
     */
    @Composable @ReadOnlyComposable get() = LocalAppColors.current

val themeColors: ThemeColors
    @Composable @ReadOnlyComposable get() = LocalThemeColors.current

val appTypography: AppTypography
    @Composable @ReadOnlyComposable get() = LocalAppTypography.current

/**
 * swpTypography and appTypography return the same AppTypography instance, as swpShapes and
 * appShapes do for AppShapes.
 */
val swpTypography: AppTypography
    @Composable @ReadOnlyComposable get() = LocalAppTypography.current

val appShapes: AppShapes
    @Composable @ReadOnlyComposable get() = LocalAppShapes.current

val swpShapes: AppShapes
    @Composable @ReadOnlyComposable get() = LocalAppShapes.current

/**
 * Function forms of swpColors and appColors, returning the same local values as the properties.
 */
@Composable
@ReadOnlyComposable
fun swpColors(): SwpColors = LocalSwpColors.current

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalAppColors.current

/** The app's text styles. */
class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
    val h4: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp),
) {
    /** The body style (the older screens' name for it). */
    fun b(): TextStyle = body
}

/** The app's shapes. */
class AppShapes(
    val default: Shape = RoundedCornerShape(8.dp),
    val buttonShape: Shape = RoundedCornerShape(24.dp),
)
