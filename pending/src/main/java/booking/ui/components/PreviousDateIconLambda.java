/*
 * Draws an icon described as "Previous date" for accessibility, tinted with the theme's secondary
 * text colour. It is wrapped once in TimeSelectorSingletons and read through its getter.
 */
package booking.ui.components;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.SwpColors;
import app.theme.ThemeKt;

/* compiled from: SwpTimeSelectorCompose.kt */
final class PreviousDateIconLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final PreviousDateIconLambda INSTANCE = new PreviousDateIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    PreviousDateIconLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // A value of 2 under mask 11 means no force bit and an unchanged slot, so a skipping
        // composer keeps the earlier icon.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-694485782, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-1.<anonymous> (SwpTimeSelectorCompose.kt:114)");
            }
            // The flags 48 mark the description slot as static, and the mask 4 leaves the modifier
            // at its default.
            IconKt.Icon(i0.a_2.a(h0.a_2.a), "Previous date", null, ThemeKt.getSwpColors(composer, 0).getTextSecondary(composer, SwpColors.$stable), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
