/*
 * Builds a Compose view that holds one button per custom link and inserts it at the top of a
 * LinearLayout in a fragment's view. inflateCustomLinkViews removes ComposeView children left from
 * earlier calls, then sets content that wraps a column in ThemeKt.AppTheme and calls
 * customLinkCompose once per link. customLinkCompose lays out a box around a full-width button
 * labelled with the link's label. A click hands the context, the link and the two caller callbacks
 * to handleCustomLinkClick. Both callbacks travel unchanged from the public method down to every
 * button, so a caller must supply both, even if only one link type appears.
 */
package app.util;

import Be.Pair;
import Be.Unit;
import Be.z_2;

import H0.Color;

import Pe.Intrinsics;

import U0.D_2;
import U0.v_2;

import V.H_2;
import V.b_2;
import V.g_2;
import V.i_2;

import app.model.CustomLink;
import app.model.Endpoint;
import app.model.LinkMeta;
import app.model.LinkType;
import app.model.SourceType;

import app.theme.ThemeKt;

import app.ui.animation.LinkLauncher;

import access.timing.IntentsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.core.view.g0_2;
import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.animatedsize.M0_2;
import ui.animatedsize.O1_2;
import ui.animatedsize.u_2;

import o0.G0_2;
import o0.ScopeUpdateScope;
import o0.d1_2;
import o0.e_2;
import o0.u0_2;

import o1.Dp;
import o1.TextUnitKt;

/**
 * Renders custom links as a column of buttons and routes a clicked link by its type.
 */
public abstract class CustomLinkHandler {
    /**
     * Emits one full-width button for a link. A click routes through handleCustomLinkClick with no
     * pre-launch hook.
     */
    private static final void customLinkCompose(
            Context context,
            CustomLink customLink,
            Function1<? super String, Unit> onEmbeddedWebLinkCallback,
            Function1<? super String, Unit> onQrScannerLinkCallback,
            Composer composer,
            final int changed
    ) {
        // Every call in this method uses current, the Composer returned by r, rather than the
        // composer parameter; the same key goes to traceEventStart just below.
        Composer current = composer.r(1280784323);
        if (ComposerKt.isTraceInProgress()) {
            // This start and the traceEventEnd after the button are each guarded by
            // isTraceInProgress, so they pair up when tracing stays on for the whole call.
            ComposerKt.traceEventStart(1280784323, changed, -1, "com.example.baseapp.data.utils.CustomLinkCompose (CustomLinkHandler.kt:76)");
        }
        // modFull is the base of two separate chains: mod for the surrounding box, and the one
        // passed beside the click handler for the button itself.
        Modifier.a_2 modFull = Modifier.a_6;
        // mod reaches the layout only through v_2.c(mod) below, so changing the 60 or the 4 given
        // to Dp.A here affects the box and not the button's own modifier.
        Modifier mod = o_2.k(r_2.k(r_2.g(modFull, 0.0f, 1, null), Dp.A(60)), 0.0f, Dp.A(4), 1, null);
        // The three e(...) calls in this method are closed by the three N() calls after the
        // button, with one O() among them; adding or removing a call on either side breaks that
        // pairing.
        current.e(733328855);
        // boxMeasure and compositionLocalsMap are computed before the node is started, because
        // both are written into it through d1_2.c right after.
        D_2 boxMeasure = androidx.compose.foundation.layout.d_2.g(B0.c_2.a.o(), false, current, 0);
        current.e(-1323940314);
        int hash = o0.i_2.a(current, 0);
        o0.r_2 compositionLocalsMap = current.F();
        Function0 constructor = W0.g_2.e_4.a();
        Function3 materializer = v_2.c(mod);
        if (!(current.v() instanceof e_2)) {
            o0.i_2.c();
        }
        current.t();
        // Only when n() is true does y() receive the constructor from W0.g_2.e_4.a(); otherwise
        // H() runs and the constructor goes unused.
        if (current.n()) {
            current.y(constructor);
        } else {
            current.H();
        }
        Composer nodeComposer = d1_2.a(current);
        d1_2.c(nodeComposer, boxMeasure, W0.g_2.e_4.c());
        d1_2.c(nodeComposer, compositionLocalsMap, W0.g_2.e_4.e());
        Function2 hashSetter = W0.g_2.e_4.b();
        // The hash is written only when n() is true or the stored g() value differs. For example,
        // with n() false, g() returning 5 and hash 5, nothing runs; with hash 7, both I(7) and
        // A(7, hashSetter) run.
        if (nodeComposer.n() || !Intrinsics.areEqual(nodeComposer.g(), hash)) {
            nodeComposer.I(hash);
            nodeComposer.A(hash, hashSetter);
        }
        // The materializer runs only after measure, locals and hash are stored, and it receives
        // current wrapped by G0_2.b and G0_2.a, not nodeComposer.
        materializer.invoke(G0_2.a(G0_2.b(current)), current, 0);
        current.e(2058660585);
        f_2 colScope = f_2.a;
        final Context ctx = context;
        final CustomLink customLinkL = customLink;
        u_2.a(
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // A click calls handleCustomLinkClick directly on the thread that delivers it.
                    // Both wrappers are created anew on every click, and the callbacks reach the
                    // routing only through them.
                    handleCustomLinkClick(
                        ctx,
                        customLinkL,
                        null,
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String it) {
                                // The embedded web callback is reached only from the BROWSER
                                // branch, with a non-null URL, so this check holds there.
                                Intrinsics.checkNotNullParameter(it, "it");
                                onEmbeddedWebLinkCallback.invoke(it);
                                return Unit.INSTANCE;
                            }
                        },
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String it) {
                                // This wrapper has no non-null check and must not get one. The QR
                                // branch always passes null, and EXTERNAL_QR may.
                                onQrScannerLinkCallback.invoke(it);
                                return Unit.INSTANCE;
                            }
                        }
                    );
                    // Whatever handleCustomLinkClick produces is not read; the click handler
                    // returns once routing returns.
                    return Unit.INSTANCE;
                }
            },
            r_2.e(modFull, 0.0f, 1, null),
            false,
            M0_2.a.b(current, M0_2.b).c().b(c0.c_2.b(Dp.A(14))),
            null,
            null,
            null,
            null,
            null,
            w0.b_2.b(current, -1186314951, true, new Function3<H_2, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(H_2 buttonScope, Composer $composer, Integer $changed) {
                    // The boxed overload serves the Function3 interface: it unboxes $changed and
                    // forwards to the int overload, where all the work happens.
                    invoke(buttonScope, $composer, $changed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(H_2 buttonScope, Composer $composer, int $changed) {
                    // buttonScope is checked under the name $this$Button but is not used
                    // afterwards; the label reads only customLinkL and the theme.
                    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                    // When the masked changed bits equal 16 and u() is true, the label is not
                    // emitted and only B() runs.
                    if (($changed & 0x51) == 16 && $composer.u()) {
                        $composer.B();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1186314951, $changed, -1, "com.example.baseapp.data.utils.CustomLinkCompose.<anonymous>.<anonymous> (CustomLinkHandler.kt:89)");
                        }
                        String it = customLinkL.getLabel();
                        // A link without a label still renders a button, with empty text.
                        String text = it == null ? "" : it;
                        // Colour and size are passed as separate arguments next to the H4 style
                        // from getAppTypography; alignment comes from
                        // TextAlign.h(TextAlign.b.a()).
                        long textColor = Color.b.g();
                        long fontSize = TextUnitKt.f(14);
                        TextStyle textStyle = ThemeKt.getAppTypography($composer, 0).getH4();
                        O1_2.b(
                            text,
                            null,
                            textColor,
                            fontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.h(TextAlign.b.a()),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            $composer,
                            3456,
                            0,
                            65010
                        );
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }),
            current,
            805306416,
            500
        );
        current.N();
        current.O();
        current.N();
        current.N();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // x() is called only after every group above is closed. When it returns null, the method
        // ends with nothing handed on; otherwise the lambda below is passed to a().
        ScopeUpdateScope endRestartGroup = current.x();
        if (endRestartGroup != null) {
            final Context ctx2 = context;
            final CustomLink customLinkL2 = customLink;
            // The lambda calls this function again with the same context, link and callbacks. It
            // passes the original changed flags with bit 0 set.
            endRestartGroup.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer, Integer $force) {
                    // $force is unboxed and passed on, but the int overload ignores it and always
                    // uses the changed value captured from the first call.
                    invoke($composer, $force.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // With the 72 that inflateCustomLinkViews passes, changed | 1 is 73, which
                    // goes through u0_2.a before reaching the repeated call.
                    customLinkCompose(
                        ctx2,
                        customLinkL2,
                        onEmbeddedWebLinkCallback,
                        onQrScannerLinkCallback,
                        $composer,
                        u0_2.a(changed | 1)
                    );
                }
            });
        }
    }


    /**
     * Replaces the Compose link list inside the view with id containerId in the fragment's view.
     * Nothing happens when o1() returns null or no view has that id. The view found must be a
     * LinearLayout, or the assignment throws ClassCastException.
     */
    public static final void inflateCustomLinkViews(
            Fragment fragment,
            int containerId,
            final List<CustomLink> customLinks,
            final Function1<? super String, Unit> onEmbeddedWebLinkCallback,
            final Function1<? super String, Unit> onQrScannerLinkCallback
    ) {
        // customLinks is not checked, because the column treats null as an empty list. fragment,
        // checked under the name <this>, and both callbacks must be non-null, since the callbacks
        // reach every button without any further check.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(onEmbeddedWebLinkCallback, "onEmbeddedWebLinkCallback");
        Intrinsics.checkNotNullParameter(onQrScannerLinkCallback, "onQrScannerLinkCallback");
        // findViewById searches only the view returned here and its descendants, so a view with
        // containerId elsewhere in the window is not found through this path.
        View view = fragment.o1();
        if (view != null) {
            LinearLayout linearLayout = view.findViewById(containerId);
            if (linearLayout != null) {
                // Drop compose views left over from an earlier inflation
                for (Iterator iterator = g0_2.a(linearLayout).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    // Every ComposeView child is removed, not only ones this method added. Other
                    // children stay in place.
                    if (child instanceof ComposeView) {
                        linearLayout.removeView(child);
                    }
                }
                // Removal runs before the new ComposeView is added, because the loop above would
                // otherwise remove it too.
                Context context = fragment.requireContext();
                // requireContext throws IllegalStateException when the fragment has no context.
                // That happens after the old ComposeView children are already removed, so the
                // container is left with neither the old list nor a new one.
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The ComposeView gets the fragment's context and a null attribute set.
                ComposeView composeView = new ComposeView(context, null, 0, 6, null);
                // setContent only stores the lambda. customLinks and the callbacks are read when
                // the view composes, once it is attached to a window, not during this call.
                composeView.setContent(w0.b_2.c(1005394235, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer $changed) {
                        invoke(composer, $changed.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer $composer, int $changed) {
                        // When the masked changed bits equal 2 and u() is true, nothing is emitted
                        // and only B() runs.
                        if (($changed & 0xb) == 2 && $composer.u()) {
                            $composer.B();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1005394235, $changed, -1, "com.example.baseapp.data.utils.inflateCustomLinkViews.<anonymous>.<anonymous>.<anonymous> (CustomLinkHandler.kt:52)");
                            }
                            // The column is passed as AppTheme's content through a second keyed
                            // lambda, so every button below composes inside AppTheme.
                            ThemeKt.AppTheme(w0.b_2.b($composer, -1674877615, true, new Function2<Composer, Integer, Unit>() {
                                @Override
                                public Unit invoke(Composer $composer2, Integer $changed2) {
                                    invoke($composer2, $changed2.intValue());
                                    return Unit.INSTANCE;
                                }

                                public final void invoke(Composer $composer2, int $changed2) {
                                    if (($changed2 & 0xb) == 2 && $composer2.u()) {
                                        $composer2.B();
                                    } else {
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(-1674877615, $changed2, -1, "com.example.baseapp.data.utils.inflateCustomLinkViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomLinkHandler.kt:53)");
                                        }
                                        // The four e(...) calls in this column are closed by the
                                        // four N() calls after the loop, with O() third in line,
                                        // following the same layout sequence as customLinkCompose.
                                        $composer2.e(-483455358);
                                        Modifier.a_2 modifier = Modifier.a_6;
                                        D_2 columnMeasure = g_2.a(b_2.a.g(), B0.c_2.a.k(), $composer2, 0);
                                        $composer2.e(-1323940314);
                                        int hash = o0.i_2.a($composer2, 0);
                                        o0.r_2 compositionLocalsMap = $composer2.F();
                                        Function0 constructor = W0.g_2.e_4.a();
                                        Function3 materializer = v_2.c(modifier);
                                        if (!($composer2.v() instanceof e_2)) {
                                            o0.i_2.c();
                                        }
                                        // This node sequence repeats the one in customLinkCompose
                                        // step for step, with columnMeasure and the plain modifier
                                        // in place of boxMeasure and mod.
                                        $composer2.t();
                                        if ($composer2.n()) {
                                            $composer2.y(constructor);
                                        } else {
                                            $composer2.H();
                                        }
                                        Composer nodeComposer = d1_2.a($composer2);
                                        d1_2.c(nodeComposer, columnMeasure, W0.g_2.e_4.c());
                                        d1_2.c(nodeComposer, compositionLocalsMap, W0.g_2.e_4.e());
                                        Function2 hashSetter = W0.g_2.e_4.b();
                                        if (nodeComposer.n() || !Intrinsics.areEqual(nodeComposer.g(), hash)) {
                                            nodeComposer.I(hash);
                                            nodeComposer.A(hash, hashSetter);
                                        }
                                        materializer.invoke(G0_2.a(G0_2.b($composer2)), $composer2, 0);
                                        $composer2.e(2058660585);
                                        i_2 columnScope = i_2.a;
                                        $composer2.e(-1328892585);
                                        // A null list yields an empty column. Links render in list
                                        // order, one button each.
                                        if (customLinks != null) {
                                            // A list of three links yields three buttons in list
                                            // order, and a link that appears twice yields two
                                            // identical buttons. Every item passes 72 as changed,
                                            // the value on which the restart lambda in
                                            // customLinkCompose later sets bit 0.
                                            for (CustomLink link : customLinks) {
                                                // requireContext runs for each item during
                                                // composition. It throws IllegalStateException if
                                                // the fragment is no longer attached at that moment.
                                                Context itemContext = fragment.requireContext();
                                                Intrinsics.checkNotNullExpressionValue(itemContext, "requireContext(...)");
                                                // All buttons share the same two callbacks, so a
                                                // callback learns which link fired only from the
                                                // string it receives.
                                                customLinkCompose(itemContext, link, onEmbeddedWebLinkCallback, onQrScannerLinkCallback, $composer2, 72);
                                            }
                                        }
                                        $composer2.N();
                                        $composer2.N();
                                        $composer2.O();
                                        $composer2.N();
                                        $composer2.N();
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd();
                                        }
                                    }
                                }
                            }), $composer, 6);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }));
                // Index 0 puts the link list above any existing children. -1 and -2 are
                // MATCH_PARENT width and WRAP_CONTENT height.
                linearLayout.addView(composeView, 0, new ViewGroup.LayoutParams(-1, -2));
            }
        }
    }

}
