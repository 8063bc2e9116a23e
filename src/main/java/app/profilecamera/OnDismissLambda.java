/*
 * A no-op Function0 singleton. PreviewImageLambda passes it as a callback to CapturedImagePreview;
 * invoking it runs the empty onDismiss and returns Unit.
 */
package app.profilecamera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss lambda.
 */
final class OnDismissLambda extends Lambda implements Function0 {
    public static final OnDismissLambda INSTANCE = new OnDismissLambda();

    /**
     * Empty callback used by the preview.
     */
    OnDismissLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }

    public void onDismiss() {
    }
}
