/*
 * A no-op Function0 singleton. PreviewImageLambda passes it as a callback to CapturedImagePreview;
 * invoking it runs the empty onClick and returns Unit.
 */
package app.profilecamera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click lambda.
 */
final class OnClickLambda extends Lambda implements Function0 {
    public static final OnClickLambda INSTANCE = new OnClickLambda();

    /**
     * Empty callback used by the preview.
     */
    OnClickLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public void onClick() {
    }
}
