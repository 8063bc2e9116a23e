/*
 * Draws the fixed text "Select provider" in the theme's text color as a dialog title. The single
 * INSTANCE unboxes a composer and a flag int in invoke and forwards them to
 * renderSelectProviderTitle.
 */
package access.pin.dialog;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.jvm.functions.Function2;

import l0.O1_2;

import theme.AppColors;
import app.theme.ThemeKt;

final class ShowroomDialogTitleLambda extends Lambda implements Function2 {
    public static final ShowroomDialogTitleLambda INSTANCE = new ShowroomDialogTitleLambda();

    ShowroomDialogTitleLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderSelectProviderTitle((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSelectProviderTitle(Composer composer, int index) {
        // The body is skipped only when index & 0xb equals 2 and u() is true: index 2 may skip,
        // while index 3 gives 3 and always draws.
        if ((index & 0xb) == 2 && composer.u()) {
            composer.B();
        }
        else {
            if (c_2.G())
                c_2.S(461699283, index, -1, "com.example.component_access.ui.view.fragment.ComposableSingletons$AccessShowroomDialogFragmentKt.lambda-1.<anonymous> (AccessShowroomDialogFragment.kt:115)");
            // Unlike the PIN labels, this call passes a literal string, a null style, flag 6 and
            // mask 131066.
            O1_2.b("Select provider", null, ThemeKt.getAppColors(composer, 0).textColor(composer, AppColors.stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (c_2.G())
                c_2.R();
        }
    }
}
