/*
 * Draws one row inside a Card's column. The row is full width, padded 16 dp at the sides and
 * centred vertically. It holds a 24 dp wide circle, a 16 dp gap, a 16 dp high bar with 4 dp
 * corners that takes the leftover width, and a 24 dp square gap. The Row layout is spelled out
 * inline, so the composer's groups and node must be opened and closed in matching order. Both
 * coloured shapes use the theme's surface colour.
 */
package destination.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.SwpColors;
import app.theme.ThemeKt;

final class DestinationDetailCardLambda1 extends Lambda implements Function3 {
    public static final DestinationDetailCardLambda1 instance = new DestinationDetailCardLambda1();

    DestinationDetailCardLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.render((ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Card is the ColumnScope receiver; it is null-checked, but its scope functions are not used
     * here.
     */
    public final void render(ColumnScope Card, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1526736904, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationDetailFragmentKt.lambda-1.<anonymous> (DestinationDetailFragment.kt:555)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // The fill fraction and vertical padding keep their defaults, leaving only 16 dp of
            // horizontal padding on each side.
            Modifier rowModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), Dp.of((float)16), 0.0F, 2, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Inlined Row layout: measure policy, node creation and updaters.
            $composer.startReplaceableGroup(693286680);
            // Children are packed from the start and centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
            $composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are captured here, before the node exists, so
            // they can be written onto it below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(rowModifier);
            // Fails fast through invalidApplier if the composer's applier is of the wrong type.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            // A new node is built only on first insertion; on recomposition the existing node is
            // reused instead of replaced.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            Composer updater = Updater.createUpdater($composer);
            Updater.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant node update on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }

            // Applies the row modifier (width and padding) to the node before its children are
            // composed.
            materializer.invoke(SkippableUpdater.box(SkippableUpdater.create($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier dotModifier = SizeKt.width(companion, Dp.of((float)24));
            BoxKt.Box(BackgroundKt.background(dotModifier, ThemeKt.getSwpColors($composer, 0).getSurface($composer, SwpColors.$stable), RoundedCornerShapeKt.getCircleShape()), $composer, 0);
            SpacerKt.Spacer(SizeKt.width(companion, Dp.of((float)16)), $composer, 6);
            // With weight 1, the bar gets whatever the fixed pieces leave. On a 360 dp row, minus
            // 32 dp of padding and 24 + 16 + 24 dp of fixed items, it is 264 dp wide.
            BoxKt.Box(BackgroundKt.background(RowScope.weight$default(rowScope, SizeKt.height(companion, Dp.of((float)16)), 1.0F, false, 2, null), ThemeKt.getSwpColors($composer, 0).getSurface($composer, SwpColors.$stable), RoundedCornerShapeKt.RoundedCornerShape(Dp.of((float)4))), $composer, 0);
            SpacerKt.Spacer(SizeKt.size(companion, Dp.of((float)24)), $composer, 6);
            // Closes, innermost first, the content group, the node and the two outer groups opened
            // above; dropping or reordering any of them would unbalance the composer's groups.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
