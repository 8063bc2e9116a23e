/*
 * Supplies the content of a text button: a single Text showing the destination list action string
 * in the theme's action color with labelLarge typography. As the three-argument lambda, it runs
 * with the button's RowScope as receiver, which must be non-null.
 */
package destination.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mitanix.swp.R;

import app.theme.AppColors;
import app.theme.ThemeKt;

final class Lambda4Content extends Lambda implements Function3 {
    public static final Lambda4Content INSTANCE = new Lambda4Content();

    Lambda4Content() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope TextButton, Composer $composer, int $changed) {
        // A null receiver fails here with an exception naming the receiver parameter.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // This lambda masks the flags with 81 and compares the result with 16. For example, flags
        // of 16 give 16 & 81 = 16 and may skip, while flags of 17 give 17 & 81 = 17, so the text
        // is drawn.
        if (!(($changed & 81) == 16 && $composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-471397169, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationListFragmentKt.lambda-4.<anonymous> (DestinationListFragment.kt:537)");
            }
            String text = StringResources_androidKt.stringResource(R.string.destination_list_action, $composer, 0);
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelLarge();
            TextKt.Text(text, null, ThemeKt.getAppColors($composer, 0).getActionColor($composer, AppColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
