/*
 * Draws one row of a category's lazy risk list. The lazy list calls invoke with an item scope, the
 * row index, a composer and flags; invoke unboxes these and hands them to renderRiskItem. That
 * method reads the risk at the index from val$risks and wraps the row in a clickable box whose
 * handler is built from the stored onRiskClick and that risk. The box holds a padded row with a 20
 * dp icon and the risk name, then closes. A divider follows every row except the last one of
 * val$allRisks.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.I_2;
import V.K_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.AppColors;
import app.theme.ThemeKt;

import com.mitanix.component_destination.data.json.response.DestinationRisk;

import resources.Drawables;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.C0_2;
import l0.M0_2;
import l0.O1_2;

import o0.G0_2;
import o0.d1_2;
import o0.r_2;

/**
 * Item body for the lazy risk list: a clickable box holding an icon and the risk name, then a
 * divider.
 */
public final class RiskItemContent extends Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Used only to decide which item is last. RiskListContent passes the same list for both
     * fields.
     */
    final List val$allRisks;
    /**
     * Read by position for each row; RiskListContent sets the row count from this same list's
     * size, so every index it is given lies within the list.
     */
    final List val$risks;
    /**
     * Not called here directly; it is passed into the RiskClickAction built for each row.
     */
    final Function1 val$onRiskClick;
    public RiskItemContent(List risks, List allRisks, Function1 onRiskClick) {
        super(4);
        this.val$risks = risks;
        this.val$allRisks = allRisks;
        this.val$onRiskClick = onRiskClick;
    }

    public final void renderRiskItem(W.b_2 item, int index, Composer composerInstance, int compositionFlags) {
        int localCompositionFlags = compositionFlags;
        // Fills in change bits for item and index only where the caller did not set them.
        if ((compositionFlags & 14) == 0) {
            // Slot mask 14 holds the item scope's bits; when the caller left them at 0, the scope
            // is compared here, giving 4 if Q is true and 2 if it is false.
            localCompositionFlags |= composerInstance.Q(item) ? 4 : 2;
        }

        if ((compositionFlags & 112) == 0) {
            // Slot mask 112 holds the index's bits; an int index is compared with i, giving 32 if
            // it is true and 16 if it is false.
            localCompositionFlags |= composerInstance.i(index) ? 32 : 16;
        }

        // 146 means both the item and the index are unchanged; only then may the row be skipped.
        if ((localCompositionFlags & 731) != 146 || !composerInstance.u()) {
            // This method sets only the values 2, 4, 16 and 32, so the 128 bit of 146 must already
            // be in compositionFlags for the row to be skipped.
            if (androidx.compose.runtime.c_2.G()) {
                // Trace label fixed by the lazy-list item API, not by this class.
                androidx.compose.runtime.c_2.S(-1091073711, localCompositionFlags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }

            // The risk is read before any node is built because both the click handler and the
            // name text need it.
            DestinationRisk risk = (DestinationRisk) this.val$risks.get(index);
            // The whole box is clickable, so a tap anywhere on the row reports the risk.
            Modifier clickableModifier = androidx.compose.foundation.e_2.e(Modifier.a_6, false, null, null,
                    new RiskClickAction(this.val$onRiskClick, risk),
                7, null);

            composerInstance.e(733328855);
            B0.c_2 alignment = B0.c_2.a.o();
            D_2 boxMeasurementPolicy = androidx.compose.foundation.layout.d_2.g(alignment, false, composerInstance, 0);
            composerInstance.e(-1323940314);

            int systemFlagsBits = o0.i_2.a(composerInstance, 0);
            r_2 compositionLocalMap = composerInstance.F();
            W0.g_2.a_2 uiNode = W0.g_2.e_4;
            Function0 itemLayoutNodes = uiNode.a();
            Function3 measuredLayoutItem = v_2.c(clickableModifier);

            if (!(composerInstance.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }

            composerInstance.t();
            if (composerInstance.n()) {
                composerInstance.y(itemLayoutNodes);
            } else {
                composerInstance.H();
            }

            Composer composerCopy = d1_2.a(composerInstance);
            d1_2.c(composerCopy, boxMeasurementPolicy, uiNode.c());
            d1_2.c(composerCopy, compositionLocalMap, uiNode.e());

            Function2 positioningLambda = uiNode.b();
            if (composerCopy.n() || !Intrinsics.areEqual(composerCopy.g(), systemFlagsBits)) {
                composerCopy.I(systemFlagsBits);
                composerCopy.A(systemFlagsBits, positioningLambda);
            }

            measuredLayoutItem.g(G0_2.a(G0_2.b(composerInstance)), composerInstance, 0);
            composerInstance.e(2058660585);
            androidx.compose.foundation.layout.f_2 layoutScopeImpl = androidx.compose.foundation.layout.f_2.a;
            B0.c_2.c_3 verticalAlignment = B0.c_2.a.i();
            // The inner row fills the width and has 12 dp padding on all sides, inside the
            // clickable box.
            Modifier contentModifier = androidx.compose.foundation.layout.o_2.i(
                    androidx.compose.foundation.layout.r_2.g(Modifier.a_6, 0.0f, 1, null),
                    o1.h_2.A((float) 12));

            composerInstance.e(693286680);
            V.b_2.e_2 rowLayoutMeasurement = V.b_2.a.f();
            D_2 rowMeasurementPolicy = G_2.a(rowLayoutMeasurement, verticalAlignment, composerInstance, 48);

            composerInstance.e(-1323940314);
            int innerSystemFlags = o0.i_2.a(composerInstance, 0);
            r_2 innerCompositionLocalMap = composerInstance.F();
            Function0 innerLayoutNodes = uiNode.a();
            Function3 innerMeasuredLayoutItem = v_2.c(contentModifier);

            if (!(composerInstance.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }

            composerInstance.t();
            if (composerInstance.n()) {
                composerInstance.y(innerLayoutNodes);
            } else {
                composerInstance.H();
            }

            Composer innerComposerCopy = d1_2.a(composerInstance);
            d1_2.c(innerComposerCopy, rowMeasurementPolicy, uiNode.c());
            d1_2.c(innerComposerCopy, innerCompositionLocalMap, uiNode.e());

            Function2 innerPositioningLambda = uiNode.b();
            if (innerComposerCopy.n() || !Intrinsics.areEqual(innerComposerCopy.g(), innerSystemFlags)) {
                innerComposerCopy.I(innerSystemFlags);
                innerComposerCopy.A(innerSystemFlags, innerPositioningLambda);
            }

            innerMeasuredLayoutItem.g(G0_2.a(G0_2.b(composerInstance)), composerInstance, 0);
            composerInstance.e(2058660585);
            I_2 rowLayoutScopeImpl = I_2.a;

            K0.c_2 iconResource = Z0.e_2.d(Drawables.riskItemIcon, composerInstance, 0);
            AppColors iconThemeColors = ThemeKt.getColors(composerInstance, 0);
            int colorIndex = AppColors.$stable;
            long iconContentColor = iconThemeColors.primaryContent(composerInstance, colorIndex);
            Modifier iconModifier = androidx.compose.foundation.layout.r_2.o(Modifier.a_6, o1.h_2.A((float) 20));

            // The icon is 20 dp and tinted with the theme's primary content colour; its content
            // description is null.
            C0_2.a(iconResource, null, iconModifier, iconContentColor, composerInstance, 440, 0);
            // An 8 dp horizontal gap separates the icon from the name.
            K_2.a(androidx.compose.foundation.layout.r_2.s(Modifier.a_6, o1.h_2.A((float) 8)), composerInstance, 6);

            // getName is called once, and the same value serves both the null check and the text.
            String riskName = risk.getName();
            // A null name shows the icon alone; the group is closed in both cases.
            composerInstance.e(-1548123853);
            if (riskName != null) {
                long textContentColor = ThemeKt.getColors(composerInstance, 0).primaryContent(composerInstance, colorIndex);
                androidx.compose.ui.text.TextStyle captionTextStyle = M0_2.a.c(composerInstance, M0_2.b).b();

                // Mask 65530 clears bits 0 and 2, matching the name and colour passed; all other
                // text arguments keep their defaults.
                O1_2.b(riskName, null, textContentColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, captionTextStyle, composerInstance, 0, 0, 65530);
            }
            composerInstance.N();


            // The first four calls close the row and the last four close the clickable box.
            composerInstance.N();
            composerInstance.O();
            composerInstance.N();
            composerInstance.N();
            composerInstance.N();
            composerInstance.O();
            composerInstance.N();
            composerInstance.N();

            // Divider between items, not after the last one
            if (index < this.val$allRisks.size() - 1) {
                // Example: with three risks, indices 0 and 1 get a divider (each is below 2) and
                // index 2 does not; with one risk, no divider is drawn.
                long dividerColor = ThemeKt.getColors(composerInstance, 0).divider(composerInstance, colorIndex);

                // Mask 13 sets bits 0, 2 and 3, so only the colour is given and the modifier and
                // both 0.0f values keep their defaults.
                g0.e_2.a(null, dividerColor, 0.0f, 0.0f, composerInstance, 0, 13);
            }

            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        } else {
            // Reached only when the masked flags equal 146 and skipping is allowed; the row and
            // its divider are left as drawn.
            composerInstance.B();
        }
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        // The lazy list passes boxed arguments, so the index and flags are unboxed through Number
        // before the typed call.
        renderRiskItem((W.b_2) o, ((Number) o2).intValue(), (Composer) o3, ((Number) o4).intValue());
        return Unit.INSTANCE;
    }
}
