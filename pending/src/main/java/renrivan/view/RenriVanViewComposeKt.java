/*
 * Builds the Compose content for one access card from a view model's state. RenriVanViewCompose
 * takes the view model it is given, or resolves one from Koin with parentTag as parameter. It then
 * reads the view model's LiveData values and one flow into Compose State and passes the plain
 * values to ShowRenriVanByState. That function picks one thing to draw: a generated card, an error
 * or warning action card, or nothing. It checks the badge in a fixed order of cases. Both
 * functions finish by registering a restart lambda that calls them again with the same arguments
 * and a forced change flag.
 */
package renrivan.view;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import solrobex.ActionCardLayoutKt;
import solrobex.GeneratedAccessCardKt;

import access.card.state.CardState;

import app.card.style.CardStyle;

import app.model2.AccessRole;
import app.model2.DestinationSystem;
import app.model2.ParkingMessage;
import app.model2.StatusIndicator;

import app.res2.StringIds;

import cardtype.AccessCardType2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.domain.entity.AccessCardType;
import com.mitanix.component_access.ui.viewmodel.RenriVanViewModel;
import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardDataJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.scope.Scope;

/**
 * Holds the two top-level composables and the small readers that unwrap each observed State value
 * for them.
 */
public abstract class RenriVanViewComposeKt {
    /**
     * parentTag feeds the Koin parameters only when the view model is defaulted. onCardClicked is
     * passed down unchanged to every card that accepts a click handler.
     */
    public static final void RenriVanViewCompose(String parentTag, RenriVanViewModel renriVanViewModel, Function1<? super AccessCardType, Unit> onCardClicked, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Composer $composer2 = $composer.startRestartGroup(218519480);
        // $dirty starts from the caller's change bits and gets this call's own findings. The
        // three-bit slot for parentTag, masked by 14, gets 4 when the composer reports it changed
        // and 2 otherwise. A defaulted parentTag gets 6.
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= $composer2.changed(parentTag) ? 4 : 2;
        }
        // A defaulted view model marks its slot with 16, so its own value never counts as a
        // change.
        if (($default & 2) != 0) {
            $dirty |= 16;
        }
        // The onCardClicked slot (mask 896) gets 256 when the lambda instance changed, 128 when it
        // didn't, and 384 when defaulted.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changedInstance(onCardClicked) ? 256 : 128;
        }
        RenriVanViewModel viewModel;
        // Skipping needs all three slots to read 146, which is 2 + 16 + 128. That means parentTag
        // unchanged, view model defaulted and onCardClicked unchanged, and the composer must allow
        // skipping. Otherwise the body runs again.
        if (($default & 2) == 2 && ($dirty & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            viewModel = renriVanViewModel;
        } else {
            $composer2.startDefaults();
            // On a forced restart whose defaults are still valid, the default block is skipped and
            // the view model handed back by the restart lambda is reused. That keeps the Koin
            // lookup from running again.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 2) != 0) {
                    // -113 is the complement of 112 (16 + 32 + 64), so this clears every bit of
                    // the view model's slot.
                    $dirty &= -113;
                }
                viewModel = renriVanViewModel;
            } else if (($default & 2) != 0) {
                // No view model passed: resolve it from the Koin scope with the parent tag as parameter.
                $composer2.startReplaceableGroup(-1224788011);
                // The parameters lambda is built again only when parentTag's slot holds 4
                // (reported changed). Otherwise the remembered one is reused.
                int $changed$iv = ($dirty & 14) == 4 ? 1 : 0;
                Object it$iv = $composer2.rememberedValue();
                if ($changed$iv != 0 || it$iv == Composer.Companion.getEmpty()) {
                    final class ViewModelParameters extends Lambda implements Function0 {
                        ViewModelParameters() {
                            super(0);
                        }

                        @Override
                        public final ParametersHolder invoke() {
                            // Koin receives parentTag as the only injection parameter for
                            // RenriVanViewModel.
                            return ParametersHolderKt.parametersOf(parentTag);
                        }
                    }
                    it$iv = new ViewModelParameters();
                    $composer2.updateRememberedValue(it$iv);
                }
                Function0 function0 = (Function0) it$iv;
                $composer2.endReplaceableGroup();
                $composer2.startReplaceableGroup(-505490445);
                Scope scope = ph.a_2.d($composer2, 0);
                rh.b_2 key$iv = rh.a_2.a(function0, $composer2, 0);
                $composer2.startReplaceableGroup(511388516);
                // The resolved view model is remembered against a null qualifier and the current
                // scope. A new lookup happens only when one of these compares changed, or when
                // nothing is remembered yet.
                boolean invalid$iv = $composer2.changed((Object) null) | $composer2.changed(scope);
                Object it$iv3 = $composer2.rememberedValue();
                if (invalid$iv || it$iv3 == Composer.Companion.getEmpty()) {
                    Function0 parameters$iv = key$iv.a();
                    // The lookup asks the scope for a RenriVanViewModel with no qualifier, using
                    // the parameters built above.
                    it$iv3 = scope.get(Reflection.getOrCreateKotlinClass(RenriVanViewModel.class), null, parameters$iv);
                    $composer2.updateRememberedValue(it$iv3);
                }
                $composer2.endReplaceableGroup();
                $composer2.endReplaceableGroup();
                viewModel = (RenriVanViewModel) it$iv3;
                // Clears the view model slot again, because the value now comes from Koin rather
                // than from the caller.
                $dirty &= -113;
            } else {
                viewModel = renriVanViewModel;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(218519480, $dirty, -1, "com.mitanix.component_access.ui.view.cardview.compose.RenriVanViewCompose (RenriVanViewCompose.kt:35)");
            }
            // Each observer subscribes for as long as this composable stays in the composition. A
            // new emission recomposes the body with the fresh value. The 8 passed as change bits
            // is the same for every observer.
            State selectedBadgeState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getSelectedCard(), $composer2, 8);
            State userState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getUser(), $composer2, 8);
            State photoState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getPhoto(), $composer2, 8);
            State badgesState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getAccessRole(), $composer2, 8);
            State badgeMessageState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getBadgeMessage(), $composer2, 8);
            // Unlike the others, this value comes from a flow collected into State rather than
            // from LiveData.
            State canUseCardState$delegate = SnapshotStateKt.collectAsState(viewModel.getCanUseCardFlow(), null, $composer2, 8, 1);
            State printEnabledState$delegate = LiveDataAdapterKt.observeAsState(viewModel.getPrintEnabled(), $composer2, 8);
            // Copied into a final local so the callback class below can capture the resolved
            // instance.
            final RenriVanViewModel renriVanViewModel3 = viewModel;
            // Callback handed to ShowRenriVanByState as onUpdateActiveSingleBadge. When invoked,
            // it tells the view model to switch to a plastic card type.
            final class SelectRenriVan extends Lambda implements Function0 {
                SelectRenriVan() {
                    super(0);
                }

                public final void sendRenriVanType() {
                    // The Plastic instance is built with its first constructor argument left to
                    // its Kotlin default.
                    renriVanViewModel3.sendCardType(new AccessCardType.Plastic(null, 1, null));
                }

                @Override
                public Object invoke() {
                    sendRenriVanType();
                    return Unit.INSTANCE;
                }
            }
            SelectRenriVan onSelectRenriVan = new SelectRenriVan();
            // The values are read here, during composition, so every change to one of these states
            // recomposes this function.
            BadgeDataJson readBadgeData = readBadgeData(selectedBadgeState$delegate);
            Boolean readFlag = readFlag(canUseCardState$delegate);
            User readUser = readUser(userState$delegate);
            Pair readUserPhoto = readUserPhoto(photoState$delegate);
            // A null photo value fails here with a NullPointerException before anything is drawn,
            // because ShowRenriVanByState requires a non-null userPhoto.
            Intrinsics.checkNotNull(readUserPhoto);
            // printEnabled is true only when the observed value equals true, so a null value
            // counts as false. The last shift moves onCardClicked's change bits from its third
            // slot here to its eighth slot in the callee. That is 384 << 15 landing inside
            // 0x1c00000.
            ShowRenriVanByState(readBadgeData, readFlag, readUser, readUserPhoto, readBadges(badgesState$delegate), Intrinsics.areEqual((Object) readEnabled(printEnabledState$delegate), (Object) true), readCardStyle(badgeMessageState$delegate), onCardClicked, onSelectRenriVan, $composer2,
                    User.$stable << 6 | 0x208008 | Image.$stable << 9 | $dirty << 15 & 0x1c00000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it, and then
        // no restart lambda is needed.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final RenriVanViewModel restartViewModel = viewModel;
            final class RenriVanRestartScope extends Lambda implements Function2 {
                RenriVanRestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    // Setting bit 0 forces the call to run again. The original $default is passed
                    // on, so the default handling above sees the view model as defaulted and
                    // reuses restartViewModel.
                    RenriVanViewComposeKt.RenriVanViewCompose(parentTag, restartViewModel, onCardClicked, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new RenriVanRestartScope());
        }
    }

    /**
     * Each reader returns the current State value. Calling it during composition ties the caller
     * to that state.
     */
    private static final BadgeDataJson readBadgeData(State<BadgeDataJson> valueHolder) {
        return (BadgeDataJson) valueHolder.getValue();
    }

    private static final User readUser(State<User> valueHolder) {
        return (User) valueHolder.getValue();
    }

    private static final Pair readUserPhoto(State<Pair> valueHolder) {
        return (Pair) valueHolder.getValue();
    }

    private static final List<AccessRole> readBadges(State<? extends List<AccessRole>> valueHolder) {
        return (List) valueHolder.getValue();
    }

    private static final AccessCardType2 readCardStyle(State<AccessCardType2> valueHolder) {
        return (AccessCardType2) valueHolder.getValue();
    }

    /**
     * readFlag unwraps the flow state that decides whether the card may be used, and readEnabled
     * unwraps the print setting. Both can return null.
     */
    private static final Boolean readFlag(State<Boolean> valueHolder) {
        return valueHolder.getValue();
    }

    private static final Boolean readEnabled(State<Boolean> valueHolder) {
        return valueHolder.getValue();
    }

    /**
     * userPhoto, onCardClicked and onUpdateActiveSingleBadge must be non-null. The other inputs
     * may be null, and each null steers a different branch.
     */
    public static final void ShowRenriVanByState(BadgeDataJson badgeDataJson, Boolean bool, User user, Pair userPhoto, List<AccessRole> list, boolean printEnabled, AccessCardType2 badgeMessage, Function1<? super AccessCardType, Unit> onCardClicked, Function0<Unit> onUpdateActiveSingleBadge, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(userPhoto, "userPhoto");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Intrinsics.checkNotNullParameter(onUpdateActiveSingleBadge, "onUpdateActiveSingleBadge");
        Composer $composer2 = $composer.startRestartGroup(510644958);
        // Stays null unless a badge was handled. The print fallback further down runs only in that
        // case.
        Unit shown = null;
        AccessCardType2 badgeMessage2;
        // Bit 64 of $default is the defaulted flag for badgeMessage, the seventh parameter. When
        // it is set, the value is replaced by null.
        if (($default & 64) != 0) {
            badgeMessage2 = null;
        } else {
            badgeMessage2 = badgeMessage;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(510644958, $changed, -1, "com.mitanix.component_access.ui.view.cardview.compose.ShowRenriVanByState (RenriVanViewCompose.kt:71)");
        }
        // The context resolves the localized title, message and action texts for the warning
        // cards.
        Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        $composer2.startReplaceableGroup(1281637845);
        if (badgeDataJson != null) {
            showState: {
                // When the usable-card flag is true, the generated card is shown with its
                // visibility argument fixed to true. That check comes before any inactive or
                // destination check.
                if (Intrinsics.areEqual((Object) bool, (Object) true)) {
                    $composer2.startReplaceableGroup(903097031);
                    CardStyle.RenriVanStyle cardStyle = new CardStyle.RenriVanStyle(null, 0, 0, 7, null);
                    String cardNumber = badgeDataJson.getCardNumber();
                    int flags = User.$stable << 9 | 0x46000180;
                    int shifted = $changed << 3;
                    // The change bits are moved to match the callee's parameter order. Shifting
                    // left by 3 moves user (slot 2) to slot 3 and userPhoto (slot 3) to slot 4.
                    // Shifting right by 6 moves onCardClicked (slot 7) to slot 5. In the second
                    // word, a right shift of 18 moves onUpdateActiveSingleBadge from bits 25-27 to
                    // bits 7-9.
                    GeneratedAccessCardKt.drawGeneratedAccessCard(cardStyle, cardNumber, null, user, userPhoto, onCardClicked, null, null, true, badgeMessage2, false, null, onUpdateActiveSingleBadge, $composer2,
                            flags | shifted & 0x1c00 | Image.$stable << 12 | shifted & 0xe000 | $changed >> 6 & 0x70000, $changed >> 18 & 0x380, 3264);
                    $composer2.endReplaceableGroup();
                } else if (badgeDataJson.getState() == CardState.inactive) {
                    $composer2.startReplaceableGroup(903097526);
                    ActionCardLayoutKt.ActionCardLayout(new CardStyle.RenriVanStyle(null, 0, 0, 7, null),
                            new ParkingMessage(StatusIndicator.ErrorIndicator.INSTANCE, Integer.valueOf(StringIds.cardInactiveMessage), null, null, null, 16, null), null, null,
                            $composer2, 64, 12);
                    $composer2.endReplaceableGroup();
                } else {
                    // Every card of the badge is inactive (also when the list is empty).
                    List<CardDataJson> cards = badgeDataJson.getCards();
                    // A null cards list skips this case entirely. An empty list never enters the
                    // loop and reaches the error card. The first card that isn't inactive breaks
                    // out, and the next case is checked.
                    notAllInactive: {
                        if (cards != null) {
                            Iterable<CardDataJson> iterable = cards;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                for (CardDataJson card : iterable) {
                                    if (card.getState() == CardState.inactive) {
                                        continue;
                                    }
                                    break notAllInactive;
                                }
                            }
                            $composer2.startReplaceableGroup(903097746);
                            ActionCardLayoutKt.ActionCardLayout(new CardStyle.RenriVanStyle(null, 0, 0, 7, null),
                                    new ParkingMessage(StatusIndicator.ErrorIndicator.INSTANCE, Integer.valueOf(StringIds.allCardsInactiveMessage), null, null, null, 16, null), null,
                                    onCardClicked, $composer2, $changed >> 12 & 0x1c00 | 0x40, 4);
                            $composer2.endReplaceableGroup();
                            break showState;
                        }
                    }
                    // Some cards of the badge are inactive.
                    List<CardDataJson> cards1 = badgeDataJson.getCards();
                    noneInactive: {
                        if (cards1 != null) {
                            Iterable<CardDataJson> iterable = cards1;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator<CardDataJson> iterator = iterable.iterator();
                                // Advances until it finds an inactive card. Running out of cards
                                // means none is inactive, and control moves on to the destination
                                // check. An empty list can't reach this point, because the
                                // previous case already handled it.
                                do {
                                    if (!iterator.hasNext()) {
                                        break noneInactive;
                                    }
                                } while (iterator.next().getState() != CardState.inactive);
                                $composer2.startReplaceableGroup(903098029);
                                CardStyle.RenriVanStyle cardStyle = new CardStyle.RenriVanStyle(null, 0, 0, 7, null);
                                StatusIndicator.WarningIndicator indicator = StatusIndicator.WarningIndicator.INSTANCE;
                                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                                // The style pushed here applies only to the title. pop in the
                                // finally block closes it even if getString throws, so the message
                                // appended after it keeps the default style.
                                int pushStyle = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, null, null, 65531, null));
                                try {
                                    String string = context.getString(StringIds.inactiveCardsTitle);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    builder.append(string);
                                    Unit unit = Unit.INSTANCE;
                                } finally {
                                    builder.pop(pushStyle);
                                }
                                // A space separates the styled title from the message text.
                                builder.append(" " + context.getString(StringIds.inactiveCardsMessage));
                                AnnotatedString text = builder.toAnnotatedString();
                                Integer action = Integer.valueOf(StringIds.inactiveCardsAction);
                                ActionCardLayoutKt.ActionCardLayout(cardStyle, new ParkingMessage(indicator, text, action, null, null, 16, null), null, onCardClicked, $composer2,
                                        $changed >> 12 & 0x1c00 | 0x40, 4);
                                $composer2.endReplaceableGroup();
                                break showState;
                            }
                        }
                    }
                    // A card whose destination is not among the destinations of the user's roles.
                    List<CardDataJson> cards2 = badgeDataJson.getCards();
                    // With a null cards list or a null role list, this warning never appears. In
                    // that case control falls through to the plain generated card.
                    if (cards2 != null) {
                        Iterable<CardDataJson> iterable = cards2;
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (CardDataJson card : iterable) {
                                if (list != null) {
                                    // The set of allowed destination ids is rebuilt for every
                                    // card. Roles without a destination system, or whose
                                    // destination has a null id, add nothing.
                                    Collection<String> destinationIds = new ArrayList<>();
                                    for (AccessRole role : list) {
                                        DestinationSystem destination = role.getDestinationSystem();
                                        String destinationId;
                                        if (destination != null) {
                                            destinationId = destination.getId();
                                        } else {
                                            destinationId = null;
                                        }
                                        if (destinationId != null) {
                                            destinationIds.add(destinationId);
                                        }
                                    }
                                    // With roles reaching destinations "A" and "B", a card for "C"
                                    // gets this warning. A card with a null destination id also
                                    // gets it, because nulls are never collected. Only the first
                                    // such card is reported, after which the whole selection ends.
                                    if (!CollectionsKt.contains(destinationIds, card.getDestinationId())) {
                                        $composer2.startReplaceableGroup(903098748);
                                        CardStyle.RenriVanStyle cardStyle = new CardStyle.RenriVanStyle(null, 0, 0, 7, null);
                                        StatusIndicator.WarningIndicator indicator = StatusIndicator.WarningIndicator.INSTANCE;
                                        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                                        int pushStyle = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null,
                                                null, null, 0L, null, null, null, null, 65531, null));
                                        try {
                                            String string = context.getString(StringIds.missingDestinationTitle);
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                            builder.append(string);
                                            Unit unit = Unit.INSTANCE;
                                        } finally {
                                            builder.pop(pushStyle);
                                        }
                                        builder.append(" " + context.getString(StringIds.missingDestinationMessage));
                                        AnnotatedString text = builder.toAnnotatedString();
                                        Integer action = Integer.valueOf(StringIds.missingDestinationAction);
                                        ActionCardLayoutKt.ActionCardLayout(cardStyle, new ParkingMessage(indicator, text, action, null, null, 16, null), null, onCardClicked,
                                                $composer2, $changed >> 12 & 0x1c00 | 0x40, 4);
                                        $composer2.endReplaceableGroup();
                                        break showState;
                                    }
                                }
                            }
                        }
                    }
                    // The default when no case above matched.
                    $composer2.startReplaceableGroup(903099346);
                    CardStyle.RenriVanStyle cardStyle = new CardStyle.RenriVanStyle(null, 0, 0, 7, null);
                    String cardNumber = badgeDataJson.getCardNumber();
                    // This is false at this point, because a true flag was already handled by the
                    // first case.
                    boolean showCard = Intrinsics.areEqual((Object) bool, (Object) true);
                    int flags = User.$stable << 9 | 0x40000180;
                    int shifted = $changed << 3;
                    GeneratedAccessCardKt.drawGeneratedAccessCard(cardStyle, cardNumber, null, user, userPhoto, onCardClicked, null, null, showCard, badgeMessage2, false, null, onUpdateActiveSingleBadge, $composer2,
                            flags | shifted & 0x1c00 | Image.$stable << 12 | shifted & 0xe000 | $changed >> 6 & 0x70000, $changed >> 18 & 0x380, 3264);
                    $composer2.endReplaceableGroup();
                }
            }
            // Any badge, whichever case drew it, marks the state as shown.
            shown = Unit.INSTANCE;
        }
        $composer2.endReplaceableGroup();
        // Without badge data, a generated card with no card number is drawn only when printing is
        // enabled. Otherwise this composable draws nothing.
        if (shown == null) {
            $composer2.startReplaceableGroup(1281640735);
            if (printEnabled) {
                CardStyle.RenriVanStyle cardStyle = new CardStyle.RenriVanStyle(null, 0, 0, 7, null);
                boolean showCard = Intrinsics.areEqual((Object) bool, (Object) true);
                int flags = User.$stable << 9 | 0x400001b0;
                int shifted = $changed << 3;
                GeneratedAccessCardKt.drawGeneratedAccessCard(cardStyle, null, null, user, userPhoto, onCardClicked, null, null, showCard, badgeMessage2, false, null, onUpdateActiveSingleBadge, $composer2,
                        flags | shifted & 0x1c00 | Image.$stable << 12 | shifted & 0xe000 | $changed >> 6 & 0x70000, $changed >> 18 & 0x380, 3264);
            }
            $composer2.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the already-defaulted message. $default is passed again,
            // so bit 64 still resets it to null on a restart.
            final AccessCardType2 restartBadgeMessage = badgeMessage2;
            final class ShowCardRestartScope extends Lambda implements Function2 {
                ShowCardRestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    // Bit 0 forces this call to run again with the same inputs, so the chosen
                    // branch is recomputed from the captured values.
                    RenriVanViewComposeKt.ShowRenriVanByState(badgeDataJson, bool, user, userPhoto, list, printEnabled, restartBadgeMessage, onCardClicked, onUpdateActiveSingleBadge, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new ShowCardRestartScope());
        }
    }
}
