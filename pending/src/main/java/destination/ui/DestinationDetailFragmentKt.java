/*
 * Draws the destination detail screen with Jetpack Compose. DestinationDetailContent turns the
 * destination, the risk list and the settings into a list of TravelState chips, then calls
 * StatusChipSection, RiskActions (only for a non-empty risk list), GettingAround and
 * SupportSection in that order. The lazy rows get their items from separate lambda classes, which
 * call back through the public show methods into StatusChip, RiskCard, ActionButton,
 * ActionButtonPlaceholder and SupportCard. The class keeps no state: the caller's click handlers
 * reach the cards through captured locals and cached wrapper lambdas. Every private composable
 * ends by handing its scope a lambda that re-runs it through its show method with the same
 * arguments.
 */
package destination.ui;

import Be.AddOnFieldItem;
import kotlin.Unit;
import Be.UnknownFieldTypeException;

import Ce.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.H_2;
import V.I_2;
import V.K_2;

import Z0.ColorResources;
import Z0.ImageResources;
import Z0.StringResources;

import android.content.Context;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.mitanix.component_destination.data.json.response.Destination;
import com.mitanix.component_destination.data.json.response.DestinationAccess;
import com.mitanix.component_destination.data.json.response.DestinationRisk;
import com.mitanix.component_destination.data.json.response.DestinationSettings;

import fragmentutil.Quadruple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.B_2;
import l0.C0_2;
import l0.C_2;
import l0.E_2;
import l0.O1_2;
import l0.ShapesHolder;

import links.ExternalLinks;

import o0.ChangedFlagsKt;
import o0.G0_2;
import o0.ScopeUpdateScope;
import o0.d1_2;

import o1.Dp;

import res.Colors;
import res.Drawables;
import res.Strings;

import access.status.TravelState;

import theme.SwpColors;
import app.theme.ThemeKt;

import model.RiskLevel;
import model.TravelStatus;

import access.timing.IntentsKt;
import access.timing.UtilsKt;

/**
 * Holds only static composables and the public show methods that forward to them. It has no fields
 * and no instance methods.
 */
public abstract class DestinationDetailFragmentKt {

    /**
     * Builds the destination detail body. It shows the status chips, then the risk row when risks
     * is non-empty, then the getting-around actions and the support cards. Every data argument may
     * be null, and a null value hides the part that depends on it.
     */
    private static final void DestinationDetailContent(Destination destination, List alerts, List risks,
            DestinationSettings settings, Function0 onRisksClick, Function1 onRiskClick, Function1 onTravelStateClick,
            Function0 onAlertAction, Function0 onStatusAction, Function0 onAccessAction, Boolean isLoading,
            Composer composer, int changed, int changed1) {
        // Every later call in this body goes through current, including the final call that yields
        // the restart scope. The same integer is passed to the trace call just below, so keep the
        // two in step if either changes.
        Composer current = composer.r(123298984);
        // The trace begin call here and the end call just before the restart scope are guarded by
        // the same condition, so they are either both made or both skipped.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(123298984, changed, changed1,
                    "com.mitanix.feature_destination.ui.view.fragment.DestinationDetailContent (DestinationDetailFragment.kt:193)");
        }
        // The list is built again on every recomposition. A null destination leaves it empty, and
        // the chip row is still emitted with no items.
        List states = new ArrayList<>();
        // The access chip is added before every other chip, so when it exists it is always at
        // index 0. StatusChipItemContent gives a leading gap only to index 0.
        if (destination != null) {
            DestinationAccess access = destination.getAccess();
            if (access != null) {
                states.add(new TravelState.Access(access));
            }
        }
        // The status chip comes second. With both access and status present and no risks, the list
        // has exactly two chips, and StatusChipItemContent then splits the row width between them.
        if (destination != null) {
            TravelStatus travelStatus = destination.getTravelStatus();
            if (travelStatus != null) {
                states.add(new TravelState.Status(travelStatus));
            }
        }
        // The medical-risk chip needs a non-empty risk list, and it also needs both the travel
        // status and the medical risk level to be non-null.
        if (risks != null && !((Collection) risks).isEmpty()) {
            // adds a medical risk chip only for high or extreme medical risk
            final class MedicalRiskCheck extends Lambda implements Function2 {
                /**
                 * super(2) records the arity of this Function2, which matches the two values
                 * passed to invoke.
                 */
                MedicalRiskCheck() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    check((TravelStatus) o2, (RiskLevel) o3);
                    return Unit.INSTANCE;
                }

                /**
                 * states is the list being built in the enclosing method, so a chip added here
                 * lands after Access and Status and before the risk-count chip. For example, with
                 * a non-null status and riskMedical of extreme, the list grows from [Access,
                 * Status] to [Access, Status, MedicalRisk].
                 */
                public final void check(TravelStatus travelStatus, RiskLevel riskMedical) {
                    // Only high and extreme add a chip. Any other level, and a null level, adds
                    // nothing.
                    if (CollectionsKt.listOf(new RiskLevel[]{RiskLevel.high, RiskLevel.extreme}).contains(riskMedical)) {
                        states.add(new TravelState.MedicalRisk(travelStatus, riskMedical));
                    }
                }
            }
            // Both values are read from destination behind null guards, so a null destination
            // passes two nulls here.
            UtilsKt.invokeIfBothNotNull(destination != null ? destination.getTravelStatus() : null,
                    destination != null ? destination.getRiskMedical() : null, new MedicalRiskCheck());
        }
        // The risk-count chip appears only when there is a travel status to take its background
        // colour from.
        if (risks != null && !((Collection) risks).isEmpty() && destination != null) {
            TravelStatus travelStatus = destination.getTravelStatus();
            if (travelStatus != null) {
                // The chip stores risks.size(). For a list of 5 risks, StatusChip renders the
                // risks string followed by " (5)".
                states.add(new TravelState.Risks(travelStatus, risks.size()));
            }
        }
        // This call and the N call after the cast below bracket the cached-wrapper lookup. Keep
        // the pair together if the lookup is moved.
        current.e(687187036);
        // The cached click wrapper is rebuilt only when the bits for onTravelStateClick say it may
        // have changed, or when nothing is cached yet. Otherwise the same wrapper instance is
        // reused across recompositions.
        boolean dirty = (0x380000 & changed ^ 0x180000) > 1048576 && current.l(onTravelStateClick)
                || (changed & 0x180000) == 1048576;
        Object remembered = current.g();
        if (dirty || remembered == Composer.a.a()) {
            // The wrapper forwards each tapped TravelState to onTravelStateClick unchanged.
            // Because it captures that parameter, a stale cached wrapper would keep calling an old
            // handler, which is why the rebuild test above is keyed on that parameter's bits.
            final class StateClick extends Lambda implements Function1 {
                StateClick() {
                    super(1);
                }

                public final void perform(TravelState it) {
                    onTravelStateClick.invoke(it);
                }

                @Override
                public Object invoke(Object o2) {
                    perform((TravelState) o2);
                    return Unit.INSTANCE;
                }
            }
            remembered = new StateClick();
            current.I(remembered);
        }
        // The cast assumes the slot holds the Function1 built in the branch above. The lookup key
        // must not be shared with a slot that stores something else.
        Function1 stateClick = (Function1) remembered;
        current.N();
        // The flag 8 sets only bit 3, the top bit of the first slot (0xe). StatusChipSection
        // forwards its changed value only to its trace and restart calls, so this value does not
        // decide whether it skips.
        StatusChipSection(states, stateClick, current, 8);
        // This bracket around the whole risk section is closed by the N after the if block. That N
        // runs whether or not the block runs, so both paths leave the calls paired.
        current.e(687187075);
        // When risks is null or empty, the risk title and the risk cards are both left out.
        if (risks != null && !((Collection) risks).isEmpty()) {
            current.e(687187165);
            // Same caching rule as above, keyed on the bits for onRisksClick.
            boolean dirty2 = (changed & 0xe000 ^ 0x6000) > 16384 && current.l(onRisksClick)
                    || (changed & 0x6000) == 16384;
            Object remembered2 = current.g();
            if (dirty2 || remembered2 == Composer.a.a()) {
                // Forwards the title tap to onRisksClick with no argument.
                final class RisksTitleClick extends Lambda implements Function0 {
                    RisksTitleClick() {
                        super(0);
                    }

                    public final void perform() {
                        onRisksClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                remembered2 = new RisksTitleClick();
                current.I(remembered2);
            }
            Function0 titleClick = (Function0) remembered2;
            current.N();
            current.e(687187193);
            // Same caching rule, keyed on the bits for onRiskClick.
            boolean dirty3 = (changed & 0x70000 ^ 0x30000) > 131072 && current.l(onRiskClick)
                    || (changed & 0x30000) == 131072;
            Object remembered3 = current.g();
            if (dirty3 || remembered3 == Composer.a.a()) {
                // Forwards the tapped DestinationRisk to onRiskClick unchanged.
                final class RiskClick extends Lambda implements Function1 {
                    RiskClick() {
                        super(1);
                    }

                    public final void perform(DestinationRisk it) {
                        onRiskClick.invoke(it);
                    }

                    @Override
                    public Object invoke(Object o2) {
                        perform((DestinationRisk) o2);
                        return Unit.INSTANCE;
                    }
                }
                remembered3 = new RiskClick();
                current.I(remembered3);
            }
            Function1 riskClick = (Function1) remembered3;
            current.N();
            // risks is non-null and non-empty here, so RiskActions always draws its card row from
            // this call. With changed = 8, RiskActions sees 0 in the onTitleClick slot, so (0 ^
            // 0x30) = 48 > 32 and its title-wrapper rebuild falls to the l check on onTitleClick.
            RiskActions(risks, titleClick, riskClick, current, 8);
        }
        current.N();
        // The packed flags move each argument's changed bits into the slot that argument has in
        // the callee's parameter list. If you reorder the parameters, these shifts and masks must
        // be updated to match.
        int destinationStable = Destination.$stable;
        // destination is the first parameter both here and in GettingAround and SupportSection, so
        // its slot (bits 1–3) is copied across without shifting.
        int destinationFlags = changed & 0xe;
        // Shifting by 15 moves slots 7, 8 and 9 (onAlertAction, onStatusAction and onAccessAction
        // at bits 22–30) down to slots 2, 3 and 4 (bits 7–15) of GettingAround. For example, bit
        // 22 becomes bit 7, inside the 0x380 mask.
        int shifted = changed >> 15;
        // 0x40 sets only bit 6, the top bit of the alerts slot. isLoading is the eleventh
        // parameter, so its slot is the first one of changed1 (bits 1–3), and changed1 << 15 moves
        // it to bits 16–18, slot 5 of GettingAround, kept by the 0x70000 mask.
        GettingAround(destination, alerts, onAlertAction, onStatusAction, onAccessAction, isLoading, current,
                destinationStable | 0x40 | destinationFlags | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                        | 0x70000 & changed1 << 15);
        // settings is the fourth parameter here (slot 3, bits 10–12) but the second in
        // SupportSection (slot 1, bits 4–6). So changed >> 6 & 0x70 moves it down six bits, and
        // DestinationSettings.$stable << 3 ORs its stability value into the same slot.
        SupportSection(destination, settings, current,
                destinationStable | destinationFlags | DestinationSettings.$stable << 3 | changed >> 6 & 0x70);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // The restart lambda recomposes this function with the same arguments. It sets bit 1 on
        // the flags so the call counts as forced.
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    // Only changed gets the | 1; changed1 is passed with the same update but
                    // without the extra bit. All eleven data arguments are the captured originals,
                    // so a restart draws from the same inputs as the last call.
                    DestinationDetailFragmentKt.showDestinationDetailContent(destination, alerts, risks, settings,
                            onRisksClick, onRiskClick, onTravelStateClick, onAlertAction, onStatusAction,
                            onAccessAction, isLoading, innerComposer, ChangedFlagsKt.updateChangedFlags(changed | 1),
                            ChangedFlagsKt.updateChangedFlags(changed1));
                }
            }
            endScope.updateScope(new ContentRestart());
        }
    }

    /**
     * Draws one travel-state chip. Its background, icon, label and optional detail line depend on
     * the state subtype. A width of Unspecified makes the chip wrap its content.
     */
    private static final void StatusChip(TravelState state, Function1 onStateClick, float width, Composer composer,
            int changed, int defaults) {
        // dirty starts as the caller's flags and gains a result only for the parameters whose slot
        // the caller left at 0 and that were not omitted.
        int dirty = changed;
        Composer current = composer.r(554423157);
        // Bit 1 of defaults means state was omitted. The changed bits are then marked as static so
        // no equality check runs.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // Q's result chooses 4 or 2 for slot 0. Only 2 lets the skip test below pass.
            dirty = (current.Q(state) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks onStateClick as omitted. It writes 0x30 (3 in slot 1) and, like
        // an omitted state, bypasses the check.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.l(onStateClick) ? 32 : 16;
        }
        // widthDefault holds bit 4 of defaults. It is tested again inside the body, where the
        // default width is applied.
        int widthDefault = defaults & 4;
        if (widthDefault != 0) {
            // 0x180 is 3 in slot 2, the width slot (bits 7–9). 256 or 128 below is 4 or 2 in the
            // same slot.
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= current.h(width) ? 256 : 128;
        }
        // 0x2db masks the changed bits of all three parameters. A value of 146 means every one is
        // unchanged, so the body can be skipped when the composer allows it.
        if ((dirty & 0x2db) == 146 && current.u()) {
            current.B();
        } else {
            // The default width is applied only when the body actually runs.
            if (widthDefault != 0) {
                width = Dp.y.c();
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(554423157, dirty, -1,
                        "com.mitanix.feature_destination.ui.view.fragment.StatusChip (DestinationDetailFragment.kt:387)");
            }
            // chip carries the background resource, icon resource, label and optional detail, in
            // that order. Each of the four branches fills it, so the shared layout below reads the
            // fields by position and does not care which subtype it came from.
            Quadruple chip;
            if (state instanceof TravelState.Access) {
                current.e(-2060196065);
                // The access chip uses one fixed background whether access is allowed or not. Only
                // the icon and the detail text follow the allowed flag.
                Integer background = Colors.access_background;
                TravelState.Access accessState = (TravelState.Access) state;
                Boolean allowed = accessState.getAccess().getAllowed();
                Boolean trueValue = Boolean.TRUE;
                // Comparing with Boolean.TRUE through areEqual treats a null allowed as not
                // allowed. A null therefore gives the denied icon here and the not-allowed text
                // below.
                Integer icon = Intrinsics.areEqual(allowed, trueValue) ? Drawables.ic_access_allowed
                        : Drawables.ic_access_denied;
                String label = StringResources.stringResource(Strings.access, current, 0);
                String detail;
                // An allowed access with no from-date shows the generic allowed text. An allowed
                // access with a from-date shows the formatted date instead.
                if (Intrinsics.areEqual(accessState.getAccess().getAllowed(), trueValue)) {
                    current.e(-2060195764);
                    detail = accessState.getAccess().getFromDate() == null
                            ? StringResources.stringResource(Strings.access_allowed, current, 0)
                            : accessState.getAccess().formatDateTimeTextString();
                    current.N();
                } else {
                    current.e(-2060195476);
                    detail = StringResources.stringResource(Strings.access_not_allowed, current, 0);
                    current.N();
                }
                chip = new Quadruple(background, icon, label, detail);
                current.N();
            } else if (state instanceof TravelState.Status) {
                current.e(-2060195329);
                TravelState.Status statusState = (TravelState.Status) state;
                // Status, Risks and MedicalRisk chips all take their background from
                // getTravelStatusType(), so the three share the travel status colour.
                Integer background = statusState.getTravelStatusType().getBackgroundColorRes();
                Integer icon = statusState.getTravelStatusType().getIconRes();
                String label = StringResources.stringResource(Strings.travel_status, current, 0);
                String detail = StringResources.stringResource(statusState.getTravelStatusType().getLabelRes(), current,
                        0);
                chip = new Quadruple(background, icon, label, detail);
                current.N();
            } else if (state instanceof TravelState.Risks) {
                current.e(-2060194968);
                TravelState.Risks risksState = (TravelState.Risks) state;
                Integer background = risksState.getTravelStatusType().getBackgroundColorRes();
                Integer icon = Drawables.ic_risk;
                // The label is the risks string, a space and the count in parentheses. A count of
                // 12 adds " (12)".
                String label = StringResources.stringResource(Strings.risks, current, 0) + " ("
                        + risksState.getCount() + ")";
                chip = new Quadruple(background, icon, label, null);
                current.N();
            } else {
                // A TravelState subtype not handled above throws UnknownFieldTypeException. Adding
                // a new subtype therefore needs a new branch here.
                if (!(state instanceof TravelState.MedicalRisk)) {
                    // The e and N calls are made as a pair before the throw, keeping the same
                    // pairing the other branches have.
                    current.e(-2060212755);
                    current.N();
                    throw new UnknownFieldTypeException();
                }
                current.e(-2060194661);
                Integer background = ((TravelState.MedicalRisk) state).getTravelStatusType().getBackgroundColorRes();
                Integer icon = Drawables.ic_risk;
                String label = StringResources.stringResource(Strings.medical_risk, current, 0);
                chip = new Quadruple(background, icon, label, null);
                current.N();
            }
            // The resource ids are stored boxed in the Quadruple and unboxed here through Number.
            // A null background or icon from a status type would fail at this point.
            int backgroundRes = ((Number) chip.getFirst()).intValue();
            int iconRes = ((Number) chip.getSecond()).intValue();
            String label = (String) chip.getThird();
            String detail = (String) chip.getFourth();
            Modifier.a_2 companion = Modifier.a_6;
            // Captures state, so each chip reports its own TravelState to onStateClick. A new
            // instance is made on every body run.
            final class ChipClick extends Lambda implements Function0 {
                ChipClick() {
                    super(0);
                }

                public final void perform() {
                    onStateClick.invoke(state);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            // an unspecified width lets the chip wrap its content
            Modifier modifier = androidx.compose.foundation.e_2.e(r_2.h(androidx.compose.foundation.c_2.c(companion.e(
                    !Dp.D(width, Dp.y.c()) ? r_2.s(companion, width) : r_2.A(companion, null, false, 3, null)),
                    ColorResources.colorResource(backgroundRes, current, 0), c0.g_2.c(Dp.A(32))), Dp.A(56)), false,
                    null, null, new ChipClick(), 7, null);
            // The box, the row inside it and the column inside the row are each set up with the
            // same sequence: a measure policy, a key hash, the current locals, a node factory and
            // a content call. The end calls at the bottom close them in reverse order.
            current.e(733328855);
            B0.c_2.a_2 alignment = B0.c_2.a;
            D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, current, 0);
            current.e(-1323940314);
            int boxKeyHash = o0.i_2.a(current, 0);
            o0.r_2 boxLocals = current.F();
            W0.g_2.a_2 node = W0.g_2.e_4;
            Function0 boxFactory = node.a();
            Function3 boxContent = v_2.c(modifier);
            if (!(current.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            current.t();
            if (current.n()) {
                current.y(boxFactory);
            } else {
                current.H();
            }
            Composer boxUpdater = d1_2.a(current);
            d1_2.c(boxUpdater, boxPolicy, node.c());
            d1_2.c(boxUpdater, boxLocals, node.e());
            Function2 boxSetKeyHash = node.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.g(), boxKeyHash)) {
                boxUpdater.I(boxKeyHash);
                boxUpdater.A(boxKeyHash, boxSetKeyHash);
            }
            boxContent.invoke(G0_2.a(G0_2.b(current)), current, 0);
            current.e(2058660585);
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            B0.c_2.c_3 verticalAlignment = alignment.i();
            // The row inside the chip holds the icon and then the text column, vertically aligned
            // by verticalAlignment from the box's alignment holder.
            Modifier rowModifier = androidx.compose.foundation.layout.o_2.k(r_2.e(companion, 0.0F, 1, null),
                    Dp.A(16), 0.0F, 2, null);
            current.e(693286680);
            V.b_2 arrangement = V.b_2.a;
            D_2 rowPolicy = G_2.a(arrangement.f(), verticalAlignment, current, 48);
            current.e(-1323940314);
            int rowKeyHash = o0.i_2.a(current, 0);
            o0.r_2 rowLocals = current.F();
            Function0 rowFactory = node.a();
            Function3 rowContent = v_2.c(rowModifier);
            if (!(current.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            current.t();
            if (current.n()) {
                current.y(rowFactory);
            } else {
                current.H();
            }
            Composer rowUpdater = d1_2.a(current);
            d1_2.c(rowUpdater, rowPolicy, node.c());
            d1_2.c(rowUpdater, rowLocals, node.e());
            Function2 rowSetKeyHash = node.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                rowUpdater.I(rowKeyHash);
                rowUpdater.A(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(G0_2.a(G0_2.b(current)), current, 0);
            current.e(2058660585);
            I_2 rowScope = I_2.a;
            K0.c_2 painter = ImageResources.painterResource(iconRes, current, 0);
            Modifier iconModifier = r_2.o(companion, Dp.A(24));
            // The icon tint and both text lines use getAccent, so the chip's foreground is one
            // colour on every background.
            SwpColors colors = ThemeKt.getSwpColors(current, 0);
            int stable = SwpColors.stable;
            C0_2.a(painter, null, iconModifier, colors.getAccent(current, stable), current, 440, 0);
            K_2.a(r_2.o(companion, Dp.A(12)), current, 6);
            V.b_2.f_2 verticalArrangement = arrangement.b();
            current.e(-483455358);
            D_2 columnPolicy = V.g_2.a(verticalArrangement, alignment.k(), current, 6);
            current.e(-1323940314);
            int columnKeyHash = o0.i_2.a(current, 0);
            o0.r_2 columnLocals = current.F();
            Function0 columnFactory = node.a();
            Function3 columnContent = v_2.c(companion);
            if (!(current.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            current.t();
            if (current.n()) {
                current.y(columnFactory);
            } else {
                current.H();
            }
            Composer columnUpdater = d1_2.a(current);
            d1_2.c(columnUpdater, columnPolicy, node.c());
            d1_2.c(columnUpdater, columnLocals, node.e());
            Function2 columnSetKeyHash = node.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                columnUpdater.I(columnKeyHash);
                columnUpdater.A(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(G0_2.a(G0_2.b(current)), current, 0);
            current.e(2058660585);
            V.i_2 columnScope = V.i_2.a;
            long accent = ThemeKt.getSwpColors(current, 0).getAccent(current, stable);
            ShapesHolder theme = ShapesHolder.instance;
            int themeStable = ShapesHolder.stable;
            TextStyle style = theme.getTypography(current, themeStable).getLabelStyle();
            // The label passes FontWeight.y.d(), while the detail text below leaves the weight
            // null. Both use the label style and the accent colour.
            O1_2.b(label, null, accent, 0L, null, FontWeight.y.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, current, 196608, 0, 65498);
            current.e(1595630188);
            // The Risks and MedicalRisk chips pass a null detail, so only the label row is drawn
            // for them.
            if (detail != null) {
                O1_2.b(detail, null, ThemeKt.getSwpColors(current, 0).getAccent(current, stable), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(current, themeStable).getLabelStyle(),
                        current, 0, 0, 65530);
                Unit unit = Unit.INSTANCE;
            }
            // These end calls close the groups and nodes opened above for the box, the row and the
            // column, in reverse order. The count must match the opens.
            current.N();
            current.N();
            current.O();
            current.N();
            current.N();
            current.N();
            current.O();
            current.N();
            current.N();
            current.N();
            current.O();
            current.N();
            current.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            // The width is copied into a final local so the restart lambda can capture it, since
            // the width may have been replaced by the default above.
            float restartWidth = width;
            final class StatusChipRestart extends Lambda implements Function2 {
                StatusChipRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    // defaults is passed through as received, so an omitted state or onStateClick
                    // is still marked as omitted on restart. With the width default set, the body
                    // resolves the width again even though restartWidth already holds the resolved
                    // value.
                    DestinationDetailFragmentKt.showStatusChip(state, onStateClick, restartWidth, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endScope.updateScope(new StatusChipRestart());
        }
    }

    /**
     * Lays out the status chips in a horizontal lazy row inside a constraints scope. The available
     * maximum width is passed down so a pair of chips can split it.
     */
    private static final void StatusChipSection(List states, Function1 onStateClick, Composer composer, int changed) {
        // The whole chip section sits inside the constraints-scope call below, so the row's width
        // is known before any chip is sized.
        Composer current = composer.r(1698271815);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1698271815, changed, -1,
                    "com.mitanix.feature_destination.ui.view.fragment.StatusChipSection (DestinationDetailFragment.kt:252)");
        }
        Modifier.a_2 companion = Modifier.a_6;
        final class ChipSectionContent extends Lambda implements Function3 {
            ChipSectionContent() {
                super(3);
            }

            /**
             * Only slot 0, the constraints scope, is checked here. Slot 1 keeps whatever the
             * caller passed.
             */
            public final void content(V.e_2 constraintsScope, Composer innerComposer, int innerChanged) {
                if ((innerChanged & 0xe) == 0) {
                    innerChanged |= innerComposer.Q(constraintsScope) ? 4 : 2;
                }
                // 0x5b covers bit 0 and parts of slots 0 and 1. 18 is 2 in slot 0 plus 2 << 3 = 16
                // in slot 1, so the test needs bit 0 clear and a 2 in both slots.
                if ((innerChanged & 0x5b) == 18 && innerComposer.u()) {
                    innerComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1100658845, innerChanged, -1,
                                "com.mitanix.feature_destination.ui.view.fragment.StatusChipSection.<anonymous> (DestinationDetailFragment.kt:254)");
                    }
                    // maxWidth is read from the scope each time this content runs. A width change
                    // therefore reaches StatusChipItemContent through a new StatusChipRowLambda.
                    float maxWidth = constraintsScope.b();
                    // size is taken once here and decides the sizing rule in
                    // StatusChipItemContent: a size of 2 splits the width, and any other size lets
                    // each chip wrap.
                    int size = states.size();
                    W.a_2.b(r_2.g(Modifier.a_6, 0.0F, 1, null), null, null, false, null, null, null, false,
                            new StatusChipRowLambda(states, size, maxWidth, onStateClick), innerComposer, 6, 254);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o2, Object o3, Object o4) {
                content((V.e_2) o2, (Composer) o3, ((Number) o4).intValue());
                return Unit.INSTANCE;
            }
        }
        V.d_2.a(r_2.g(companion, 0.0F, 1, null), null, false,
                w0.b_2.b(current, 1100658845, true, new ChipSectionContent()), current, 3078, 6);
        // A 24 dp gap separates the chip row from the next section.
        K_2.a(r_2.h(companion, Dp.A(24)), current, 6);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class ChipSectionRestart extends Lambda implements Function2 {
                ChipSectionRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    // The restart re-runs the whole section with the captured states list, which
                    // is the list DestinationDetailContent built on its last pass.
                    DestinationDetailFragmentKt.showStatusChipSection(states, onStateClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new ChipSectionRestart());
        }
    }

    /**
     * Shows the clickable risks title and then a horizontal row of risk cards. A null list shows
     * only the title.
     */
    private static final void RiskActions(List risks, Function0 onTitleClick, Function1 onRiskClick, Composer composer,
            int changed) {
        Composer current = composer.r(-1802603838);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1802603838, changed, -1,
                    "com.mitanix.feature_destination.ui.view.fragment.RiskActions (DestinationDetailFragment.kt:283)");
        }
        // The title is the same risks string the risk-count chip uses for its label, without the
        // count.
        String title = StringResources.stringResource(Strings.risks, current, 0);
        current.e(-1777631345);
        // onTitleClick is slot 1 (bits 4–6). (changed & 0x30) == 32 catches a change the caller
        // has already flagged. Otherwise, when the slot bits XOR 0x30 exceed 32, the decision
        // falls to l(onTitleClick). For example, a slot of 0 gives 48 > 32.
        boolean dirty = (changed & 0x70 ^ 0x30) > 32 && current.l(onTitleClick) || (changed & 0x30) == 32;
        Object remembered = current.g();
        if (dirty || remembered == Composer.a.a()) {
            final class TitleClick extends Lambda implements Function0 {
                TitleClick() {
                    super(0);
                }

                public final void perform() {
                    onTitleClick.invoke();
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            remembered = new TitleClick();
            current.I(remembered);
        }
        Function0 titleClick = (Function0) remembered;
        current.N();
        // defaults 0 keeps onClick, so this title is clickable. The getting-around and support
        // titles pass defaults 2 and are not clickable.
        SectionTitle(title, titleClick, current, 0, 0);
        current.e(-1777631280);
        // A null list skips the row, but the title above and the spacer call after the block still
        // run.
        if (risks != null) {
            final class RiskRow extends Lambda implements Function1 {
                RiskRow() {
                    super(1);
                }

                /**
                 * Each item gets a key lambda built from RiskActionsKeyLambda and the list, and
                 * its content from RiskActionsItemContent, which draws list.get(index) as a
                 * RiskCard wired to click.
                 */
                public final void addItems(W.v_2 lazyRow) {
                    List list = risks;
                    Function1 click = onRiskClick;
                    RiskActionsKeyLambda key = RiskActionsKeyLambda.INSTANCE;
                    lazyRow.f(list.size(), null, new RiskActionsItemLambda(key, list),
                            w0.b_2.c(-632812321, true, new RiskActionsItemContent(list, click)));
                }

                @Override
                public Object invoke(Object o2) {
                    addItems((W.v_2) o2);
                    return Unit.INSTANCE;
                }
            }
            W.a_2.b(null, null, null, false, null, null, null, false, new RiskRow(), current, 0, 255);
            Unit unit = Unit.INSTANCE;
        }
        // This N closes the bracket opened just before the null test, on both paths.
        current.N();
        K_2.a(r_2.h(Modifier.a_6, Dp.A(24)), current, 6);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class RiskActionsRestart extends Lambda implements Function2 {
                RiskActionsRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The restart uses the captured risks, onTitleClick and onRiskClick, not the
                 * wrappers DestinationDetailContent built, because those were passed in as these
                 * parameters.
                 */
                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showRiskActions(risks, onTitleClick, onRiskClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new RiskActionsRestart());
        }
    }

    /**
     * A fixed 280 by 112 dp card showing a risk's category tag above its name. A null risk renders
     * empty strings and does nothing when clicked.
     */
    private static final void RiskCard(DestinationRisk risk, Function1 onRiskClick, Composer composer, int changed) {
        int dirty = changed;
        Composer current = composer.r(348194578);
        // Slot 0 is the risk and slot 1 the click handler. The skip test below uses the same 0x5b
        // and 18 pattern as StatusChipSection's content.
        if ((changed & 0xe) == 0) {
            dirty = (current.Q(risk) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= current.l(onRiskClick) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && current.u()) {
            current.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(348194578, dirty, -1,
                        "com.mitanix.feature_destination.ui.view.fragment.RiskCard (DestinationDetailFragment.kt:480)");
            }
            Modifier modifier = r_2.n(r_2.h(Modifier.a_6, Dp.A(112)), Dp.A(280));
            // The card background is the theme's primary colour, passed through the same C_2.a.b
            // call that ActionButton and the placeholder make, so the risk cards and the action
            // cards match.
            B_2 cardColors = C_2.a.b(ThemeKt.getSwpColors(current, 0).getPrimary(current, SwpColors.stable), 0L, 0L,
                    0L, current, C_2.b << 12, 14);
            final class RiskCardClick extends Lambda implements Function0 {
                RiskCardClick() {
                    super(0);
                }

                public final void perform() {
                    // The risk is read when the card is tapped. A null risk makes the tap do
                    // nothing.
                    DestinationRisk clicked = risk;
                    if (clicked != null) {
                        onRiskClick.invoke(clicked);
                    }
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            final class RiskCardContent extends Lambda implements Function3 {
                RiskCardContent() {
                    super(3);
                }

                /**
                 * 0x51 covers bits 0, 4 and 6. 16 needs bit 0 clear, bit 4 set and bit 6 clear.
                 * Slot 0, where the card scope sits, is not part of the test.
                 */
                public final void content(V.h_2 cardScope, Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 0x51) == 16 && innerComposer.u()) {
                        innerComposer.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(-1909909433, innerChanged, -1,
                                    "com.mitanix.feature_destination.ui.view.fragment.RiskCard.<anonymous> (DestinationDetailFragment.kt:488)");
                        }
                        Modifier.a_2 companion = Modifier.a_6;
                        float padding = 12;
                        Modifier columnModifier = androidx.compose.foundation.layout.o_2.i(companion, Dp.A(padding));
                        // cardRisk is the captured risk and may be null. Both text reads below
                        // guard against that.
                        DestinationRisk cardRisk = risk;
                        innerComposer.e(-483455358);
                        V.b_2.m_2 verticalArrangement = V.b_2.a.g();
                        B0.c_2.a_2 alignment = B0.c_2.a;
                        D_2 columnPolicy = V.g_2.a(verticalArrangement, alignment.k(), innerComposer, 0);
                        innerComposer.e(-1323940314);
                        int columnKeyHash = o0.i_2.a(innerComposer, 0);
                        o0.r_2 columnLocals = innerComposer.F();
                        W0.g_2.a_2 node = W0.g_2.e_4;
                        Function0 columnFactory = node.a();
                        Function3 columnContent = v_2.c(columnModifier);
                        if (!(innerComposer.v() instanceof o0.e_2)) {
                            o0.i_2.c();
                        }
                        innerComposer.t();
                        if (innerComposer.n()) {
                            innerComposer.y(columnFactory);
                        } else {
                            innerComposer.H();
                        }
                        Composer columnUpdater = d1_2.a(innerComposer);
                        d1_2.c(columnUpdater, columnPolicy, node.c());
                        d1_2.c(columnUpdater, columnLocals, node.e());
                        Function2 columnSetKeyHash = node.b();
                        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                            columnUpdater.I(columnKeyHash);
                            columnUpdater.A(columnKeyHash, columnSetKeyHash);
                        }
                        columnContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        V.i_2 columnScope = V.i_2.a;
                        float smallPadding = 8;
                        Modifier topPadding = androidx.compose.foundation.layout.o_2.m(companion, 0.0F,
                                Dp.A(smallPadding), 0.0F, 0.0F, 13, null);
                        SwpColors colors = ThemeKt.getSwpColors(innerComposer, 0);
                        int stable = SwpColors.stable;
                        // The category tag sits on a box whose background is getBorderColor,
                        // clipped to the shape from c0.g_2.c, inside the column's padding.
                        Modifier boxModifier = androidx.compose.foundation.c_2.c(topPadding,
                                colors.getBorderColor(innerComposer, stable), c0.g_2.c(Dp.A(6)));
                        innerComposer.e(733328855);
                        D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, innerComposer, 0);
                        innerComposer.e(-1323940314);
                        int boxKeyHash = o0.i_2.a(innerComposer, 0);
                        o0.r_2 boxLocals = innerComposer.F();
                        Function0 boxFactory = node.a();
                        Function3 boxContent = v_2.c(boxModifier);
                        if (!(innerComposer.v() instanceof o0.e_2)) {
                            o0.i_2.c();
                        }
                        innerComposer.t();
                        if (innerComposer.n()) {
                            innerComposer.y(boxFactory);
                        } else {
                            innerComposer.H();
                        }
                        Composer boxUpdater = d1_2.a(innerComposer);
                        d1_2.c(boxUpdater, boxPolicy, node.c());
                        d1_2.c(boxUpdater, boxLocals, node.e());
                        Function2 boxSetKeyHash = node.b();
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.g(), boxKeyHash)) {
                            boxUpdater.I(boxKeyHash);
                            boxUpdater.A(boxKeyHash, boxSetKeyHash);
                        }
                        boxContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        Modifier categoryModifier = androidx.compose.foundation.layout.o_2.j(companion,
                                Dp.A(smallPadding), Dp.A(4));
                        String category;
                        // A null risk or a null category shows as an empty tag rather than
                        // failing.
                        if (cardRisk == null || (category = cardRisk.getCategory()) == null) {
                            category = "";
                        }
                        ShapesHolder theme = ShapesHolder.instance;
                        int themeStable = ShapesHolder.stable;
                        TextStyle style = theme.getTypography(innerComposer, themeStable).getLabelStyle();
                        FontWeight weight = FontWeight.y.a();
                        // The category uses the label style recoloured with getBodyText and the
                        // weight from FontWeight.y.a(), the same weight SectionTitle applies to
                        // its heading.
                        O1_2.b(category, categoryModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null,
                                TextStyle.c(style, ThemeKt.getSwpColors(innerComposer, 0).getBodyText(innerComposer,
                                        stable), 0L, weight, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null),
                                innerComposer, 48, 0, 65532);
                        // These four end calls close the category box opened above, so the spacer
                        // and the name that follow sit in the column, not in the box.
                        innerComposer.N();
                        innerComposer.O();
                        innerComposer.N();
                        innerComposer.N();
                        K_2.a(r_2.h(companion, Dp.A(padding)), innerComposer, 6);
                        String name;
                        if (cardRisk == null || (name = cardRisk.getName()) == null) {
                            name = "";
                        }
                        // The risk name is capped at three lines.
                        O1_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null,
                                theme.getTypography(innerComposer, themeStable).getBodyStyle(), innerComposer, 0, 3072,
                                57342);
                        // These end calls close the column. Together with the box's four, they
                        // match the two open sequences in this content.
                        innerComposer.N();
                        innerComposer.O();
                        innerComposer.N();
                        innerComposer.N();
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }

                @Override
                public Object invoke(Object o2, Object o3, Object o4) {
                    content((V.h_2) o2, (Composer) o3, ((Number) o4).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The click wrapper is built anew on every body run here. ActionButton, by contrast,
            // caches its wrapper.
            E_2.b(new RiskCardClick(), modifier, false, null, cardColors, null, null, null,
                    w0.b_2.b(current, -1909909433, true, new RiskCardContent()), current, 100663344, 236);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class RiskCardRestart extends Lambda implements Function2 {
                RiskCardRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showRiskCard(risk, onRiskClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new RiskCardRestart());
        }
    }

    /**
     * Draws a section heading. Bit 2 of defaults means onClick was omitted, which makes the title
     * non-clickable and replaces the click with null.
     */
    private static final void SectionTitle(String title, Function0 onClick, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Composer current = composer.r(-1797422595);
        // Bit 1 of defaults marks title as omitted and writes 6 into slot 0, so no check runs for
        // it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.Q(title) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        Function0 click;
        // click starts as the passed onClick on every branch. Only the body below swaps in null
        // for the default.
        if (onClickDefault != 0) {
            dirty |= 0x30;
            click = onClick;
        } else if ((changed & 0x70) == 0) {
            click = onClick;
            dirty |= current.l(onClick) ? 32 : 16;
        } else {
            click = onClick;
        }
        if ((dirty & 0x5b) == 18 && current.u()) {
            current.B();
        } else {
            if (onClickDefault != 0) {
                // The null default is applied after the skip check, so a skipped recomposition
                // keeps its earlier click.
                click = null;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1797422595, dirty, -1,
                        "com.mitanix.feature_destination.ui.view.fragment.SectionTitle (DestinationDetailFragment.kt:467)");
            }
            // The title style is copied with the weight from FontWeight.y.a(). The 16777211 mask
            // goes with that one replaced field, and the other fields keep the style's values.
            TextStyle style = TextStyle.c(ShapesHolder.instance.getTypography(current, ShapesHolder.stable).getTitleStyle(),
                    0L, 0L, FontWeight.y.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            long headingText = ThemeKt.getSwpColors(current, 0).getHeadingText(current, SwpColors.stable);
            Modifier fillWidth = r_2.g(Modifier.a_6, 0.0F, 1, null);
            float top = Dp.A(8);
            float bottom = Dp.A(24);
            float horizontal = 16;
            Modifier modifier = androidx.compose.foundation.layout.o_2.l(fillWidth, Dp.A(horizontal), top,
                    Dp.A(horizontal), bottom);
            // With defaults bit 2 set, click is null here, so clickable is false and the wrapper
            // built below calls nothing.
            boolean clickable = click != null;
            current.e(-350783232);
            // The cached click wrapper is reused unless the bits show that onClick changed.
            boolean dirty2 = (dirty & 0x70) == 32;
            // Only (dirty & 0x70) == 32 is tested here. With the default applied, dirty holds 0x30
            // in slot 1, so 48 ≠ 32 and an existing wrapper is kept.
            Object remembered = current.g();
            if (dirty2 || remembered == Composer.a.a()) {
                // The wrapper captures click when it is built, so a cached wrapper keeps calling
                // that click until dirty2 forces a rebuild.
                Function0 titleClick = click;
                final class SectionTitleClick extends Lambda implements Function0 {
                    SectionTitleClick() {
                        super(0);
                    }

                    public final void perform() {
                        Function0 action = titleClick;
                        if (action != null) {
                            action.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new SectionTitleClick();
                current.I(remembered);
            }
            Function0 rememberedClick = (Function0) remembered;
            current.N();
            // dirty & 0xe passes the title's slot on to the text call. clickable and the cached
            // wrapper both go into the same modifier call on the padded, full-width modifier.
            O1_2.b(title, androidx.compose.foundation.e_2.e(modifier, clickable, null, null, rememberedClick, 6, null),
                    headingText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, current,
                    dirty & 0xe, 0, 65528);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            // The restart reuses click, which is the passed onClick unless the body ran with the
            // default. defaults is passed unchanged, so the body resets click to null again.
            Function0 restartClick = click;
            final class SectionTitleRestart extends Lambda implements Function2 {
                SectionTitleRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showSectionTitle(title, restartClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endScope.updateScope(new SectionTitleRestart());
        }
    }

    /**
     * Shows the "getting around" title and a row of action buttons. While loading it shows three
     * placeholders. Otherwise it shows one button each for alerts, travel status and access, and
     * only for the ones that are present.
     */
    private static final void GettingAround(Destination destination, List alerts, Function0 onAlertAction,
            Function0 onStatusAction, Function0 onAccessAction, Boolean isLoading, Composer composer, int changed) {
        Composer current = composer.r(-550194944);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-550194944, changed, -1,
                    "com.mitanix.feature_destination.ui.view.fragment.GettingAround (DestinationDetailFragment.kt:308)");
        }
        int titleRes = Strings.getting_around;
        int index = 0;
        String title = StringResources.stringResource(titleRes, current, 0);
        DestinationAccess access = null;
        // defaults 2 omits onClick, so this heading is never clickable. The null passed in its
        // place is replaced by the default anyway.
        SectionTitle(title, null, current, 0, 2);
        current.e(449527490);
        Boolean trueValue = Boolean.TRUE;
        ArrayList items;
        List actions;
        // Only Boolean.TRUE counts as loading. A null isLoading is treated as loaded.
        if (Intrinsics.areEqual(isLoading, trueValue)) {
            // null entries are shown as placeholders while loading
            items = new ArrayList<>(3);
            actions = items;
            // Exactly three nulls are added, so the loading row always shows three placeholder
            // cards, whatever destination and alerts hold.
            for (; index < 3; index++) {
                items.add(null);
            }
        } else {
            items = new ArrayList<>();
            current.e(449527634);
            // An alerts button appears only for a non-empty list. Its label is generic and does
            // not include the count.
            if (alerts != null && !((Collection) alerts).isEmpty()) {
                // The alerts button goes first, then status, then access. For example, with alerts
                // empty and both others present, the row has two entries, status then access.
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.alerts, current, 0),
                        ImageResources.painterResource(Drawables.ic_alert, current, 0), onAlertAction));
            }
            current.N();
            TravelStatus travelStatus;
            if (destination != null) {
                travelStatus = destination.getTravelStatus();
            } else {
                travelStatus = null;
            }
            current.e(449527913);
            if (travelStatus != null) {
                // The status button's text and icon come straight from the TravelStatus through
                // getLabelRes and getIconRes.
                items.add(new AddOnFieldItem(StringResources.stringResource(travelStatus.getLabelRes(), current, 0),
                        ImageResources.painterResource(travelStatus.getIconRes(), current, 0), onStatusAction));
            }
            current.N();
            if (destination != null) {
                access = destination.getAccess();
            }
            current.e(449528134);
            if (access != null) {
                // Access uses the same allowed-or-denied icon choice as the access chip, so a null
                // allowed shows the denied icon.
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.access, current, 0),
                        ImageResources.painterResource(Intrinsics.areEqual(access.getAllowed(), trueValue)
                                ? Drawables.ic_access_allowed : Drawables.ic_access_denied, current, 0),
                        onAccessAction));
            }
            current.N();
            actions = items;
        }
        current.N();
        // rowItems may hold nulls only on the loading path. GettingAroundItemContent draws a
        // placeholder for each null and an ActionButton for each AddOnFieldItem.
        List rowItems = actions;
        final class GettingAroundRow extends Lambda implements Function1 {
            GettingAroundRow() {
                super(1);
            }

            public final void addItems(W.v_2 lazyRow) {
                List list = rowItems;
                GettingAroundKeyLambda key = GettingAroundKeyLambda.INSTANCE;
                lazyRow.f(list.size(), null, new GettingAroundItemLambda(key, list),
                        w0.b_2.c(-632812321, true, new GettingAroundItemContent(list)));
            }

            @Override
            public Object invoke(Object o2) {
                addItems((W.v_2) o2);
                return Unit.INSTANCE;
            }
        }
        // The row gets only its item builder, and every other argument is left at its default. The
        // spacer after it runs on both the loading and the loaded path.
        W.a_2.b(null, null, null, false, null, null, null, false, new GettingAroundRow(), current, 0, 255);
        K_2.a(r_2.h(Modifier.a_6, Dp.A(24)), current, 6);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class GettingAroundRestart extends Lambda implements Function2 {
                GettingAroundRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showGettingAround(destination, alerts, onAlertAction, onStatusAction,
                            onAccessAction, isLoading, innerComposer, ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new GettingAroundRestart());
        }
    }

    /**
     * A fixed 240 by 72 dp card with the icon, the title filling the free space, and a trailing
     * icon. Clicking it calls onClick.
     */
    private static final void ActionButton(String title, K0.c_2 icon, Function0 onClick, Composer composer,
            int changed) {
        Composer current = composer.r(516192051);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(516192051, changed, -1,
                    "com.mitanix.feature_destination.ui.view.fragment.ActionButton (DestinationDetailFragment.kt:518)");
        }
        // The card's size is fixed by the two Dp values passed here, 72 and 240.
        // ActionButtonPlaceholder passes the same pair so the loading row has the same layout.
        Modifier modifier = r_2.n(r_2.h(Modifier.a_6, Dp.A(72)), Dp.A(240));
        B_2 cardColors = C_2.a.b(ThemeKt.getSwpColors(current, 0).getPrimary(current, SwpColors.stable), 0L, 0L, 0L,
                current, C_2.b << 12, 14);
        current.e(-1382548661);
        // The click wrapper is cached and rebuilt only when the bits for onClick show a change.
        boolean dirty = (changed & 0x380 ^ 0x180) > 256 && current.l(onClick) || (changed & 0x180) == 256;
        // onClick is slot 2 (bits 7–9). With the 64 passed by GettingAroundItemContent, bits 7–9
        // are 0, so (0 ^ 0x180) = 384 > 256 and the rebuild falls to l(onClick).
        Object remembered = current.g();
        if (dirty || remembered == Composer.a.a()) {
            final class ActionClick extends Lambda implements Function0 {
                ActionClick() {
                    super(0);
                }

                public final void perform() {
                    // Calls the onClick captured when the wrapper was built. That is why the
                    // wrapper is rebuilt when the bits for onClick show a change.
                    onClick.invoke();
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            remembered = new ActionClick();
            current.I(remembered);
        }
        Function0 rememberedClick = (Function0) remembered;
        current.N();
        final class ActionCardContent extends Lambda implements Function3 {
            ActionCardContent() {
                super(3);
            }

            public final void content(V.h_2 cardScope, Composer innerComposer, int innerChanged) {
                // The same 0x51 and 16 test as RiskCard's content, leaving out slot 0, the card
                // scope.
                if ((innerChanged & 0x51) == 16 && innerComposer.u()) {
                    innerComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1412357598, innerChanged, -1,
                                "com.mitanix.feature_destination.ui.view.fragment.ActionButton.<anonymous> (DestinationDetailFragment.kt:526)");
                    }
                    Modifier.a_2 companion = Modifier.a_6;
                    Modifier fillModifier = r_2.e(companion, 0.0F, 1, null);
                    float padding = 16;
                    Modifier rowModifier = androidx.compose.foundation.layout.o_2.k(fillModifier, Dp.A(padding), 0.0F,
                            2, null);
                    B0.c_2.c_3 verticalAlignment = B0.c_2.a.i();
                    K0.c_2 cardIcon = icon;
                    String cardTitle = title;
                    innerComposer.e(693286680);
                    D_2 rowPolicy = G_2.a(V.b_2.a.f(), verticalAlignment, innerComposer, 48);
                    innerComposer.e(-1323940314);
                    int rowKeyHash = o0.i_2.a(innerComposer, 0);
                    o0.r_2 rowLocals = innerComposer.F();
                    W0.g_2.a_2 node = W0.g_2.e_4;
                    Function0 rowFactory = node.a();
                    Function3 rowContent = v_2.c(rowModifier);
                    if (!(innerComposer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    innerComposer.t();
                    if (innerComposer.n()) {
                        innerComposer.y(rowFactory);
                    } else {
                        innerComposer.H();
                    }
                    Composer rowUpdater = d1_2.a(innerComposer);
                    d1_2.c(rowUpdater, rowPolicy, node.c());
                    d1_2.c(rowUpdater, rowLocals, node.e());
                    Function2 rowSetKeyHash = node.b();
                    if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                        rowUpdater.I(rowKeyHash);
                        rowUpdater.A(rowKeyHash, rowSetKeyHash);
                    }
                    rowContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    I_2 rowScope = I_2.a;
                    Modifier iconModifier = r_2.o(companion, Dp.A(24));
                    SwpColors colors = ThemeKt.getSwpColors(innerComposer, 0);
                    int stable = SwpColors.stable;
                    // The leading icon and the trailing icon both use getIconTint, while the title
                    // keeps the default colour of the body style.
                    C0_2.a(cardIcon, null, iconModifier, colors.getIconTint(innerComposer, stable), innerComposer, 440,
                            0);
                    K_2.a(r_2.o(companion, Dp.A(padding)), innerComposer, 6);
                    O1_2.b(cardTitle, H_2.b(rowScope, companion, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            ShapesHolder.instance.getTypography(innerComposer, ShapesHolder.stable).getBodyStyle(),
                            innerComposer, 0, 0, 65532);
                    C0_2.b(j0.d_2.a(h0.b_2.a.a()), null, null,
                            ThemeKt.getSwpColors(innerComposer, 0).getIconTint(innerComposer, stable), innerComposer,
                            48, 4);
                    innerComposer.N();
                    innerComposer.O();
                    innerComposer.N();
                    innerComposer.N();
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o2, Object o3, Object o4) {
                content((V.h_2) o2, (Composer) o3, ((Number) o4).intValue());
                return Unit.INSTANCE;
            }
        }
        // The card gets the cached rememberedClick, so it keeps the same click instance across
        // passes while onClick is unchanged.
        E_2.b(rememberedClick, modifier, false, null, cardColors, null, null, null,
                w0.b_2.b(current, 1412357598, true, new ActionCardContent()), current, 100663344, 236);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class ActionButtonRestart extends Lambda implements Function2 {
                ActionButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showActionButton(title, icon, onClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new ActionButtonRestart());
        }
    }

    /**
     * A blank card of the same 240 by 72 dp size as ActionButton, so the loading state keeps the
     * row layout unchanged.
     */
    private static final void ActionButtonPlaceholder(Composer composer, int changed) {
        Composer current = composer.r(767370646);
        // This function has no parameters, so changed == 0 alone lets the body be skipped.
        if (changed == 0 && current.u()) {
            current.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(767370646, changed, -1,
                        "com.mitanix.feature_destination.ui.view.fragment.ActionButtonPlaceholder (DestinationDetailFragment.kt:548)");
            }
            // The same size pair, 72 and 240, and the same primary-colour card setup as
            // ActionButton. The content comes from
            // DestinationDetailComposables.INSTANCE.getLambda1().
            E_2.a(r_2.n(r_2.h(Modifier.a_6, Dp.A(72)), Dp.A(240)), null,
                    C_2.a.b(ThemeKt.getSwpColors(current, 0).getPrimary(current, SwpColors.stable), 0L, 0L, 0L,
                            current, C_2.b << 12, 14),
                    null, null, DestinationDetailComposables.INSTANCE.getLambda1(), current, 196614, 26);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class PlaceholderRestart extends Lambda implements Function2 {
                PlaceholderRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showActionButtonPlaceholder(innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new PlaceholderRestart());
        }
    }

    /**
     * A 160 by 176 dp card with a large icon above a 48 dp title strip. onClick is passed straight
     * to the card.
     */
    private static final void SupportCard(String title, K0.c_2 icon, Function0 onClick, Composer composer,
            int changed) {
        Composer current = composer.r(-1897728818);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1897728818, changed, -1,
                    "com.mitanix.feature_destination.ui.view.fragment.SupportCard (DestinationDetailFragment.kt:583)");
        }
        // The support card's size comes from the Dp values 176 and 160. The card also passes a
        // Dp.A(1) value through cardDefaults.c, which ActionButton does not.
        Modifier modifier = r_2.s(r_2.h(Modifier.a_6, Dp.A(176)), Dp.A(160));
        C_2 cardDefaults = C_2.a;
        long primary = ThemeKt.getSwpColors(current, 0).getPrimary(current, SwpColors.stable);
        int defaultsStable = C_2.b;
        final class SupportCardContent extends Lambda implements Function3 {
            SupportCardContent() {
                super(3);
            }

            public final void content(V.h_2 cardScope, Composer innerComposer, int innerChanged) {
                if ((innerChanged & 0x51) == 16 && innerComposer.u()) {
                    innerComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1317768387, innerChanged, -1,
                                "com.mitanix.feature_destination.ui.view.fragment.SupportCard.<anonymous> (DestinationDetailFragment.kt:592)");
                    }
                    Modifier.a_2 companion = Modifier.a_6;
                    Modifier fillModifier = r_2.e(companion, 0.0F, 1, null);
                    B0.c_2.a_2 alignment = B0.c_2.a;
                    B0.c_2.b_2 horizontalAlignment = alignment.g();
                    V.b_2.f_2 verticalArrangement = V.b_2.a.b();
                    K0.c_2 cardIcon = icon;
                    String cardTitle = title;
                    innerComposer.e(-483455358);
                    D_2 columnPolicy = V.g_2.a(verticalArrangement, horizontalAlignment, innerComposer, 54);
                    innerComposer.e(-1323940314);
                    int columnKeyHash = o0.i_2.a(innerComposer, 0);
                    o0.r_2 columnLocals = innerComposer.F();
                    W0.g_2.a_2 node = W0.g_2.e_4;
                    Function0 columnFactory = node.a();
                    Function3 columnContent = v_2.c(fillModifier);
                    if (!(innerComposer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    innerComposer.t();
                    if (innerComposer.n()) {
                        innerComposer.y(columnFactory);
                    } else {
                        innerComposer.H();
                    }
                    Composer columnUpdater = d1_2.a(innerComposer);
                    d1_2.c(columnUpdater, columnPolicy, node.c());
                    d1_2.c(columnUpdater, columnLocals, node.e());
                    Function2 columnSetKeyHash = node.b();
                    if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                        columnUpdater.I(columnKeyHash);
                        columnUpdater.A(columnKeyHash, columnSetKeyHash);
                    }
                    columnContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    // The icon box takes weight 1.0 in the column, so it gets whatever height the
                    // 48-tall title strip below leaves.
                    Modifier weightModifier = V.h_2.b(V.i_2.a, companion, 1.0F, false, 2, null);
                    B0.c_2 iconAlignment = alignment.e();
                    innerComposer.e(733328855);
                    D_2 iconBoxPolicy = androidx.compose.foundation.layout.d_2.g(iconAlignment, false, innerComposer, 6);
                    innerComposer.e(-1323940314);
                    int iconBoxKeyHash = o0.i_2.a(innerComposer, 0);
                    o0.r_2 iconBoxLocals = innerComposer.F();
                    Function0 iconBoxFactory = node.a();
                    Function3 iconBoxContent = v_2.c(weightModifier);
                    if (!(innerComposer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    innerComposer.t();
                    if (innerComposer.n()) {
                        innerComposer.y(iconBoxFactory);
                    } else {
                        innerComposer.H();
                    }
                    Composer iconBoxUpdater = d1_2.a(innerComposer);
                    d1_2.c(iconBoxUpdater, iconBoxPolicy, node.c());
                    d1_2.c(iconBoxUpdater, iconBoxLocals, node.e());
                    Function2 iconBoxSetKeyHash = node.b();
                    if (iconBoxUpdater.n() || !Intrinsics.areEqual(iconBoxUpdater.g(), iconBoxKeyHash)) {
                        iconBoxUpdater.I(iconBoxKeyHash);
                        iconBoxUpdater.A(iconBoxKeyHash, iconBoxSetKeyHash);
                    }
                    iconBoxContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                    SwpColors colors = ThemeKt.getSwpColors(innerComposer, 0);
                    int stable = SwpColors.stable;
                    long iconTint = colors.getIconTint(innerComposer, stable);
                    C0_2.a(cardIcon, null, r_2.o(companion, Dp.A(66)), iconTint, innerComposer, 440, 0);
                    innerComposer.N();
                    innerComposer.O();
                    innerComposer.N();
                    innerComposer.N();
                    // The title strip fills the width, has a height of 48 and uses the theme's
                    // getSurface colour as its background.
                    Modifier titleBoxModifier = androidx.compose.foundation.c_2.d(r_2.h(r_2.g(companion, 0.0F, 1, null),
                            Dp.A(48)), ThemeKt.getSwpColors(innerComposer, 0).getSurface(innerComposer, stable), null,
                            2, null);
                    B0.c_2 titleAlignment = alignment.h();
                    innerComposer.e(733328855);
                    D_2 titleBoxPolicy = androidx.compose.foundation.layout.d_2.g(titleAlignment, false, innerComposer,
                            6);
                    innerComposer.e(-1323940314);
                    int titleBoxKeyHash = o0.i_2.a(innerComposer, 0);
                    o0.r_2 titleBoxLocals = innerComposer.F();
                    Function0 titleBoxFactory = node.a();
                    Function3 titleBoxContent = v_2.c(titleBoxModifier);
                    if (!(innerComposer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    innerComposer.t();
                    if (innerComposer.n()) {
                        innerComposer.y(titleBoxFactory);
                    } else {
                        innerComposer.H();
                    }
                    Composer titleBoxUpdater = d1_2.a(innerComposer);
                    d1_2.c(titleBoxUpdater, titleBoxPolicy, node.c());
                    d1_2.c(titleBoxUpdater, titleBoxLocals, node.e());
                    Function2 titleBoxSetKeyHash = node.b();
                    if (titleBoxUpdater.n() || !Intrinsics.areEqual(titleBoxUpdater.g(), titleBoxKeyHash)) {
                        titleBoxUpdater.I(titleBoxKeyHash);
                        titleBoxUpdater.A(titleBoxKeyHash, titleBoxSetKeyHash);
                    }
                    titleBoxContent.invoke(G0_2.a(G0_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    int textAlign = TextAlign.b.f();
                    Modifier titleModifier = androidx.compose.foundation.layout.o_2.k(companion, Dp.A(16), 0.0F, 2,
                            null);
                    TextStyle style = ShapesHolder.instance.getTypography(innerComposer, ShapesHolder.stable)
                            .getBodyStyle();
                    O1_2.b(cardTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0,
                            false, 0, 0, null, style, innerComposer, 48, 0, 65020);
                    innerComposer.N();
                    innerComposer.O();
                    innerComposer.N();
                    innerComposer.N();
                    innerComposer.N();
                    innerComposer.O();
                    innerComposer.N();
                    innerComposer.N();
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object o2, Object o3, Object o4) {
                content((V.h_2) o2, (Composer) o3, ((Number) o4).intValue());
                return Unit.INSTANCE;
            }
        }
        // onClick goes to the card without a wrapper, unlike ActionButton. changed >> 6 & 0xe
        // moves onClick's slot (bits 7–9) into slot 0 of the card call.
        E_2.b(onClick, modifier, false, null, cardDefaults.b(primary, 0L, 0L, 0L, current, defaultsStable << 12, 14),
                cardDefaults.c(Dp.A(1), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, current, defaultsStable << 18 | 6, 62), null,
                null, w0.b_2.b(current, 1317768387, true, new SupportCardContent()), current,
                changed >> 6 & 0xe | 0x6000030, 204);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class SupportCardRestart extends Lambda implements Function2 {
                SupportCardRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    DestinationDetailFragmentKt.showSupportCard(title, icon, onClick, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new SupportCardRestart());
        }
    }

    /**
     * Shows the support title and cards for email, visa information, travel guidance and travel
     * advice. Each card appears only when its value is non-null.
     */
    private static final void SupportSection(Destination destination, DestinationSettings settings, Composer composer,
            int changed) {
        int dirty = changed;
        Composer current = composer.r(204849266);
        // Slot 0 is destination and slot 1 is settings. Both are compared with Q, and the skip
        // test below needs a 2 in each slot.
        if ((changed & 0xe) == 0) {
            dirty = (current.Q(destination) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= current.Q(settings) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && current.u()) {
            current.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(204849266, dirty, -1,
                        "com.mitanix.feature_destination.ui.view.fragment.SupportSection (DestinationDetailFragment.kt:344)");
            }
            // The context is read from the composition. The click lambdas use it later to start
            // intents or open links.
            Context context = (Context) current.o(W_2.g());
            String travelAdvice = null;
            String countryName;
            if (destination != null) {
                countryName = destination.getCountryName();
            } else {
                countryName = null;
            }
            current.e(427745217);
            // The section title is left out when there is no country name. The cards below are
            // still shown.
            if (countryName != null) {
                // support_title is formatted with countryName as its only argument. A null country
                // name drops the title, but the cards below are still built.
                SectionTitle(StringResources.stringResource(Strings.support_title, new Object[]{countryName}, current,
                        64), null, current, 0, 2);
                Unit unit = Unit.INSTANCE;
            }
            current.N();
            current.e(427745417);
            // items is rebuilt on every body run. Cards are added in the order email, visa
            // information, travel guidance, travel advice. Only null is tested, so an empty string
            // still adds a card.
            List items = new ArrayList<>();
            String email;
            if (destination != null) {
                email = destination.getEmail();
            } else {
                email = null;
            }
            current.e(427745453);
            if (email != null) {
                // address is a copy of the non-null email, so the click lambda captures a value
                // that is known to be non-null.
                String address = email;
                final class EmailClick extends Lambda implements Function0 {
                    EmailClick() {
                        super(0);
                    }

                    public final void perform() {
                        // Only context and address are supplied. The remaining arguments go to
                        // sendEmail as given.
                        IntentsKt.sendEmail(context, address, null, null, 6, null);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.email, current, 0),
                        ImageResources.painterResource(Drawables.ic_email, current, 0), new EmailClick()));
            }
            current.N();
            String visaInformation;
            if (settings != null) {
                visaInformation = settings.getVisaInformation();
            } else {
                visaInformation = null;
            }
            current.e(427745750);
            if (visaInformation != null) {
                String visaLink = visaInformation;
                final class VisaClick extends Lambda implements Function0 {
                    VisaClick() {
                        super(0);
                    }

                    public final void perform() {
                        // The captured context and visa link are passed to openLink when the card
                        // is tapped, not when it is built.
                        ExternalLinks.openLink(context, visaLink, false, 2, null);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.visa_information, current, 0),
                        ImageResources.painterResource(Drawables.ic_visa, current, 0), new VisaClick()));
            }
            current.N();
            String travelGuidance;
            if (settings != null) {
                travelGuidance = settings.getTravelGuidance();
            } else {
                travelGuidance = null;
            }
            current.e(427746023);
            if (travelGuidance != null) {
                String guidance = travelGuidance;
                final class GuidanceClick extends Lambda implements Function0 {
                    GuidanceClick() {
                        super(0);
                    }

                    public final void perform() {
                        // settings is known to be non-null here, because guidance only exists when
                        // settings was non-null.
                        settings.sendEmailWebRequest(context, guidance);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.travel_guidance, current, 0),
                        ImageResources.painterResource(Drawables.ic_guidance, current, 0), new GuidanceClick()));
            }
            current.N();
            if (settings != null) {
                travelAdvice = settings.getTravelAdvice();
            }
            current.e(427746332);
            if (travelAdvice != null) {
                String advice = travelAdvice;
                final class AdviceClick extends Lambda implements Function0 {
                    AdviceClick() {
                        super(0);
                    }

                    public final void perform() {
                        settings.sendEmailWebRequest(context, advice);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                // The travel advice card uses Drawables.ic_alert, the same icon as the alerts
                // button in GettingAround.
                items.add(new AddOnFieldItem(StringResources.stringResource(Strings.travel_advice, current, 0),
                        ImageResources.painterResource(Drawables.ic_alert, current, 0), new AdviceClick()));
            }
            current.N();
            current.N();
            final class SupportRow extends Lambda implements Function1 {
                SupportRow() {
                    super(1);
                }

                /**
                 * Each support item gets a key lambda built from SupportSectionKeyLambda and the
                 * list, and its content from SupportSectionItemContent.
                 */
                public final void addItems(W.v_2 lazyRow) {
                    List list = items;
                    SupportSectionKeyLambda key = SupportSectionKeyLambda.INSTANCE;
                    lazyRow.f(list.size(), null, new SupportSectionItemLambda(key, list),
                            w0.b_2.c(-632812321, true, new SupportSectionItemContent(list)));
                }

                @Override
                public Object invoke(Object o2) {
                    addItems((W.v_2) o2);
                    return Unit.INSTANCE;
                }
            }
            W.a_2.b(null, null, null, false, null, null, null, false, new SupportRow(), current, 0, 255);
            // The spacer after the support row passes 48, where the other sections pass 24.
            K_2.a(r_2.h(Modifier.a_6, Dp.A(48)), current, 6);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope endScope = current.x();
        if (endScope != null) {
            final class SupportSectionRestart extends Lambda implements Function2 {
                SupportSectionRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    restart((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer innerComposer, int force) {
                    // The restart uses the captured destination and settings. The context and the
                    // cards are then rebuilt from them in the body.
                    DestinationDetailFragmentKt.showSupportSection(destination, settings, innerComposer,
                            ChangedFlagsKt.updateChangedFlags(changed | 1));
                }
            }
            endScope.updateScope(new SupportSectionRestart());
        }
    }

    /**
     * This and the other show methods are public entry points that forward to the private
     * composables. The restart lambdas and item lambdas call back into the file through them.
     */
    public static final void showActionButton(String title, K0.c_2 icon, Function0 onClick, Composer composer,
            int changed) {
        // Called by GettingAroundItemContent with flags 64 and by ActionButtonRestart with the
        // original flags plus bit 0.
        ActionButton(title, icon, onClick, composer, changed);
    }

    public static final void showActionButtonPlaceholder(Composer composer, int changed) {
        // Called by GettingAroundItemContent with 0 for each null entry, and by
        // PlaceholderRestart.
        ActionButtonPlaceholder(composer, changed);
    }

    public static final void showDestinationDetailContent(Destination destination, List alerts, List risks,
            DestinationSettings settings, Function0 onRisksClick, Function1 onRiskClick, Function1 onTravelStateClick,
            Function0 onAlertAction, Function0 onStatusAction, Function0 onAccessAction, Boolean isLoading,
            Composer composer, int changed, int changed1) {
        // Called by ContentRestart with the original arguments. changed and changed1 are forwarded
        // unmodified.
        DestinationDetailContent(destination, alerts, risks, settings, onRisksClick, onRiskClick, onTravelStateClick,
                onAlertAction, onStatusAction, onAccessAction, isLoading, composer, changed, changed1);
    }

    public static final void showGettingAround(Destination destination, List alerts, Function0 onAlertAction,
            Function0 onStatusAction, Function0 onAccessAction, Boolean isLoading, Composer composer, int changed) {
        // Called by DestinationDetailContent with flags assembled from its own two flag words, and
        // by GettingAroundRestart.
        GettingAround(destination, alerts, onAlertAction, onStatusAction, onAccessAction, isLoading, composer, changed);
    }

    public static final void showRiskActions(List risks, Function0 onTitleClick, Function1 onRiskClick,
            Composer composer, int changed) {
        // Called by RiskActionsRestart. DestinationDetailContent calls the private RiskActions
        // directly.
        RiskActions(risks, onTitleClick, onRiskClick, composer, changed);
    }

    public static final void showRiskCard(DestinationRisk risk, Function1 onRiskClick, Composer composer,
            int changed) {
        // Called by RiskActionsItemContent with DestinationRisk.$stable as the whole flags word,
        // and by RiskCardRestart.
        RiskCard(risk, onRiskClick, composer, changed);
    }

    public static final void showSectionTitle(String title, Function0 onClick, Composer composer, int changed,
            int defaults) {
        // Called by SectionTitleRestart, which passes the original defaults along.
        SectionTitle(title, onClick, composer, changed, defaults);
    }

    public static final void showStatusChip(TravelState state, Function1 onStateClick, float width, Composer composer,
            int changed, int defaults) {
        // Called by StatusChipItemContent with defaults 0, so no parameter is treated as omitted,
        // and by StatusChipRestart with the original defaults.
        StatusChip(state, onStateClick, width, composer, changed, defaults);
    }

    public static final void showStatusChipSection(List states, Function1 onStateClick, Composer composer,
            int changed) {
        // Called by ChipSectionRestart. DestinationDetailContent calls the private
        // StatusChipSection directly.
        StatusChipSection(states, onStateClick, composer, changed);
    }

    public static final void showSupportCard(String title, K0.c_2 icon, Function0 onClick, Composer composer,
            int changed) {
        // Called by SupportSectionItemContent with flags 64 and by SupportCardRestart.
        SupportCard(title, icon, onClick, composer, changed);
    }

    public static final void showSupportSection(Destination destination, DestinationSettings settings,
            Composer composer, int changed) {
        // Called by SupportSectionRestart. DestinationDetailContent calls the private
        // SupportSection directly.
        SupportSection(destination, settings, composer, changed);
    }
}
