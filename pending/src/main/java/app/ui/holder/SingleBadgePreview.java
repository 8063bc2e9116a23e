/*
 * Composable lambda that renders the content lambda held by SingleBadgeComposables inside
 * ThemeKt.AppTheme, unless the composer lets it skip. SingleBadgeComposables wraps this singleton
 * as previewLambda under key -1121771192, which the trace call repeats.
 */
package app.ui.holder;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.theme.ThemeKt;

// Wraps the badge content in the app theme.
final class SingleBadgePreview extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final SingleBadgePreview INSTANCE = new SingleBadgePreview();

    SingleBadgePreview() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        preview(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void preview(Composer composer, int i) {
        // Same skip rule as the content lambda: when the low bits of i equal 2 and composer.u() is
        // true, the call ends after composer.B().
        if ((i & 11) == 2 && composer.u()) {
            composer.B();
            return;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1121771192, i, -1, "com.example.feature_dashboard.ui.viewholder.ComposableSingletons$SingleBadgeWidgetViewHolderKt.lambda-2.<anonymous> (SingleBadgeWidgetViewHolder.kt:29)");
        }
        ThemeKt.AppTheme(SingleBadgeComposables.INSTANCE.getContentLambda(), composer, 6);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
