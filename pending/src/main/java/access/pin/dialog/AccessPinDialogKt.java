/*
 * Draws two Jetpack Compose screens of a PIN dialog. AccessAssetRequired builds a box that holds a
 * column and a row. The column has a divider, an 80 dp badge with the header icon and two resource
 * texts. The row has two equally weighted buttons that forward to the back and continue callbacks.
 * setUpYourPinLayout forwards to drawSetUpYourPinLayout, which reads the PIN from the view model
 * and takes the PIN length of the first new card format in the view model's pin-state flow; that
 * length sets both the number of digit cells and the length that counts as complete. Both
 * top-level composables open a restart group, close every group and node they open in reverse
 * order, and register a lambda that reruns them with the same arguments.
 */
package access.pin.dialog;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.DividerKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import access.cards.CardFormatViewModel;

import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel;
import com.mitanix.library_access.data.json.response.CardFormatMetaJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;
import com.mitanix.library_access.data.json.response.CardFormatPinJson;

import dialog.BaseListCompose;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

import resources.Drawables;

import theme.AppColors;
import app.theme.ThemeKt;

/**
 * Holds only static composable functions; the class is abstract and nothing here creates an
 * instance of it.
 */
public abstract class AccessPinDialogKt {

    /**
     * Shows two string resources under a header icon, with back and continue buttons at the
     * bottom. Both ids are resolved with stringResource during composition, so they must be valid
     * string resource ids. The changed argument packs three bits per parameter, with parameter i
     * at bits 3i+1 to 3i+3: 0 means the caller cannot tell, 2 means unchanged and 4 means changed.
     * Bit 0 marks a forced recomposition.
     */
    public static final void AccessAssetRequired(final int requiredTextResId, final int secondRequiredTextResId,
            final Function0<Unit> onBackPressedCallback, final Function0<Unit> onContinueClicked, Composer composer,
            final int changed) {
        // dirty starts from the caller's flags. Each slot the caller left at 0 is resolved below
        // by asking the composer.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        Intrinsics.checkNotNullParameter(onContinueClicked, "onContinueClicked");
        Composer startRestartGroup = composer.startRestartGroup(-1400837241);
        // The first parameter's slot is mask 0xe. When it is 0, the composer compares the id with
        // the value it stored last time and writes 4 (changed) or 2 (unchanged). The next test
        // does the same for slot 1, with mask 0x70 and values 32 or 16.
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changed(requiredTextResId) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(secondRequiredTextResId) ? 32 : 16;
        }
        // Callbacks are compared with changedInstance, which tests object identity. A new lambda
        // object from the caller counts as changed even if it behaves the same.
        if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.changedInstance(onBackPressedCallback) ? 256 : 128;
        }
        // Slot 3 (mask 0x1c00) resolves to 2048 or 1024. After this, flags holds a resolved state
        // for all four parameters.
        int flags = (changed & 0x1c00) == 0
                ? dirty | (startRestartGroup.changedInstance(onContinueClicked) ? 2048 : 1024)
                : dirty;
        // Mask 0x16db keeps bit 0 plus the low and high bit of each slot. 1170 is 2+16+128+1024,
        // which means every parameter reported unchanged and no forced recomposition. Only then,
        // and only while the composer allows skipping, is the previous output kept. If any slot
        // reads changed, the whole body runs again.
        if ((flags & 0x16db) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active; the matching traceEventEnd is at the end
            // of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1400837241, flags, -1,
                        "com.example.component_access.ui.view.fragment.AccessAssetRequired (AccessPinDialogFragment.kt:118)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = SizeKt.e(companion, 0.0F, 1, null);
            // Each layout below follows the same order: a replaceable group, a measure policy, a
            // second group, startNode, node setup, and then a content group for its children. Each
            // of these opens is matched, in reverse order, by end calls further down. Moving a
            // child outside its start/end bracket attaches it to a different parent node.
            startRestartGroup.startReplaceableGroup(733328855);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false,
                    startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap boxLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxConstructor = uiNode.getConstructor();
            Function3 boxMaterializer = LayoutKt.materializerOf(boxModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            // getInserting is true the first time this spot is composed, so a new node is
            // constructed. On recomposition the existing node is reused and only its properties
            // are updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(boxConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.a(startRestartGroup);
            Updater.c(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.c(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so ordinary recompositions do not run the setter again.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            // Applies the box's modifier through the materializer before any children are emitted
            // into the node.
            boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The column and the button row below are both direct children of the outer box, each
            // placed by its own BoxScope alignment. They are therefore positioned independently
            // inside the same box rather than one after the other.
            Modifier columnModifier = boxScope.align(companion, alignment.m());
            Alignment.Horizontal columnAlignment = alignment.g();
            startRestartGroup.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), columnAlignment,
                    startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap columnLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0 columnConstructor = uiNode.getConstructor();
            Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(columnConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.a(startRestartGroup);
            Updater.c(columnUpdater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.c(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The divider's modifier combines a 1 dp value with the 32 dp spacing. The same
            // spacing value is reused later for the padding of both texts.
            Modifier dividerHeight = SizeKt.n(companion, Dp.A(1));
            float spacing = 32;
            Modifier dividerModifier = SizeKt.k(dividerHeight, Dp.A(spacing));
            // Colors are read from the app theme on each use. AppColors.$stable is passed as the
            // changed flag for those theme reads.
            AppColors themeColors = ThemeKt.getAppColors(startRestartGroup, 0);
            int colorsStable = AppColors.$stable;
            DividerKt.a(dividerModifier, themeColors.primary(startRestartGroup, colorsStable), 0.0F, 0.0F,
                    startRestartGroup, 6, 12);
            // The header badge is its own box, sized from 80 dp and painted with the theme surface
            // color. It is the column's first content after the divider.
            Modifier circleModifier = BackgroundKt.c(SizeKt.o(companion, Dp.A(80)),
                    ThemeKt.getAppColors(startRestartGroup, 0).surface(startRestartGroup, colorsStable),
                    c0.g_2.a(100));
            startRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy circleMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false,
                    startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int circleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap circleLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0 circleConstructor = uiNode.getConstructor();
            Function3 circleMaterializer = LayoutKt.materializerOf(circleModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(circleConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer circleUpdater = Updater.a(startRestartGroup);
            Updater.c(circleUpdater, circleMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.c(circleUpdater, circleLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 circleSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (circleUpdater.getInserting() || !Intrinsics.areEqual(circleUpdater.rememberedValue(), circleKeyHash)) {
                circleUpdater.updateRememberedValue(circleKeyHash);
                circleUpdater.apply(circleKeyHash, circleSetKeyHash);
            }
            circleMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // The icon is the header drawable tinted with the theme's textPrimary color and padded
            // by 16 dp inside the badge.
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion,
                    Drawables.ic_header_icon, startRestartGroup, 8);
            Modifier iconFill = SizeKt.e(companion, 0.0F, 1, null);
            float padding = 16;
            Modifier iconModifier = PaddingKt.i(iconFill, Dp.A(padding));
            long iconTint = ThemeKt.getAppColors(startRestartGroup, 0).textPrimary(startRestartGroup, colorsStable);
            IconKt.b(icon, "Previous date", iconModifier, iconTint, startRestartGroup, 432, 0);
            // Closes the badge box in reverse order of its opening: content group, node, then its
            // two outer groups.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // flags & 0xe passes the resolved slot of requiredTextResId as the changed flag for
            // this resource lookup.
            String requiredText = StringResources_androidKt.stringResource(requiredTextResId, startRestartGroup,
                    flags & 0xe);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle titleStyle = materialTheme.getTypography(startRestartGroup, themeStable).m();
            long requiredTextColor = ThemeKt.getAppColors(startRestartGroup, 0).text(startRestartGroup, colorsStable);
            TextAlign.Companion textAlign = TextAlign.Companion;
            int requiredTextAlign = textAlign.a();
            TextKt.b(requiredText, PaddingKt.m(companion, 0.0F, Dp.A(spacing), 0.0F, 0.0F, 13, null),
                    requiredTextColor, 0L, null, null, null, 0L, null, TextAlign.h(requiredTextAlign), 0L, 0, false, 0,
                    0, null, titleStyle, startRestartGroup, 48, 0, 65016);
            // Shifting right by 3 moves secondRequiredTextResId's slot (bits 4 to 6) into the
            // first-slot position. For example, 32 (changed) becomes 4.
            String secondRequiredText = StringResources_androidKt.stringResource(secondRequiredTextResId,
                    startRestartGroup, flags >> 3 & 0xe);
            TextStyle bodyStyle = materialTheme.getTypography(startRestartGroup, themeStable).b();
            long secondTextColor = ThemeKt.getAppColors(startRestartGroup, 0).text(startRestartGroup, colorsStable);
            int secondTextAlign = textAlign.a();
            TextKt.b(secondRequiredText, PaddingKt.i(companion, Dp.A(spacing)), secondTextColor, 0L, null, null, null,
                    0L, null, TextAlign.h(secondTextAlign), 0L, 0, false, 0, 0, null, bodyStyle, startRestartGroup, 48,
                    0, 65016);
            // Closes the column, so the row that follows is a sibling of the column inside the
            // outer box.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // The button row gets its own alignment within the outer box, separate from the
            // column's.
            Modifier rowModifier = boxScope.align(companion, alignment.b());
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.f(), alignment.l(),
                    startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap rowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0 rowConstructor = uiNode.getConstructor();
            Function3 rowMaterializer = LayoutKt.materializerOf(rowModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(rowConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.a(startRestartGroup);
            Updater.c(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.c(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Both buttons take weight 1.0 in the row. With no other weighted children, each gets
            // half of the row width, and each then has 16 dp of padding.
            Modifier backModifier = PaddingKt.i(RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null),
                    Dp.A(padding));
            c0.a_2 backShape = ThemeKt.getAppShapes(startRestartGroup, 0).getDefault();
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long backColor = ThemeKt.getAppColors(startRestartGroup, 0).primary(startRestartGroup, colorsStable);
            int buttonStable = ButtonDefaults.$stable;
            ButtonColors backColors = buttonDefaults.b(backColor, 0L, 0L, 0L, startRestartGroup, buttonStable << 12,
                    14);
            startRestartGroup.startReplaceableGroup(-295090442);
            // (flags & 0x380) == 256 means slot 2 resolved to changed, so the caller passed a
            // different onBackPressedCallback instance. Only then, or when nothing is stored yet,
            // is a new click lambda built and remembered. Otherwise the stored lambda is reused,
            // so the Button receives the same onClick object across recompositions.
            boolean backChanged = (flags & 0x380) == 256;
            Object rememberedBackClick = startRestartGroup.rememberedValue();
            if (backChanged || rememberedBackClick == Composer.Companion.getEmpty()) {
                // Calls the onBackPressedCallback captured from this invocation. Because it
                // captures that parameter, it has to be rebuilt whenever the parameter changes.
                final class OnBackClick extends Lambda<Unit> implements Function0<Unit> {
                    OnBackClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onBackPressedCallback.invoke();
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                rememberedBackClick = new OnBackClick();
                startRestartGroup.updateRememberedValue(rememberedBackClick);
            }
            Function0 onBackClick = (Function0) rememberedBackClick;
            startRestartGroup.endReplaceableGroup();
            PinDialogComposables composables = PinDialogComposables.INSTANCE;
            // The back button's content comes from getPinDialogIcon. Its click handler is the
            // remembered wrapper, not onBackPressedCallback itself.
            ButtonKt.Button(onBackClick, backModifier, false, backShape, backColors, null, null, null, null,
                    composables.getPinDialogIcon(), startRestartGroup, 805306368, 484);
            Modifier continueModifier = PaddingKt.i(RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null),
                    Dp.A(padding));
            // The continue button's colors pass the theme surface color in a different argument
            // position from the back button, which passes primary. The trailing masks (14 and 13)
            // mark which arguments take their defaults.
            ButtonColors continueColors = buttonDefaults.b(0L,
                    ThemeKt.getAppColors(startRestartGroup, 0).surface(startRestartGroup, colorsStable), 0L, 0L,
                    startRestartGroup, buttonStable << 12, 13);
            c0.a_2 continueShape = ThemeKt.getAppShapes(startRestartGroup, 0).getDefault();
            startRestartGroup.startReplaceableGroup(-295089603);
            // Same rule for onContinueClicked: slot 3 equal to 2048 means its instance changed and
            // the wrapper must be rebuilt.
            boolean continueChanged = (flags & 0x1c00) == 2048;
            Object rememberedContinueClick = startRestartGroup.rememberedValue();
            if (continueChanged || rememberedContinueClick == Composer.Companion.getEmpty()) {
                final class OnContinueClick extends Lambda<Unit> implements Function0<Unit> {
                    OnContinueClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onContinueClicked.invoke();
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                rememberedContinueClick = new OnContinueClick();
                startRestartGroup.updateRememberedValue(rememberedContinueClick);
            }
            Function0 onContinueClick = (Function0) rememberedContinueClick;
            startRestartGroup.endReplaceableGroup();
            // The continue button's content comes from getPinDialogText and is placed with the
            // same weight and padding as the back button.
            ButtonKt.Button(onContinueClick, continueModifier, false, continueShape, continueColors, null, null, null,
                    null, composables.getPinDialogText(), startRestartGroup, 805306368, 484);
            // The first four calls close the row: content group, node and two groups. The last
            // four close the outer box the same way. They must mirror the opening calls in reverse
            // order.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the runtime keeps no recompose scope for this call.
        // Otherwise the lambda registered below is what the runtime uses to rerun
        // AccessAssetRequired by itself.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartAccessAssetRequired extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartAccessAssetRequired() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer force) {
                    restart(restartComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer restartComposer, int force) {
                    // Reruns with the arguments captured from the original call. changed | 1 sets
                    // bit 0, the forced-recomposition bit, before updateChangedFlags prepares the
                    // mask for the new call.
                    AccessPinDialogKt.AccessAssetRequired(requiredTextResId, secondRequiredTextResId,
                            onBackPressedCallback, onContinueClicked, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new RestartAccessAssetRequired());
        }
    }

    /**
     * Builds the PIN entry screen from the view model's current PIN and card formats. Unlike
     * AccessAssetRequired, it never checks changed for skipping, so its body runs every time this
     * scope recomposes. The header and warning strings come from resources, footerText is drawn
     * above the digit cells, and onBackPressedCallback goes straight to baseComposeLayout.
     */
    private static final void drawSetUpYourPinLayout(final AccessPinDialogViewModel viewModel,
            final int headerTextResId, final int warnTextResId, final AnnotatedString footerText,
            final Function0<Unit> onBackPressedCallback, final Function0<Unit> onContinueClicked, Composer composer,
            final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1822110919);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1822110919, changed, -1,
                    "com.example.component_access.ui.view.fragment.SetUpYourPinLayout (AccessPinDialogFragment.kt:218)");
        }
        // The PIN is read once per composition. The text field below displays this value, so the
        // screen changes only when a later composition reads a new value here.
        final String pin = viewModel.getPin();
        startRestartGroup.startReplaceableGroup(1269847384);
        // The StateFlow is taken from the view model only on the first composition and kept in the
        // slot table afterwards. Later recompositions collect that same flow, even if getPinState
        // would now return a different one.
        Object rememberedPinState = startRestartGroup.rememberedValue();
        if (rememberedPinState == Composer.Companion.getEmpty()) {
            rememberedPinState = viewModel.getPinState();
            startRestartGroup.updateRememberedValue(rememberedPinState);
        }
        StateFlow pinState = (StateFlow) rememberedPinState;
        startRestartGroup.endReplaceableGroup();
        CardFormatNewJson cardFormatNewJson = null;
        // Collects the remembered flow. A null list, an empty list, or no new format after
        // filtering leaves cardFormatNewJson null.
        List formats = readStateList(SnapshotStateKt.collectAsState(pinState, null, startRestartGroup, 8, 1));
        if (formats != null) {
            // Only the formats that filterNewFormats keeps are considered. The first of them sets
            // the PIN length, and any later entries are ignored.
            List newFormats = CardFormatViewModel.Companion.filterNewFormats(formats);
            if (newFormats != null) {
                cardFormatNewJson = (CardFormatNewJson) CollectionsKt.firstOrNull(newFormats);
            }
        }
        // headerTextResId is parameter 1, so its slot is shifted right by 3. warnTextResId is
        // parameter 2, hence the shift by 6 on the next call.
        String headerText = StringResources_androidKt.stringResource(headerTextResId, startRestartGroup,
                changed >> 3 & 0xe);
        String warnText = StringResources_androidKt.stringResource(warnTextResId, startRestartGroup,
                changed >> 6 & 0xe);
        int pinLength = pin.length();
        CardFormatMetaJson meta;
        CardFormatPinJson pinJson;
        Integer formatPinLength;
        int requiredLength;
        // A missing format, meta, pin or length at any step gives 0. This is the same fallback the
        // cell count and PinLengthGuard use, so all three agree.
        if (cardFormatNewJson != null && (meta = cardFormatNewJson.getMeta()) != null
                && (pinJson = meta.getPin()) != null && (formatPinLength = pinJson.getLength()) != null) {
            requiredLength = formatPinLength;
        } else {
            requiredLength = 0;
        }
        // Example: with a format length of 4, pin "123" gives false and "1234" gives true. With no
        // format, requiredLength is 0, so only an empty PIN counts as complete.
        Boolean pinComplete = pinLength == requiredLength;
        // Calls viewModel.submit before onContinueClicked, so the view model handles the PIN
        // before the caller continues. A new instance is built on every composition; it is not
        // remembered.
        final class SubmitClick extends Lambda<Unit> implements Function0<Unit> {
            SubmitClick() {
                super(0);
            }

            public final void onClick() {
                viewModel.submit();
                onContinueClicked.invoke();
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        SubmitClick submitClick = new SubmitClick();
        // A final copy of the chosen format so that the content lambda and PinLengthGuard can
        // capture it.
        final CardFormatNewJson selectedFormat = cardFormatNewJson;
        // Footer text, one cell per PIN digit and the hidden-behind input field
        final class PinContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
            PinContent() {
                super(2);
            }

            @Override
            public Unit invoke(Composer contentComposer, Integer contentChanged) {
                content(contentComposer, contentChanged.intValue());
                return Unit.INSTANCE;
            }

            /**
             * Runs as baseComposeLayout's body. (contentChanged & 0xb) == 2 means no change and no
             * forced recomposition, so the previous content is kept while skipping is allowed.
             */
            public final void content(Composer composer2, int contentChanged) {
                if ((contentChanged & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-106706960, contentChanged, -1,
                                "com.example.component_access.ui.view.fragment.SetUpYourPinLayout.<anonymous> (AccessPinDialogFragment.kt:239)");
                    }
                    TextStyle footerStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).b();
                    int footerAlign = TextAlign.Companion.a();
                    // footerText keeps its AnnotatedString styling and is laid out with the body
                    // typography.
                    TextKt.c(footerText, null, 0L, 0L, null, null, null, 0L, null, TextAlign.h(footerAlign), 0L, 0,
                            false, 0, 0, null, null, footerStyle, composer2, 0, 0, 130558);
                    Modifier.Companion companion = Modifier.Companion;
                    float cellSize = 40;
                    // The cell box's modifier combines the 40 dp cell size with a 56 dp value.
                    // cellSize is reused for each digit cell and for the text field.
                    Modifier boxModifier = PaddingKt.k(SizeKt.k(companion, Dp.A(cellSize)), 0.0F, Dp.A(56), 1, null);
                    composer2.startReplaceableGroup(733328855);
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false,
                            composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 boxConstructor = uiNode.getConstructor();
                    Function3 boxMaterializer = LayoutKt.materializerOf(boxModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(boxConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer boxUpdater = Updater.a(composer2);
                    Updater.c(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
                    Updater.c(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                        boxUpdater.updateRememberedValue(boxKeyHash);
                        boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                    }
                    boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    // The row of digit cells is aligned inside the cell box. The text field added
                    // after it is the box's other child.
                    Modifier rowModifier = BoxScopeInstance.INSTANCE.align(companion, alignment.e());
                    composer2.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), alignment.l(),
                            composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Function0 rowConstructor = uiNode.getConstructor();
                    Function3 rowMaterializer = LayoutKt.materializerOf(rowModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(rowConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer rowUpdater = Updater.a(composer2);
                    Updater.c(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
                    Updater.c(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The cells are emitted inside one extra replaceable group so that their count
                    // can change between compositions. The first end call after the loop closes
                    // this group.
                    composer2.startReplaceableGroup(1106709484);
                    CardFormatMetaJson cellMeta;
                    CardFormatPinJson cellPin;
                    Integer cellPinLength;
                    // Same derivation as requiredLength, but from the captured selectedFormat, so
                    // the number of cells matches the length that marks the PIN complete.
                    int cellCount;
                    if (selectedFormat != null && (cellMeta = selectedFormat.getMeta()) != null
                            && (cellPin = cellMeta.getPin()) != null && (cellPinLength = cellPin.getLength()) != null) {
                        cellCount = cellPinLength;
                    } else {
                        cellCount = 0;
                    }
                    // Example: cellCount 4 and pin "12" give cells "1", "2", "" and "". Characters
                    // past cellCount are not shown, and cellCount 0 draws no cells.
                    for (int index = 0; index < cellCount; index++) {
                        Modifier.Companion cellCompanion = Modifier.Companion;
                        Modifier cellPadding = PaddingKt.k(SizeKt.k(cellCompanion, Dp.A(cellSize)), Dp.A(4), 0.0F, 2,
                                null);
                        float borderWidth = Dp.A(1);
                        AppColors cellColors = ThemeKt.getAppColors(composer2, 0);
                        int colorsStable = AppColors.$stable;
                        // Each cell gets a 1 dp border in the theme surface color, shaped with the
                        // app's default shape, around a 40 dp size with 4 dp spacing.
                        Modifier cellModifier = BorderKt.f(cellPadding, borderWidth,
                                cellColors.surface(composer2, colorsStable),
                                ThemeKt.getAppShapes(composer2, 0).getDefault());
                        composer2.startReplaceableGroup(733328855);
                        Alignment.Companion cellAlignment = Alignment.Companion;
                        MeasurePolicy cellMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(cellAlignment.getTopStart(),
                                false, composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int cellKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap cellLocalMap = composer2.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion cellNode = ComposeUiNode.Companion;
                        Function0 cellConstructor = cellNode.getConstructor();
                        Function3 cellMaterializer = LayoutKt.materializerOf(cellModifier);
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(cellConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer cellUpdater = Updater.a(composer2);
                        Updater.c(cellUpdater, cellMeasurePolicy, cellNode.getSetMeasurePolicy());
                        Updater.c(cellUpdater, cellLocalMap, cellNode.getSetResolvedCompositionLocals());
                        Function2 cellSetKeyHash = cellNode.getSetCompositeKeyHash();
                        if (cellUpdater.getInserting()
                                || !Intrinsics.areEqual(cellUpdater.rememberedValue(), cellKeyHash)) {
                            cellUpdater.updateRememberedValue(cellKeyHash);
                            cellUpdater.apply(cellKeyHash, cellSetKeyHash);
                        }
                        cellMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        BoxScope cellScope = BoxScopeInstance.INSTANCE;
                        // getOrNull returns null for an index past the end of the PIN, so a short
                        // PIN leaves blank cells instead of throwing.
                        Character character = StringsKt.getOrNull(pin, index);
                        String digit;
                        if (character == null || (digit = character.toString()) == null) {
                            digit = "";
                        }
                        Modifier digitModifier = cellScope.align(SizeKt.n(cellCompanion, Dp.A(cellSize)),
                                cellAlignment.e());
                        int digitAlign = TextAlign.Companion.a();
                        TextStyle digitStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable)
                                .b();
                        // The 24 sp font size is passed explicitly alongside the body typography
                        // style.
                        long fontSize = TextUnitKt.getSp(24);
                        TextKt.b(digit, digitModifier, ThemeKt.getAppColors(composer2, 0).text(composer2, colorsStable),
                                fontSize, null, null, null, 0L, null, TextAlign.h(digitAlign), 0L, 0, false, 0, 0, null,
                                digitStyle, composer2, 3072, 0, 65008);
                        // Closes one cell box. Each loop iteration opens and closes its own set of
                        // groups and a node.
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                    }
                    // Closes the loop's group, then the row's content group, node and two groups,
                    // in that order.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    Modifier fieldModifier = SizeKt.k(SizeKt.g(Modifier.Companion, 0.0F, 1, null), Dp.A(cellSize));
                    l0.H1_2 fieldDefaults = l0.H1_2.a;
                    AppColors fieldColors = ThemeKt.getAppColors(composer2, 0);
                    int fieldStable = AppColors.$stable;
                    TextFieldColors textFieldColors = fieldDefaults.d(fieldColors.primary(composer2, fieldStable),
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable), 0L, 0L,
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable),
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable), 0L, 0L,
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable), 0L, null,
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable),
                            ThemeKt.getAppColors(composer2, 0).primary(composer2, fieldStable), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 0, 0, 0, 0,
                            3072, 2147477196, 4095);
                    // Only the keyboard type argument is supplied. Mask 27 (binary 11011) marks
                    // the other four constructor arguments as defaults.
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, false, KeyboardType.Companion.e(), 0, null,
                            27, null);
                    // The field shows the view model's PIN and sends each edit to a new
                    // PinLengthGuard. An edit longer than the format's length is never stored, so
                    // the field goes on showing the stored PIN.
                    OutlinedTextFieldKt.OutlinedTextField(pin, new PinLengthGuard(selectedFormat, viewModel),
                            fieldModifier, false, false, null, null, null, null, null, null, null, null, false, null,
                            keyboardOptions, null, true, 0, 0, null, null, textFieldColors, composer2, 384, 12779520,
                            0, 4030456);
                    // Closes the cell box after the text field, so the field and the row of cells
                    // share that box.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // Passes the header, a one-element list holding a Triple of the warning text, the
        // completion flag and the submit action, the back callback, and the content lambda. The
        // lambda's key -106706960 matches the key in its trace call. 0xe000 & changed keeps slot
        // 4, onBackPressedCallback, in place for baseComposeLayout's fifth argument.
        BaseListCompose.baseComposeLayout(headerText, null,
                CollectionsKt.listOf(new Triple(warnText, pinComplete, submitClick)), null, onBackPressedCallback,
                false, false, false, null,
                ComposableLambdaKt.composableLambda(startRestartGroup, -106706960, true, new PinContent()),
                startRestartGroup, 0xe000 & changed | 0x30000c30, 480);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Same restart contract as in AccessAssetRequired. The scope is registered only when the
        // runtime returns one.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartSetUpYourPinLayout extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartSetUpYourPinLayout() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer force) {
                    restart(restartComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer restartComposer, int force) {
                    // Restarts through the public setUpYourPinLayout, which forwards to this
                    // function with the same arguments, with bit 0 forced.
                    AccessPinDialogKt.setUpYourPinLayout(viewModel, headerTextResId, warnTextResId, footerText,
                            onBackPressedCallback, onContinueClicked, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new RestartSetUpYourPinLayout());
        }
    }

    /**
     * Returns the State's current value cast to a raw List, or null when the value is null.
     * Reading it during composition ties the calling scope to later changes of that State.
     */
    private static final List readStateList(State state) {
        return (List) state.getValue();
    }

    /**
     * Public entry point. It passes the view model, header id, warning id, footer, back and
     * continue callbacks, composer and changed flags through to drawSetUpYourPinLayout in the same
     * order.
     */
    public static final void setUpYourPinLayout(AccessPinDialogViewModel accessPinDialogViewModel, int i, int i2,
            AnnotatedString annotatedString, Function0<Unit> function0, Function0<Unit> function02, Composer composer,
            int i3) {
        drawSetUpYourPinLayout(accessPinDialogViewModel, i, i2, annotatedString, function0, function02, composer, i3);
    }
}
