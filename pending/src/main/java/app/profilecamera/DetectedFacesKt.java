/*
 * Draws an outline rectangle for each detected face on a Canvas. Two colors are resolved from
 * resources during composition and captured by the draw lambda. That lambda runs in the drawing
 * phase and reads sourceInfo to decide whether to mirror each box's x position. The isFlipped
 * argument only chooses between the two colors; it mirrors nothing. After the body, the restart
 * scope gets a lambda that calls DetectedFaces again with the same arguments, so this function can
 * be recomposed on its own.
 */
package app.profilecamera;

import app.faces.DetectedFace;
import app.res2.AppColors;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.res.ColorResources_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetectedFacesKt {
    public static final void DetectedFaces(List<DetectedFace> faces,
            SourceInfo sourceInfo, boolean isFlipped, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter((Object) faces, "faces");
        Intrinsics.checkNotNullParameter(sourceInfo, "sourceInfo");
        // startRestartGroup must be paired with the endRestartGroup call below. The key 142045790
        // identifies this group and matches the trace event.
        Composer composer1 = composer.startRestartGroup(142045790);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(142045790, changed, -1, "com.example.component_access.ui.view.compose.DetectedFaces (DetectedFaces.kt:19)");
        }
        // Both colors are resolved here rather than inside the draw lambda, because colorResource
        // needs the composer, which the draw lambda does not receive.
        final long defaultColor = ColorResources_androidKt.colorResource(AppColors.colorPrimary, composer1, 0);
        final long highlightColor = ColorResources_androidKt.colorResource(AppColors.colorSecondary, composer1, 0);
        CanvasKt.Canvas(r_2.e(Modifier.Companion, 0.0f, 1, null),
                new Function1() {
                    public final void drawFaces(DrawScope Canvas) {
                        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                        // Read once per draw, so every box in a frame uses the same orientation.
                        // An empty list draws nothing.
                        boolean isImageFlipped = sourceInfo.isImageFlipped();
                        for (DetectedFace detectedFace : faces) {
                            // Mirror the box horizontally when the source image is flipped.
                            float left = isImageFlipped ? Size.i(Canvas.c()) - detectedFace.getBox().right : detectedFace.getBox().left;
                            // The same color applies to every face: colorSecondary when isFlipped
                            // is true, colorPrimary otherwise.
                            long j = isFlipped ? highlightColor : defaultColor;
                            // A new Stroke is built for each face, but from the same converted
                            // value of 1, so all outlines share one width.
                            Stroke stroke = new Stroke(Canvas.G0(o1.h_2.A(1)), 0.0f, 0, 0, null, 30, null);
                            DrawScope.r1(Canvas, j, OffsetKt.Offset(left, detectedFace.getBox().top), SizeKt.Size(detectedFace.getBox().width(), detectedFace.getBox().height()),
                                    0.0f, stroke, null, 0, 104, null);
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        drawFaces((DrawScope) obj);
                        return Unit.INSTANCE;
                    }
                }, composer1, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup may return null. In that case no restart lambda is registered for this
        // call.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void Content(Composer composer2, int i) {
                    // Re-enters this function with the captured list, sourceInfo and color flag.
                    // The original changed flags are passed through updateChangedFlags.
                    DetectedFacesKt.DetectedFaces(faces,
                            sourceInfo, isFlipped, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // Adapts the generic Function2 call by unboxing the flags through Number.
                    Content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
