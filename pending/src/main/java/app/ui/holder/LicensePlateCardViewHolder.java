/*
 * Binds a dashboard widget row that shows a header title, an item count and a card drawn with
 * Compose. The constructor looks up the three views once and keeps the navigation actions for
 * later clicks. bind writes the header only when the widget type has a title resource, then sets
 * the ComposeView content to a themed box, sized from o1.h_2.A(260), that holds ParkingCardView.
 * Both card callbacks go through navigationActions.onWidgetAction with j() and a follow-up step:
 * one opens the license plate card and the other runs the secondary action.
 */
package app.ui.holder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard2.WidgetContent;
import app.dashboard2.WidgetItem;

import cybero.adapter.HeaderClickEvent;
import cybero.adapter.NavigationActions;

import app.resources.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.ThemeKt;

import renrivan.view.ParkingCardViewComposeKt;

import w0.b_2;

import U0.D_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.Modifier;

import o0.G0_2;
import o0.d1_2;
import o0.i_2;

public final class LicensePlateCardViewHolder extends BaseViewHolder {

    private final TextView titleText;

    private final TextView countText;

    private final ComposeView composeView;

    /**
     * Kept from the constructor because the card callbacks run long after bind returns and still
     * need to reach the navigation actions.
     */
    private final NavigationActions navigationActions;

    /**
     * Each lookup is checked with Intrinsics.checkNotNullExpressionValue, so a layout without
     * txt_header, txt_count or compose_card makes construction throw at once instead of failing
     * later in bind.
     */
    public LicensePlateCardViewHolder(@NonNull View item, @NonNull NavigationActions onActionClickListener) {
        super(item);
        navigationActions = onActionClickListener;
        View findViewById = item.findViewById(ViewIds.txt_header);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        titleText = (TextView) findViewById;
        View findViewById2 = item.findViewById(ViewIds.txt_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        countText = (TextView) findViewById2;
        View findViewById3 = item.findViewById(ViewIds.compose_card);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        composeView = (ComposeView) findViewById3;
    }

    @Override
    public void bind(@NonNull WidgetItem widget, @NonNull List<? extends WidgetContent> data, @NonNull Function1<? super HeaderClickEvent, Unit> onHeaderClickListener) {
        // When getTitleRes() is null, none of the header views is touched here and only the
        // Compose content is set.
        if (widget.getWidgetType().getTitleRes() != null) {
            titleText.setText(widget.getWidgetType().getTitleRes());
            // The listener is attached only for clickable types, and a tap reports the widget type
            // with a null second argument and false.
            if (widget.getWidgetType().isClickable()) {
                titleText.setOnClickListener(view -> onHeaderClickListener.invoke(new HeaderClickEvent(widget.getWidgetType(), null, false)));
            }
            // The count is the size of the whole data list, e.g. three content entries show "3",
            // whatever those entries hold.
            countText.setText(String.valueOf(data.size()));
        }
        // The content is set again on every bind, and neither widget nor data reaches the composed
        // card, so the card looks the same for every bound item.
        composeView.setContent(b_2.c(-1159940520, true, new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void content(Composer composer, int i) {
                // When (i & 11) equals 2 and composer.u() returns true, B() is called and nothing
                // is composed, e.g. i = 2 gives 2 & 11 = 2, while i = 3 gives 3 and always
                // composes.
                if ((i & 11) == 2 && composer.u()) {
                    composer.B();
                    return;
                }
                // The S call here and the R call at the end of content are both guarded by the
                // same G() check, so they run as a pair or not at all.
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.S(-1159940520, i, -1, "com.mitanix.feature_dashboard.ui.viewholder.LicensePlateCardWidgetViewHolder.bind.<anonymous> (LicensePlateCardWidgetViewHolder.kt:37)");
                }
                // The inner card lambda is handed to the theme wrapper along with the int 6.
                ThemeKt.SwpTheme(b_2.b(composer, -1102280082, true, new Function2() {
                    @Override
                    public Object invoke(Object p1, Object p2) {
                        cardContent((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }

                    // Follows the same early-return rule as content, using i2 and composer2.
                    public final void cardContent(Composer composer2, int i2) {
                        if ((i2 & 11) == 2 && composer2.u()) {
                            composer2.B();
                            return;
                        }
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(-1102280082, i2, -1, "com.mitanix.feature_dashboard.ui.viewholder.LicensePlateCardWidgetViewHolder.bind.<anonymous>.<anonymous> (LicensePlateCardWidgetViewHolder.kt:38)");
                        }
                        // Inlined box layout of fixed size that hosts the card
                        Modifier modifier = androidx.compose.foundation.layout.r_2.k(Modifier.a_6, o1.h_2.A(260));
                        composer2.e(733328855);
                        D_2 rowMeasurePolicy = d_2.g(B0.c_2.a.o(), false, composer2, 0);
                        composer2.e(-1323940314);
                        final int col = i_2.a(composer2, 0);
                        o0.r_2 compositionLocalMap = composer2.F();
                        final W0.g_2.a_2 kodein = W0.g_2.e_4;
                        Function0 function0 = kodein.a();
                        Function3 materializerOf = U0.v_2.c(modifier);
                        if (!(composer2.v() instanceof o0.e_2)) {
                            i_2.c();
                        }
                        composer2.t();
                        if (composer2.n()) {
                            composer2.y(function0);
                        } else {
                            composer2.H();
                        }
                        Composer composer3 = d1_2.a(composer2);
                        d1_2.c(composer3, rowMeasurePolicy, kodein.c());
                        d1_2.c(composer3, compositionLocalMap, kodein.e());
                        Function2 setBlock = kodein.b();
                        if (composer3.n() || !Intrinsics.areEqual(composer3.g(), Integer.valueOf(col))) {
                            composer3.I(Integer.valueOf(col));
                            composer3.A(Integer.valueOf(col), setBlock);
                        }
                        materializerOf.invoke(G0_2.a(G0_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        f_2 boxScope = f_2.a;
                        // The first argument is null and the trailing ints are 0 and 1; the card
                        // gets one callback that takes the clicked value and one that takes
                        // nothing.
                        ParkingCardViewComposeKt.ParkingCardView(null, new Function1() {
                            @Override
                            public Object invoke(Object p1) {
                                onCardClicked((androidx.navigation.fragment.c_2.d_2) p1);
                                return Unit.INSTANCE;
                            }

                            // The card argument is ignored, and opening the license plate card is
                            // only handed to onWidgetAction as a callback, so it runs only if
                            // onWidgetAction invokes it.
                            public final void onCardClicked(androidx.navigation.fragment.c_2.d_2 card) {
                                navigationActions.onWidgetAction(j(), new Function0() {
                                    @Override
                                    public Object invoke() {
                                        navigationActions.openLicensePlateCard();
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }, new Function0() {
                            @Override
                            public Object invoke() {
                                onActionClicked();
                                return Unit.INSTANCE;
                            }

                            // Takes the same onWidgetAction path as a card tap, but the deferred
                            // step is onLicensePlateSecondaryAction instead of opening the card.
                            public final void onActionClicked() {
                                navigationActions.onWidgetAction(j(), new Function0() {
                                    @Override
                                    public Object invoke() {
                                        navigationActions.onLicensePlateSecondaryAction();
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }, composer2, 0, 1);
                        composer2.N();
                        composer2.O();
                        composer2.N();
                        composer2.N();
                        // Ends the trace started at the top of cardContent, under the same G()
                        // check.
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }), composer, 6);
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.R();
                }
            }
        }));
    }
}
