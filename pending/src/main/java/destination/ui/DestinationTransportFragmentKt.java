/*
 * Builds the transport section of a destination screen as composable UI: an optional description
 * card, an options header, a name row for each transportation entry with up to three clickable
 * contact cards, and a footer row. renderDestinationTransport drives the layout and calls
 * contactCard for each phone, website or app link that is non-null. The nested Lambda classes
 * carry captured values for card bodies, click handlers and restart callbacks. Click handlers hold
 * the Context read during composition and pass it to Dialer or LinkOpener. Each composable ends by
 * handing a non-null composer.x() an object that holds its own arguments and calls the same entry
 * point again.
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

import android.content.Context;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.mitanix.component_destination.data.json.response.Destination;
import com.mitanix.component_destination.data.json.response.DestinationTransportation;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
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
import o0.d1_2;
import o0.u0_2;

import links.LinkOpener;
import phone.Dialer;
import res.Drawables;
import res.Strings;
import theme.SwpColors;
import app.theme.ThemeKt;

/**
 * Holds only static members; the nested classes stand in for lambdas, each capturing the values
 * its body reads.
 */
public abstract class DestinationTransportFragmentKt {
    /**
     * Builds one clickable card; onCardClicked is passed to E_2.b and is never invoked here
     * directly. textColor reaches only the icon call in ContactCardContent, because the text call
     * there gets 0L for its color. The int i carries the caller's change bits; it is forwarded in
     * shifted form and also stored for the restart.
     */
    public static final void contactCard(final K0.c_2 icon, final String text, final long textColor, final Function0 onCardClicked, Composer composer, final int i) {
        // Kotlin null checks: a null icon, text or onCardClicked throws before any composition
        // work starts.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Composer composer1 = composer.r(-1943549170);
        // S(...) here and R() at the end sit behind the same G() test, so a change to one guard
        // must be mirrored in the other; the string names the Kotlin function and its source
        // position.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1943549170, i, -1, "com.examplecorp.feature_destination.ui.view.fragment.ContactCard (DestinationTransportFragment.kt:202)");
        }
        c0.f_2 shape = c0.g_2.c(o1.h_2.A(8));
        // The trailing 14 sets bits 1 to 3, so the three 0L colors are left to defaults and only
        // the card background color is supplied.
        B_2 colors = C_2.a.b(ThemeKt.getSwpColors(composer1, 0).getCardBackground(composer1, SwpColors.$stable), 0L, 0L, 0L, composer1, C_2.b << 12, 14);
        // The trailing 228 is 0xE4, with bits 2, 5, 6 and 7 set, so false and the three nulls are
        // defaulted while the handler, modifier, shape, colors and body are supplied. The flags
        // move bits 10 to 12 of i into bits 1 to 3 and OR in 0x6000030; with i = 8 from the caller
        // the result is exactly 0x6000030.
        E_2.b(onCardClicked, r_2.g(Modifier.Companion, 0.0f, 1, null), false, shape, colors, null, null, null, w0.b_2.b(composer1, 92427961, true, new ContactCardContent(icon, textColor, text)), composer1, i >> 9 & 0xe | 0x6000030, 228);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // x() may return null, and then nothing is attached; otherwise ContactCardRestart keeps
        // all five arguments so it can call contactCard again with them.
        E0_2 e0_ = composer1.x();
        if (e0_ != null) {
            e0_.a(new ContactCardRestart(icon, text, textColor, onCardClicked, i));
        }
    }

    /**
     * Lays out a column: the description section when present, the options header, the entries
     * from list, then the footer row. A null destination or a null list drops only its own part;
     * the header and footer are emitted unconditionally.
     */
    private static final void renderDestinationTransport(final Destination destination, final List list, Composer composer, final int i) {
        Composer composer1 = composer.r(203671207);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(203671207, i, -1, "com.examplecorp.feature_destination.ui.view.fragment.DestinationTransportContent (DestinationTransportFragment.kt:109)");
        }
        // Context is read once and captured by every click action created in the loop, so those
        // actions later run with this Context.
        final Context context = (Context) composer1.o(W_2.g());
        Modifier modifier = r_2.e(Modifier.Companion, 0.0f, 1, null);
        // The method opens six e(...) groups and two t() calls; the eight closing calls at the end
        // undo them in reverse with six N() and two O(). The e/N pairs around each optional block
        // must also stay balanced on every path.
        composer1.e(-483455358);
        D_2 columnMeasurePolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), composer1, 0);
        composer1.e(-1323940314);
        int compositeKeyHash = o0.i_2.a(composer1, 0);
        o0.r_2 localMap = composer1.F();
        W0.g_2.a_2 companion = W0.g_2.e_4;
        Function0 factory$iv = companion.a();
        Function3 materializerOf = v_2.c(modifier);
        // If v() is not an o0.e_2, o0.i_2.c() is called before continuing; the same check precedes
        // every node built below.
        if (!(composer1.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        composer1.t();
        // n() chooses between y(factory$iv) and H(); both paths then go on to the d1_2.c updates
        // below.
        if (composer1.n()) {
            composer1.y(factory$iv);
        } else {
            composer1.H();
        }
        Composer composer2 = d1_2.a(composer1);
        d1_2.c(composer2, columnMeasurePolicy, companion.c());
        d1_2.c(composer2, localMap, companion.e());
        Function2 function2 = companion.b();
        if (composer2.n() || !Intrinsics.areEqual(composer2.g(), Integer.valueOf(compositeKeyHash))) {
            composer2.I(Integer.valueOf(compositeKeyHash));
            composer2.A(Integer.valueOf(compositeKeyHash), function2);
        }
        materializerOf.g(G0_2.a(G0_2.b(composer1)), composer1, 0);
        composer1.e(2058660585);
        V.i_2 columnScope = V.i_2.a;
        // A null destination makes this null as well, which skips the whole title-and-card block.
        String transportationDescription = destination != null ? destination.getTransportationDescription() : null;
        composer1.e(-1307579332);
        if (transportationDescription != null) {
            String title = Z0.i_2.a(Strings.transportDescriptionTitle, composer1, 0);
            // 16777211 is 0xFFFFFB: every one of the low 24 bits is set except bit 2, the slot of
            // the FontWeight argument, so that is the one value given. The same mask is reused for
            // the header and name styles.
            TextStyle titleStyle = TextStyle.c(M0_2.a.c(composer1, M0_2.b).m(), 0L, 0L, FontWeight.y.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            Modifier.Companion companion2 = Modifier.Companion;
            int stable = SwpColors.$stable;
            long titleColor = ThemeKt.getSwpColors(composer1, 0).getSectionTitle(composer1, stable);
            // Mask 5 (bits 0 and 2) defaults the first and third floats; only the second and
            // fourth, both 8, are used.
            Modifier modifier1 = androidx.compose.foundation.layout.o_2.m(companion2, 0.0f, o1.h_2.A(8), 0.0f, o1.h_2.A(8), 5, null);
            // 65528 is 0xFFF8, which clears bits 0 to 2: the title, modifier and color are given,
            // and every later argument is left to its default.
            O1_2.b(title, modifier1, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer1, 48, 0, 65528);
            c0.f_2 shape = c0.g_2.c(o1.h_2.A(8));
            B_2 colors = C_2.a.b(ThemeKt.getSwpColors(composer1, 0).getCardBackground(composer1, stable), 0L, 0L, 0L, composer1, C_2.b << 12, 14);
            // Inside, the o_2.k mask 1 defaults its first float and keeps 8. E_2.a's trailing 24
            // (bits 3 and 4) defaults its two nulls, so it gets the modifier, shape, colors and
            // the TransportTextCard body. Unlike contactCard, this card receives no click handler.
            E_2.a(androidx.compose.foundation.layout.o_2.k(r_2.g(companion2, 0.0f, 1, null), 0.0f, o1.h_2.A(8), 1, null), shape, colors, null, null, w0.b_2.b(composer1, -1179315551, true, new TransportTextCard(transportationDescription)), composer1, 196614, 24);
            Unit unit = Unit.INSTANCE;
        }
        // This N() sits outside the if, so the e(-1307579332) group closes whether or not a
        // description exists; moving it inside would unbalance the null case.
        composer1.N();
        // A gap of 16 comes before the header; a gap of 8 follows each contact card, and 24 comes
        // before the footer.
        K_2.a(r_2.h(Modifier.Companion, o1.h_2.A(16)), composer1, 6);
        String header = Z0.i_2.a(Strings.transportOptionsTitle, composer1, 0);
        TextStyle headerStyle = TextStyle.c(M0_2.a.c(composer1, M0_2.b).m(), 0L, 0L, FontWeight.y.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
        long headerColor = ThemeKt.getSwpColors(composer1, 0).getSectionTitle(composer1, SwpColors.$stable);
        O1_2.b(header, androidx.compose.foundation.layout.o_2.m(Modifier.Companion, 0.0f, o1.h_2.A(8), 0.0f, o1.h_2.A(8), 5, null), headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer1, 48, 0, 65528);
        composer1.e(-1307578174);
        // A null list shows the header with nothing under it; an empty list gives the same result.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each element must be a DestinationTransportation: any other type throws
                // ClassCastException here, and a null element throws NullPointerException at
                // getName().
                DestinationTransportation transportation = (DestinationTransportation) it.next();
                String name = transportation.getName();
                // A missing name becomes an empty string, so the text call always gets a non-null
                // value and the entry's cards still appear.
                if (name == null) {
                    name = "";
                }
                TextStyle nameStyle = TextStyle.c(M0_2.a.c(composer1, M0_2.b).b(), 0L, 0L, FontWeight.y.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
                Modifier.Companion companion3 = Modifier.Companion;
                // 65532 clears bits 0 and 1, so only the name and its modifier are given (second
                // float 16, fourth 8, as mask 5 selects) and the color stays 0L.
                O1_2.b(name, androidx.compose.foundation.layout.o_2.m(companion3, 0.0f, o1.h_2.A(16), 0.0f, o1.h_2.A(8), 5, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer1, 48, 0, 65532);
                final String phone = transportation.getPhone();
                // Each of the three optional cards has its own e/N pair, opened and closed even
                // when the value is null, so every entry produces the same group structure.
                composer1.e(-1307577865);
                if (phone != null) {
                    // The phone card's label is the phoneLabel string, a space and the raw number;
                    // for example, a label "Tel" and phone "555" give "Tel 555".
                    contactCard(Z0.e_2.d(Drawables.phoneIcon, composer1, 0), Z0.i_2.a(Strings.phoneLabel, composer1, 0) + " " + phone, ThemeKt.getSwpColors(composer1, 0).getActionTint(composer1, SwpColors.$stable), new DialPhoneAction(context, phone), composer1, 8);
                    K_2.a(r_2.h(companion3, o1.h_2.A(8)), composer1, 6);
                    Unit unit = Unit.INSTANCE;
                }
                composer1.N();
                final String website = transportation.getWebsite();
                composer1.e(-1307577396);
                if (website != null) {
                    // Unlike the phone card, the website card shows only websiteLabel; the URL
                    // itself is used only by OpenWebsiteAction.
                    contactCard(Z0.e_2.d(Drawables.websiteIcon, composer1, 0), Z0.i_2.a(Strings.websiteLabel, composer1, 0), ThemeKt.getSwpColors(composer1, 0).getActionTint(composer1, SwpColors.$stable), new OpenWebsiteAction(context, website), composer1, 8);
                    K_2.a(r_2.h(companion3, o1.h_2.A(8)), composer1, 6);
                    Unit unit = Unit.INSTANCE;
                }
                composer1.N();
                final String appLink = transportation.getAppLink();
                composer1.e(-1307576945);
                if (appLink != null) {
                    // Follows the website pattern with its own icon and label; an entry with all
                    // three values gets three cards, each followed by a gap of 8.
                    contactCard(Z0.e_2.d(Drawables.appIcon, composer1, 0), Z0.i_2.a(Strings.appLinkLabel, composer1, 0), ThemeKt.getSwpColors(composer1, 0).getActionTint(composer1, SwpColors.$stable), new OpenAppLinkAction(context, appLink), composer1, 8);
                    K_2.a(r_2.h(companion3, o1.h_2.A(8)), composer1, 6);
                    Unit unit = Unit.INSTANCE;
                }
                composer1.N();
            }
            Unit unit = Unit.INSTANCE;
        }
        composer1.N();
        // Comes after the loop, so the 24 gap appears once before the footer, even when list is
        // null.
        K_2.a(r_2.h(Modifier.Companion, o1.h_2.A(24)), composer1, 6);
        B0.c_2.c_3 verticalAlignment = B0.c_2.a.i();
        // Mask 7 defaults the first three floats; only the fourth, 24, is applied.
        Modifier modifier2 = androidx.compose.foundation.layout.o_2.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, o1.h_2.A(24), 7, null);
        composer1.e(693286680);
        D_2 rowMeasurePolicy = G_2.a(V.b_2.a.f(), verticalAlignment, composer1, 48);
        composer1.e(-1323940314);
        int compositeKeyHash2 = o0.i_2.a(composer1, 0);
        o0.r_2 localMap2 = composer1.F();
        W0.g_2.a_2 companion4 = W0.g_2.e_4;
        Function0 factory$iv2 = companion4.a();
        Function3 materializerOf2 = v_2.c(modifier2);
        if (!(composer1.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        composer1.t();
        if (composer1.n()) {
            composer1.y(factory$iv2);
        } else {
            composer1.H();
        }
        Composer composer3 = d1_2.a(composer1);
        d1_2.c(composer3, rowMeasurePolicy, companion4.c());
        d1_2.c(composer3, localMap2, companion4.e());
        Function2 function22 = companion4.b();
        if (composer3.n() || !Intrinsics.areEqual(composer3.g(), Integer.valueOf(compositeKeyHash2))) {
            composer3.I(Integer.valueOf(compositeKeyHash2));
            composer3.A(Integer.valueOf(compositeKeyHash2), function22);
        }
        materializerOf2.g(G0_2.a(G0_2.b(composer1)), composer1, 0);
        composer1.e(2058660585);
        I_2 rowScope = I_2.a;
        // The trailing 4 (bit 2) defaults the third argument; the second argument is passed as an
        // explicit null. The icon and the footer text both use getFooterContent.
        C0_2.a(Z0.e_2.d(Drawables.footerIcon, composer1, 0), null, null, ThemeKt.getSwpColors(composer1, 0).getFooterContent(composer1, SwpColors.$stable), composer1, 56, 4);
        K_2.a(r_2.s(Modifier.Companion, o1.h_2.A(12)), composer1, 6);
        String footerText = Z0.i_2.a(Strings.footerNote, composer1, 0);
        TextStyle footerStyle = M0_2.a.c(composer1, M0_2.b).c();
        // 65530 is 0xFFFA, which clears bits 0 and 2: the text and color are given, while the
        // modifier slot is null and defaulted.
        O1_2.b(footerText, null, ThemeKt.getSwpColors(composer1, 0).getFooterContent(composer1, SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer1, 0, 0, 65530);
        // First the row closes, then the column, each with N, O, N, N; this mirrors in reverse the
        // e(2058660585), t(), e(-1323940314) and outer e(...) opened for that node. Reordering or
        // dropping any one of them breaks the pairing.
        composer1.N();
        composer1.O();
        composer1.N();
        composer1.N();
        composer1.N();
        composer1.O();
        composer1.N();
        composer1.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // As in contactCard, a non-null x() receives DestinationTransportRestart, holding
        // destination, list and the original i.
        E0_2 e0_ = composer1.x();
        if (e0_ != null) {
            e0_.a(new DestinationTransportRestart(destination, list, i));
        }
    }

    // Public accessor for the private composable.
    public static final void destinationTransportContent(final Destination destination, final List list, Composer composer, final int i) {
        // DestinationTransportRestart calls this public method rather than the private one, so
        // both paths run the same body.
        renderDestinationTransport(destination, list, composer, i);
    }

    // Row content of a contact card: icon, label and a trailing arrow.
    private static final class ContactCardContent extends Lambda implements Function3 {
        /**
         * Set once by contactCard; icon and textColor go to the leading icon call and text goes to
         * the label.
         */
        private final K0.c_2 icon;
        private final long textColor;
        private final String text;

        ContactCardContent(K0.c_2 icon, long textColor, String text) {
            super(3);
            this.icon = icon;
            this.textColor = textColor;
            this.text = text;
        }

        /**
         * Builds a row inside the card, using the same open/close sequence as the column in
         * renderDestinationTransport, on the composer passed in.
         */
        public final void content(V.h_2 $this$Card, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
            // 0x51 keeps bits 0, 4 and 6 of changed; B() replaces the body only when that result
            // equals 16 and u() is true. For example, changed = 0x10 with u() true takes the B()
            // path, while 0x11 or 0x50 always runs the body.
            if ((changed & 0x51) == 16 && composer.u()) {
                composer.B();
            } else {
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.S(92427961, changed, -1, "com.examplecorp.feature_destination.ui.view.fragment.ContactCard.<anonymous> (DestinationTransportFragment.kt:209)");
                }
                Modifier.Companion companion = Modifier.Companion;
                float horizontalPadding = o1.h_2.A(16);
                // 12 is used twice: as the second padding value of the row and as the width of the
                // gap between the icon and the text.
                float spacing = 12;
                // The padding of 16 and 12 is applied first, then the width call with mask 1, then
                // a height of 40, nested in that order.
                Modifier modifier = r_2.h(r_2.g(androidx.compose.foundation.layout.o_2.j(companion, horizontalPadding, o1.h_2.A(spacing)), 0.0f, 1, null), o1.h_2.A(40));
                B0.c_2.c_3 verticalAlignment = B0.c_2.a.i();
                composer.e(693286680);
                D_2 rowMeasurePolicy = G_2.a(V.b_2.a.f(), verticalAlignment, composer, 48);
                composer.e(-1323940314);
                int compositeKeyHash = o0.i_2.a(composer, 0);
                o0.r_2 localMap = composer.F();
                W0.g_2.a_2 nodeCompanion = W0.g_2.e_4;
                Function0 factory$iv = nodeCompanion.a();
                Function3 materializerOf = v_2.c(modifier);
                if (!(composer.v() instanceof o0.e_2)) {
                    o0.i_2.c();
                }
                composer.t();
                if (composer.n()) {
                    composer.y(factory$iv);
                } else {
                    composer.H();
                }
                Composer updater = d1_2.a(composer);
                d1_2.c(updater, rowMeasurePolicy, nodeCompanion.c());
                d1_2.c(updater, localMap, nodeCompanion.e());
                Function2 function2 = nodeCompanion.b();
                if (updater.n() || !Intrinsics.areEqual(updater.g(), Integer.valueOf(compositeKeyHash))) {
                    updater.I(Integer.valueOf(compositeKeyHash));
                    updater.A(Integer.valueOf(compositeKeyHash), function2);
                }
                materializerOf.g(G0_2.a(G0_2.b(composer)), composer, 0);
                composer.e(2058660585);
                I_2 rowScope = I_2.a;
                C0_2.a(icon, null, null, textColor, composer, 56, 4);
                K_2.a(r_2.s(companion, o1.h_2.A(spacing)), composer, 6);
                // The label's modifier comes from rowScope with 1.0F and false; 65532 passes only
                // the text and that modifier, so no explicit color is set.
                O1_2.b(text, H_2.b(rowScope, companion, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, M0_2.a.c(composer, M0_2.b).b(), composer, 0, 0, 65532);
                // The trailing icon receives getActionTint, the same value every caller here
                // passes as textColor; mask 4 again defaults the third argument.
                C0_2.b(j0.d_2.a(h0.b_2.a.a()), null, null, ThemeKt.getSwpColors(composer, 0).getActionTint(composer, SwpColors.$stable), composer, 48, 4);
                // These four closing calls mirror the row's four openings in reverse:
                // e(2058660585), t(), e(-1323940314), e(693286680).
                composer.N();
                composer.O();
                composer.N();
                composer.N();
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.R();
                }
            }
        }

        @Override
        public Object g(Object o, Object o2, Object o3) {
            // Unpacks the untyped arguments; a non-Number third argument throws
            // ClassCastException, and a null one throws NullPointerException on unboxing.
            content((V.h_2) o, (Composer) o2, ((Number) o3).intValue());
            return Unit.INSTANCE;
        }
    }

    // Re-invokes contactCard when its scope is recomposed.
    private static final class ContactCardRestart extends Lambda implements Function2 {
        private final K0.c_2 icon;
        private final String text;
        private final long textColor;
        private final Function0 onCardClicked;
        private final int changed;

        ContactCardRestart(K0.c_2 icon, String text, long textColor, Function0 onCardClicked, int changed) {
            super(2);
            this.icon = icon;
            this.text = text;
            this.textColor = textColor;
            this.onCardClicked = onCardClicked;
            this.changed = changed;
        }

        @Override
        public Object F(Object o, Object o2) {
            restart((Composer) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Sets bit 0 of the stored flags before passing them through u0_2.a; for example, a stored
         * 8 becomes 9. The other four values are the ones captured at the first call.
         */
        public final void restart(Composer composer, int force) {
            contactCard(icon, text, textColor, onCardClicked, composer, u0_2.a(changed | 1));
        }
    }

    // Card body showing the destination's transportation description.
    private static final class TransportTextCard extends Lambda implements Function3 {
        /**
         * Never null: the caller creates this class only inside the branch where the description
         * is non-null.
         */
        private final String description;

        TransportTextCard(String description) {
            super(3);
            this.description = description;
        }

        public final void content(V.h_2 $this$Card, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
            // Uses the same 0x51 test as ContactCardContent: the result must equal 16 and u() must
            // be true before B() is called instead.
            if ((changed & 0x51) == 16 && composer.u()) {
                composer.B();
            } else {
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.S(-1179315551, changed, -1, "com.examplecorp.feature_destination.ui.view.fragment.DestinationTransportContent.<anonymous>.<anonymous>.<anonymous> (DestinationTransportFragment.kt:126)");
                }
                TextStyle style = M0_2.a.c(composer, M0_2.b).b();
                Modifier modifier = androidx.compose.foundation.layout.o_2.i(Modifier.Companion, o1.h_2.A(16));
                // 65532 passes only the description and its padded modifier; the style argument
                // comes from the M0_2 theme value.
                O1_2.b(description, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.R();
                }
            }
        }

        @Override
        public Object g(Object o, Object o2, Object o3) {
            content((V.h_2) o, (Composer) o2, ((Number) o3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Dial action for one entry's phone: it is created during composition but calls
     * Dialer.openDialer only when invoke() runs, using the bare number without the label.
     */
    private static final class DialPhoneAction extends Lambda implements Function0 {
        private final Context context;
        private final String phone;

        DialPhoneAction(Context context, String phone) {
            super(0);
            this.context = context;
            this.phone = phone;
        }

        public final void onClick() {
            Dialer.openDialer(context, phone);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the stored website to LinkOpener.openUrl$default along with false and the int 2; the
     * string is not checked or altered here.
     */
    private static final class OpenWebsiteAction extends Lambda implements Function0 {
        private final Context context;
        private final String website;

        OpenWebsiteAction(Context context, String website) {
            super(0);
            this.context = context;
            this.website = website;
        }

        public final void onClick() {
            LinkOpener.openUrl$default(context, website, false, 2, null);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as OpenWebsiteAction but for the app link; a separate instance is made for each
     * card, so each card holds its own string.
     */
    private static final class OpenAppLinkAction extends Lambda implements Function0 {
        private final Context context;
        private final String appLink;

        OpenAppLinkAction(Context context, String appLink) {
            super(0);
            this.context = context;
            this.appLink = appLink;
        }

        public final void onClick() {
            LinkOpener.openUrl$default(context, appLink, false, 2, null);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    // Re-invokes the transport content when its scope is recomposed.
    private static final class DestinationTransportRestart extends Lambda implements Function2 {
        /**
         * Kept for re-running the content; list is held by reference, so a restart iterates
         * whatever that same list object contains at that time.
         */
        private final Destination destination;
        private final List list;
        private final int changed;

        DestinationTransportRestart(Destination destination, List list, int changed) {
            super(2);
            this.destination = destination;
            this.list = list;
            this.changed = changed;
        }

        @Override
        public Object F(Object o, Object o2) {
            restart((Composer) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Calls the public entry point with bit 0 added to the saved flags; for example, 0 becomes
         * 1 before u0_2.a.
         */
        public final void restart(Composer composer, int force) {
            destinationTransportContent(destination, list, composer, u0_2.a(changed | 1));
        }
    }
}
