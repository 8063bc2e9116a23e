/*
 * Holds one shared Function3, built when the class loads by passing
 * CameraCaptureButtonContent.INSTANCE to w0.b_2.c; getButtonLambda returns whatever lambda1
 * currently holds.
 */
package app.profilecamera;

import kotlin.jvm.functions.Function3;

public final class CameraCaptureSingletons {
    public static final CameraCaptureSingletons INSTANCE = new CameraCaptureSingletons();
    public static Function3 lambda1 = w0.b_2.c(
            834958232,
            false,
            CameraCaptureButtonContent.INSTANCE
    );

    public final Function3 getButtonLambda() {
        return lambda1;
    }
}
