/*
 * Draws an outline rectangle for each detected object on a Canvas. It mirrors each box's x
 * position when sourceInfo reports a flipped image. Unlike DetectedFaces, it takes no color flag:
 * during composition it captures the Android Context, and the draw lambda resolves colorPrimary
 * through that Context. A restart lambda registered after the body calls DetectedObjects again
 * with the same list and sourceInfo.
 */
package app.profilecamera;

import app.objects.DetectedObject;
import app.res2.AppColors;

import android.content.Context;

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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetectedObjectsKt {
    public static final void DetectedObjects(List<DetectedObject> objects, SourceInfo sourceInfo, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter((Object) objects, "objects");
        Intrinsics.checkNotNullParameter(sourceInfo, "sourceInfo");
        // Must be paired with endRestartGroup below. The key 660082110 also serves as the trace
        // key.
        Composer composer1 = composer.startRestartGroup(660082110);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(660082110, changed, -1, "com.example.component_access.ui.view.compose.DetectedObjects (DetectedObjects.kt:19)");
        }
        // The Context is taken from the composition local now because the draw lambda has no
        // composer. The lambda captures it and uses it for color lookups.
        final Context context = (Context) composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        CanvasKt.Canvas(r_2.e(Modifier.Companion, 0.0f, 1, null),
                new Function1() {
                    public final void drawObjects(DrawScope Canvas) {
                        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                        // Read once per draw, so every box in a frame shares one orientation. An
                        // empty list draws nothing.
                        boolean isImageFlipped = sourceInfo.isImageFlipped();
                        for (DetectedObject detectedObject : objects) {
                            // Mirror the box horizontally when the source image is flipped.
                            float left = isImageFlipped ? Size.i(Canvas.c()) - detectedObject.getBox().right : detectedObject.getBox().left;
                            // The color is resolved through the Context for every object on every
                            // draw. DetectedFaces instead resolves its colors once per
                            // composition. Here all objects get colorPrimary.
                            long Color = ColorKt.Color(context.getColor(AppColors.colorPrimary));
                            // Rebuilt for each object from the same converted value of 1, so every
                            // outline has the same width.
                            Stroke stroke = new Stroke(Canvas.G0(o1.h_2.A(1)), 0.0f, 0, 0, null, 30, null);
                            DrawScope.r1(Canvas, Color, OffsetKt.Offset(left, detectedObject.getBox().top), SizeKt.Size(detectedObject.getBox().width(), detectedObject.getBox().height()),
                                    0.0f, stroke, null, 0, 104, null);
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        drawObjects((DrawScope) obj);
                        return Unit.INSTANCE;
                    }
                }, composer1, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup may return null, and then no restart lambda is registered.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void Content(Composer composer2, int i) {
                    // Re-enters with the captured list and sourceInfo. The changed flags are
                    // passed through updateChangedFlags.
                    DetectedObjectsKt.DetectedObjects(objects, sourceInfo, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    Content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
