/*
 * Renders a destination's travel section with Jetpack Compose. The section has an optional card
 * holding the destination's guardrail description, followed by one card per access status in a
 * map, each listing the names of that status's guardrails. DestinationTravelContent and
 * GuardrailCard are public pass-throughs to the private render methods, and renderTravelContent
 * calls renderGuardrailCard once per map entry with that status's title, icon, color resource id
 * and guardrail list. Each render method opens a restart group on the passed Composer, emits its
 * layout and ends the group; when a scope comes back, it registers a lambda that calls the public
 * wrapper again with the same captured arguments. Card bodies are inner Lambda classes that
 * capture the enclosing call's parameters and locals, so each one sees the values of the run that
 * built it.
 */
package destination.ui;

import access.status.AccessStatus;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.mitanix.component_destination.data.json.response.Destination;
import com.mitanix.component_destination.data.json.response.DestinationGuardrail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o1.h_2;

import res.Drawables;
import res.Strings;

import theme.AppColors;
import app.theme.ThemeKt;

/**
 * Holds only static composables and no fields, so every input arrives through parameters or the
 * Composer; being abstract, it is not instantiated directly.
 */
public abstract class DestinationTravelFragmentKt {

    /**
     * Builds a column from two independent inputs. A null destination, or a destination without a
     * guardrail description, skips the description card. A null or empty map skips the status
     * section, so when both inputs are absent the column is empty. The flags in i are kept so the
     * restart lambda can pass them back, with bit 0 set, on a later run.
     */
    private static final void renderTravelContent(Destination destination, Map<AccessStatus, List<DestinationGuardrail>> map, Composer composer, int i) {
        // The group opened here is closed by endRestartGroup at the end of the method, and no path
        // returns between the two. The key matches the one passed to traceEventStart just below.
        Composer restartComposer = composer.startRestartGroup(306010307);
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(306010307, i, -1, "com.acmeapp.feature_destination.ui.view.fragment.DestinationTravelContent (DestinationTravelFragment.kt:109)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifier = SizeKt.e(companion, 0.0F, 1, null);
        restartComposer.e(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.k(), restartComposer, 0);
        restartComposer.e(-1323940314);
        int keyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.F();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.a();
        Function3 materializer = LayoutKt.c(modifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.t();
        if (restartComposer.n()) {
            restartComposer.y(constructor);
        } else {
            restartComposer.H();
        }
        Composer updater = Updater.a(restartComposer);
        Updater.c(updater, columnPolicy, nodeFactory.c());
        Updater.c(updater, localMap, nodeFactory.e());
        Function2 setKeyHash = nodeFactory.b();
        // keyHash is stored and applied through setKeyHash only when n() is true or the value read
        // by g() differs from it, so an unchanged hash is not applied again.
        if (updater.n() || !Intrinsics.areEqual(updater.g(), keyHash)) {
            updater.I(keyHash);
            updater.apply(keyHash, setKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // A null destination maps to a null description, so the card below is skipped without
        // calling into Destination.
        String guardrailDescription = destination != null ? destination.getGuardrailDescription() : null;
        restartComposer.e(224644619);
        // Everything that reads the description is built inside this branch, so TravelCardContent
        // can use it without its own null check.
        if (guardrailDescription != null) {
            RoundedCornerShape shape = RoundedCornerShapeKt.c(h_2.A(8));
            // The background is a fixed color literal rather than an AppColors value, unlike the
            // status cards, which take getCardBackground from the theme colors.
            CardColors cardColors = CardDefaults.INSTANCE.b(ColorKt.Color(4282603394L), 0L, 0L, 0L, restartComposer, CardDefaults.$stable << 12 | 6, 14);

            // Card body for the description: a row holding the travel icon, a spacer, and a column
            // with the guardrail title above the description. It captures guardrailDescription,
            // and each run of renderTravelContent creates a new instance carrying that run's
            // value.
            final class TravelCardContent extends Lambda implements Function3 {
                TravelCardContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    // Generic Function3 entry point: it unboxes the third argument to int,
                    // delegates to the typed overload, and returns Unit because Function3 must
                    // return a value.
                    invoke((ColumnScope) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope Card, Composer cardComposer, int changed) {
                    Intrinsics.checkNotNullParameter(Card, "$this$Card");
                    // 0x51 is 81, which covers bits 0, 4 and 6. The test passes only when bit 4
                    // alone among those is set: changed 16 or 18 passes, while 17 or 80 does not.
                    // Only if cardComposer.u() also holds is B() called and the body left without
                    // emitting anything.
                    if ((changed & 0x51) == 16 && cardComposer.u()) {
                        cardComposer.B();
                        return;
                    }
                    if (ComposerKt.G()) {
                        // The trace key -200789495 is the same key this body is registered under
                        // in the composableLambda call that builds the card.
                        ComposerKt.traceEventStart(-200789495, changed, -1, "com.acmeapp.feature_destination.ui.view.fragment.DestinationTravelContent.<anonymous>.<anonymous>.<anonymous> (DestinationTravelFragment.kt:118)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier rowModifier = PaddingKt.i(companion, h_2.A(16));
                    // Local alias for the captured description; it is never null here because this
                    // class is only used inside the null check of the enclosing method.
                    String description = guardrailDescription;
                    cardComposer.e(693286680);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Horizontal rowArrangement = arrangement.f();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, alignment.l(), cardComposer, 0);
                    cardComposer.e(-1323940314);
                    int rowKeyHash = ComposablesKt.a(cardComposer, 0);
                    CompositionLocalMap rowLocalMap = cardComposer.F();
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0 rowConstructor = nodeFactory.a();
                    Function3 rowMaterializer = LayoutKt.c(rowModifier);
                    if (!(cardComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    cardComposer.t();
                    if (cardComposer.n()) {
                        cardComposer.y(rowConstructor);
                    } else {
                        cardComposer.H();
                    }
                    Composer rowUpdater = Updater.a(cardComposer);
                    Updater.c(rowUpdater, rowPolicy, nodeFactory.c());
                    Updater.c(rowUpdater, rowLocalMap, nodeFactory.e());
                    Function2 setRowKeyHash = nodeFactory.b();
                    // Same conditional hash apply as for the outer column, here for the row that
                    // holds the icon and the texts.
                    if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                        rowUpdater.I(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, setRowKeyHash);
                    }
                    rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(cardComposer)), cardComposer, 0);
                    cardComposer.e(2058660585);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // The travel icon is tinted with the text-primary color, the same color as
                    // both texts, rather than with a status color.
                    Painter travelIcon = PainterResources_androidKt.painterResource(Drawables.travelIcon, cardComposer, 0);
                    AppColors colors = ThemeKt.getAppColors(cardComposer, 0);
                    // Read once and reused for all three getTextPrimary calls in this body, while
                    // getAppColors itself is fetched again for each text.
                    int colorsStable = AppColors.$stable;
                    IconKt.a(travelIcon, null, null, colors.getTextPrimary(cardComposer, colorsStable), cardComposer, 56, 4);
                    SpacerKt.Spacer(SizeKt.s(companion, h_2.A(8)), cardComposer, 6);
                    cardComposer.e(-483455358);
                    MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), alignment.k(), cardComposer, 0);
                    cardComposer.e(-1323940314);
                    int textColumnKeyHash = ComposablesKt.a(cardComposer, 0);
                    CompositionLocalMap textColumnLocalMap = cardComposer.F();
                    Function0 textColumnConstructor = nodeFactory.a();
                    Function3 textColumnMaterializer = LayoutKt.c(companion);
                    if (!(cardComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    cardComposer.t();
                    if (cardComposer.n()) {
                        cardComposer.y(textColumnConstructor);
                    } else {
                        cardComposer.H();
                    }
                    Composer textColumnUpdater = Updater.a(cardComposer);
                    Updater.c(textColumnUpdater, textColumnPolicy, nodeFactory.c());
                    Updater.c(textColumnUpdater, textColumnLocalMap, nodeFactory.e());
                    Function2 setTextColumnKeyHash = nodeFactory.b();
                    if (textColumnUpdater.n() || !Intrinsics.areEqual(textColumnUpdater.g(), textColumnKeyHash)) {
                        textColumnUpdater.I(textColumnKeyHash);
                        textColumnUpdater.apply(textColumnKeyHash, setTextColumnKeyHash);
                    }
                    textColumnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(cardComposer)), cardComposer, 0);
                    cardComposer.e(2058660585);
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // The heading comes from a string resource, while the line below it shows the
                    // destination's own description; a spacer separates the two.
                    String title = StringResources_androidKt.stringResource(Strings.guardrailTitle, cardComposer, 0);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int themeStable = MaterialTheme.$stable;
                    TextStyle titleStyle = materialTheme.c(cardComposer, themeStable).n();
                    TextKt.b(title, null, ThemeKt.getAppColors(cardComposer, 0).getTextPrimary(cardComposer, colorsStable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, cardComposer, 0, 0, 65530);
                    SpacerKt.Spacer(SizeKt.h(companion, h_2.A(4)), cardComposer, 6);
                    TextStyle bodyStyle = materialTheme.c(cardComposer, themeStable).c();
                    TextKt.b(description, null, ThemeKt.getAppColors(cardComposer, 0).getTextPrimary(cardComposer, colorsStable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, cardComposer, 0, 0, 65530);
                    cardComposer.N();
                    cardComposer.O();
                    cardComposer.N();
                    cardComposer.N();
                    cardComposer.N();
                    cardComposer.O();
                    cardComposer.N();
                    cardComposer.N();
                    if (ComposerKt.G()) {
                        ComposerKt.R();
                    }
                }
            }

            // A fresh TravelCardContent is wrapped by composableLambda under key -200789495, the
            // same key its trace uses. Because this call sits inside the null check, a destination
            // without a description leaves no card at all.
            CardKt.a(SizeKt.g(companion, 0.0F, 1, null), shape, cardColors, null, null, ComposableLambdaKt.composableLambda(restartComposer, -200789495, true, new TravelCardContent()), restartComposer, 196614, 24);
        }
        restartComposer.N();
        restartComposer.e(921117050);
        // A null map and an empty map are treated alike: no spacer, header or status cards are
        // emitted.
        if (map != null && !map.isEmpty()) {
            // The same value sets both the spacer height above the header and one of the header's
            // padding values, so changing it moves both together.
            float sectionSpacing = 24;
            SpacerKt.Spacer(SizeKt.h(companion, h_2.A(sectionSpacing)), restartComposer, 6);
            String travelTitle = StringResources_androidKt.stringResource(Strings.travelTitle, restartComposer, 0);
            TextStyle travelTitleStyle = TextStyle.c(MaterialTheme.INSTANCE.c(restartComposer, MaterialTheme.$stable).m(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            // The section header uses the secondary text color, which sets it apart from the
            // primary-colored description card above.
            long travelTitleColor = ThemeKt.getAppColors(restartComposer, 0).getTextSecondary(restartComposer, AppColors.$stable);
            TextKt.b(travelTitle, PaddingKt.m(companion, 0.0F, h_2.A(8), 0.0F, h_2.A(sectionSpacing), 5, null), travelTitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, travelTitleStyle, restartComposer, 48, 0, 65528);
            // Cards appear in the iteration order of the map passed in, so the caller's map type
            // decides their order; with a LinkedHashMap it is insertion order.
            for (Map.Entry<AccessStatus, List<DestinationGuardrail>> entry : map.entrySet()) {
                restartComposer.e(224646509);
                // The title and icon for each status are resolved from AccessStatus resource ids
                // during this composition, before the card is called.
                String statusTitle = StringResources_androidKt.stringResource(entry.getKey().getTitleResId(), restartComposer, 0);
                restartComposer.N();
                restartComposer.e(224646599);
                Painter statusIcon = PainterResources_androidKt.painterResource(entry.getKey().getIconResId(), restartComposer, 0);
                restartComposer.N();
                // The color is passed as an unresolved resource id, possibly null;
                // renderGuardrailCard resolves it itself and falls back to the theme icon tint
                // when it is null.
                renderGuardrailCard(statusTitle, statusIcon, entry.getKey().getColorResId(), entry.getValue(), restartComposer, 4160);
                // A spacer follows every card, including the last one, so the section always ends
                // with this gap after its final card.
                SpacerKt.Spacer(SizeKt.h(Modifier.Companion, h_2.A(16)), restartComposer, 6);
            }
        }
        restartComposer.N();
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // When endRestartGroup returns null, no restart lambda is registered and this call is not
        // re-run through a scope.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class TravelContentRestarter extends Lambda implements Function2 {
                TravelContentRestarter() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int changed) {
                    // Re-enters through the public wrapper with the captured destination, map and
                    // i. The expression i | 1 sets bit 0 before RecomposeScopeImplKt.a: 4 becomes
                    // 5, and 5 stays 5.
                    DestinationTravelFragmentKt.DestinationTravelContent(destination, map, scopeComposer, RecomposeScopeImplKt.a(i | 1));
                }
            }
            // A new restarter is registered on each run, so it always carries that run's
            // arguments.
            scope.updateScope(new TravelContentRestarter());
        }
    }

    /**
     * Draws one status card: a header row with an optional tinted icon and an optional title, then
     * one text line per non-null guardrail name. Each of title, icon, colorResId and guardrails
     * may be null and only drops its own part; with all four null the card still holds its row and
     * two spacers. In this file the title and icon come from resource lookups in
     * renderTravelContent.
     */
    private static final void renderGuardrailCard(String title, Painter icon, Integer colorResId, List<DestinationGuardrail> guardrails, Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(-1068379472);
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-1068379472, i, -1, "com.acmeapp.feature_destination.ui.view.fragment.GuardrailCard (DestinationTravelFragment.kt:172)");
        }
        RoundedCornerShape shape = RoundedCornerShapeKt.c(h_2.A(8));
        // The background comes from the theme's getCardBackground, so status cards follow
        // AppColors while the description card does not.
        CardColors cardColors = CardDefaults.INSTANCE.b(ThemeKt.getAppColors(restartComposer, 0).getCardBackground(restartComposer, AppColors.$stable), 0L, 0L, 0L, restartComposer, CardDefaults.$stable << 12, 14);

        // Card body capturing title, icon, colorResId and guardrails from the enclosing call; each
        // run of renderGuardrailCard builds a new instance with those values.
        final class GuardrailCardContent extends Lambda implements Function3 {
            GuardrailCardContent() {
                super(3);
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                invoke((ColumnScope) o, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ColumnScope Card, Composer cardComposer, int changed) {
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // This uses the same 0x51 mask test as the description card: only bit 4 set among
                // bits 0, 4 and 6, together with cardComposer.u(), leads to B() and an early
                // return.
                if ((changed & 0x51) == 16 && cardComposer.u()) {
                    cardComposer.B();
                    return;
                }
                if (ComposerKt.G()) {
                    ComposerKt.traceEventStart(-934946434, changed, -1, "com.acmeapp.feature_destination.ui.view.fragment.GuardrailCard.<anonymous> (DestinationTravelFragment.kt:178)");
                }
                Modifier.Companion companion = Modifier.Companion;
                Modifier columnModifier = PaddingKt.i(companion, h_2.A(16));
                cardComposer.e(-483455358);
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Vertical columnArrangement = arrangement.g();
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.k(), cardComposer, 0);
                cardComposer.e(-1323940314);
                int columnKeyHash = ComposablesKt.a(cardComposer, 0);
                CompositionLocalMap columnLocalMap = cardComposer.F();
                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                Function0 columnConstructor = nodeFactory.a();
                Function3 columnMaterializer = LayoutKt.c(columnModifier);
                if (!(cardComposer.getApplier() instanceof Applier)) {
                    ComposablesKt.c();
                }
                cardComposer.t();
                if (cardComposer.n()) {
                    cardComposer.y(columnConstructor);
                } else {
                    cardComposer.H();
                }
                Composer columnUpdater = Updater.a(cardComposer);
                Updater.c(columnUpdater, columnPolicy, nodeFactory.c());
                Updater.c(columnUpdater, columnLocalMap, nodeFactory.e());
                Function2 setColumnKeyHash = nodeFactory.b();
                if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                    columnUpdater.I(columnKeyHash);
                    columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                }
                columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(cardComposer)), cardComposer, 0);
                cardComposer.e(2058660585);
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                Alignment.Vertical rowAlignment = alignment.i();
                cardComposer.e(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), rowAlignment, cardComposer, 48);
                cardComposer.e(-1323940314);
                int rowKeyHash = ComposablesKt.a(cardComposer, 0);
                CompositionLocalMap rowLocalMap = cardComposer.F();
                Function0 rowConstructor = nodeFactory.a();
                Function3 rowMaterializer = LayoutKt.c(companion);
                if (!(cardComposer.getApplier() instanceof Applier)) {
                    ComposablesKt.c();
                }
                cardComposer.t();
                if (cardComposer.n()) {
                    cardComposer.y(rowConstructor);
                } else {
                    cardComposer.H();
                }
                Composer rowUpdater = Updater.a(cardComposer);
                Updater.c(rowUpdater, rowPolicy, nodeFactory.c());
                Updater.c(rowUpdater, rowLocalMap, nodeFactory.e());
                Function2 setRowKeyHash = nodeFactory.b();
                // Conditional hash apply for the header row, skipped when the stored value already
                // equals rowKeyHash and n() is false.
                if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                    rowUpdater.I(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, setRowKeyHash);
                }
                rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(cardComposer)), cardComposer, 0);
                cardComposer.e(2058660585);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                cardComposer.e(-2050600244);
                // When the icon is null, the whole tint step is skipped, so colorResId is never
                // read and no color resource is resolved.
                if (icon != null) {
                    cardComposer.e(-2050600173);
                    Color tint;
                    // tint stays null exactly when colorResId is null. Otherwise it is built from
                    // colorResource with the unboxed id, which lets the next step tell the two
                    // cases apart.
                    if (colorResId == null) {
                        tint = null;
                    } else {
                        tint = Color.i(ColorResources_androidKt.colorResource(colorResId.intValue(), cardComposer, 0));
                    }
                    cardComposer.N();
                    cardComposer.e(-2050600184);
                    // Falls back to the theme's icon tint when the status has no color.
                    long iconColor = tint == null ? ThemeKt.getAppColors(cardComposer, 0).getIconTint(cardComposer, AppColors.$stable) : tint.A();
                    cardComposer.N();
                    IconKt.a(icon, null, null, iconColor, cardComposer, 56, 4);
                }
                cardComposer.N();
                // The same value sets the horizontal gap after the icon and the vertical gap below
                // the header row.
                float spacing = 8;
                SpacerKt.Spacer(SizeKt.s(companion, h_2.A(spacing)), cardComposer, 6);
                cardComposer.e(1547771893);
                // A null title drops only the text; the spacer before it is still emitted, so the
                // row keeps its gap even with no title.
                if (title != null) {
                    // The title is styled from a MaterialTheme typography style with a FontWeight
                    // and colored with the secondary text color, like the section header in
                    // renderTravelContent.
                    TextStyle titleStyle = TextStyle.c(MaterialTheme.INSTANCE.c(cardComposer, MaterialTheme.$stable).a(), 0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
                    TextKt.b(title, null, ThemeKt.getAppColors(cardComposer, 0).getTextSecondary(cardComposer, AppColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, cardComposer, 0, 0, 65530);
                }
                cardComposer.N();
                cardComposer.N();
                cardComposer.O();
                cardComposer.N();
                cardComposer.N();
                SpacerKt.Spacer(SizeKt.h(companion, h_2.A(spacing)), cardComposer, 6);
                // names is null when guardrails is null. Otherwise it holds the non-null names in
                // list order, with duplicates kept: [x, null, x] gives [x, x]. A list whose names
                // are all null gives an empty list, which, like null, draws no lines.
                ArrayList<String> names;
                if (guardrails != null) {
                    names = new ArrayList<>();
                    for (DestinationGuardrail guardrail : guardrails) {
                        String name = guardrail.getName();
                        if (name != null) {
                            names.add(name);
                        }
                    }
                } else {
                    names = null;
                }
                cardComposer.e(675038275);
                if (names != null) {
                    for (String name : names) {
                        // Each line takes getBodySmall from the app typography; it is fetched
                        // again on every pass of the loop.
                        TextStyle itemStyle = ThemeKt.getAppTypography(cardComposer, 0).getBodySmall();
                        TextKt.b(name, PaddingKt.k(Modifier.Companion, 0.0F, h_2.A(2), 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, cardComposer, 48, 0, 65532);
                    }
                }
                cardComposer.N();
                cardComposer.N();
                cardComposer.O();
                cardComposer.N();
                cardComposer.N();
                if (ComposerKt.G()) {
                    ComposerKt.R();
                }
            }
        }

        // A fresh GuardrailCardContent is wrapped under key -934946434, the same key the body's
        // trace event uses.
        CardKt.a(SizeKt.g(Modifier.Companion, 0.0F, 1, null), shape, cardColors, null, null, ComposableLambdaKt.composableLambda(restartComposer, -934946434, true, new GuardrailCardContent()), restartComposer, 196614, 24);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // As in renderTravelContent, a null scope means no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class GuardrailCardRestarter extends Lambda implements Function2 {
                GuardrailCardRestarter() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int changed) {
                    // Re-enters through the public GuardrailCard wrapper with the four captured
                    // values and i with bit 0 set, for example 4160 becomes 4161.
                    DestinationTravelFragmentKt.GuardrailCard(title, icon, colorResId, guardrails, scopeComposer, RecomposeScopeImplKt.a(i | 1));
                }
            }
            scope.updateScope(new GuardrailCardRestarter());
        }
    }

    /**
     * Public entry point that forwards its arguments unchanged; the restart lambda in
     * renderTravelContent calls back through this method, so the two must keep the same
     * parameters.
     */
    public static final void DestinationTravelContent(Destination destination, Map<AccessStatus, List<DestinationGuardrail>> map, Composer composer, int i) {
        renderTravelContent(destination, map, composer, i);
    }

    /**
     * Public entry point for one status card that forwards unchanged to renderGuardrailCard, whose
     * restart lambda re-enters through this method.
     */
    public static final void GuardrailCard(String title, Painter icon, Integer colorResId, List<DestinationGuardrail> guardrails, Composer composer, int i) {
        renderGuardrailCard(title, icon, colorResId, guardrails, composer, i);
    }
}
