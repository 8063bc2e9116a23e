/*
 * Draws a single centered label from StringIds.pinDialogButtonLabel as button content, using text
 * style b() and the theme's secondaryContentColor. The single INSTANCE unboxes its three arguments
 * in invoke and forwards them to renderPinDialogLabel.
 */
package access.pin.dialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import V.H_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function3;

import l0.M0_2;
import l0.O1_2;

import app.res2.StringIds;
import theme.AppColors;
import app.theme.ThemeKt;

final class PinDialogTextLambda extends Lambda implements Function3 {
    public static final PinDialogTextLambda INSTANCE = new PinDialogTextLambda();

    PinDialogTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderPinDialogLabel((H_2)p1, (Composer)p2, ((Number)p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderPinDialogLabel(H_2 button, Composer composer, int index) {
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skips only when index & 0x51 equals 16 and u() is true; for example, index 80 gives 80 &
        // 0x51 = 80, so the label is drawn.
        if ((index & 0x51) == 16 && composer.u()) {
            composer.B();
        }
        else {
            if (c_2.G())
                c_2.S(-1621532840, index, -1, "com.example.component_access.ui.view.fragment.ComposableSingletons$AccessPinDialogFragmentKt.lambda-2.<anonymous> (AccessPinDialogFragment.kt:199)");
            String label = Z0.i_2.a(StringIds.pinDialogButtonLabel, composer, 0);
            TextStyle style = M0_2.a.c(composer, M0_2.b).b();
            // This call differs from the icon lambda's label call only in the string and in using
            // secondaryContentColor instead of primaryContentColor.
            O1_2.b(label, null, ThemeKt.getAppColors(composer, 0).secondaryContentColor(composer, AppColors.stable), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65018);
            if (c_2.G())
                c_2.R();
        }
    }
}
