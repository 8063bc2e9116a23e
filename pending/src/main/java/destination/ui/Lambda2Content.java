/*
 * Draws one themed icon: the destination list drawable, loaded as a painter, with its string
 * resource as content description and the theme's icon color as tint. invoke unpacks the Composer
 * and flag arguments and forwards them to content.
 */
package destination.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.mitanix.swp.R;

import app.theme.AppColors;
import app.theme.ThemeKt;

final class Lambda2Content extends Lambda implements Function2 {
    public static final Lambda2Content INSTANCE = new Lambda2Content();

    Lambda2Content() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Skips only when the flags masked with 11 equal 2 and the composer allows skipping. For
        // example, flags of 2 give 2 & 11 = 2 and may skip, while flags of 0 give 0, so the icon
        // is drawn.
        if (!(($changed & 11) == 2 && $composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1669204937, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationListFragmentKt.lambda-2.<anonymous> (DestinationListFragment.kt:483)");
            }
            IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.destination_list_icon, $composer, 0), StringResources_androidKt.stringResource(R.string.destination_list_icon_description, $composer, 0), null, ThemeKt.getAppColors($composer, 0).getIconColor($composer, AppColors.$stable), $composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
