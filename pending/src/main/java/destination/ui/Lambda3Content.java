/*
 * Draws a close icon from the filled material icon set at a fixed 24 dp, tinted with the theme's
 * vector icon color. It has no content description, so it carries no accessibility label. invoke
 * casts its two arguments and calls content.
 */
package destination.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.theme.AppColors;
import app.theme.ThemeKt;

final class Lambda3Content extends Lambda implements Function2 {
    public static final Lambda3Content INSTANCE = new Lambda3Content();

    Lambda3Content() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // The draw is skipped only when the flags masked with 11 equal 2 and the composer is
        // skipping. Flags of 3 give 3 & 11 = 3, so the icon is drawn.
        if (!(($changed & 11) == 2 && $composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1707867695, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationListFragmentKt.lambda-3.<anonymous> (DestinationListFragment.kt:522)");
            }
            // The vector comes from the shared filled icon set rather than from a drawable
            // resource.
            ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
            long tint = ThemeKt.getAppColors($composer, 0).getVectorIconColor($composer, AppColors.$stable);
            Modifier modifier = SizeKt.size(Modifier.Companion, Dp.constructorImpl(24));
            IconKt.Icon(icon, null, modifier, tint, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
