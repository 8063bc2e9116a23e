/*
 * Draws a pose skeleton as line segments between fixed pairs of keypoints on a Canvas. On each
 * draw it builds three solid brushes, fetches the keypoints by index from the pose, and calls
 * drawBone once for every pair. Two cross links use one brush, bones on the side named left use a
 * second, and bones on the side named right use a third. Each endpoint's x is mirrored when
 * sourceInfo reports a flipped image; y is never changed. A missing keypoint drops only the bones
 * that touch it, so a partial pose still draws its remaining segments. A restart lambda calls
 * DetectedPose again with the same pose and sourceInfo.
 */
package app.profilecamera;

import app.pose.Keypoint;
import app.pose.Pose;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetectedPoseKt {
    public static final void DetectedPose(Pose pose, SourceInfo sourceInfo, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(pose, "pose");
        Intrinsics.checkNotNullParameter(sourceInfo, "sourceInfo");
        // Paired with endRestartGroup below. The key -330953515 is reused as the trace key.
        Composer composer1 = composer.startRestartGroup(-330953515);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-330953515, changed, -1, "com.example.component_access.ui.view.compose.DetectedPose (DetectedPose.kt:15)");
        }
        CanvasKt.Canvas(r_2.e(Modifier.Companion, 0.0f, 1, null),
                new Function1() {

                    // Draws a line between two keypoints; skipped when either one is missing.
                    private static void drawBone(boolean flipX, DrawScope drawScope, float strokeWidth, Keypoint startKeypoint, Keypoint endKeypoint, Brush brush) {
                        // If either endpoint is null, nothing is drawn for this pair; the other
                        // calls are unaffected because drawBone only returns.
                        if (startKeypoint == null || endKeypoint == null) {
                            return;
                        }
                        // Both endpoints use the same mirror rule, subtracting x from the
                        // canvas-size value. Example: with that value at 400, a bone from x 120 to
                        // x 180 is drawn from 280 to 220, and both y values stay the same.
                        DrawScope.i0(drawScope, brush,
                                OffsetKt.Offset(flipX ? Size.i(drawScope.c()) - startKeypoint.getPosition().x : startKeypoint.getPosition().x, startKeypoint.getPosition().y),
                                OffsetKt.Offset(flipX ? Size.i(drawScope.c()) - endKeypoint.getPosition().x : endKeypoint.getPosition().x, endKeypoint.getPosition().y),
                                strokeWidth, 0, null, 0.0f, null, 0, 496, null);
                    }

                    public final void drawPose(DrawScope Canvas) {
                        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                        // Computed once per draw from a converted value of 1 and shared by all 24
                        // bones.
                        float strokeWidth = Canvas.G0(o1.h_2.A(1));
                        Color.Companion colors = Color.Companion;
                        // The three brushes are rebuilt on every draw. The brush named left draws
                        // only the shoulder and hip cross links. The one named center draws every
                        // bone whose keypoints carry the left prefix, and the one named right
                        // draws every bone with the right prefix.
                        Brush left = new SolidColor(colors.g(), null);
                        Brush center = new SolidColor(colors.c(), null);
                        Brush right = new SolidColor(colors.h(), null);
                        // Read once, so all bones in a frame mirror the same way.
                        boolean isImageFlipped = sourceInfo.isImageFlipped();
                        // Keypoints are fetched by fixed indices from 11 to 32; indices below 11
                        // are never requested here. Any lookup may yield null, and drawBone skips
                        // the bones that touch a null point.
                        Keypoint leftShoulder = pose.getKeypoint(11);
                        Keypoint rightShoulder = pose.getKeypoint(12);
                        Keypoint leftElbow = pose.getKeypoint(13);
                        Keypoint rightElbow = pose.getKeypoint(14);
                        Keypoint leftWrist = pose.getKeypoint(15);
                        Keypoint rightWrist = pose.getKeypoint(16);
                        Keypoint leftHip = pose.getKeypoint(23);
                        Keypoint rightHip = pose.getKeypoint(24);
                        Keypoint leftKnee = pose.getKeypoint(25);
                        Keypoint rightKnee = pose.getKeypoint(26);
                        Keypoint leftAnkle = pose.getKeypoint(27);
                        Keypoint rightAnkle = pose.getKeypoint(28);
                        Keypoint leftPinky = pose.getKeypoint(17);
                        Keypoint rightPinky = pose.getKeypoint(18);
                        Keypoint leftIndex = pose.getKeypoint(19);
                        Keypoint rightIndex = pose.getKeypoint(20);
                        Keypoint leftThumb = pose.getKeypoint(21);
                        Keypoint rightThumb = pose.getKeypoint(22);
                        Keypoint leftHeel = pose.getKeypoint(29);
                        Keypoint rightHeel = pose.getKeypoint(30);
                        Keypoint leftFootIndex = pose.getKeypoint(31);
                        Keypoint rightFootIndex = pose.getKeypoint(32);
                        // The two cross links are drawn first. Later calls paint over earlier ones
                        // where lines cross, so the bones drawn last with the right brush end up
                        // on top.
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftShoulder, rightShoulder, left);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftHip, rightHip, left);
                        // Eleven left-prefixed bones follow in order: arm, torso side, leg, hand
                        // and foot.
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftShoulder, leftElbow, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftElbow, leftWrist, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftShoulder, leftHip, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftHip, leftKnee, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftKnee, leftAnkle, center);
                        // Hand bones link the wrist to the thumb, pinky and index, plus one
                        // index-to-pinky link.
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftWrist, leftThumb, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftWrist, leftPinky, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftWrist, leftIndex, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftIndex, leftPinky, center);
                        // Foot bones chain ankle to heel to foot index.
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftAnkle, leftHeel, center);
                        drawBone(isImageFlipped, Canvas, strokeWidth, leftHeel, leftFootIndex, center);
                        // The eleven right-prefixed bones repeat the left list pair for pair and
                        // in the same order, using the right brush.
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightShoulder, rightElbow, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightElbow, rightWrist, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightShoulder, rightHip, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightHip, rightKnee, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightKnee, rightAnkle, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightWrist, rightThumb, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightWrist, rightPinky, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightWrist, rightIndex, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightIndex, rightPinky, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightAnkle, rightHeel, right);
                        drawBone(isImageFlipped, Canvas, strokeWidth, rightHeel, rightFootIndex, right);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        drawPose((DrawScope) obj);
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
                    // Re-enters with the captured pose and sourceInfo. The changed flags are
                    // passed through updateChangedFlags.
                    DetectedPoseKt.DetectedPose(pose, sourceInfo, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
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
