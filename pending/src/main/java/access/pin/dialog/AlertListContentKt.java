/*
 * Builds a fixed alert-list view: an outer column that fills its parent holds an inner column with
 * an icon, a title and a message, each tinted with the theme's text color. The public
 * showAlertListContent only forwards to the private alertListContent, which emits the layout and
 * then registers itself for restart. Each column goes through the same steps in order: open
 * groups, create or reuse the node, set the measure policy, local map and key hash, then
 * materialize the modifier. All groups are closed in reverse order at the end.
 */
package access.pin.dialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.D_2;
import U0.v_2;

import V.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.M0_2;
import l0.O1_2;

import o0.ScopeUpdateScope;
import o0.G0_2;
import o0.d1_2;
import o0.e_2;
import o0.u0_2;

import app.res2.AppDimens;
import app.res2.StringIds;
import theme.AppColors;
import app.theme.ThemeKt;

public abstract class AlertListContentKt {
    /**
     * Full-size column holding a centered column with an icon and two texts.
     */
    private static final void alertListContent(Composer composer, int changed) {
        // The key passed to r is the same one given to the trace call below, and every path, skip
        // or full body, reaches the scope lookup at the end.
        Composer restartComposer = composer.r(-1212834083);
        // With changed equal to 0 and u() true, only B() runs and the column tree is not rebuilt;
        // any non-zero changed always runs the full body.
        if (changed == 0 && restartComposer.u()) {
            restartComposer.B();
        } else {
            // Tracing runs only while c_2.G() is true; the matching R() near the end is guarded by
            // the same check, so start and end stay paired.
            if (c_2.G()) {
                c_2.S(-1212834083, changed, -1, "com.example.component_access.ui.view.fragment.AlertListContent (AlertsListFragment.kt:61)");
            }
            Modifier.a_2 companion = Modifier.a_6;
            Modifier fillModifier = androidx.compose.foundation.layout.r_2.e(companion, 0.0f, 1, null);
            restartComposer.e(-483455358);
            b_2 arrangement = b_2.a;
            b_2.m_2 outerArrangement = arrangement.g();
            B0.c_2.a_2 alignment = B0.c_2.a;
            // The outer policy combines arrangement g() with alignment k(); the inner column
            // reuses the same arrangement and alignment objects but picks b() and g() instead.
            D_2 outerMeasurePolicy = V.g_2.a(outerArrangement, alignment.k(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int currentCompositeKeyHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 outerLocalMap = restartComposer.F();
            W0.g_2.a_2 node = W0.g_2.e_4;
            Function0 outerConstructor = node.a();
            Function3 outerMaterializer = v_2.c(fillModifier);
            // If the composer's v() is not an e_2, o0.i_2.c() is called before any node is created
            // or reused.
            if (!(restartComposer.v() instanceof e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            // n() decides whether the node is built with the constructor from node.a() or reused
            // through H().
            if (restartComposer.n()) {
                restartComposer.y(outerConstructor);
            } else {
                restartComposer.H();
            }
            Composer outerUpdater = d1_2.a(restartComposer);
            d1_2.c(outerUpdater, outerMeasurePolicy, node.c());
            d1_2.c(outerUpdater, outerLocalMap, node.e());
            Function2 outerSetKeyHash = node.b();
            // The key hash is written only for a new node or when the stored g() differs from the
            // current hash, so an unchanged hash skips both writes.
            if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.g(), currentCompositeKeyHash)) {
                outerUpdater.I(currentCompositeKeyHash);
                outerUpdater.A(currentCompositeKeyHash, outerSetKeyHash);
            }
            // The modifier is materialized only after the measure policy, local map and key hash
            // are set on the node.
            outerMaterializer.invoke(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            V.i_2 columnScope = V.i_2.a;
            // The inner modifier passes companion through r_2.g and then r_2.c with factor 0.6f,
            // unlike the outer one built by r_2.e alone.
            Modifier innerModifier = androidx.compose.foundation.layout.r_2.c(androidx.compose.foundation.layout.r_2.g(companion, 0.0f, 1, null), 0.6f);
            B0.c_2.b_2 innerAlignment = alignment.g();
            b_2.f_2 innerArrangement = arrangement.b();
            restartComposer.e(-483455358);
            // The inner policy is built with flag 54, where the outer one used 0.
            D_2 innerMeasurePolicy = V.g_2.a(innerArrangement, innerAlignment, restartComposer, 54);
            restartComposer.e(-1323940314);
            int currentCompositeKeyHash2 = o0.i_2.a(restartComposer, 0);
            o0.r_2 innerLocalMap = restartComposer.F();
            Function0 innerConstructor = node.a();
            Function3 innerMaterializer = v_2.c(innerModifier);
            if (!(restartComposer.v() instanceof e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(innerConstructor);
            } else {
                restartComposer.H();
            }
            Composer innerUpdater = d1_2.a(restartComposer);
            d1_2.c(innerUpdater, innerMeasurePolicy, node.c());
            d1_2.c(innerUpdater, innerLocalMap, node.e());
            Function2 innerSetKeyHash = node.b();
            if (innerUpdater.n() || !Intrinsics.areEqual(innerUpdater.g(), currentCompositeKeyHash2)) {
                innerUpdater.I(currentCompositeKeyHash2);
                innerUpdater.A(currentCompositeKeyHash2, innerSetKeyHash);
            }
            innerMaterializer.invoke(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // The icon painter comes from AppDimens.alertListIcon, its modifier gets the value 48
            // through o1.h_2.A, and null goes in as the content description.
            K0.c_2 iconPainter = Z0.e_2.d(AppDimens.alertListIcon, restartComposer, 0);
            Modifier iconModifier = androidx.compose.foundation.layout.r_2.o(companion, o1.h_2.A(48));
            AppColors colors = ThemeKt.getAppColors(restartComposer, 0);
            int colorsStable = AppColors.stable;
            g0.i_2.a(iconPainter, null, iconModifier, colors.textColor(restartComposer, colorsStable), restartComposer, 440, 0);
            String title = Z0.i_2.a(StringIds.alertListTitle, restartComposer, 0);
            M0_2 material = M0_2.a;
            int materialStable = M0_2.b;
            TextStyle titleStyle = material.c(restartComposer, materialStable).m();
            long titleColor = ThemeKt.getAppColors(restartComposer, 0).textColor(restartComposer, colorsStable);
            // One spacing of 8 feeds the top offset of both title and message; in each padding
            // call it is the only non-zero float.
            float spacing = 8;
            Modifier titleModifier = androidx.compose.foundation.layout.o_2.m(companion, 0.0f, o1.h_2.A(spacing), 0.0f, 0.0f, 13, null);
            // The title uses text style m() and the message uses a(); both calls pass 48 and 65528
            // as their flag ints.
            O1_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 48, 0, 65528);
            String message = Z0.i_2.a(StringIds.alertListMessage, restartComposer, 0);
            TextStyle messageStyle = material.c(restartComposer, materialStable).a();
            long messageColor = ThemeKt.getAppColors(restartComposer, 0).textColor(restartComposer, colorsStable);
            O1_2.b(message, androidx.compose.foundation.layout.o_2.m(companion, 0.0f, o1.h_2.A(spacing), 0.0f, 0.0f, 13, null), messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, restartComposer, 48, 0, 65528);
            // The six N() and two O() calls mirror, in reverse, the six e(...) and two t() calls
            // above, inner column first, so adding or removing any of them unbalances the groups.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (c_2.G()) {
                c_2.R();
            }
        }
        // x() can return null; a restart lambda is registered only when a scope exists.
        ScopeUpdateScope scope = restartComposer.x();
        if (scope != null) {
            // Restarts this composable on recomposition with the same flags.
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object p02, Object p12) {
                    restart((Composer) p02, ((Number) p12).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer restartedComposer, int flags) {
                    // The restart lambda does not use its flags argument; it sets bit 0 of the
                    // captured changed before u0_2.a, so 0 becomes 1.
                    AlertListContentKt.showAlertListContent(restartedComposer, u0_2.a(changed | 1));
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Public entry point, also reached by the restart lambda, that delegates unchanged to
     * alertListContent.
     */
    public static final void showAlertListContent(Composer composer, int i) {
        alertListContent(composer, i);
    }
}
