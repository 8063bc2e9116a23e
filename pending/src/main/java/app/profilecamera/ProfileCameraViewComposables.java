/*
 * Wraps ProfileCameraButtonLambda once, when the class loads, as a composable lambda, so every
 * composition reuses the same Function3. The key 1336858245 matches the trace key inside that
 * lambda.
 */
package app.profilecamera;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas for ProfileCameraView.
 */
public final class ProfileCameraViewComposables {
    public static final ProfileCameraViewComposables INSTANCE = new ProfileCameraViewComposables();

    public static Function3 profileCameraButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1336858245,
                    false,
                    ProfileCameraButtonLambda.INSTANCE);

    /**
     * Lambda for the button content in ProfileCameraView.
     */
    public final Function3 getProfileCameraButtonLambda() {
        // Returns the shared wrapper stored in the static field.
        return profileCameraButtonLambda;
    }
}
