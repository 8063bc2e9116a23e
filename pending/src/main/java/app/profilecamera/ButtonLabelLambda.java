/*
 * Supplies the body of a button: it looks up a string resource and a text style, then passes them
 * to O1_2.b together with the theme's secondary color and an alignment value. The singleton has no
 * state of its own. CapturedImagePreviewComposables.buttonLambda wraps it under key -291890068,
 * the same key its trace event uses. A Compose runtime must call it with a RowScope receiver, a
 * Composer and the changed flags.
 */
package app.profilecamera;

import app.res2.StringIds;
import app.theme.SwpColors;
import app.theme.ThemeKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.M0_2;
import l0.O1_2;

/**
 * Button label lambda.
 */
final class ButtonLabelLambda extends Lambda implements Function3 {
    /**
     * The one shared instance, reused by the composable wrapper on every composition.
     */
    public static final ButtonLabelLambda INSTANCE = new ButtonLabelLambda();

    /**
     * Lambda to label the button.
     */
    ButtonLabelLambda() {
        // Arity 3 matches Function3: the RowScope receiver, the Composer and the changed flags.
        super(3);
    }

    public void Content(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The group is skipped when the changed flags pass this mask test and the composer reports
        // it may skip. In that case the label from the last composition stays as it is; otherwise
        // the label is composed again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-291890068, i, -1, "com.example.component_access.ui.view.compose.ComposableSingletons$CapturedImagePreviewKt.lambda-2.<anonymous> (CapturedImagePreview.kt:116)");
            }
            String stringResource = StringResources_androidKt.stringResource(StringIds.buttonLabel, composer, 0);
            TextStyle textStyle = M0_2.a.c(composer, M0_2.b).b();
            // The color is read from the theme on each composition, so a theme change reaches the
            // label on the next recomposition.
            O1_2.b(stringResource, null, ThemeKt.getSwpColors(composer, 0).getSecondaryColor(composer, SwpColors.defaultKey), 0L, null,
                    null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0,
                    null, textStyle, composer, 0, 0, 65018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // The boxed flags are unwrapped through Number. An argument of the wrong type fails here
        // with ClassCastException before any composing starts.
        Content((RowScope) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
