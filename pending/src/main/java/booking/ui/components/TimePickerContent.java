/*
 * Lays out the time dialog's contents in a column padded by 24: a title, the picker bound to the
 * shared time picker state, and a row of two buttons. The buttons get remembered action objects.
 * The dismiss action is built from onDismiss alone, and a TimePickerConfirmAction reads the hour
 * and minute from the state only when it is clicked and passes them to onConfirm. All three
 * constructor values come from timePickerModal, so the picker the user edits and the state the
 * confirm action reads are the same object.
 */
package booking.ui.components;

import Be.Unit;

import Pe.Intrinsics;
import Pe.Lambda;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.H_2;
import V.I_2;
import V.K_2;
import V.g_2;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.theme.SwpColors;
import app.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.M0_2;
import l0.O1_2;
import l0.S1_2;
import l0.U1_2;

import o0.G0_2;
import o0.d1_2;
import o0.e_2;
import o0.i_2;
import o0.r_2;

import o1.Dp;

import resources.BookingStrings;

/**
 * Body of the time dialog: the title, the picker, and a right-aligned row holding the cancel and
 * confirm buttons.
 */
final class TimePickerContent extends Lambda implements Function2 {
    /**
     * The same instance is edited by the picker and read by the confirm action; replacing it in
     * one place but not the other would make confirm report a different time.
     */
    final U1_2 val$timePickerState;
    final Function0 val$onDismiss;
    final Function2 val$onConfirm;

    TimePickerContent(U1_2 timePickerState, Function0 onDismiss, Function2 onConfirm) {
        super(2);
        this.val$timePickerState = timePickerState;
        this.val$onDismiss = onDismiss;
        this.val$onConfirm = onConfirm;
    }

    @Override
    public Object F(Object object, Object object2) {
        // Adapts the generic two-argument call by casting its arguments to a Composer and an int,
        // then delegating to compose.
        this.compose((Composer)object, ((Number)object2).intValue());
        return Unit.a;
    }

    public final void compose(Composer composer, int changed) {
        // When this test on the changed bits passes and u() is true, the dialog body is not
        // rebuilt on this pass and B() is called instead.
        if ((changed & 0xB) == 2 && composer.u()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-391065168, changed, -1,
                        "com.mitanix.feature_booking.ui.view.components.TimePickerModal.<anonymous>.<anonymous> (SwpTimeSelectorCompose.kt:354)");
            }
            Modifier.a_2 modifierCompanion = Modifier.a_6;
            // Padding of 24 dp on all sides of the column.
            Modifier columnModifier = o_2.i(modifierCompanion, Dp.A(24));
            B0.c_2.a_2 alignment = B0.c_2.a;
            B0.c_2.b_2 horizontalAlignment = alignment.g();
            U1_2 timePickerState = this.val$timePickerState;
            Function0 onDismiss = this.val$onDismiss;
            Function2 onConfirm = this.val$onConfirm;
            composer.e(-483455358);
            V.b_2 arrangement = V.b_2.a;
            // The column's children are centred horizontally through alignment.g() and stacked
            // with arrangement.g().
            D_2 columnPolicy = g_2.a(arrangement.g(), horizontalAlignment, composer, 48);
            composer.e(-1323940314);
            int columnHash = i_2.a(composer, 0);
            r_2 columnLocals = composer.F();
            W0.g_2.a_2 uiNode = W0.g_2.e_4;
            Function0 columnFactory = uiNode.a();
            Function3 columnContent = v_2.c(columnModifier);
            if (!(composer.v() instanceof e_2)) {
                i_2.c();
            }
            composer.t();
            if (composer.n()) {
                composer.y(columnFactory);
            } else {
                composer.H();
            }
            Composer columnUpdater = d1_2.a(composer);
            d1_2.c(columnUpdater, columnPolicy, uiNode.c());
            d1_2.c(columnUpdater, columnLocals, uiNode.e());
            Function2 columnSetHash = uiNode.b();
            if (columnUpdater.n() || !Intrinsics.c(columnUpdater.g(), columnHash)) {
                columnUpdater.I(columnHash);
                columnUpdater.A(columnHash, columnSetHash);
            }
            columnContent.g(G0_2.a(G0_2.b(composer)), composer, 0);
            composer.e(2058660585);
            V.i_2 columnScope = V.i_2.a;
            Modifier titleModifier = o_2.m(androidx.compose.foundation.layout.r_2.g(modifierCompanion, 0.0F, 1, null), 0.0F,
                    0.0F, 0.0F, Dp.A(20), 7, null);
            // The title reuses the changeTime string, the same text as the link in the selector
            // that reveals the start and end rows.
            String title = Z0.i_2.a(BookingStrings.changeTime, composer, 0);
            TextStyle titleStyle = M0_2.a.c(composer, M0_2.b).b();
            O1_2.b(title, titleModifier, ThemeKt.getSwpColors(composer, 0).getTitleColor(composer, SwpColors.$stable), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528);
            // The picker edits timePickerState in place; confirm reads it only when clicked.
            S1_2.l(timePickerState, null, null, 0, composer, 0, 14);
            // The button row has a fixed height of 40 set through r_2.h and fills the full width
            // through r_2.g, which leaves room for the spacer to push the buttons to one side.
            Modifier buttonRowModifier = androidx.compose.foundation.layout.r_2.g(
                    androidx.compose.foundation.layout.r_2.h(modifierCompanion, Dp.A(40)), 0.0F, 1, null);
            composer.e(693286680);
            D_2 buttonRowPolicy = G_2.a(arrangement.f(), alignment.l(), composer, 0);
            composer.e(-1323940314);
            int buttonRowHash = i_2.a(composer, 0);
            r_2 buttonRowLocals = composer.F();
            Function0 buttonRowFactory = uiNode.a();
            Function3 buttonRowContent = v_2.c(buttonRowModifier);
            if (!(composer.v() instanceof e_2)) {
                i_2.c();
            }
            composer.t();
            if (composer.n()) {
                composer.y(buttonRowFactory);
            } else {
                composer.H();
            }
            Composer buttonRowUpdater = d1_2.a(composer);
            d1_2.c(buttonRowUpdater, buttonRowPolicy, uiNode.c());
            d1_2.c(buttonRowUpdater, buttonRowLocals, uiNode.e());
            Function2 buttonRowSetHash = uiNode.b();
            if (buttonRowUpdater.n() || !Intrinsics.c(buttonRowUpdater.g(), buttonRowHash)) {
                buttonRowUpdater.I(buttonRowHash);
                buttonRowUpdater.A(buttonRowHash, buttonRowSetHash);
            }
            buttonRowContent.g(G0_2.a(G0_2.b(composer)), composer, 0);
            composer.e(2058660585);
            // A weighted spacer takes up the free width and pushes both buttons to the end of the
            // row.
            K_2.a(H_2.b(I_2.a, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            composer.e(1191836540);
            // Rebuilt only when onDismiss changes.
            boolean dismissChanged = composer.l(onDismiss);
            // A new dismiss action is made when onDismiss changed or when the slot still holds the
            // Composer.a.a() marker; otherwise the stored action is reused.
            Object rememberedDismiss = composer.g();
            if (dismissChanged || rememberedDismiss == Composer.a.a()) {
                rememberedDismiss = new TimePickerDismissAction(onDismiss);
                composer.I(rememberedDismiss);
            }
            Function0 dismissAction = (Function0) rememberedDismiss;
            composer.N();
            TimeSelectorSingletons singletons = TimeSelectorSingletons.INSTANCE;
            // The dismiss button is placed before the confirm button, so after the spacer the
            // confirm button sits last in the row.
            l0.u_2.c(dismissAction, null, false, null, null, null, null, null, null, singletons.getTextLabelSecondLambda(),
                    composer, 805306368, 510);
            composer.e(1191836747);
            // Keyed on the picker state as well, so confirm always reads the state currently
            // shown.
            boolean confirmChanged = composer.l(onConfirm) | composer.Q(timePickerState);
            Object rememberedConfirm = composer.g();
            if (confirmChanged || rememberedConfirm == Composer.a.a()) {
                rememberedConfirm = new TimePickerConfirmAction(onConfirm, timePickerState);
                composer.I(rememberedConfirm);
            }
            Function0 confirmAction = (Function0) rememberedConfirm;
            composer.N();
            // The confirm label uses the singleton's first text lambda and the dismiss label uses
            // its second, so keep that pairing when changing either button.
            l0.u_2.c(confirmAction, null, false, null, null, null, null, null, null, singletons.getTextLabelFirstLambda(),
                    composer, 805306368, 510);
            // These closing calls match, in reverse order, the groups opened for the button row
            // and then the column.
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
    }
}
