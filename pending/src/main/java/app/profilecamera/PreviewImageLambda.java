/*
 * Renders CapturedImagePreview with placeholder arguments: Uri.EMPTY, false, and the no-op
 * OnClickLambda and OnDismissLambda singletons. CapturedImagePreviewComposables wraps this
 * singleton once as previewLambda under key -1488222087, which is also its trace key.
 */
package app.profilecamera;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Preview image lambda.
 */
final class PreviewImageLambda extends Lambda implements Function2 {
    public static final PreviewImageLambda INSTANCE = new PreviewImageLambda();

    /**
     * Lambda to preview the image.
     */
    PreviewImageLambda() {
        // Arity 2 matches Function2: the Composer and the changed flags.
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Content((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public void Content(Composer composer, int i) {
        // The group is skipped when the flags pass this mask test and the composer may skip.
        // Otherwise the whole preview is composed again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1488222087, i, -1, "com.example.component_access.ui.view.compose.ComposableSingletons$CapturedImagePreviewKt.lambda-3.<anonymous> (CapturedImagePreview.kt:130)");
            }
            Uri EMPTY = Uri.EMPTY;
            // Fails with a NullPointerException before the call if the platform field were null,
            // instead of passing null on to a non-null parameter.
            Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
            CapturedImagePreviewKt.CapturedImagePreview(EMPTY, false, OnClickLambda.INSTANCE, OnDismissLambda.INSTANCE, composer, 3512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
