/*
 * Shows the user's parking card. ParkingCardView uses the ParkingViewModel it is given, or
 * resolves one through Koin when bit 1 of defaults marks the model as defaulted. It collects the
 * view model's cards and user flows as state and passes their current values to
 * ShowParkingCardByState. That function draws a generated access card for the first license plate
 * in the list, or an action card offering to add a plate when the list is null or empty. Each
 * function gives its recompose scope a lambda that calls it again with the same callbacks and
 * flags.
 */
package renrivan.view;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.parameter.ParametersHolder;

import kotlin.collections.CollectionsKt;

import D9.CardStyle;

import E9.ActionCardLayoutKt;
import E9.GeneratedAccessCardKt;

import org.koin.core.scope.Scope;

import I8.ResourceUris;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.W_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import j2.LocalStoreOwner;

import java.util.List;

import kh.ViewModelExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mh.ViewModelResolver;

import o0.RecomposeFlags;
import o0.ScopeUpdateScope;
import o0.ValueHolder;

import ph.KoinScopes;

import app.res2.AppDimens;
import app.res2.StringIds;

import x0.FlowStateKt;

import app.model2.LicensePlate;
import app.model2.MessageAction;
import app.model2.ParkingMessage;
import app.model2.StatusIndicator;

public abstract class ParkingCardViewComposeKt {
    /**
     * Unwraps the state collected from getCardsState; the cast holds because ParkingCardView fills
     * this holder only from that flow.
     */
    private static final List getCards(ValueHolder valueHolder) {
        return (List) valueHolder.getValue();
    }

    private static final User getUser(ValueHolder valueHolder) {
        return (User) valueHolder.getValue();
    }

    /**
     * In defaults, bit 1 marks model as defaulted, and bits 2 and 4 mark the two callbacks. The
     * changed bits for model sit under mask 14, onCardClicked under 112 and
     * onAddLicensePlateClicked under 896.
     */
    public static final void ParkingCardView(ParkingViewModel model, Function1 onCardClicked, Function0 onAddLicensePlateClicked, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Intrinsics.checkNotNullParameter(onAddLicensePlateClicked, "onAddLicensePlateClicked");
        Composer scoped = composer.r(353813173);
        int modelDefault = defaults & 1;
        // Example: with defaults=1 and changed=0, dirty starts at 2.
        int dirty = modelDefault != 0 ? changed | 2 : changed;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // The composer is queried through l only when the caller left this parameter's slot
            // (mask 112) empty; the answer picks 32 or 16.
            dirty |= scoped.l(onCardClicked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= scoped.l(onAddLicensePlateClicked) ? 256 : 128;
        }
        ParkingViewModel parkingViewModel;
        // 731 masks the low bits of all three slots, and 146 is 2 + 16 + 128, the lower bit of
        // each slot. Example: defaults=1, changed=0 and both l queries giving the lower value
        // produce dirty 2|16|128 = 146, so this branch is considered.
        if (modelDefault == 1 && (dirty & 731) == 146 && scoped.u()) {
            scoped.B();
            parkingViewModel = model;
        } else {
            scoped.q();
            if ((changed & 1) != 0 && !scoped.G()) {
                scoped.B();
                if (modelDefault != 0) {
                    // -15 clears the bits worth 2, 4 and 8, which drops the model slot from dirty
                    // once the default is settled.
                    dirty &= -15;
                }
                parkingViewModel = model;
            } else if (modelDefault != 0) {
                // Default model is resolved through Koin from the current ViewModelStoreOwner
                KoinScopeProvider koinScopeProvider = KoinScopeProvider.INSTANCE;
                // The ViewModelStoreOwner is required because the resolver reads the view model
                // store from it; without one the call fails immediately instead of building a
                // detached model.
                scoped.e(-1614864554);
                ViewModelStoreOwner current = LocalStoreOwner.INSTANCE.getCurrent(scoped, LocalStoreOwner.STABLE_FLAGS);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                CreationExtras extras = ViewModelExtras.defaultExtras(current, scoped, 8);
                Scope scope = KoinScopes.currentKoinScope(scoped, 0);
                // Looks up ParkingViewModel in the owner's store, using the current Koin scope and
                // the extras built above; KoinScopeProvider supplies its parameters.
                ViewModel resolved = ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), current.getViewModelStore(), null, extras, null, scope, koinScopeProvider);
                scoped.N();
                parkingViewModel = (ParkingViewModel) resolved;
                // The resolved instance replaces the default, so the model's slot is cleared from
                // dirty here too.
                dirty &= -15;
            } else {
                parkingViewModel = model;
            }
            scoped.P();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(353813173, dirty, -1, "com.mitanix.component_access.ui.view.cardview.compose.ParkingCardViewCompose (ParkingCardViewCompose.kt:28)");
            }
            // Both flows are collected on every pass through this branch, so new emissions reach
            // ShowParkingCardByState on recomposition.
            ValueHolder cardsState = FlowStateKt.collectAsState(parkingViewModel.getCardsState(), scoped, 8);
            ValueHolder userState = FlowStateKt.collectAsState(parkingViewModel.getUserState(), scoped, 8);
            // dirty & 896 keeps onAddLicensePlateClicked's bits in the same slot, and (dirty << 6)
            // & 7168 moves onCardClicked's bits from mask 112 up to 7168, the callee's
            // fourth-parameter slot.
            ShowParkingCardByState(getCards(cardsState), getUser(userState), onAddLicensePlateClicked, onCardClicked, scoped, (User.STABLE_FLAGS << 3) | 8 | (dirty & 896) | ((dirty << 6) & 7168));
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        ScopeUpdateScope recomposeScope = scoped.x();
        if (recomposeScope != null) {
            // The retry receives the model chosen in this call, not the original argument, so a
            // resolved instance is handed back in.
            final ParkingViewModel parkingViewModel2 = parkingViewModel;
            // Restarts this composable when its scope is invalidated
            final class ParkingCardViewRetry extends Lambda implements Function2 {
                ParkingCardViewRetry() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composerChanged) {
                    // changed | 1 sets bit 1, which is the bit the (changed & 1) test above reads
                    // on re-entry.
                    ParkingCardViewComposeKt.ParkingCardView(parkingViewModel2, onCardClicked, onAddLicensePlateClicked, composer2, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
                }
            }
            recomposeScope.updateScope(new ParkingCardViewRetry());
        }
    }

    /**
     * No-op callback passed as the trailing lambda to the generated access card; the single
     * INSTANCE is shared.
     */
    static final class EmptyCardClickAction extends Lambda implements Function0 {
        public static final EmptyCardClickAction INSTANCE = new EmptyCardClickAction();

        EmptyCardClickAction() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the Koin parameter holder for the view model lookup from androidx.core.os.c_2.a();
     * a new holder is built on each call.
     */
    static final class KoinScopeProvider extends Lambda implements Function0 {
        public static final KoinScopeProvider INSTANCE = new KoinScopeProvider();

        KoinScopeProvider() {
            super(0);
        }

        @Override
        public final ParametersHolder invoke() {
            return ParametersHolderKt.parametersOf(androidx.core.os.c_2.a());
        }
    }

    /**
     * Draws from plain values, so it can be called without a view model; list may be null, and
     * user is passed straight to the card.
     */
    public static final void ShowParkingCardByState(List list, User user, Function0 onAddLicensePlateClicked, Function1 onCardClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onAddLicensePlateClicked, "onAddLicensePlateClicked");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Composer scoped = composer.r(-1193097816);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1193097816, changed, -1, "com.mitanix.component_access.ui.view.cardview.compose.ShowParkingCardByState (ParkingCardViewCompose.kt:46)");
        }
        Context context = (Context) scoped.o(W_2.g());
        int imageResId;
        // imageResId is assigned inside the argument list, so the same id builds the Image's
        // resource URI and becomes the pair's second element.
        Pair pair = TuplesKt.to(new Image(null, null, null, null, null, ResourceUris.fromId(context, imageResId = AppDimens.parkingCardImage), null, null, null, 479, null), imageResId);
        // unit stays null unless a card is drawn below; that null value is what selects the
        // fallback action card.
        Unit unit = null;
        // Only the first plate is shown; a null list and an empty list both give null here.
        LicensePlate licensePlate = list != null ? (LicensePlate) CollectionsKt.firstOrNull(list) : null;
        scoped.e(1875626599);
        if (licensePlate != null) {
            // The card shows the plate number and user, and it reports clicks through
            // onCardClicked.
            GeneratedAccessCardKt.generated(new CardStyle.ParkingCardStyle(null, 0, 0, 7, null), licensePlate.getPlateNumber(), null, user, pair, onCardClicked, null, null, false, null, false, null, EmptyCardClickAction.INSTANCE, scoped, (User.STABLE_FLAGS << 9 | 0x6000180) | ((changed << 6) & 0x1c00) | (Image.STABLE_FLAGS << 12) | ((changed << 6) & 0x70000), 384, 3776);
            unit = Unit.INSTANCE;
        }
        scoped.N();
        // No license plate yet: offer the action to add one
        if (unit == null) {
            // The message uses the parking indicator and the emptyParkingMessage text. Its one
            // action, labelled addLicensePlateLabel, calls onAddLicensePlateClicked.
            ActionCardLayoutKt.ActionCardLayout(new CardStyle.ParkingCardStyle(null, 0, 0, 7, null), new ParkingMessage(StatusIndicator.ParkingIndicator.INSTANCE, Integer.valueOf(StringIds.emptyParkingMessage), null, CollectionsKt.listOf(new MessageAction(StringIds.addLicensePlateLabel, null, null, false, onAddLicensePlateClicked, 8, null)), null, 16, null), null, null, scoped, 64, 12);
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        ScopeUpdateScope recomposeScope = scoped.x();
        if (recomposeScope != null) {
            // Restarts this composable when its scope is invalidated
            final class ShowParkingCardByStateRetry extends Lambda implements Function2 {
                ShowParkingCardByStateRetry() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int composerChanged) {
                    // Re-invokes this function with the captured list and user, so a retry redraws
                    // the values from this call, not fresh state.
                    ParkingCardViewComposeKt.ShowParkingCardByState(list, user, onAddLicensePlateClicked, onCardClicked, composer2, RecomposeFlags.updateChangedFlags(changed | 1));
                }
            }
            recomposeScope.updateScope(new ShowParkingCardByStateRetry());
        }
    }
}
