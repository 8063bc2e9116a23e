/*
 * Supplies the body of an outlined button. It shows a vector icon loaded from a resource, then a
 * label string, and tints both with the theme's primary color. The receiver is a RowScope, and the
 * icon is emitted before the text. CapturedImagePreviewComposables.outlinedButtonLambda wraps this
 * singleton under key -2146845842, which is also its trace key.
 */
package app.profilecamera;

import app.res2.AppDimens;
import app.res2.StringIds;
import app.theme.SwpColors;
import app.theme.ThemeKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.C0_2;
import l0.M0_2;
import l0.O1_2;

/**
 * Previous date button lambda.
 */
final class PreviousDateButtonLambda extends Lambda implements Function3 {
    /**
     * The one shared instance; it holds no state, so every composition can reuse it.
     */
    public static final PreviousDateButtonLambda INSTANCE = new PreviousDateButtonLambda();

    /**
     * Lambda for creating the "previous" button.
     */
    PreviousDateButtonLambda() {
        // Arity 3 matches Function3: the RowScope receiver, the Composer and the changed flags.
        super(3);
    }

    public void Content(RowScope OutlinedButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
        // The group is skipped when the flags pass this mask test and the composer may skip.
        // Otherwise both the icon and the label are composed again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2146845842, i, -1, "com.example.component_access.ui.view.compose.ComposableSingletons$CapturedImagePreviewKt.lambda-1.<anonymous> (CapturedImagePreview.kt:96)");
            }
            // AppDimens.previousIcon is passed to vectorResource, so it must refer to a vector
            // drawable resource or the lookup fails.
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, AppDimens.previousIcon, composer, 8);
            // The icon and the text each read the primary color on their own call. Both calls use
            // SwpColors.defaultKey, so their tints match.
            C0_2.b(icon, "Previous date", null, ThemeKt.getSwpColors(composer, 0).getPrimaryColor(composer, SwpColors.defaultKey),
                    composer, 48, 4);
            String stringResource = StringResources_androidKt.stringResource(StringIds.outlinedButtonLabel, composer, 0);
            TextStyle textStyle = M0_2.a.c(composer, M0_2.b).b();
            // Same call shape as ButtonLabelLambda, but with the primary color instead of the
            // secondary one.
            O1_2.b(stringResource, null, ThemeKt.getSwpColors(composer, 0).getPrimaryColor(composer, SwpColors.defaultKey), 0L, null,
                    null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0,
                    null, textStyle, composer, 0, 0, 65018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Unboxes the flags through Number. Arguments of the wrong type fail with
        // ClassCastException.
        Content((RowScope) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
