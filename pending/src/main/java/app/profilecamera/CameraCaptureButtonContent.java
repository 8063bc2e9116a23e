/*
 * Three-argument function object, kept as one shared INSTANCE, that produces the capture button's
 * label. g unboxes its receiver, Composer and int flags and calls renderButtonContent. That method
 * either takes the early branch or gathers the text from StringIds.captureButtonText, the theme's
 * button-text colour, a 16 size value and a style, and hands them all to O1_2.b.
 * CameraCaptureSingletons wraps INSTANCE into the Function3 it exposes.
 */
package app.profilecamera;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import V.H_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

import ui.animatedsize.M0_2;
import ui.animatedsize.O1_2;

import o1.w_2;

import app.res2.StringIds;
import theme.ThemeColors;
import app.theme.ThemeKt;

final class CameraCaptureButtonContent extends Lambda implements Function3 {

    public static final CameraCaptureButtonContent INSTANCE = new CameraCaptureButtonContent();

    CameraCaptureButtonContent() {
        // The 3 given to Lambda is the arity, matching Function3 and the three arguments g
        // receives.
        super(3);
    }

    public final void renderButtonContent(
            H_2 $this$Button,
            Composer composer,
            int i
    ) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");

        // The early branch needs the bits of i under mask 81 to equal exactly 16. With i = 16 the
        // test gives 0 and composer.u() is asked; with i = 17 it gives 1 and the label is always
        // built. Only when u() also returns true does B() run, with no label call.
        if (((i & 81) ^ 16) == 0 && composer.u()) {
            composer.B();
        } else {
            // S here and R at the end run under the same c_2.G() test.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(
                        834958232,
                        i,
                        -1,
                        "com.examplevendor.component_access.ui.view.compose.ComposableSingletons$CameraCaptureKt.lambda-1.<anonymous> (CameraCapture.kt:127)"
                );
            }
            String text = Z0.i_2.a(StringIds.captureButtonText, composer, 0);
            long fontSize = w_2.f(16);
            TextStyle style = M0_2.a
                    .c(composer, M0_2.b)
                    .b();
            O1_2.b(
                    text,
                    null,
                    ThemeKt.getSwpColors(composer, 0)
                            .getButtonText(composer, ThemeColors.$stable),
                    fontSize
                    ,
                    null,
                    null,
                    null,
                    0L
                    ,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    3072,
                    0,
                    65522
            );
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }

    @Override
    public Object g(Object o, Object o2, Object o3) {
        // The third argument must be a Number; its int value becomes the flags tested in
        // renderButtonContent.
        renderButtonContent((H_2) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
