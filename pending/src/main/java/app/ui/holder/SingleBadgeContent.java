/*
 * Draws the badge body by hand through the Composer. It opens its groups, builds one layout node
 * from a measure policy and the modifier, and emits a single text from the singleBadgeTitle string
 * inside that node. It then closes every group it opened. SingleBadgeComposables wraps this
 * singleton as its content lambda under key 1999829214, the same key the trace call below uses.
 */
package app.ui.holder;

import U0.D_2;

import V.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.M0_2;
import l0.O1_2;

import o0.G0_2;
import o0.d1_2;
import o0.i_2;

import o1.h_2;

import res.StringIds;

// Column with a single bottom-padded, single-line title.
final class SingleBadgeContent extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final SingleBadgeContent INSTANCE = new SingleBadgeContent();

    SingleBadgeContent() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // When the low bits of i equal 2 and composer.u() is true, the whole body is skipped after
        // composer.B(), so nothing below runs on that pass.
        if ((i & 11) == 2 && composer.u()) {
            composer.B();
            return;
        }
        // The S call here and the R call at the end are both guarded by G(), so they are made as a
        // pair.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1999829214, i, -1, "com.example.feature_dashboard.ui.viewholder.ComposableSingletons$SingleBadgeWidgetViewHolderKt.lambda-1.<anonymous> (SingleBadgeWidgetViewHolder.kt:30)");
        }
        Modifier modifierG = androidx.compose.foundation.layout.r_2.g(Modifier.a_6, 0.0f, 1, null);
        composer.e(-483455358);
        D_2 measurePolicy = V.g_2.a(b_2.a.g(), B0.c_2.a.k(), composer, 0);
        composer.e(-1323940314);
        int compositionLocalHash = i_2.a(composer, 0);
        o0.r_2 currentCompositionLocals = composer.F();
        W0.g_2.a_2 nodeCompanion = W0.g_2.e_4;
        Function0 factory = nodeCompanion.a();
        Function3 materializer = U0.v_2.c(modifierG);
        if (!(composer.v() instanceof o0.e_2)) {
            i_2.c();
        }
        composer.t();
        // The node factory reaches the composer through y only when n() is true; otherwise H() is
        // called and the factory is not used.
        if (composer.n()) {
            composer.y(factory);
        } else {
            composer.H();
        }
        Composer composer1 = d1_2.a(composer);
        d1_2.c(composer1, measurePolicy, nodeCompanion.c());
        d1_2.c(composer1, currentCompositionLocals, nodeCompanion.e());
        Function2 setCompositionLocalMap = nodeCompanion.b();
        // The hash is stored and setCompositionLocalMap is applied only when n() is true or the
        // stored value differs from compositionLocalHash, so an unchanged hash skips that work.
        if (composer1.n() || !Intrinsics.areEqual(composer1.g(), Integer.valueOf(compositionLocalHash))) {
            composer1.I(Integer.valueOf(compositionLocalHash));
            composer1.A(Integer.valueOf(compositionLocalHash), setCompositionLocalMap);
        }
        materializer.invoke(G0_2.a(G0_2.b(composer)), composer, 0);
        composer.e(2058660585);
        Modifier modifierM = androidx.compose.foundation.layout.o_2.m(V.i_2.a.c(Modifier.a_6, B0.c_2.a.g()), 0.0f, 0.0f, 0.0f, h_2.A(8), 7, null);
        O1_2.b(Z0.i_2.a(StringIds.singleBadgeTitle, composer, 0), modifierM, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.a.b(), false, 1, 0, null, M0_2.a.c(composer, M0_2.b).b(), composer, 0, 3120, 55292);
        // These four closing calls mirror, in reverse order, the e(2058660585), t(),
        // e(-1323940314) and e(-483455358) opens above; adding a group on one side only would
        // leave them unbalanced.
        composer.N();
        composer.O();
        composer.N();
        composer.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
