/*
 * Builds a risk detail panel in Compose: a full-width column holding a rounded category label, an
 * Android TextView showing prepared Spanned text, and, only when a link string is given, a contact
 * card that opens that link. showRiskDetail is the entry point and forwards to renderRiskDetail,
 * which emits the layout nodes directly through the Composer. The small Lambda classes carry
 * captured values into AndroidView and the card: one builds the TextView, one pushes text into it,
 * and one opens the link. Function2Risk stores the arguments so the restart scope can re-run the
 * panel with the same risk, text and link.
 */
package destination.ui;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.mitanix.component_destination.data.json.response.DestinationRisk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mitanix.swp.R;

import theme.AppColors;
import app.theme.ThemeKt;

import util.LinksKt;

public abstract class DestinationRiskContentKt {
    /**
     * Every start call here has a matching end call later, and groups and nodes must close in
     * exact reverse order, with the column node closing last, or the composer's group structure
     * gets out of step. A null risk or category shows an empty label, and a null rawLink drops the
     * card.
     */
    private static final void renderRiskDetail(final DestinationRisk risk, final Spanned content, final String rawLink, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-892117522);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-892117522, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.DestinationRiskActionDetailContent (DestinationRiskActionDetailFragment.kt:101)");
        }
        // The composition's Context is read once and shared by the TextView factory, for the color
        // lookup, and by the link handler.
        final Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier.Companion companion = Modifier.Companion;
        // The column fills the parent's width and stacks its children top to bottom, aligned to
        // the start edge.
        Modifier modifier = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        $composer2.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnConstructor = node.getConstructor();
        Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(modifier);
        // Fails fast through invalidApplier if the composer is not driving a node applier.
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // On first composition a new layout node is created, and on later ones the existing node
        // is reused, so this branch decides between inserting and updating.
        if ($composer2.getInserting()) {
            $composer2.createNode(columnConstructor);
        } else {
            $composer2.useNode();
        }
        Composer columnUpdater = Updater.constructorImpl($composer2);
        Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only when the node is new or the remembered
        // hash differs, so an unchanged value is not re-applied on every recomposition.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        // Applies the modifier to the node once its measure policy and locals are set.
        columnMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        AppColors colors = ThemeKt.getAppColors($composer2, 0);
        int colorsStable = AppColors.$stable;
        // Rounded box holding the category label
        Modifier boxModifier = BackgroundKt.background(companion, colors.getCategoryBackgroundColor($composer2, colorsStable), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(6)));
        $composer2.startReplaceableGroup(733328855);
        // The box is a second layout node, built with the same insert-or-reuse and updater steps
        // as the column above.
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap boxLocals = $composer2.getCurrentCompositionLocalMap();
        Function0 boxConstructor = node.getConstructor();
        Function3 boxMaterializer = LayoutKt.modifierMaterializerOf(boxModifier);
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(boxConstructor);
        } else {
            $composer2.useNode();
        }
        Composer boxUpdater = Updater.constructorImpl($composer2);
        Updater.setImpl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        Updater.setImpl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
        Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
        }
        boxMaterializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Puts 8 dp of horizontal and 4 dp of vertical padding around the label text.
        Modifier categoryModifier = PaddingKt.padding(companion, Dp.constructorImpl(8), Dp.constructorImpl(4));
        String category;
        // Falls back to an empty string when either the risk or its category is null. For example,
        // a null risk still renders the padded, rounded box, but with no text.
        if (risk == null || (category = risk.getCategory()) == null) {
            category = "";
        }
        // The label style is the theme's labelMedium, copied with the theme's category text color
        // and bold weight. Its other fields keep their base values.
        TextStyle style = MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).getLabelMedium();
        FontWeight weight = FontWeight.Companion.getBold();
        TextKt.Text(category, categoryModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy$default(style, ThemeKt.getAppColors($composer2, 0).getCategoryTextColor($composer2, colorsStable), 0L, weight, null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null),
                $composer2, 48, 0, 65532);
        // Closes the box's content group, its node and its two wrapping groups, in reverse of the
        // order they were opened.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        // Adds 16 dp of top padding only, separating the text from the label above.
        Modifier textModifier = PaddingKt.padding$default(companion, 0.0f, Dp.constructorImpl(16), 0.0f, 0.0f, 13, null);
        // The factory lambda creates the TextView once. The update lambda sets the Spanned text
        // and can run again on recomposition, so new content reaches the existing view.
        AndroidView_androidKt.AndroidView(new Lambda1Risk(context), textModifier, new Lambda3Risk(content), $composer2, 48, 0);
        SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(16)), $composer2, 6);
        // The conditional card sits in its own group, so the composer sees the same group whether
        // or not the card is emitted.
        $composer2.startReplaceableGroup(-800490216);
        // The card appears only when the link is non-null. Its click runs Lambda2Risk, which opens
        // rawLink with the captured Context.
        if (rawLink != null) {
            ContactCardKt.contactCard(PainterResources_androidKt.painterResource(R.drawable.risk_link_icon, $composer2, 0), StringResources_androidKt.stringResource(R.string.risk_link_label, $composer2, 0), ThemeKt.getAppColors($composer2, 0).getActionColor($composer2, colorsStable), new Lambda2Risk(context, rawLink), $composer2, 8);
        }
        $composer2.endReplaceableGroup();
        SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(8)), $composer2, 6);
        // Closes the column's content group, the column node and its two outer groups.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When the composer returns a scope, Function2Risk is registered so that a later
        // invalidation can re-run this panel with the same arguments. A null scope registers
        // nothing.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2Risk(risk, content, rawLink, $changed));
        }
    }

    /**
     * Serves as the AndroidView factory. The view is built with the Context that AndroidView
     * passes in, while the text color is resolved from the composition's Context.
     * LinkMovementMethod makes link spans in the text respond to taps.
     */
    static TextView createRiskTextView(Context $context, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        TextView textView = new TextView(ctx);
        textView.setTextAppearance(R.style.risk_detail_text);
        textView.setTextColor($context.getColor(R.color.risk_detail_text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * Serves as the AndroidView update step and replaces the view's text with the current Spanned
     * content each time it is called.
     */
    static Unit updateRiskTextView(Spanned $content, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setText($content);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. Function2Risk calls this rather than the private method when the panel
     * restarts.
     */
    public static final void showRiskDetail(DestinationRisk risk, Spanned content, String rawLink, Composer $composer, int $changed) {
        renderRiskDetail(risk, content, rawLink, $composer, $changed);
    }

    /**
     * Factory adapter that receives the Context from AndroidView and builds the TextView.
     */
    static final class Lambda1Risk extends Lambda implements Function1 {
        final Context $context;

        Lambda1Risk(Context $context2) {
            super(1);
            this.$context = $context2;
        }

        @Override
        public Object invoke(Object obj) {
            return createRiskTextView(this.$context, (Context) obj);
        }
    }

    /**
     * Update adapter that receives the TextView and sets the captured content on it.
     */
    static final class Lambda3Risk extends Lambda implements Function1 {
        final Spanned $content;

        Lambda3Risk(Spanned $content2) {
            super(1);
            this.$content = $content2;
        }

        @Override
        public Object invoke(Object obj) {
            return updateRiskTextView(this.$content, (TextView) obj);
        }
    }

    /**
     * Click handler for the contact card; it captures the Context and the link at composition
     * time.
     */
    static final class Lambda2Risk extends Lambda implements Function0 {
        final Context $context;
        final String $rawLink;

        Lambda2Risk(Context $context2, String $rawLink2) {
            super(0);
            this.$context = $context2;
            this.$rawLink = $rawLink2;
        }

        public final void openLink() {
            LinksKt.openLink$default(this.$context, this.$rawLink, false, 2, null);
        }

        @Override
        public Object invoke() {
            openLink();
            return Unit.INSTANCE;
        }
    }

    // Re-runs the content when its recompose scope is invalidated
    static final class Function2Risk extends Lambda implements Function2 {
        /**
         * Holds the flags from the original call so the restart passes the same change
         * information.
         */
        final int $$changed;
        final Spanned $content;
        final DestinationRisk $risk;
        final String $rawLink;

        Function2Risk(DestinationRisk $risk2, Spanned $content2, String $rawLink2, int $changed) {
            super(2);
            this.$risk = $risk2;
            this.$content = $content2;
            this.$rawLink = $rawLink2;
            this.$$changed = $changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            renderContent((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void renderContent(Composer $composer, int $force) {
            // Sets the lowest flag bit before calling updateChangedFlags; for example, saved flags
            // of 0 become 1.
            DestinationRiskContentKt.showRiskDetail(this.$risk, this.$content, this.$rawLink, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }
}
