/*
 * Builds a captured-photo preview with an optional pair of action buttons, as Composer-driven
 * functions that each take a Composer and an int of change bits. CapturedImagePreview sets up a
 * layout node, passes a painter made from imageUri to t_2.a, calls PreviewOverlay.show, and,
 * unless hideActions is true, calls CaptureActionButtons with the two callbacks and their change
 * bits moved into new positions. CaptureActionButtons builds a row holding a retake button and a
 * continue button, each with a click wrapper that is rebuilt only under set conditions. Both
 * functions end by registering a lambda that calls them again with the same arguments.
 */
package app.profilecamera;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import R.t_2;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.H_2;
import V.I_2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;

import c0.a_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o0.E0_2;
import o0.G0_2;
import o0.d1_2;
import o0.r_2;
import o0.u0_2;

import theme.ThemeColors;
import app.theme.ThemeKt;

public abstract class CapturePreviewComposables {
    public static final void CapturedImagePreview(
            final Uri imageUri,
            final boolean hideActions,
            final Function0 retakePhotoCallback,
            final Function0 continuePhotoCallback,
            Composer composer,
            final int changed
    ) {
        // imageUri and both callbacks must be non-null; these checks throw before any Composer
        // call is made.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intrinsics.checkNotNullParameter(retakePhotoCallback, "retakePhotoCallback");
        Intrinsics.checkNotNullParameter(continuePhotoCallback, "continuePhotoCallback");
        // restartComposer is the value returned by r, and every later call goes through it,
        // including x() at the end, which yields the scope. The same literal is passed to S below.
        Composer restartComposer = composer.r(1431741233);
        // S runs only when c_2.G() is true, and the R call near the end is guarded by the same
        // test.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1431741233, changed, -1,
                    "com.examplevendor.component_access.ui.view.compose.CapturedImagePreview (CapturedImagePreview.kt:40)");
        }
        Context context = (Context) restartComposer.o(W_2.g());
        // This method makes five e calls, each later matched by an N call in reverse order, with t
        // and O forming one more pair inside them. When editing, keep every e matched by its N in
        // that order.
        restartComposer.e(733328855);
        Modifier.a_2 companion = Modifier.a_6;
        D_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(B0.c_2.a.o(), false, restartComposer, 0);
        restartComposer.e(-1323940314);
        // The hash is read before the node is set up, so it can be compared with the stored value
        // further down.
        int compositeKeyHash = o0.i_2.a(restartComposer, 0);
        r_2 localMap = restartComposer.F();
        W0.g_2.a_2 nodeCompanion = W0.g_2.e_4;
        Function0 factory = nodeCompanion.a();
        Function3 materializer = v_2.c(companion);
        if (!(restartComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        restartComposer.t();
        if (restartComposer.n()) {
            restartComposer.y(factory);
        } else {
            restartComposer.H();
        }
        Composer updater = d1_2.a(restartComposer);
        d1_2.c(updater, measurePolicy, nodeCompanion.c());
        d1_2.c(updater, localMap, nodeCompanion.e());
        Function2 setHash = nodeCompanion.b();
        if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
            updater.I(compositeKeyHash);
            updater.A(compositeKeyHash, setHash);
        }
        // materializer, built from the plain modifier companion, runs after measurePolicy and
        // localMap are written and before the image, overlay and buttons are added.
        materializer.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        Modifier imageModifier = androidx.compose.foundation.layout.r_2.e(companion, 0.0F, 1, null);
        U0.f_2 contentScale = U0.f_2.a.a();
        // This e/N pair encloses only the creation of the painter from imageUri.
        restartComposer.e(1998134191);
        W2.b_2 painter = W2.j_2.a(imageUri, null, null, null, 0, restartComposer, 8, 30);
        restartComposer.N();
        t_2.a(painter, "Captured image", imageModifier, null, contentScale, 0.0F, null, restartComposer, 25008, 104);
        // Called after the image and before the buttons, so within this layout it sits between
        // them.
        PreviewOverlay.show(null, restartComposer, 0, 1);
        // The e/N pair around the hideActions test runs whether or not the buttons are shown, so
        // the e and N counts stay equal on both paths.
        restartComposer.e(-1935244702);
        if (!hideActions) {
            // Moves the callbacks' changed bits into the positions the buttons expect
            int shifted = changed >> 3;
            // Only bits 0x380 and 0x1C00 of changed survive. With changed = 0x380 | 0x1C00,
            // shifting right by 3 gives 0x70 | 0x380, which are the fields CaptureActionButtons
            // reads for retake and continue. OR-ing 6 fills the low 0xe field, so
            // CaptureActionButtons skips its own test of boxScope.
            CaptureActionButtons(boxScope, retakePhotoCallback, continuePhotoCallback, restartComposer, shifted & 0x380 | (shifted & 0x70 | 6));
        }
        restartComposer.N();
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // When x() returns null, no recompose lambda is registered.
        E0_2 scope = restartComposer.x();
        if (scope != null) {
            // Captures all four arguments and changed, then calls CapturedImagePreview again with
            // changed | 1 passed through u0_2.a. For example, changed = 0x1C00 becomes 0x1C01
            // before that call.
            final class PreviewRecompose extends Lambda implements Function2 {
                PreviewRecompose() {
                    super(2);
                }

                @Override
                public Object F(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(Composer composer3, int i) {
                    CapturePreviewComposables.CapturedImagePreview(imageUri, hideActions, retakePhotoCallback, continuePhotoCallback, composer3, u0_2.a(changed | 1));
                }
            }
            scope.a(new PreviewRecompose());
        }
    }

    /**
     * Private body of the action row, reached through showCaptureActionButtons. The fields of
     * changed are 0xe for boxScope, 0x70 for retakePhotoCallback and 0x380 for
     * continuePhotoCallback. A zero field makes this method fill that field in itself.
     */
    private static final void CaptureActionButtons(
            final V.c_2 boxScope,
            final Function0 retakePhotoCallback,
            final Function0 continuePhotoCallback,
            Composer composer,
            final int changed
    ) {
        int dirty = changed;
        Composer restartComposer = composer.r(662680088);
        // Each zero field is filled from a call on its own argument: 4 or 2 from Q(boxScope), 32
        // or 16 from l(retakePhotoCallback), and, on the next lines, 256 or 128 from
        // l(continuePhotoCallback).
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.Q(boxScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.l(retakePhotoCallback) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x380) == 0 ? dirty | (restartComposer.l(continuePhotoCallback) ? 256 : 128) : dirty;
        // The mask 0x2db needs bits 2, 16 and 128 set and bits 1, 8, 64 and 512 clear. So 2 | 16 |
        // 128 = 146 passes and u() is asked. Using 32 for the retake field instead gives 162, and
        // 162 & 0x2db = 130, so the row is built.
        if ((dirtyAll & 0x2db) == 146 && restartComposer.u()) {
            restartComposer.B();
        } else {
            // S and the later R share the c_2.G() guard, as in CapturedImagePreview.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(662680088, dirtyAll, -1,
                        "com.examplevendor.component_access.ui.view.compose.CaptureActionButtons (CapturedImagePreview.kt:86)");
            }
            Modifier.a_2 companion = Modifier.a_6;
            B0.c_2.a_2 alignments = B0.c_2.a;
            // boxScope is the f_2.a value CapturedImagePreview passes in, and it places the row
            // through its d method with alignments.b().
            Modifier rowModifier = boxScope.d(companion, alignments.b());
            // The five e calls here are matched by five N calls in reverse order, with t and O
            // inside them, the same pattern as in CapturedImagePreview.
            restartComposer.e(693286680);
            D_2 measurePolicy = G_2.a(V.b_2.a.f(), alignments.l(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int compositeKeyHash = o0.i_2.a(restartComposer, 0);
            r_2 localMap = restartComposer.F();
            W0.g_2.a_2 nodeCompanion = W0.g_2.e_4;
            Function0 factory = nodeCompanion.a();
            Function3 materializer = v_2.c(rowModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(factory);
            } else {
                restartComposer.H();
            }
            Composer updater = d1_2.a(restartComposer);
            d1_2.c(updater, measurePolicy, nodeCompanion.c());
            d1_2.c(updater, localMap, nodeCompanion.e());
            Function2 setHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.A(compositeKeyHash, setHash);
            }
            materializer.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            I_2 rowScope = I_2.a;
            // Both buttons get the same 1.0F value through H_2.b and the same 16 value through
            // o1.h_2.A, so their sizing arguments are identical.
            Modifier retakeWeight = H_2.b(rowScope, companion, 1.0F, false, 2, null);
            float padding = 16;
            Modifier retakeModifier = o_2.i(retakeWeight, o1.h_2.A(padding));
            a_2 retakeShape = ThemeKt.getSwpShapes(restartComposer, 0).getButtonShape();
            l0.s_2 buttonDefaults = l0.s_2.a;
            ThemeColors colors = ThemeKt.getSwpColors(restartComposer, 0);
            int colorsStable = ThemeColors.$stable;
            long retakeContainer = colors.getButtonContainer(restartComposer, colorsStable);
            int defaultsStable = l0.s_2.o;
            // The last argument marks which of the first four colour arguments are real. 14 =
            // 0b1110 leaves only the first bit clear, matching retakeContainer. The continue call
            // below uses 13 = 0b1101, leaving only the second bit clear, matching its
            // button-content colour.
            l0.r_2 retakeColors = buttonDefaults.b(retakeContainer, 0L, 0L, 0L, restartComposer, defaultsStable << 12, 14);
            restartComposer.e(-705097345);
            // retakeChanged is 1 only when the 0x70 field equals 32. A field of 16 keeps the
            // object from g(), unless that object is Composer.a.a().
            int retakeChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
            Object retakeAction = restartComposer.g();
            if (retakeChanged != 0 || retakeAction == Composer.a.a()) {
                // Wraps retakePhotoCallback in a Function0 whose invoke calls the callback and
                // returns Unit.
                final class RetakeClick extends Lambda implements Function0 {
                    RetakeClick() {
                        super(0);
                    }

                    public final void invokeCallback() {
                        retakePhotoCallback.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeCallback();
                        return Unit.INSTANCE;
                    }
                }
                retakeAction = new RetakeClick();
                restartComposer.I(retakeAction);
            }
            Function0 onRetake = (Function0) retakeAction;
            restartComposer.N();
            CapturedImagePreviewComposables singletons = CapturedImagePreviewComposables.INSTANCE;
            // Retake goes to l0.u_2.b with getOutlinedButtonLambda; continue goes to l0.u_2.a with
            // getContinueButtonLambda. Both calls use the same trailing ints.
            l0.u_2.b(onRetake, retakeModifier, false, retakeShape, retakeColors, null, null, null, null, singletons.getOutlinedButtonLambda(), restartComposer, 805306368, 484);
            Modifier continueModifier = o_2.i(H_2.b(rowScope, companion, 1.0F, false, 2, null), o1.h_2.A(padding));
            l0.r_2 continueColors = buttonDefaults.b(0L, ThemeKt.getSwpColors(restartComposer, 0).getButtonContent(restartComposer, colorsStable), 0L, 0L, restartComposer, defaultsStable << 12, 13);
            a_2 continueShape = ThemeKt.getSwpShapes(restartComposer, 0).getButtonShape();
            restartComposer.e(-705096576);
            // continueChanged is 1 only when the 0x380 field equals 256, following the same rule
            // as the retake wrapper.
            int continueChanged = (dirtyAll & 0x380) == 256 ? 1 : 0;
            Object continueAction = restartComposer.g();
            if (continueChanged != 0 || continueAction == Composer.a.a()) {
                final class ContinueClick extends Lambda implements Function0 {
                    ContinueClick() {
                        super(0);
                    }

                    public final void invokeCallback() {
                        continuePhotoCallback.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeCallback();
                        return Unit.INSTANCE;
                    }
                }
                continueAction = new ContinueClick();
                restartComposer.I(continueAction);
            }
            Function0 onContinue = (Function0) continueAction;
            restartComposer.N();
            l0.u_2.a(onContinue, continueModifier, false, continueShape, continueColors, null, null, null, null, singletons.getContinueButtonLambda(), restartComposer, 805306368, 484);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        // As in CapturedImagePreview, a non-null scope gets a lambda that calls again with changed
        // | 1, here through showCaptureActionButtons.
        E0_2 scope = restartComposer.x();
        if (scope != null) {
            final class ButtonsRecompose extends Lambda implements Function2 {
                ButtonsRecompose() {
                    super(2);
                }

                @Override
                public Object F(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(Composer composer3, int i) {
                    CapturePreviewComposables.showCaptureActionButtons(boxScope, retakePhotoCallback, continuePhotoCallback, composer3, u0_2.a(changed | 1));
                }
            }
            scope.a(new ButtonsRecompose());
        }
    }

    /**
     * Public forwarder that passes every argument unchanged to the private CaptureActionButtons.
     */
    public static final void showCaptureActionButtons(
            V.c_2 boxScope,
            Function0 retakePhotoCallback,
            Function0 continuePhotoCallback,
            Composer composer,
            int changed
    ) {
        CaptureActionButtons(boxScope, retakePhotoCallback, continuePhotoCallback, composer, changed);
    }
}
