/*
 * Draws the content of a PIN dialog button: an icon with content description "Previous date",
 * followed by a label from StringIds.previousButtonLabel, both tinted with the theme's
 * primaryContentColor. The single INSTANCE unboxes its three generic arguments in invoke and
 * forwards them to renderPinButtonContent.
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

import l0.C0_2;
import l0.M0_2;
import l0.O1_2;

import L0.d_2;

import Z0.j_2;

import app.res2.AppDimens;
import app.res2.StringIds;
import theme.AppColors;
import app.theme.ThemeKt;

final class PinDialogIconLambda extends Lambda implements Function3 {
    public static final PinDialogIconLambda INSTANCE = new PinDialogIconLambda();

    PinDialogIconLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderPinButtonContent((H_2)p1, (Composer)p2, ((Number)p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderPinButtonContent(H_2 button, Composer composer, int index) {
        // The receiver must be non-null; a null button throws before anything is drawn.
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // The body is skipped only when bit 4 of index is set, bits 0 and 6 are clear and u() is
        // true: 16 & 0x51 gives 16 and may skip, while 17 & 0x51 gives 17 and always draws.
        if ((index & 0x51) == 16 && composer.u()) {
            composer.B();
        }
        else {
            if (c_2.G())
                c_2.S(-1342268831, index, -1, "com.example.component_access.ui.view.fragment.ComposableSingletons$AccessPinDialogFragmentKt.lambda-1.<anonymous> (AccessPinDialogFragment.kt:179)");
            // The icon comes from j_2.b with d_2.k and AppDimens.previousDateIcon and is passed
            // with flags 48 and 4.
            C0_2.b(j_2.b(d_2.k, AppDimens.previousDateIcon, composer, 8), "Previous date", null, ThemeKt.getAppColors(composer, 0).primaryContentColor(composer, AppColors.stable), composer, 48, 4);
            String label = Z0.i_2.a(StringIds.previousButtonLabel, composer, 0);
            TextStyle style = M0_2.a.c(composer, M0_2.b).b();
            // The label uses text style b(), is centered through TextAlign, and ends with mask
            // 65018.
            O1_2.b(label, null, ThemeKt.getAppColors(composer, 0).primaryContentColor(composer, AppColors.stable), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65018);
            if (c_2.G())
                c_2.R();
        }
    }
}
