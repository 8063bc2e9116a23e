/*
 * Builds a booking time selector with Compose: a tappable date row with previous-day and next-day
 * buttons, a "start - end" line with a change link, optional start and end rows, and date and time
 * dialogs. swpTimeSelectorCompose keeps three remembered states: the date dialog flag, the flag
 * that reveals the start and end rows, and a Boolean pair that opens the time dialog and picks
 * which bound it edits. Every edit builds a fresh MutableInterval, or null, and hands it out
 * through onSelectedTimeChanged, so the caller owns the interval and passes it back in.
 * datePickerModal and timePickerModal draw the dialogs, and each registers a restart that calls
 * back in through its public show… forwarder. The time dialog's body and its two actions are in
 * TimePickerContent and the small action classes beside it.
 */
package booking.ui.components;

import Be.Pair;
import Be.TuplesKt;
import Be.Unit;

import E0.e_2;

import Pe.Intrinsics;
import Pe.Lambda;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.I_2;
import V.h_2;

import Z0.i_2;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import c0.g_2;

import app.theme.SwpColors;
import app.theme.ThemeKt;
import app.work.DateTimeUtils;

import com.mitanix.component_booking.data.json.entity.BookingAsset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.B0_2;
import l0.C0_2;
import l0.M0_2;
import l0.O1_2;
import l0.S1_2;
import l0.U1_2;
import l0.X_2;
import l0.a0_2;
import l0.b0_2;
import l0.l1_2;
import l0.x1_2;

import o0.G0_2;
import o0.Q0_2;
import o0.ScopeUpdateScope;
import o0.d1_2;
import o0.u0_2;

import o1.Dp;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.MutableInterval;
import org.joda.time.base.BaseDateTime;

import resources.BookingDrawables;
import resources.BookingStrings;

/**
 * Composable pieces of the booking time selector: a date row with day stepping, a start/end time
 * range and the date and time picker dialogs that edit it.
 */
public abstract class SwpTimeSelectorComposeKt {
    /**
     * Dialog for choosing the day of the interval; it opens on the current start, or on the
     * picker's own default when the interval or its start is null.
     */
    private static final void datePickerModal(final BookingAsset asset, final MutableInterval interval, final Function1 onDateSelected, final Function0 onDismiss, Composer composer, final int changed) {
        Composer restartComposer = composer.r(-692473219);
        // The trace calls run only while G() returns true, and each S() opened here is paired with
        // the R() just before the restart scope is read; an early return added between them would
        // leave the pair unbalanced.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-692473219, changed, -1,
                    "com.mitanix.feature_booking.ui.view.components.DatePickerModal (SwpTimeSelectorCompose.kt:288)");
        }
        DateTime start;
        Long initialMillis;
        // The start is the only input to the seed. It goes through the same H0(…B0()) step that
        // DateSelected uses, applied to a DateTime built in DateTimeZone.s, so the picker opens on
        // the day that a confirm would later write back. A null interval or a null start leaves
        // the seed null, and the picker then picks its own default.
        if (interval != null && (start = interval.g()) != null) {
            initialMillis = DateTime.s0(DateTimeZone.s).H0(start.B0()).Y0().l();
        } else {
            initialMillis = null;
        }
        // Only days from today (UTC) onwards can be selected
        final b0_2 datePickerState = a0_2.K(initialMillis, null, null, 0, new l1_2() {
            @Override
            public boolean a(long utcTimeMillis) {
                // The right-hand side is computed afresh on each call rather than once when the
                // state is built, so the cut-off follows the clock while the dialog stays open.
                // Because the test is <=, a day equal to the cut-off passes.
                return DateTime.s0(DateTimeZone.s).Y0().l() <= utcTimeMillis;
            }
        }, restartComposer, 0, 14);
        // Confirm slot content; the action passes the picked day to onDateSelected and then calls
        // onDismiss.
        final class ConfirmButton extends Lambda implements Function2 {
            ConfirmButton() {
                super(2);
            }

            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.a;
            }

            public final void compose(Composer buttonComposer, int buttonChanged) {
                // When this test on the changed bits passes and u() is true, the button is not
                // rebuilt on this pass and B() is called instead; otherwise the button is composed
                // in full.
                if ((buttonChanged & 0xb) == 2 && buttonComposer.u()) {
                    buttonComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1988117931, buttonChanged, -1,
                                "com.mitanix.feature_booking.ui.view.components.DatePickerModal.<anonymous> (SwpTimeSelectorCompose.kt:297)");
                    }
                    buttonComposer.e(-133085962);
                    // The action is rebuilt when either callback or the picker state changes, so a
                    // click never uses an earlier callback.
                    boolean invalid = buttonComposer.l(onDateSelected) | buttonComposer.Q(datePickerState) | buttonComposer.l(onDismiss);
                    // The captured values are copied into locals so that the factory below
                    // receives the same three references that were just used as keys.
                    Function1 selectCallback = onDateSelected;
                    b0_2 pickerState = datePickerState;
                    Function0 dismissCallback = onDismiss;
                    Object rememberedAction = buttonComposer.g();
                    // A new action is made either when the slot still holds the Composer.a.a()
                    // marker or when any of the three keys changed; in every other case the stored
                    // action is reused.
                    if (invalid || rememberedAction == Composer.a.a()) {
                        rememberedAction = new DatePickerConfirmAction(selectCallback, pickerState, dismissCallback);
                        buttonComposer.I(rememberedAction);
                    }
                    Function0 confirmAction = (Function0) rememberedAction;
                    buttonComposer.N();
                    // The action is the button's click handler, while the label content comes from
                    // the shared singleton. The confirm button uses the singleton's second lambda
                    // and the dismiss button uses its first, so keep that pairing when changing
                    // either one.
                    l0.u_2.c(confirmAction, null, false, null, null, null, null, null, null,
                            TimeSelectorSingletons.INSTANCE.getTextButtonSecondLambda(), buttonComposer, 805306368, 510);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        // Dismiss slot content; it calls onDismiss directly and nothing is selected.
        final class DismissButton extends Lambda implements Function2 {
            DismissButton() {
                super(2);
            }

            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.a;
            }

            public final void compose(Composer buttonComposer, int buttonChanged) {
                if ((buttonChanged & 0xb) == 2 && buttonComposer.u()) {
                    buttonComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-783086743, buttonChanged, -1,
                                "com.mitanix.feature_booking.ui.view.components.DatePickerModal.<anonymous> (SwpTimeSelectorCompose.kt:309)");
                    }
                    // No remembered wrapper is used here: onDismiss is passed straight in as the
                    // click handler, so the button changes whenever the caller passes a different
                    // onDismiss.
                    l0.u_2.c(onDismiss, null, false, null, null, null, null, null, null,
                            TimeSelectorSingletons.INSTANCE.getTextButtonFirstLambda(), buttonComposer, 805306368, 510);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        // Dialog body; it draws the picker bound to the same state that the confirm action reads.
        final class DatePickerContent extends Lambda implements Function3 {
            DatePickerContent() {
                super(3);
            }

            public final void compose(h_2 $this$DatePickerDialog, Composer contentComposer, int contentChanged) {
                // The body uses its own skip test: when it passes and u() is true, the picker is
                // not redrawn on this pass.
                if ((contentChanged & 0x51) == 16 && contentComposer.u()) {
                    contentComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-269068236, contentChanged, -1,
                                "com.mitanix.feature_booking.ui.view.components.DatePickerModal.<anonymous> (SwpTimeSelectorCompose.kt:318)");
                    }
                    // The picker is drawn from datePickerState alone. The seed and the
                    // selectable-day rule are both set where the state is built above, not here.
                    a0_2.b(datePickerState, null, null, null, null, false, null, contentComposer, 0, 126);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object g(Object p1, Object p2, Object p3) {
                compose((h_2) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit.a;
            }
        }
        // The three slot lambdas are keyed by the same numbers used in their own trace calls, and
        // must stay stable across recompositions.
        X_2.a(onDismiss, w0.b_2.b(restartComposer, 1988117931, true, new ConfirmButton()), null,
                w0.b_2.b(restartComposer, -783086743, true, new DismissButton()), null, 0.0F, null, null,
                w0.b_2.b(restartComposer, -269068236, true, new DatePickerContent()), restartComposer,
                changed >> 9 & 0xe | 0x6000c30, 244);
        // This R() closes the trace that was opened at the top of datePickerModal.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // When recomposition restarts this scope, the call goes through showDatePickerModal, with
        // bit 1 added to changed so the same arguments are used again.
        ScopeUpdateScope scope = restartComposer.x();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void compose(Composer restartedComposer, int restartedChanged) {
                    // The four captured arguments are passed exactly as they were at this call, so
                    // a restart redraws the same dialog for the same interval and callbacks.
                    SwpTimeSelectorComposeKt.showDatePickerModal(asset, interval, onDateSelected, onDismiss, restartedComposer,
                            u0_2.a(changed | 1));
                }
            }
            // A restart lambda is registered only when x() returns a scope; when it returns null,
            // nothing is registered.
            scope.a(new Restart());
        }
    }

    /**
     * Renders the date row and, when interval is non-null, the time range with its editors. Each
     * change is reported as a new interval (or null) through onSelectedTimeChanged; the given
     * interval is never mutated here.
     */
    public static final void swpTimeSelectorCompose(final BookingAsset asset, final MutableInterval interval, final Function1 onSelectedTimeChanged, Composer composer, final int changed) {
        Composer restartComposer = composer.r(-1650367124);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1650367124, changed, -1,
                    "com.mitanix.feature_booking.ui.view.components.SwpTimeSelectorCompose (SwpTimeSelectorCompose.kt:70)");
        }
        // Remembered so that the dialog flag survives recomposition; it starts hidden.
        restartComposer.e(287163415);
        Object rememberedDatePicker = restartComposer.g();
        Composer.a_2 composerCompanion = Composer.a;
        // The flag is created only when the slot holds the Composer.a.a() marker; on later passes
        // the stored MutableState is reused, so setting it from a click lasts across passes.
        if (rememberedDatePicker == composerCompanion.a()) {
            rememberedDatePicker = Q0_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.I(rememberedDatePicker);
        }
        final MutableState datePickerVisible = (MutableState) rememberedDatePicker;
        restartComposer.N();
        // Stays true after it is first set: nothing shown resets it, so once opened, the start/end
        // rows remain visible.
        restartComposer.e(287163477);
        Object rememberedTimePicker = restartComposer.g();
        // The same create-once pattern as the date flag: a new state is made only when the slot
        // still holds the marker.
        if (rememberedTimePicker == composerCompanion.a()) {
            rememberedTimePicker = Q0_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.I(rememberedTimePicker);
        }
        final MutableState timePickerVisible = (MutableState) rememberedTimePicker;
        restartComposer.N();
        // Both flags start false, meaning no time dialog is shown.
        restartComposer.e(287163538);
        Object rememberedRange = restartComposer.g();
        if (rememberedRange == composerCompanion.a()) {
            Boolean initialFlag = Boolean.FALSE;
            // Only three pairs are ever written by the handlers below: (true, true) for the start,
            // (true, false) for the end, and (false, false) to close. The pair (false, true) is
            // never set.
            rememberedRange = Q0_2.j(TuplesKt.a(initialFlag, initialFlag), null, 2, null);
            restartComposer.I(rememberedRange);
        }
        // first: time picker shown, second: the start (not the end) is being edited
        final MutableState rangeState = (MutableState) rememberedRange;
        restartComposer.N();
        restartComposer.e(287163601);
        // The title is shown only once an interval exists.
        if (interval != null) {
            // The title text, colour and style are each read on every pass, and the padding step
            // gives the text a gap of 8 below it.
            String title = i_2.a(BookingStrings.timeSelectorTitle, restartComposer, 0);
            long titleColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, SwpColors.$stable);
            TextStyle titleStyle = M0_2.a.c(restartComposer, M0_2.b).m();
            O1_2.b(title, o_2.m(Modifier.a_6, 0.0F, 0.0F, 0.0F, Dp.A(8), 7, null), titleColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 48, 0, 65528);
            Unit titleShown = Unit.a;
        }
        restartComposer.N();
        Modifier.a_2 modifierCompanion = Modifier.a_6;
        Modifier fullWidth = r_2.g(modifierCompanion, 0.0F, 1, null);
        // rowHeight, spacing and horizontalPadding are reused below by the time row, the start row
        // and the end row, so changing a value here changes every row that uses it.
        float rowHeight = 72;
        Modifier sized = r_2.k(fullWidth, Dp.A(rowHeight));
        float spacing = 8;
        Modifier clipped = e_2.a(sized, g_2.c(Dp.A(spacing)));
        SwpColors colors = ThemeKt.getSwpColors(restartComposer, 0);
        int colorsStable = SwpColors.$stable;
        // With no interval, a tap reports null instead of opening the date dialog.
        final class DateRowClick extends Lambda implements Function0 {
            DateRowClick() {
                super(0);
            }

            public final void run() {
                // The interval is checked when the row is clicked, not while it is composed. A new
                // DateRowClick is built on every pass, so the check always sees the interval from
                // the latest composition.
                if (interval == null) {
                    onSelectedTimeChanged.invoke(null);
                } else {
                    // Setting the flag makes the date dialog branch further down draw the dialog
                    // on the next pass.
                    SwpTimeSelectorComposeKt.updateDatePickerVisible(datePickerVisible, true);
                }
            }

            @Override
            public Object invoke() {
                run();
                return Unit.a;
            }
        }
        // The click lambda is built afresh on every pass and is not remembered, unlike the
        // change-time and edit-row handlers further down.
        Modifier dateRowModifier = androidx.compose.foundation.e_2.e(androidx.compose.foundation.c_2.d(clipped,
                colors.getBackgroundColor(restartComposer, colorsStable), null, 2, null), false, null, null,
                new DateRowClick(), 7, null);
        restartComposer.e(733328855);
        B0.c_2.a_2 alignment = B0.c_2.a;
        // The date row is a box that holds two rows: the calendar icon and date text, placed by
        // alignment.h(), and the two arrow buttons, placed by alignment.f().
        D_2 dateBoxPolicy = d_2.g(alignment.o(), false, restartComposer, 0);
        restartComposer.e(-1323940314);
        int dateBoxHash = o0.i_2.a(restartComposer, 0);
        o0.r_2 dateBoxLocals = restartComposer.F();
        W0.g_2.a_2 uiNode = W0.g_2.e_4;
        Function0 dateBoxFactory = uiNode.a();
        Function3 dateBoxContent = v_2.c(dateRowModifier);
        // If v() is not an o0.e_2, o0.i_2.c() is called before the node step. The same guard is
        // repeated before every layout node in this file.
        if (!(restartComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        restartComposer.t();
        // The factory from uiNode.a() is passed to y() only when n() is true; otherwise H() is
        // called and the factory is not used.
        if (restartComposer.n()) {
            restartComposer.y(dateBoxFactory);
        } else {
            restartComposer.H();
        }
        Composer dateBoxUpdater = d1_2.a(restartComposer);
        d1_2.c(dateBoxUpdater, dateBoxPolicy, uiNode.c());
        d1_2.c(dateBoxUpdater, dateBoxLocals, uiNode.e());
        Function2 dateBoxSetHash = uiNode.b();
        // The hash is written with I() and passed to A() only when n() is true or Intrinsics.c
        // returns false for the stored value and dateBoxHash.
        if (dateBoxUpdater.n() || !Intrinsics.c(dateBoxUpdater.g(), dateBoxHash)) {
            dateBoxUpdater.I(dateBoxHash);
            dateBoxUpdater.A(dateBoxHash, dateBoxSetHash);
        }
        // The content function built from dateRowModifier runs only after the policy, the locals
        // and the hash have been applied, and the same order is kept for each node below.
        dateBoxContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
        // Each layout opens two e() groups before t() and one e(2058660585) after its content. A
        // run of N, O, N, N follows each layout's children, so adding or removing a child must
        // keep these runs matched.
        restartComposer.e(2058660585);
        V.c_2 boxScope = f_2.a;
        Modifier dateLabelModifier = boxScope.d(modifierCompanion, alignment.h());
        B0.c_2.c_3 dateLabelAlignment = alignment.i();
        restartComposer.e(693286680);
        V.b_2 arrangement = V.b_2.a;
        D_2 dateLabelPolicy = G_2.a(arrangement.f(), dateLabelAlignment, restartComposer, 48);
        restartComposer.e(-1323940314);
        int dateLabelHash = o0.i_2.a(restartComposer, 0);
        o0.r_2 dateLabelLocals = restartComposer.F();
        Function0 dateLabelFactory = uiNode.a();
        Function3 dateLabelContent = v_2.c(dateLabelModifier);
        if (!(restartComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        restartComposer.t();
        if (restartComposer.n()) {
            restartComposer.y(dateLabelFactory);
        } else {
            restartComposer.H();
        }
        Composer dateLabelUpdater = d1_2.a(restartComposer);
        d1_2.c(dateLabelUpdater, dateLabelPolicy, uiNode.c());
        d1_2.c(dateLabelUpdater, dateLabelLocals, uiNode.e());
        Function2 dateLabelSetHash = uiNode.b();
        if (dateLabelUpdater.n() || !Intrinsics.c(dateLabelUpdater.g(), dateLabelHash)) {
            dateLabelUpdater.I(dateLabelHash);
            dateLabelUpdater.A(dateLabelHash, dateLabelSetHash);
        }
        dateLabelContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        I_2 rowScope = I_2.a;
        K0.c_2 calendarIcon = Z0.e_2.d(BookingDrawables.calendar, restartComposer, 0);
        long calendarTint = ThemeKt.getSwpColors(restartComposer, 0).getIconColor(restartComposer, colorsStable);
        float horizontalPadding = 16;
        // The icon's description is the fixed English text "Calendar" rather than a string
        // resource.
        C0_2.a(calendarIcon, "Calendar", o_2.k(modifierCompanion, Dp.A(horizontalPadding), 0.0F, 2, null), calendarTint,
                restartComposer, 440, 0);
        DateTime selectedStart;
        String formattedDate;
        // The start decides which day is shown; without it the "select date" prompt is used.
        if (interval != null && (selectedStart = interval.g()) != null) {
            formattedDate = DateTimeUtils.formatDate(selectedStart);
        } else {
            formattedDate = null;
        }
        restartComposer.e(370699499);
        // The selectDate resource is read only when formattedDate is null, because the lookup sits
        // in the first branch of the conditional.
        String dateText = formattedDate == null ? i_2.a(BookingStrings.selectDate, restartComposer, 0) : formattedDate;
        restartComposer.N();
        long dateColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable);
        M0_2 materialTheme = M0_2.a;
        int materialThemeStable = M0_2.b;
        // This text gets no modifier of its own; its place in the row comes from the row's
        // alignment.
        O1_2.b(dateText, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                materialTheme.c(restartComposer, materialThemeStable).b(), restartComposer, 0, 0, 65530);
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        // The arrows row is placed in the same box with alignment.f(), on the opposite side from
        // the date label, which uses alignment.h().
        Modifier arrowsModifier = boxScope.d(modifierCompanion, alignment.f());
        B0.c_2.c_3 arrowsAlignment = alignment.i();
        restartComposer.e(693286680);
        D_2 arrowsPolicy = G_2.a(arrangement.f(), arrowsAlignment, restartComposer, 48);
        restartComposer.e(-1323940314);
        int arrowsHash = o0.i_2.a(restartComposer, 0);
        o0.r_2 arrowsLocals = restartComposer.F();
        Function0 arrowsFactory = uiNode.a();
        Function3 arrowsContent = v_2.c(arrowsModifier);
        if (!(restartComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        restartComposer.t();
        if (restartComposer.n()) {
            restartComposer.y(arrowsFactory);
        } else {
            restartComposer.H();
        }
        Composer arrowsUpdater = d1_2.a(restartComposer);
        d1_2.c(arrowsUpdater, arrowsPolicy, uiNode.c());
        d1_2.c(arrowsUpdater, arrowsLocals, uiNode.e());
        Function2 arrowsSetHash = uiNode.b();
        if (arrowsUpdater.n() || !Intrinsics.c(arrowsUpdater.g(), arrowsHash)) {
            arrowsUpdater.I(arrowsHash);
            arrowsUpdater.A(arrowsHash, arrowsSetHash);
        }
        arrowsContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        // Moves start and end back one day together, so the duration is kept; a null interval
        // reports null.
        final class PreviousDayClick extends Lambda implements Function0 {
            PreviousDayClick() {
                super(0);
            }

            public final void run() {
                Function1 callback = onSelectedTimeChanged;
                MutableInterval current = interval;
                // This assumes a non-null interval has non-null start and end.
                callback.invoke(current != null ? new MutableInterval(current.g().m0(1), current.f().m0(1)) : null);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.a;
            }
        }
        // A new click handler is made on every pass so that it captures the current interval,
        // while the icon content comes from the shared singleton.
        PreviousDayClick previousDayClick = new PreviousDayClick();
        TimeSelectorSingletons singletons = TimeSelectorSingletons.INSTANCE;
        B0_2.a(previousDayClick, null, false, null, null, singletons.getPreviousDayIcon(), restartComposer, 196608, 30);
        // Same as the previous-day step, but forward.
        final class NextDayClick extends Lambda implements Function0 {
            NextDayClick() {
                super(0);
            }

            public final void run() {
                Function1 callback = onSelectedTimeChanged;
                MutableInterval current = interval;
                // Uses t0(1) on both bounds where the previous-day step uses m0(1). Both bounds
                // must take the same argument so that the gap between them stays the same.
                callback.invoke(current != null ? new MutableInterval(current.g().t0(1), current.f().t0(1)) : null);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.a;
            }
        }
        B0_2.a(new NextDayClick(), null, false, null, null, singletons.getNextDayIcon(), restartComposer, 196608, 30);
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        restartComposer.e(287165826);
        // The dialog is drawn only while the flag is true. DateSelected and DatePickerDismiss both
        // close it by setting the flag back to false.
        if (isDatePickerVisible(datePickerVisible)) {
            // Only the date part of the picked day is applied to the start and the end, so their
            // times of day stay the same.
            final class DateSelected extends Lambda implements Function1 {
                DateSelected() {
                    super(1);
                }

                public final void accept(DateTime selectedDate) {
                    Function1 callback = onSelectedTimeChanged;
                    MutableInterval current = interval;
                    // For example, a start of 09:00 and an end of 10:00 on one day, with a later
                    // day picked, become 09:00 and 10:00 on the picked day. The new interval is
                    // reported first, and the flag is cleared only afterwards.
                    callback.invoke(current != null
                            ? new MutableInterval(current.g().H0(selectedDate.B0()), current.f().H0(selectedDate.B0()))
                            : null);
                    SwpTimeSelectorComposeKt.updateDatePickerVisible(datePickerVisible, false);
                }

                @Override
                public Object o(Object p1) {
                    accept((DateTime) p1);
                    return Unit.a;
                }
            }
            // DateSelected is built afresh on every pass so that it captures the current interval;
            // only the dismiss handler is remembered.
            DateSelected dateSelected = new DateSelected();
            // The dismiss lambda holds only the remembered state, so it is remembered once,
            // without keys.
            restartComposer.e(287166164);
            Object rememberedDateDismiss = restartComposer.g();
            if (rememberedDateDismiss == composerCompanion.a()) {
                final class DatePickerDismiss extends Lambda implements Function0 {
                    DatePickerDismiss() {
                        super(0);
                    }

                    public final void run() {
                        SwpTimeSelectorComposeKt.updateDatePickerVisible(datePickerVisible, false);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.a;
                    }
                }
                rememberedDateDismiss = new DatePickerDismiss();
                restartComposer.I(rememberedDateDismiss);
            }
            Function0 onDatePickerDismiss = (Function0) rememberedDateDismiss;
            restartComposer.N();
            // asset is passed through, but datePickerModal uses it only to hand it back to its own
            // restart lambda.
            datePickerModal(asset, interval, dateSelected, onDatePickerDismiss, restartComposer,
                    BookingAsset.$stable | 0xc40 | changed & 0xe);
        }
        restartComposer.N();
        restartComposer.e(287166237);
        // The range text and the change link show only for a non-null interval.
        if (interval != null) {
            restartComposer.e(-483455358);
            // This column stacks the time row as its single child. The start and end rows further
            // down sit outside this column.
            D_2 timeColumnPolicy = V.g_2.a(arrangement.g(), alignment.k(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int timeColumnHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 timeColumnLocals = restartComposer.F();
            Function0 timeColumnFactory = uiNode.a();
            Function3 timeColumnContent = v_2.c(modifierCompanion);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(timeColumnFactory);
            } else {
                restartComposer.H();
            }
            Composer timeColumnUpdater = d1_2.a(restartComposer);
            d1_2.c(timeColumnUpdater, timeColumnPolicy, uiNode.c());
            d1_2.c(timeColumnUpdater, timeColumnLocals, uiNode.e());
            Function2 timeColumnSetHash = uiNode.b();
            if (timeColumnUpdater.n() || !Intrinsics.c(timeColumnUpdater.g(), timeColumnHash)) {
                timeColumnUpdater.I(timeColumnHash);
                timeColumnUpdater.A(timeColumnHash, timeColumnSetHash);
            }
            timeColumnContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // The time row is placed within the column by alignment.j() and padded on all sides by
            // the spacing value.
            Modifier timeRowModifier = o_2.i(V.i_2.a.c(modifierCompanion, alignment.j()), Dp.A(spacing));
            restartComposer.e(693286680);
            D_2 timeRowPolicy = G_2.a(arrangement.f(), alignment.l(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int timeRowHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 timeRowLocals = restartComposer.F();
            Function0 timeRowFactory = uiNode.a();
            Function3 timeRowContent = v_2.c(timeRowModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(timeRowFactory);
            } else {
                restartComposer.H();
            }
            Composer timeRowUpdater = d1_2.a(restartComposer);
            d1_2.c(timeRowUpdater, timeRowPolicy, uiNode.c());
            d1_2.c(timeRowUpdater, timeRowLocals, uiNode.e());
            Function2 timeRowSetHash = uiNode.b();
            if (timeRowUpdater.n() || !Intrinsics.c(timeRowUpdater.g(), timeRowHash)) {
                timeRowUpdater.I(timeRowHash);
                timeRowUpdater.A(timeRowHash, timeRowSetHash);
            }
            timeRowContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // Both bounds are read here without a null check on interval, because this code runs
            // only inside the interval != null branch, unlike the start and end rows below.
            DateTime rangeStart = interval.g();
            String rangeStartText = DateTimeUtils.formatTime(rangeStart);
            DateTime rangeEnd = interval.f();
            // Formatted as "start - end", for example "09:00 - 10:00".
            String rangeText = rangeStartText + " - " + DateTimeUtils.formatTime(rangeEnd);
            long rangeColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable);
            TextStyle rangeStyle = materialTheme.c(restartComposer, materialThemeStable).b();
            O1_2.b(rangeText, o_2.m(modifierCompanion, 0.0F, 0.0F, Dp.A(horizontalPadding), 0.0F, 11, null), rangeColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rangeStyle, restartComposer, 48, 0,
                    65528);
            String changeText = i_2.a(BookingStrings.changeTime, restartComposer, 0);
            long changeColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable);
            TextStyle changeStyle = materialTheme.c(restartComposer, materialThemeStable).b();
            TextDecoration underline = TextDecoration.b.d();
            restartComposer.e(-932370037);
            Object rememberedChangeClick = restartComposer.g();
            // This handler is remembered once without keys, because it captures only
            // timePickerVisible, which is itself remembered.
            if (rememberedChangeClick == composerCompanion.a()) {
                // Shows the two editing rows; it does not open a dialog yet.
                final class ChangeTimeClick extends Lambda implements Function0 {
                    ChangeTimeClick() {
                        super(0);
                    }

                    public final void run() {
                        SwpTimeSelectorComposeKt.updateTimePickerVisible(timePickerVisible, true);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.a;
                    }
                }
                rememberedChangeClick = new ChangeTimeClick();
                restartComposer.I(rememberedChangeClick);
            }
            Function0 onChangeTime = (Function0) rememberedChangeClick;
            restartComposer.N();
            // The link is the text itself made clickable and underlined with the TextDecoration
            // read above. There is no separate button.
            O1_2.b(changeText, androidx.compose.foundation.e_2.e(modifierCompanion, false, null, null, onChangeTime, 7, null),
                    changeColor, 0L, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, changeStyle,
                    restartComposer, 100663296, 0, 65272);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            Unit timeShown = Unit.a;
        }
        restartComposer.N();
        // This branch sits outside the interval null check, so the rows can still show after the
        // interval becomes null; their time texts then fall back to empty strings.
        if (isTimePickerVisible(timePickerVisible)) {
            // Built from the same width, height, shape and background steps as the date row's
            // modifier, so all three rows look alike.
            Modifier startBackground = androidx.compose.foundation.c_2.d(e_2.a(r_2.k(r_2.g(modifierCompanion, 0.0F, 1, null),
                    Dp.A(rowHeight)), g_2.c(Dp.A(spacing))),
                    ThemeKt.getSwpColors(restartComposer, 0).getBackgroundColor(restartComposer, colorsStable), null, 2, null);
            restartComposer.e(287167369);
            Object rememberedStartClick = restartComposer.g();
            if (rememberedStartClick == composerCompanion.a()) {
                // Opens the time dialog for the start: (true, true).
                final class EditStartClick extends Lambda implements Function0 {
                    EditStartClick() {
                        super(0);
                    }

                    public final void run() {
                        MutableState state = rangeState;
                        Boolean trueValue = Boolean.TRUE;
                        SwpTimeSelectorComposeKt.updateRangeState(state, TuplesKt.a(trueValue, trueValue));
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.a;
                    }
                }
                rememberedStartClick = new EditStartClick();
                restartComposer.I(rememberedStartClick);
            }
            // The click handler is remembered without keys because it captures only rangeState,
            // which is itself remembered.
            Function0 onEditStart = (Function0) rememberedStartClick;
            restartComposer.N();
            Modifier startBoxModifier = androidx.compose.foundation.e_2.e(startBackground, false, null, null, onEditStart, 7,
                    null);
            restartComposer.e(733328855);
            D_2 startBoxPolicy = d_2.g(alignment.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int startBoxHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 startBoxLocals = restartComposer.F();
            Function0 startBoxFactory = uiNode.a();
            Function3 startBoxContent = v_2.c(startBoxModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(startBoxFactory);
            } else {
                restartComposer.H();
            }
            Composer startBoxUpdater = d1_2.a(restartComposer);
            d1_2.c(startBoxUpdater, startBoxPolicy, uiNode.c());
            d1_2.c(startBoxUpdater, startBoxLocals, uiNode.e());
            Function2 startBoxSetHash = uiNode.b();
            if (startBoxUpdater.n() || !Intrinsics.c(startBoxUpdater.g(), startBoxHash)) {
                startBoxUpdater.I(startBoxHash);
                startBoxUpdater.A(startBoxHash, startBoxSetHash);
            }
            startBoxContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            Modifier startRowModifier = boxScope.d(modifierCompanion, alignment.h());
            B0.c_2.c_3 startRowAlignment = alignment.i();
            restartComposer.e(693286680);
            D_2 startRowPolicy = G_2.a(arrangement.f(), startRowAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            int startRowHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 startRowLocals = restartComposer.F();
            Function0 startRowFactory = uiNode.a();
            Function3 startRowContent = v_2.c(startRowModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(startRowFactory);
            } else {
                restartComposer.H();
            }
            Composer startRowUpdater = d1_2.a(restartComposer);
            d1_2.c(startRowUpdater, startRowPolicy, uiNode.c());
            d1_2.c(startRowUpdater, startRowLocals, uiNode.e());
            Function2 startRowSetHash = uiNode.b();
            if (startRowUpdater.n() || !Intrinsics.c(startRowUpdater.g(), startRowHash)) {
                startRowUpdater.I(startRowHash);
                startRowUpdater.A(startRowHash, startRowSetHash);
            }
            startRowContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // The same clock drawable id is used again for the end row's icon.
            int clockIcon = BookingDrawables.clock;
            K0.c_2 startIcon = Z0.e_2.d(clockIcon, restartComposer, 0);
            long startTint = ThemeKt.getSwpColors(restartComposer, 0).getIconColor(restartComposer, colorsStable);
            // Both time rows use the fixed English description "Time" for their icons.
            C0_2.a(startIcon, "Time", o_2.k(modifierCompanion, Dp.A(horizontalPadding), 0.0F, 2, null), startTint,
                    restartComposer, 440, 0);
            O1_2.b(i_2.a(BookingStrings.startTime, restartComposer, 0), null,
                    ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c(restartComposer, materialThemeStable).b(),
                    restartComposer, 0, 0, 65530);
            // Right-aligned time text that fills the rest of the row; it falls back to an empty
            // string when there is no time.
            Modifier startTimeModifier = o_2.k(r_2.g(modifierCompanion, 0.0F, 1, null), Dp.A(horizontalPadding), 0.0F, 2,
                    null);
            DateTime startTime;
            String startTimeText;
            // The chain stops at the first null it meets: a null interval, a null start, or a null
            // result from formatTime each lead to the empty string.
            if (interval == null || (startTime = interval.g()) == null
                    || (startTimeText = DateTimeUtils.formatTime(startTime)) == null) {
                startTimeText = "";
            }
            long startTimeColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable);
            TextAlign.a_2 textAlignCompanion = TextAlign.b;
            // The alignment value comes from textAlignCompanion.b(), and the same companion gives
            // the end row's alignment, so both times line up the same way.
            int startTextAlign = textAlignCompanion.b();
            TextStyle startTimeStyle = materialTheme.c(restartComposer, materialThemeStable).b();
            O1_2.b(startTimeText, startTimeModifier, startTimeColor, 0L, null, null, null, 0L, null,
                    TextAlign.h(startTextAlign), 0L, 0, false, 0, 0, null, startTimeStyle, restartComposer, 48, 0, 65016);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // This differs from startBackground only by the extra o_2.m step that uses spacing,
            // which puts a gap between the start and end rows.
            Modifier endBackground = androidx.compose.foundation.c_2.d(e_2.a(r_2.k(o_2.m(r_2.g(modifierCompanion, 0.0F, 1,
                    null), 0.0F, Dp.A(spacing), 0.0F, 0.0F, 13, null), Dp.A(rowHeight)), g_2.c(Dp.A(spacing))),
                    ThemeKt.getSwpColors(restartComposer, 0).getBackgroundColor(restartComposer, colorsStable), null, 2, null);
            restartComposer.e(287168816);
            Object rememberedEndClick = restartComposer.g();
            if (rememberedEndClick == composerCompanion.a()) {
                // Opens the time dialog for the end: (true, false).
                final class EditEndClick extends Lambda implements Function0 {
                    EditEndClick() {
                        super(0);
                    }

                    public final void run() {
                        SwpTimeSelectorComposeKt.updateRangeState(rangeState, TuplesKt.a(Boolean.TRUE, Boolean.FALSE));
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.a;
                    }
                }
                rememberedEndClick = new EditEndClick();
                restartComposer.I(rememberedEndClick);
            }
            Function0 onEditEnd = (Function0) rememberedEndClick;
            restartComposer.N();
            // The end row gets its own remembered handler, and it writes the pair that seeds the
            // dialog from the end.
            Modifier endBoxModifier = androidx.compose.foundation.e_2.e(endBackground, false, null, null, onEditEnd, 7, null);
            restartComposer.e(733328855);
            D_2 endBoxPolicy = d_2.g(alignment.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int endBoxHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 endBoxLocals = restartComposer.F();
            Function0 endBoxFactory = uiNode.a();
            Function3 endBoxContent = v_2.c(endBoxModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(endBoxFactory);
            } else {
                restartComposer.H();
            }
            Composer endBoxUpdater = d1_2.a(restartComposer);
            d1_2.c(endBoxUpdater, endBoxPolicy, uiNode.c());
            d1_2.c(endBoxUpdater, endBoxLocals, uiNode.e());
            Function2 endBoxSetHash = uiNode.b();
            if (endBoxUpdater.n() || !Intrinsics.c(endBoxUpdater.g(), endBoxHash)) {
                endBoxUpdater.I(endBoxHash);
                endBoxUpdater.A(endBoxHash, endBoxSetHash);
            }
            endBoxContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // Unlike the start row, this inner row is given full width through r_2.g before it is
            // aligned.
            Modifier endRowModifier = boxScope.d(r_2.g(modifierCompanion, 0.0F, 1, null), alignment.h());
            B0.c_2.c_3 endRowAlignment = alignment.i();
            restartComposer.e(693286680);
            D_2 endRowPolicy = G_2.a(arrangement.f(), endRowAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            int endRowHash = o0.i_2.a(restartComposer, 0);
            o0.r_2 endRowLocals = restartComposer.F();
            Function0 endRowFactory = uiNode.a();
            Function3 endRowContent = v_2.c(endRowModifier);
            if (!(restartComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.y(endRowFactory);
            } else {
                restartComposer.H();
            }
            Composer endRowUpdater = d1_2.a(restartComposer);
            d1_2.c(endRowUpdater, endRowPolicy, uiNode.c());
            d1_2.c(endRowUpdater, endRowLocals, uiNode.e());
            Function2 endRowSetHash = uiNode.b();
            if (endRowUpdater.n() || !Intrinsics.c(endRowUpdater.g(), endRowHash)) {
                endRowUpdater.I(endRowHash);
                endRowUpdater.A(endRowHash, endRowSetHash);
            }
            endRowContent.g(G0_2.a(G0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            K0.c_2 endIcon = Z0.e_2.d(clockIcon, restartComposer, 0);
            long endTint = ThemeKt.getSwpColors(restartComposer, 0).getIconColor(restartComposer, colorsStable);
            Modifier endIconModifier = o_2.k(modifierCompanion, Dp.A(horizontalPadding), 0.0F, 2, null);
            C0_2.a(endIcon, "Time", endIconModifier, endTint, restartComposer, 440, 0);
            O1_2.b(i_2.a(BookingStrings.endTime, restartComposer, 0), null,
                    ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c(restartComposer, materialThemeStable).b(),
                    restartComposer, 0, 0, 65530);
            Modifier endTimeModifier = o_2.k(r_2.g(modifierCompanion, 0.0F, 1, null), Dp.A(horizontalPadding), 0.0F, 2,
                    null);
            DateTime endTime;
            String endTimeText;
            // The same null chain as the start row, with the end read through f().
            if (interval == null || (endTime = interval.f()) == null
                    || (endTimeText = DateTimeUtils.formatTime(endTime)) == null) {
                endTimeText = "";
            }
            long endTimeColor = ThemeKt.getSwpColors(restartComposer, 0).getTextColor(restartComposer, colorsStable);
            int endTextAlign = textAlignCompanion.b();
            TextStyle endTimeStyle = materialTheme.c(restartComposer, materialThemeStable).b();
            O1_2.b(endTimeText, endTimeModifier, endTimeColor, 0L, null, null, null, 0L, null, TextAlign.h(endTextAlign),
                    0L, 0, false, 0, 0, null, endTimeStyle, restartComposer, 48, 0, 65016);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // The first flag opens the dialog, and the second picks which bound seeds it and is
            // edited.
            if ((Boolean) getRangeState(rangeState).c()) {
                // editingStart is read once here and captured as a final value by TimeSelected, so
                // the bound that a confirm edits is the one chosen when the dialog opened.
                final boolean editingStart = (Boolean) getRangeState(rangeState).d();
                DateTime pickerTime;
                // pickerTime stays null whenever interval is null, and timePickerModal then falls
                // back to its own seed.
                if (editingStart) {
                    if (interval != null) {
                        pickerTime = interval.g();
                    } else {
                        pickerTime = null;
                    }
                } else if (interval != null) {
                    pickerTime = interval.f();
                } else {
                    pickerTime = null;
                }
                // Receives the hour and minute through onConfirm from the dialog's confirm action.
                // Each call builds at most one new interval and then closes the dialog.
                final class TimeSelected extends Lambda implements Function2 {
                    TimeSelected() {
                        super(2);
                    }

                    @Override
                    public Object F(Object p1, Object p2) {
                        accept(((Number) p1).intValue(), ((Number) p2).intValue());
                        return Unit.a;
                    }

                    // Keeps start before end: a conflicting bound moves one hour away, clamped to the same day
                    public final void accept(int hour, int minute) {
                        Function1 callback = onSelectedTimeChanged;
                        MutableInterval current = interval;
                        MutableInterval updated;
                        if (current != null) {
                            DateTime newStart;
                            DateTime newEnd;
                            if (editingStart) {
                                // The new start is derived from the old start through M0(hour) and
                                // then R0(minute), and the end is not changed in this step.
                                newStart = current.g().M0(hour).R0(minute);
                                // A start that is at or after the end pushes the end to one hour
                                // later, for example 23:30 start with 10:00 end gives end 00:30
                                // next day, which is not the same day, so the end becomes 23:59
                                // instead.
                                if (!newStart.I(current.f()) && !newStart.P(current.f())) {
                                    // There is no conflict with the end, so the end is kept
                                    // exactly as it was.
                                    newEnd = current.f();
                                } else {
                                    // Example: with the start set to 12:00 and an end of 11:00,
                                    // one hour later is 13:00 on the same day, so the end becomes
                                    // 13:00 and the 23:59 branch is not taken.
                                    DateTime oneHourLater = newStart.v0(1);
                                    if (DateTimeUtils.isSameDay(oneHourLater, newStart)) {
                                        newEnd = newStart.v0(1);
                                    } else {
                                        newEnd = newStart.M0(23).R0(59);
                                    }
                                }
                            } else {
                                // The same M0(hour) and R0(minute) steps as for the start, applied
                                // to the old end.
                                newEnd = current.f().M0(hour).R0(minute);
                                // An end at or before the start pulls the start one hour back; for
                                // 00:30 that falls on the prior day, so the start becomes 00:00.
                                if (!current.g().I(newEnd) && !current.g().P(newEnd)) {
                                    // There is no conflict with the start, so the start is kept as
                                    // it was.
                                    newStart = current.g();
                                } else {
                                    // Example: with the end set to 08:00 and a start of 09:00, one
                                    // hour earlier is 07:00 on the same day, so the start becomes
                                    // 07:00.
                                    DateTime oneHourEarlier = newEnd.n0(1);
                                    if (DateTimeUtils.isSameDay(oneHourEarlier, newEnd)) {
                                        newStart = newEnd.n0(1);
                                    } else {
                                        newStart = newEnd.M0(0).R0(0);
                                    }
                                }
                            }
                            // Joda's interval constructor throws when the end is before the start.
                            // The clamps above can make both bounds equal: for example, a start
                            // set to 23:59 against an earlier end gives an end of 23:59 as well,
                            // which is an interval of zero length.
                            updated = new MutableInterval(newStart, newEnd);
                        } else {
                            // A null interval still reports null and still closes the dialog
                            // through the step below.
                            updated = null;
                        }
                        // After reporting, both flags are cleared, which closes the dialog.
                        callback.invoke(updated);
                        MutableState state = rangeState;
                        Boolean falseValue = Boolean.FALSE;
                        SwpTimeSelectorComposeKt.updateRangeState(state, TuplesKt.a(falseValue, falseValue));
                    }
                }
                TimeSelected timeSelected = new TimeSelected();
                // Dismissing the time dialog only clears the pair and reports nothing, so the
                // interval stays as it was.
                restartComposer.e(287171983);
                Object rememberedTimeDismiss = restartComposer.g();
                if (rememberedTimeDismiss == composerCompanion.a()) {
                    final class TimePickerDismiss extends Lambda implements Function0 {
                        TimePickerDismiss() {
                            super(0);
                        }

                        public final void run() {
                            MutableState state = rangeState;
                            Boolean falseValue = Boolean.FALSE;
                            SwpTimeSelectorComposeKt.updateRangeState(state, TuplesKt.a(falseValue, falseValue));
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.a;
                        }
                    }
                    rememberedTimeDismiss = new TimePickerDismiss();
                    restartComposer.I(rememberedTimeDismiss);
                }
                Function0 onTimePickerDismiss = (Function0) rememberedTimeDismiss;
                restartComposer.N();
                // pickerTime seeds the picker, timeSelected takes the confirmed time, and the
                // remembered handler closes the dialog without a change.
                timePickerModal(pickerTime, timeSelected, onTimePickerDismiss, restartComposer, 392);
            }
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // The restart re-runs this composable with the same arguments, so the remembered state is
        // kept.
        ScopeUpdateScope scope = restartComposer.x();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void compose(Composer restartedComposer, int restartedChanged) {
                    // The restart passes along the same asset, interval and callback that were
                    // captured at this call.
                    SwpTimeSelectorComposeKt.swpTimeSelectorCompose(asset, interval, onSelectedTimeChanged, restartedComposer,
                            u0_2.a(changed | 1));
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Reads the date dialog flag that DateRowClick, DateSelected and DatePickerDismiss write
     * through updateDatePickerVisible.
     */
    private static final boolean isDatePickerVisible(final MutableState<Boolean> mutableState) {
        return (Boolean)mutableState.getValue().booleanValue();
    }

    private static final void setDatePickerVisible(final MutableState<Boolean> mutableState, final boolean b) {
        mutableState.setValue(Boolean.valueOf(b));
    }

    /**
     * Reads the flag that only ChangeTimeClick writes, through updateTimePickerVisible.
     */
    private static final boolean isTimePickerVisible(final MutableState<Boolean> mutableState) {
        return (Boolean)mutableState.getValue().booleanValue();
    }

    private static final void setTimePickerVisible(final MutableState<Boolean> mutableState, final boolean b) {
        mutableState.setValue(Boolean.valueOf(b));
    }

    /**
     * Read twice when the dialog is drawn: once to test the first half, and once to take the
     * second half as editingStart.
     */
    private static final Pair<Boolean, Boolean> getRangeState(final MutableState<Pair<Boolean, Boolean>> mutableState) {
        return (Pair)mutableState.getValue();
    }

    private static final void setRangeState(final MutableState<Pair<Boolean, Boolean>> mutableState, final Pair<Boolean, Boolean> pair2) {
        mutableState.setValue(pair2);
    }

    /**
     * Modal time dialog; it is seeded from dateTime, or from the current time when that is null,
     * and uses the device 12/24-hour setting.
     */
    private static final void timePickerModal(final DateTime dateTime, final Function2 onConfirm, final Function0 onDismiss, Composer composer, final int changed) {
        Composer restartComposer = composer.r(1934463778);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1934463778, changed, -1,
                    "com.mitanix.feature_booking.ui.view.components.TimePickerModal (SwpTimeSelectorCompose.kt:328)");
        }
        // Both hour and minute fall back to the same now, so the seed stays consistent.
        DateTime now = DateTime.r0();
        // The Context is read from the composition only to check the device's 12/24-hour setting
        // for the picker.
        Context context = (Context) restartComposer.o(W_2.g());
        final U1_2 timePickerState = S1_2.U((dateTime == null ? now : dateTime).V(), (dateTime != null ? dateTime : now).Y(),
                DateFormat.is24HourFormat(context), restartComposer, 0, 0);
        // The surface is drawn with TimePickerContent, which receives the same state and the same
        // two handlers that this call received.
        final class TimePickerSurface extends Lambda implements Function2 {
            TimePickerSurface() {
                super(2);
            }

            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.a;
            }

            public final void compose(Composer surfaceComposer, int surfaceChanged) {
                if ((surfaceChanged & 0xb) == 2 && surfaceComposer.u()) {
                    surfaceComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1921325995, surfaceChanged, -1,
                                "com.mitanix.feature_booking.ui.view.components.TimePickerModal.<anonymous> (SwpTimeSelectorCompose.kt:342)");
                    }
                    M0_2 materialTheme = M0_2.a;
                    int materialThemeStable = M0_2.b;
                    // Two shapes are read from the theme: one goes to the surface and the other to
                    // the background modifier.
                    c0.a_2 surfaceShape = materialTheme.b(surfaceComposer, materialThemeStable).a();
                    float tonalElevation = Dp.A(6);
                    Modifier.a_2 modifierCompanion = Modifier.a_6;
                    V.u_2 minSize = V.u_2.Min;
                    Modifier intrinsicSize = androidx.compose.foundation.layout.i_2.a(
                            androidx.compose.foundation.layout.i_2.b(modifierCompanion, minSize), minSize);
                    c0.a_2 backgroundShape = materialTheme.b(surfaceComposer, materialThemeStable).d();
                    // The theme's background colour is applied through a modifier with its own
                    // shape, and the tonal elevation of 6 is passed to the surface separately.
                    x1_2.a(androidx.compose.foundation.c_2.c(intrinsicSize,
                            ThemeKt.getSwpColors(surfaceComposer, 0).getBackgroundColor(surfaceComposer, SwpColors.$stable),
                            backgroundShape), surfaceShape, 0L, 0L, tonalElevation, 0.0F, null,
                            w0.b_2.b(surfaceComposer, -391065168, true,
                                    new TimePickerContent(timePickerState, onDismiss, onConfirm)),
                            surfaceComposer, 12607488, 108);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        // Dialog properties built from their flag list; onDismiss also handles outside taps and
        // back presses.
        androidx.compose.ui.window.a_2.a(onDismiss,
                new androidx.compose.ui.window.g_2(false, false, null, false, false, 23, null),
                w0.b_2.b(restartComposer, 1921325995, true, new TimePickerSurface()), restartComposer,
                changed >> 6 & 0xe | 0x1b0, 0);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope scope = restartComposer.x();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void compose(Composer restartedComposer, int restartedChanged) {
                    // Restarting goes through showTimePickerModal with the same seed, confirm
                    // handler and dismiss handler.
                    SwpTimeSelectorComposeKt.showTimePickerModal(dateTime, onConfirm, onDismiss, restartedComposer,
                            u0_2.a(changed | 1));
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Forwarder called by datePickerModal's restart lambda; it passes every argument on unchanged.
     */
    public static final void showDatePickerModal(final BookingAsset bookingModel, final MutableInterval interval, final Function1 function1, final Function0 function0, Composer composer, final int changed) {
        SwpTimeSelectorComposeKt.datePickerModal(bookingModel, interval, function1, function0, composer, changed);
    }

    /**
     * Forwarder called by timePickerModal's restart lambda; it passes every argument on unchanged.
     */
    public static final void showTimePickerModal(final DateTime dateTime, final Function2 function2, final Function0 function0, Composer composer, final int changed) {
        SwpTimeSelectorComposeKt.timePickerModal(dateTime, function2, function0, composer, changed);
    }

    /**
     * Public forwarders let the local lambda classes reach the private setters.
     */
    public static final void updateDatePickerVisible(final MutableState<Boolean> mutableState, final boolean b2) {
        SwpTimeSelectorComposeKt.setDatePickerVisible(mutableState, b2);
    }

    public static final void updateRangeState(final MutableState<Pair<Boolean, Boolean>> mutableState, final Pair<Boolean, Boolean> pair2) {
        SwpTimeSelectorComposeKt.setRangeState(mutableState, pair2);
    }

    public static final void updateTimePickerVisible(final MutableState<Boolean> mutableState, final boolean b2) {
        SwpTimeSelectorComposeKt.setTimePickerVisible(mutableState, b2);
    }
}
