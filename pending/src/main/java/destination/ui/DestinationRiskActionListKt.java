/*
 * Renders a destination's risk summary as Compose UI. DestinationRiskActionContent lays out a
 * full-width column: optional info cards for transport, travel risk and medical risk, an optional
 * country heading, a fixed section heading, and one RiskCategory card per named entry of the risk
 * map. RiskCategory keeps a remembered expanded flag and, while open, nests a lazy list built by
 * RiskListContent, whose rows carry onRiskClick down to each risk. RiskInfoCard draws each
 * coloured info card and skips its body when its change bits allow. Each of the three composables
 * registers a restart lambda that re-enters through the matching public show* wrapper with the
 * captured arguments. Every optional section sits inside its own keyed e(...)/N() pair, so the
 * pairs match whether or not the section is drawn.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.H_2;
import V.I_2;
import V.K_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppColors;
import app.theme.ThemeKt;

import com.mitanix.component_destination.data.json.response.Destination;

import model.RiskLevel;

import resources.Drawables;
import resources.Strings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.B_2;
import l0.C0_2;
import l0.C_2;
import l0.E_2;
import l0.M0_2;
import l0.O1_2;

import o0.E0_2;
import o0.G0_2;
import o0.Q0_2;
import o0.d1_2;
import o0.u0_2;

import o1.h_2;

/**
 * Composable screens listing a destination's transport note, risk levels and risk categories, each
 * category an expandable card of risks.
 */
public abstract class DestinationRiskActionListKt {
    /**
     * Draws in order: transportation card, travel-risk card, medical-risk card, country title,
     * section title, then one card per named category. Any of the destination parts is skipped
     * when its value is null, and a null destination shows only the section title and categories.
     */
    private static final void DestinationRiskActionContent(
        final Map risksByCategory,
        final Destination destination,
        final Function1 onRiskClick,
        Composer composer,
        final int $changed
    ) {
        // The group key passed here must stay the same between compositions, or the runtime cannot
        // match this call to its earlier slot data.
        Composer startedComposer = composer.r(496467576);
        // The key given to S is the same 496467576 passed to r above, and the matching R call at
        // the end of the method sits behind the same G() check, so the two calls are kept in step.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(496467576, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.DestinationRiskActionContent (DestinationRiskActionListFragment.kt:117)");
        }

        // Under the trailing mask-and-null default convention, mask 1 leaves the single float
        // argument at its default, so the 0.0f written here is not the value used.
        Modifier columnModifier = r_2.e(Modifier.a_6, 0.0f, 1, null);
        startedComposer.e(-483455358);
        // The measure policy is computed before the node is emitted and is written onto the node
        // by the updater further down, together with the composition locals.
        D_2 columnMeasurePolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), startedComposer, 0);
        startedComposer.e(-1323940314);
        // The hash is read before the node exists so that it can be compared with the value
        // already stored on a reused node.
        int compositeKeyHash = o0.i_2.a(startedComposer, 0);
        o0.r_2 localMap = startedComposer.F();
        W0.g_2.a_2 uiNode = W0.g_2.e_4;
        Function0 emitter = uiNode.a();
        // The modifier is wrapped now, but it is applied only after the node's policy, locals and
        // key hash have been set.
        Function3 materializeModifier = v_2.c(columnModifier);
        // The column must be emitted into a node applier; any other applier is rejected here
        // before a node is created.
        if (!(startedComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        startedComposer.t();
        // While inserting, a new layout node is created; otherwise the existing node is reused.
        if (startedComposer.n()) {
            startedComposer.y(emitter);
        } else {
            startedComposer.H();
        }

        // Policy and locals are written on every pass; each d1_2.c call takes the value together
        // with the setter uiNode supplies for that slot.
        Composer updater = d1_2.a(startedComposer);
        d1_2.c(updater, columnMeasurePolicy, uiNode.c());
        d1_2.c(updater, localMap, uiNode.e());
        Function2 setNode = uiNode.b();
        // The composite key hash is written again only for a new node or when the stored value
        // differs, which skips redundant node updates.
        if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
            updater.I(compositeKeyHash);
            updater.A(compositeKeyHash, setNode);
        }

        // The column's modifier is applied as the last step of node setup, after the policy,
        // locals and key hash.
        materializeModifier.g(G0_2.a(G0_2.b(startedComposer)), startedComposer, 0);
        startedComposer.e(2058660585);
        V.i_2 columnScope = V.i_2.a;
        // A null destination and a null transport description both skip the transportation card.
        String transportationDescription = destination != null ? destination.getTransportationDescription() : null;
        // Every e(...) here is paired with the N() after its if-block, so the group stays balanced
        // whether or not the card is drawn.
        startedComposer.e(-693891871);
        if (transportationDescription != null) {
            // Passing 0 as $changed leaves all three parameter slots empty, so RiskInfoCard
            // compares title, description and colour itself on each recomposition.
            RiskInfoCard(
                Z0.i_2.a(Strings.transportationTitle, startedComposer, 0),
                transportationDescription,
                ThemeKt.getColors(startedComposer, 0).transportationBackground(startedComposer, AppColors.$stable),
                startedComposer, 0);
        }
        // Closes the transport group in both branches, so the e(...) above is matched even when
        // the card is left out.
        startedComposer.N();

        // Travel risk is shown for every non-null level, unlike medical risk below, which is
        // filtered by level.
        RiskLevel riskTravelLevel = destination != null ? destination.getRiskTravel() : null;
        startedComposer.e(-693891551);
        if (riskTravelLevel != null) {
            // The 12 dp spacer is drawn only with the travel card, so no gap is left when there is
            // no travel risk.
            K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 12)), startedComposer, 6);
            int titleRes;
            // The title and the card colour both come from the same riskTravelLevel: for medium,
            // titleRes is Strings.riskTravelMedium and the colour comes from medium's
            // getColorRes().
            switch (riskTravelLevel) {
                case low:
                    titleRes = Strings.riskTravelLow;
                    break;
                case medium:
                    titleRes = Strings.riskTravelMedium;
                    break;
                case high:
                    titleRes = Strings.riskTravelHigh;
                    break;
                case extreme:
                    titleRes = Strings.riskTravelExtreme;
                    break;
                default:
                    // Reached only if the RiskLevel enum gains a value not listed above; any new
                    // level needs its own title here.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Flag 48 sets bits 16 and 32, both inside the description mask 112, so RiskInfoCard
            // does not compare the constant empty description itself; the empty text then leaves
            // out the description line and its spacer.
            RiskInfoCard(
                Z0.i_2.a(titleRes, startedComposer, 0),
                "",
                Z0.b_2.a(riskTravelLevel.getColorRes(), startedComposer, 0),
                startedComposer, 48);
        }
        startedComposer.N();

        RiskLevel riskMedicalLevel = destination != null ? destination.getRiskMedical() : null;
        // The outer group is opened even for a null medical level, so the structure matches
        // whether or not a level is present.
        startedComposer.e(-693890840);
        if (riskMedicalLevel != null) {
            // This inner group is opened only for a non-null level and closed at line 160, inside
            // the same branch.
            startedComposer.e(-693890807);
            // Only high and extreme medical risks get a card
            if (kotlin.collections.CollectionsKt.listOf(new RiskLevel[]{
                RiskLevel.high,
                RiskLevel.extreme}).contains(riskMedicalLevel)) {
                // Low and medium medical levels get neither the 12 dp spacer nor a card, so no gap
                // is left for them.
                K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 12)), startedComposer, 6);
                // Only two levels reach this call, so the title is extreme for RiskLevel.extreme
                // and high for every other level that gets here.
                RiskInfoCard(
                    Z0.i_2.a(riskMedicalLevel == RiskLevel.extreme
                        ? Strings.riskMedicalExtreme : Strings.riskMedicalHigh, startedComposer, 0),
                    "",
                    Z0.b_2.a(riskMedicalLevel.getColorRes(), startedComposer, 0),
                    startedComposer, 48);
            }
            startedComposer.N();
        }
        // Closes the outer medical group in both branches; the inner group was already closed
        // inside the if-block.
        startedComposer.N();

        // This 24 dp gap is drawn unconditionally, including for a null destination, so it always
        // sits above the section title.
        K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 24)), startedComposer, 6);

        String countryName = destination != null ? destination.getCountryName() : null;
        // A null destination and a null country name both skip the heading, its padding and the 4
        // dp spacer below it.
        startedComposer.e(-693890089);
        if (countryName != null) {
            // The country name fills the format argument of the countryTitle string.
            String countryTitleText = Z0.i_2.b(Strings.countryTitle, new Object[]{countryName}, startedComposer, 64);
            // The heading copies a theme text style and changes only the font weight: the mask
            // 16777211 is 0xFFFFFB, every bit set except bit 2, which is the font weight's slot
            // after the receiver.
            TextStyle countryTitleStyle = TextStyle.c(
                M0_2.a.c(startedComposer, M0_2.b).m(),
                0L,
                0L,
                FontWeight.y.a(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777211,
                null);
            // The heading colour comes from the app theme, not from the text style copied above.
            long countryTitleColor = ThemeKt.getColors(startedComposer, 0).countryTitle(startedComposer, AppColors.$stable);
            // Only top (8 dp) and bottom (24 dp) padding are given; the mask 5 keeps start and end
            // at their defaults.
            Modifier countryTitleModifier = androidx.compose.foundation.layout.o_2.m(
                Modifier.a_6,
                0.0f,
                h_2.A((float) 8),
                0.0f,
                h_2.A((float) 24),
                5,
                null);

            // Mask 65528 clears bits 0 to 2, matching the text, modifier and colour passed here;
            // all later arguments keep their defaults.
            O1_2.b(
                countryTitleText, countryTitleModifier, countryTitleColor,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countryTitleStyle,
                startedComposer, 48, 0, 65528);

            // With a country name, the gap below the name is the 24 dp bottom padding plus this 4
            // dp spacer, 28 dp before the section title; without one, only the earlier 24 dp
            // spacer separates the cards from the title.
            K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 4)), startedComposer, 6);
        }
        startedComposer.N();

        // The section title is drawn whatever the destination or map holds, so an empty or null
        // map still shows a heading with no cards under it.
        String riskCategoryTitle = Z0.i_2.a(Strings.riskCategoriesTitle, startedComposer, 0);
        TextStyle sectionTitleStyle = M0_2.a.c(startedComposer, M0_2.b).b();
        // Mask 65534 clears only bit 0, so only the text is given and the modifier, colour and
        // every other argument keep their defaults.
        O1_2.b(riskCategoryTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionTitleStyle, startedComposer, 0, 0, 65534);
        // A fixed 16 dp gap separates the section title from the first category card.
        K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 16)), startedComposer, 6);

        // Drop categories without a name
        Map nonNullCategoryMap = null;
        // A null map yields no category cards, while the section title above is still drawn.
        if (risksByCategory != null) {
            // LinkedHashMap keeps the source order, so cards come out in the order of the incoming
            // map.
            nonNullCategoryMap = new LinkedHashMap<>();
            // Entries are copied by reference; only the key is checked, so a named category with a
            // null risk list still gets a card.
            for (Map.Entry entry : (Set<Map.Entry>) risksByCategory.entrySet()) {
                if (entry.getKey() != null) {
                    // Null-named entries are dropped here; an empty-string name is kept and shown
                    // as is.
                    nonNullCategoryMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // The loop sits inside one group whose key stays the same however many categories are
        // drawn.
        startedComposer.e(875707755);
        if (nonNullCategoryMap != null) {
            Set set = nonNullCategoryMap.entrySet();

            // Each category yields one card followed by an 8 dp spacer, so the last card also has
            // a gap below it.
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry categoryEntry = (Map.Entry) it.next();
                String categoryName = (String) categoryEntry.getKey();
                // The value is cast to List without a check, so a non-list value in the map would
                // fail here with a ClassCastException.
                List riskList = (List) categoryEntry.getValue();
                // A null risk list counts as 0 and its card cannot expand into items.
                int riskCount = riskList != null ? riskList.size() : 0;

                // $changed << 3 & 7168 moves the onRiskClick bits from this method's third slot
                // (896) into RiskCategory's fourth slot (896 << 3 is 7168); 512 is set in the
                // third slot, riskList.
                RiskCategory(
                    riskCount,
                    categoryName != null ? categoryName : "",
                    riskList,
                    onRiskClick,
                    startedComposer, $changed << 3 & 7168 | 512);
                K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 8)), startedComposer, 6);
            }
        }
        startedComposer.N();

        // Closes, in reverse order, the groups and node opened for the outer column.
        startedComposer.N();
        startedComposer.O();
        startedComposer.N();
        startedComposer.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }

        // Null when nothing read in this call can invalidate it, and then no restart lambda is
        // registered.
        E0_2 updateScope = startedComposer.x();
        // The restart lambda captures the same map, destination and callback that this call
        // received.
        if (updateScope != null) {
            // Re-runs this composable when its scope is invalidated
            final class RestartContent extends Lambda implements Function2 {
                RestartContent() {
                    super(2);
                }

                /**
                 * A restart re-enters through showDestinationRiskActionContent with the captured
                 * arguments, so it redraws from the values of the last full call; bit 1 is ORed
                 * into $changed before it is passed to u0_2.a.
                 */
                public final void recompose(Composer composer, int i) {
                    DestinationRiskActionListKt.showDestinationRiskActionContent(
                        risksByCategory,
                        destination,
                        onRiskClick, composer,
                        u0_2.a($changed | 1));
                }

                @Override
                public Object F(Object o, Object o2) {
                    // F adapts the generic two-argument Function2 call: the composer is cast and
                    // the boxed Number is unboxed to the int flags.
                    recompose((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new RestartContent());
        }
    }

    /**
     * Card for one category: a count badge, the name, and an arrow toggling a lazy list of its
     * risks. It starts expanded.
     */
    private static final void RiskCategory(
        final int riskCount,
        final String categoryName,
        final List riskList,
        final Function1 onRiskClick,
        Composer composer,
        final int $changed
    ) {
        // RiskCategory has no skip check of its own; its body runs on every call and relies on the
        // card content lambda to skip.
        Composer startedComposer = composer.r(2032713811);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(2032713811, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.RiskCategory (DestinationRiskActionListFragment.kt:222)");
        }

        // This group holds only the remembered state, so reading the slot is bracketed on its own.
        startedComposer.e(2095156202);
        // The expanded state is kept in the slot table on first composition, so it survives
        // recomposition but not removal of this card.
        Object stateHolder = startedComposer.g();
        // Composer.a.a() is compared against the slot value; only when they match is a new state
        // made, starting at true, and stored back into the slot.
        if (stateHolder == Composer.a.a()) {
            stateHolder = Q0_2.j(true, null, 2, null);
            startedComposer.I(stateHolder);
        }
        // The same state object is read by the icon choice and by the list check inside the card,
        // and is captured by the toggle, so all three see one value.
        final MutableState isExpanded$delegate = (MutableState) stateHolder;
        startedComposer.N();

        // Rounded 8 dp corners, the same as RiskInfoCard.
        c0.f_2 cardShape = c0.g_2.c(h_2.A((float) 8));
        // Only the container colour is given; mask 14 sets bits 1 to 3, so the three 0L colours
        // after it keep their defaults.
        B_2 cardColors = C_2.a.b(
            ThemeKt.getColors(startedComposer, 0).categoryBackground(startedComposer, AppColors.$stable),
            0L,
            0L,
            0L,
            startedComposer, C_2.b << 12, 14);

        final class CategoryCardContent extends Lambda implements Function3 {
            CategoryCardContent() {
                super(3);
            }

            /**
             * The card calls this with its scope, a composer and flags; the scope is checked
             * non-null, then the 81 mask decides whether the body may be skipped.
             */
            public final void content(V.h_2 cardScope, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Skips the card body when nothing changed and the composer allows skipping.
                if ((i & 81) == 16 && composer.u()) {
                    composer.B();
                    return;
                }

                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.S(1869906245, i, -1, "com.mitanix.feature_destination.ui.view.fragment.RiskCategory.<anonymous> (DestinationRiskActionListFragment.kt:229)");
                }

                // Padding of 16 dp and 12 dp wraps the whole card body, the header row and the
                // optional list alike.
                Modifier headerModifier = androidx.compose.foundation.layout.o_2.j(Modifier.a_6, h_2.A((float) 16), h_2.A((float) 12));
                Modifier cardContentModifier = headerModifier;

                // A column stacks the fixed header row above the optional list, using the same
                // node-setup sequence as the outer column.
                composer.e(-483455358);
                D_2 columnMeasurePolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), composer, 0);
                composer.e(-1323940314);
                int compositeKeyHash = o0.i_2.a(composer, 0);
                o0.r_2 localMap = composer.F();
                W0.g_2.a_2 uiNode = W0.g_2.e_4;
                Function0 emitter = uiNode.a();
                Function3 materializeModifier = v_2.c(cardContentModifier);
                if (!(composer.v() instanceof o0.e_2)) {
                    o0.i_2.c();
                }
                composer.t();
                if (composer.n()) {
                    composer.y(emitter);
                } else {
                    composer.H();
                }

                Composer updater = d1_2.a(composer);
                d1_2.c(updater, columnMeasurePolicy, uiNode.c());
                d1_2.c(updater, localMap, uiNode.e());
                Function2 setNode = uiNode.b();
                if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                    updater.I(compositeKeyHash);
                    updater.A(compositeKeyHash, setNode);
                }

                materializeModifier.g(G0_2.a(G0_2.b(composer)), composer, 0);
                composer.e(2058660585);
                V.i_2 columnScope = V.i_2.a;

                // Fixed 40 dp header row; the badge and the icon are centred vertically in it.
                Modifier rowModifier = r_2.h(Modifier.a_6, h_2.A((float) 40));
                B0.c_2.c_3 verticalAlignment = B0.c_2.a.i();
                // The header row is built like the outer column, with a row policy in place of the
                // column policy and flags 48 passed to it.
                composer.e(693286680);
                D_2 rowMeasurePolicy = G_2.a(V.b_2.a.f(), verticalAlignment, composer, 48);
                composer.e(-1323940314);
                int rowCompositeKeyHash = o0.i_2.a(composer, 0);
                o0.r_2 rowLocalMap = composer.F();
                Function0 rowEmitter = uiNode.a();
                Function3 materializeModifier2 = v_2.c(rowModifier);
                if (!(composer.v() instanceof o0.e_2)) {
                    o0.i_2.c();
                }
                composer.t();
                if (composer.n()) {
                    composer.y(rowEmitter);
                } else {
                    composer.H();
                }

                Composer rowUpdater = d1_2.a(composer);
                d1_2.c(rowUpdater, rowMeasurePolicy, uiNode.c());
                d1_2.c(rowUpdater, rowLocalMap, uiNode.e());
                Function2 rowSetNode = uiNode.b();
                if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowCompositeKeyHash)) {
                    rowUpdater.I(rowCompositeKeyHash);
                    rowUpdater.A(rowCompositeKeyHash, rowSetNode);
                }

                materializeModifier2.g(G0_2.a(G0_2.b(composer)), composer, 0);
                composer.e(2058660585);
                I_2 rowScope = I_2.a;

                // The badge is a 32 dp box whose background uses the theme's badge colour and the
                // shape from c0.g_2.f(); a centring box policy holds the count inside it.
                Modifier badgeSizedBox = r_2.o(Modifier.a_6, h_2.A((float) 32));
                AppColors badgeColors = ThemeKt.getColors(composer, 0);
                int colorIndex = AppColors.$stable;
                Modifier badgeCircleModifier = androidx.compose.foundation.c_2.c(
                    badgeSizedBox,
                    badgeColors.badgeBackground(composer, colorIndex),
                    c0.g_2.f());

                B0.c_2 centerAlignment = B0.c_2.a.e();
                composer.e(733328855);
                D_2 centerBoxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(centerAlignment, false, composer, 6);
                composer.e(-1323940314);
                int centerBoxHash = o0.i_2.a(composer, 0);
                o0.r_2 centerBoxLocalMap = composer.F();
                Function0 centerBoxEmitter = uiNode.a();
                Function3 materializeModifier3 = v_2.c(badgeCircleModifier);
                if (!(composer.v() instanceof o0.e_2)) {
                    o0.i_2.c();
                }
                composer.t();
                if (composer.n()) {
                    composer.y(centerBoxEmitter);
                } else {
                    composer.H();
                }

                Composer centerBoxUpdater = d1_2.a(composer);
                d1_2.c(centerBoxUpdater, centerBoxMeasurePolicy, uiNode.c());
                d1_2.c(centerBoxUpdater, centerBoxLocalMap, uiNode.e());
                Function2 centerBoxSetNode = uiNode.b();
                if (centerBoxUpdater.n() || !Intrinsics.areEqual(centerBoxUpdater.g(), centerBoxHash)) {
                    centerBoxUpdater.I(centerBoxHash);
                    centerBoxUpdater.A(centerBoxHash, centerBoxSetNode);
                }
                materializeModifier3.g(G0_2.a(G0_2.b(composer)), composer, 0);
                composer.e(2058660585);
                androidx.compose.foundation.layout.f_2 centerBoxScope = androidx.compose.foundation.layout.f_2.a;
                // Shows the count passed in by the caller, not a fresh size of riskList.
                String badgeCountText = String.valueOf(riskCount);
                // The typography tokens and their index are kept in locals because the category
                // title below reads them again.
                M0_2 typographyTokens = M0_2.a;
                int typographyIndex = M0_2.b;
                TextStyle badgeTextStyle = typographyTokens.c(composer, typographyIndex).k();
                O1_2.b(
                    badgeCountText, null,
                    ThemeKt.getColors(composer, 0).primaryContent(composer, colorIndex),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeTextStyle,
                    composer, 0, 0, 65530);

                // These four calls close the centred badge box before the header row continues.
                composer.N();
                composer.O();
                composer.N();
                composer.N();

                // A 12 dp horizontal gap separates the badge from the category name.
                K_2.a(r_2.s(Modifier.a_6, h_2.A((float) 12)), composer, 6);

                // The same single-bit mask as the country heading, 16777211, changes only the font
                // weight of the base style.
                TextStyle categoryTitleStyle = TextStyle.c(
                    typographyTokens.c(composer, typographyIndex).b(),
                    0L,
                    0L,
                    FontWeight.y.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0, 0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777211,
                    null);
                // Weight 1.0f makes the name take the width left between the badge and the icon,
                // which pushes the icon to the end of the row.
                O1_2.b(
                    categoryName,
                    H_2.b(rowScope, Modifier.a_6, 1.0f, false, 2, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    categoryTitleStyle, composer, 0, 0, 65532);

                // The icon follows the expanded state: one shape when open, the other when closed.
                L0.d_2 expandIcon = ((Boolean) isExpanded$delegate.getValue()).booleanValue()
                    ? j0.h_2.a(h0.b_2.a.a())
                    : j0.i_2.a(h0.b_2.a.a());
                // The icon colour is read each time, while the click handler below is remembered.
                long iconColor = ThemeKt.getColors(composer, 0).primaryContent(composer, colorIndex);
                composer.e(-1477384193);
                // The toggle lambda is cached once; it only holds the state object, so it need not
                // be rebuilt.
                Object toggleLambda = composer.g();
                // The same slot check as for the state: only an empty slot gets a new
                // ExpandToggleAction built around isExpanded$delegate.
                if (toggleLambda == Composer.a.a()) {
                    toggleLambda = new ExpandToggleAction(isExpanded$delegate);
                    composer.I(toggleLambda);
                }
                composer.N();
                // The icon has no content description; its modifier makes the icon itself the
                // click target, with mask 7 leaving the three leading clickable arguments at their
                // defaults.
                C0_2.b(
                    expandIcon,
                    null,
                    androidx.compose.foundation.e_2.e(Modifier.a_6, false, null, null, (Function0) toggleLambda, 7, null),
                    iconColor,
                    composer, 48, 0);
                // These four calls close the header row, so the list below sits under the row
                // inside the column.
                composer.N();
                composer.O();
                composer.N();
                composer.N();

                // The list group is opened whether or not the list is drawn and closed right after
                // the if-block.
                composer.e(1446292883);
                // Collapsed, null or empty lists draw nothing below the header, not even the 8 dp
                // spacer.
                if (((Boolean) isExpanded$delegate.getValue()).booleanValue() &&
                    riskList != null && !riskList.isEmpty()) {

                    K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 8)), composer, 6);
                    // A lazy list nested inside a card in a column; only the content argument is
                    // given, all else stays at default.
                    W.a_2.a(null, null, null, false, null, null, null, false,
                        new RiskListContent(riskList, onRiskClick),
                        composer, 0, 255);
                }
                // The first call closes the list group; the next four close the column that holds
                // the header and the list.
                composer.N();
                composer.N();
                composer.O();
                composer.N();
                composer.N();

                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.R();
                }
            }

            @Override
            public Object g(Object o, Object o2, Object o3) {
                content((V.h_2) o, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        }

        // The card fills the width, with mask 1 again leaving the fill fraction at its default;
        // the content lambda is wrapped with key 1869906245, the same key the lambda passes to its
        // trace call.
        E_2.a(
            r_2.g(Modifier.a_6, 0.0f, 1, null),
            cardShape, cardColors,
            null, null,
            w0.b_2.b(startedComposer, 1869906245, true, new CategoryCardContent()),
            startedComposer,
            196614, 24);

        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // As in DestinationRiskActionContent, the restart is registered only when an update scope
        // is returned.
        E0_2 updateScope = startedComposer.x();
        if (updateScope != null) {
            final class RestartCategory extends Lambda implements Function2 {
                RestartCategory() {
                    super(2);
                }

                public final void recompose(Composer composer, int i) {
                    // A restart passes the same riskCount, name and list, so the badge keeps the
                    // count from the last call until the parent calls again.
                    DestinationRiskActionListKt.showRiskCategory(
                        riskCount, categoryName, riskList,
                        onRiskClick,
                        composer, u0_2.a($changed | 1));
                }

                @Override
                public Object F(Object o, Object o2) {
                    recompose((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new RestartCategory());
        }
    }

    /**
     * Card with a warning icon, a title and an optional description on a given background colour.
     */
    private static final void RiskInfoCard(
        final String title,
        final String description,
        final long backgroundColor,
        Composer composer,
        final int $changed
    ) {
        int i;
        // Flags use three bits per parameter: title in mask 14, description in mask 112, colour in
        // mask 896.
        Composer startedComposer = composer.r(1763312729);
        // Mark parameters whose state is not known from the caller as changed or unchanged
        if (($changed & 14) == 0) {
            // With a caller's 0, title contributes 4 if Q(title) is true and 2 if it is false; any
            // caller bits already in slot 14 are kept as they are.
            i = $changed | (startedComposer.Q(title) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 112) == 0) {
            i |= startedComposer.Q(description) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            // Colours are long values, so the colour slot is checked with j instead of Q.
            i |= startedComposer.j(backgroundColor) ? 256 : 128;
        }
        // 146 means all three parameters are unchanged; the body is skipped only then and only if
        // skipping is allowed.
        if ((((i & 731) ^ 146) != 0) || !startedComposer.u()) {
            // Example: if Q reports the title and the other two are unchanged, i is 4 | 16 | 128 =
            // 148; 148 & 731 is 144, 144 ^ 146 is 2, so the body runs.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1763312729, i, -1, "com.mitanix.feature_destination.ui.view.fragment.RiskInfoCard (DestinationRiskActionListFragment.kt:188)");
            }

            // The same 8 dp rounded shape as the category card.
            c0.f_2 infoCardShape = c0.g_2.c(h_2.A((float) 8));
            // (i >> 6 & 14) moves the colour's bits from slot 896 into the first slot of the
            // colour call (896 >> 6 is 14), and mask 14 leaves the other three colours at their
            // defaults.
            B_2 infoCardColors = C_2.a.b(
                backgroundColor, 0L, 0L, 0L,
                startedComposer, (i >> 6 & 14) | (C_2.b << 12), 14);

            final class InfoCardContent extends Lambda implements Function3 {
                InfoCardContent() {
                    super(3);
                }

                public final void content(V.h_2 cardScope, Composer composer, int i) {
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Same skip test as the category card body: only (i & 81) equal to 16 with
                    // skipping allowed leaves the card content untouched.
                    if ((i & 81) == 16 && composer.u()) {
                        composer.B();
                        return;
                    }

                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-272768309, i, -1, "com.mitanix.feature_destination.ui.view.fragment.RiskInfoCard.<anonymous> (DestinationRiskActionListFragment.kt:194)");
                    }

                    // A uniform 16 dp padding surrounds the icon and the text column.
                    Modifier paddedModifier = androidx.compose.foundation.layout.o_2.i(Modifier.a_6, h_2.A((float) 16));
                    Modifier modifierForExtension = paddedModifier;

                    // A row puts the warning icon beside a column of title and description.
                    composer.e(693286680);
                    D_2 rowMeasurePolicy = G_2.a(V.b_2.a.f(), B0.c_2.a.l(), composer, 0);
                    composer.e(-1323940314);
                    int compositeKeyHash = o0.i_2.a(composer, 0);
                    o0.r_2 localMap = composer.F();
                    W0.g_2.a_2 uiNode = W0.g_2.e_4;
                    Function0 emitter = uiNode.a();
                    Function3 materializeModifier = v_2.c(modifierForExtension);
                    if (!(composer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(emitter);
                    } else {
                        composer.H();
                    }

                    Composer updater = d1_2.a(composer);
                    d1_2.c(updater, rowMeasurePolicy, uiNode.c());
                    d1_2.c(updater, localMap, uiNode.e());
                    Function2 setNode = uiNode.b();
                    if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                        updater.I(compositeKeyHash);
                        updater.A(compositeKeyHash, setNode);
                    }

                    materializeModifier.g(G0_2.a(G0_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    I_2 rowScope = I_2.a;

                    K0.c_2 warningIcon = Z0.e_2.d(Drawables.warningIcon, composer, 0);
                    AppColors iconColors = ThemeKt.getColors(composer, 0);
                    int colorIndex = AppColors.$stable;
                    // The icon's content description is null, and mask 4 leaves the modifier
                    // argument at its default.
                    C0_2.a(
                        warningIcon, null, null,
                        iconColors.infoContent(composer, colorIndex),
                        composer, 56, 4);

                    // An 8 dp horizontal gap sits between the warning icon and the text column.
                    K_2.a(r_2.s(Modifier.a_6, h_2.A((float) 8)), composer, 6);

                    // The inner text column uses a plain Modifier.a_6, so it takes only the width
                    // its texts need inside the padded row.
                    composer.e(-483455358);
                    D_2 innerColumnMeasurePolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), composer, 0);

                    composer.e(-1323940314);
                    int innerCompositeKeyHash = o0.i_2.a(composer, 0);
                    o0.r_2 innerLocalMap = composer.F();
                    Function0 innerEmitter = uiNode.a();
                    Function3 innerMaterializeModifier = v_2.c(Modifier.a_6);
                    if (!(composer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(innerEmitter);
                    } else {
                        composer.H();
                    }

                    Composer innerUpdater = d1_2.a(composer);
                    d1_2.c(innerUpdater, innerColumnMeasurePolicy, uiNode.c());
                    d1_2.c(innerUpdater, innerLocalMap, uiNode.e());
                    Function2 innerSetNode = uiNode.b();
                    if (innerUpdater.n() || !Intrinsics.areEqual(innerUpdater.g(), innerCompositeKeyHash)) {
                        innerUpdater.I(innerCompositeKeyHash);
                        innerUpdater.A(innerCompositeKeyHash, innerSetNode);
                    }

                    innerMaterializeModifier.g(G0_2.a(G0_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    V.i_2 innerColumnScope = V.i_2.a;

                    M0_2 typographyTokens = M0_2.a;
                    int typographyIndex = M0_2.b;
                    // The title and the description use different text styles from the same
                    // typography tokens, but share the theme's info colour.
                    TextStyle titleTextStyle = typographyTokens.c(composer, typographyIndex).n();
                    O1_2.b(
                        title, null,
                        ThemeKt.getColors(composer, 0).infoContent(composer, colorIndex),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleTextStyle,
                        composer, 0, 0, 65530);

                    // The description group is opened in both branches, so a blank description
                    // still leaves a balanced group.
                    composer.e(992306117);
                    // A null, empty or blank description drops both the text and its 4 dp spacer.
                    if (!ig.l_2.d0(description)) {
                        K_2.a(r_2.h(Modifier.a_6, h_2.A((float) 4)), composer, 6);

                        TextStyle descriptionTextStyle = typographyTokens.c(composer, typographyIndex).b();
                        // Mask 65530 clears bits 0 and 2, matching the text and colour passed;
                        // every other argument keeps its default.
                        O1_2.b(
                            description, null,
                            ThemeKt.getColors(composer, 0).infoContent(composer, colorIndex),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            descriptionTextStyle, composer, 0, 0, 65530);
                    }

                    // The first four calls close the inner column and the last four close the row,
                    // in reverse order of opening.
                    composer.N();
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();

                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }

                @Override
                public Object g(Object o, Object o2, Object o3) {
                    content((V.h_2) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            // The card fills the width and draws its content through a lambda wrapped with key
            // -272768309, the key also used by its trace call.
            E_2.a(
                r_2.g(Modifier.a_6, 0.0f, 1, null),
                infoCardShape, infoCardColors,
                null, null,
                w0.b_2.b(startedComposer, -272768309, true, new InfoCardContent()),
                startedComposer, 196614, 24);

            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        } else {
            // Reached only when all three parameters are known unchanged and skipping is allowed;
            // the card is left as drawn, and the restart below is still registered.
            startedComposer.B();
        }

        // The restart is registered after both branches, so a skipped call can still be re-run
        // later.
        E0_2 updateScope = startedComposer.x();
        if (updateScope != null) {
            final class RestartInfoCard extends Lambda implements Function2 {
                RestartInfoCard() {
                    super(2);
                }

                public final void recompose(Composer composer, int i) {
                    // The restart passes the same title, description and colour it captured from
                    // this call.
                    DestinationRiskActionListKt.showRiskInfoCard(
                        title, description, backgroundColor,
                        composer,
                        u0_2.a($changed | 1));
                }

                @Override
                public Object F(Object o, Object o2) {
                    recompose((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new RestartInfoCard());
        }
    }

    /**
     * Public entry point that forwards every argument unchanged to the private composable; the
     * restart lambda also calls it.
     */
    public static final void showDestinationRiskActionContent(
        final Map risksByCategory,
        final Destination destination,
        final Function1 onRiskClick,
        final Composer composer,
        final int i) {

        DestinationRiskActionContent(risksByCategory, destination, onRiskClick, composer, i);
    }


    /**
     * Forwards unchanged to RiskCategory; RestartCategory re-enters through this wrapper.
     */
    public static final void showRiskCategory(
        final int count,
        final String title,
        final List risksList,
        final Function1 onRiskClick,
        final Composer compose,
        final int i) {

        RiskCategory(count, title, risksList, onRiskClick, compose, i);
    }
    /**
     * Forwards unchanged to RiskInfoCard; RestartInfoCard re-enters through this wrapper.
     */
    public static final void showRiskInfoCard(final String title, final String info, final long i, final Composer composer, final int i2) {
        RiskInfoCard(title, info, i, composer, i2);
    }
}
