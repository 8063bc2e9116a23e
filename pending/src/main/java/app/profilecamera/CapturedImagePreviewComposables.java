/*
 * Wraps three stateless lambda singletons in composable-lambda instances once, when the class
 * loads, so callers reuse the same Function objects across compositions. Each wrapper's key equals
 * the trace key used inside its lambda.
 */
package app.profilecamera;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas used by CapturedImagePreview.
 */
public final class CapturedImagePreviewComposables {
    public static final CapturedImagePreviewComposables INSTANCE = new CapturedImagePreviewComposables();

    /**
     * Two of the three fields have getters. This one and buttonLambda hold the row contents for
     * the two buttons of the captured-image preview.
     */
    public static Function3 outlinedButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -2146845842,
                    false,
                    PreviousDateButtonLambda.INSTANCE);

    public static Function3 buttonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -291890068,
                    false,
                    ButtonLabelLambda.INSTANCE);

    /**
     * No getter exists for previewLambda, so callers reach it only through this public static
     * field. It renders CapturedImagePreview with placeholder arguments.
     */
    public static Function2 previewLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1488222087,
                    false,
                    PreviewImageLambda.INSTANCE);

    /**
     * Lambda for the "previous" button.
     */
    public final Function3 getOutlinedButtonLambda() {
        return outlinedButtonLambda;
    }

    /**
     * Lambda for the filled button.
     */
    public final Function3 getButtonLambda() {
        return buttonLambda;
    }
}
