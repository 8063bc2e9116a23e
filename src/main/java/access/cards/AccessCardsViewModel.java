/*
 * Builds the card selection screen list and switches the active access card between plastic,
 * wallet and virtual types. The list is at most one ParkingMessage of selectable entries. It is
 * produced only when computeScreenState returns OFF, and retry() is called whenever the shared
 * card list or the site settings LiveData changes. Choosing an entry calls selectBadge, which
 * fetches badges for the first linked provider. It then either reports the already resolved type
 * or runs applyCardType through the badge access use case. selectedBadgeLiveData holds the type
 * being selected and is set back to null by the fetch callbacks or by the applyCardType result
 * handler.
 */
package access.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.access.badge.BadgeAccessViewModel;
import app.badges.BadgeListCallback;
import app.badges.BadgeManager;
import app.model2.MessageAction;
import app.model2.ParkingMessage;
import app.model2.StatusIndicator;
import app.repository.SignedInUserStore;
import app.res2.AppDimens;
import app.res2.StringIds;
import app.settings.SettingsRepository;
import app.store.CachedListViewModel;
import app.store.SingleEventLiveData;
import app.util.ToastUtil;

import access.card.state.AccessCommand;
import access.card.state.AccessProvider;
import access.card.state.BadgeSubtype;
import access.card.state.BadgeType;
import access.card.state.CardState;

import com.mitanix.component_access.data.json.entity.SiteSettingsJson;
import com.mitanix.component_access.domain.entity.AccessCardType;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_access.data.json.response.BadgeDataJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Manages the display and selection of access cards: plastic, wallet, and virtual card types.
 * Controls card provisioning flow via BadgeAccessViewModel and exposes state for the UI.
 */
public final class AccessCardsViewModel extends CachedListViewModel {
    private final SettingsRepository settingsRepository;
    /**
     * Carries out the card state change in applyCardType and reports the outcome to
     * AccessResultHandler.
     */
    private final BadgeAccessViewModel updateCardStateUseCase;
    private final SignedInUserStore signInUserRepository;
    /**
     * Linked providers, read through DefaultCardsSupplier on the first getCards call and reused
     * afterwards; selectBadge uses the first one, the success handler uses all of them.
     */
    private final Lazy cardsLazy;
    /**
     * Receives the type from resolveCardType, or the type passed into applyCardType before the
     * change is carried out.
     */
    private final SingleEventLiveData cardTypeLiveData;
    /**
     * Receives the requested type only when it already equals the resolved type, so no state
     * change was needed.
     */
    private final SingleEventLiveData selectedCardTypeLiveData;
    /**
     * Non-null while a selection is running and holds the requested type class; null means nothing
     * is in progress.
     */
    private final MutableLiveData selectedBadgeLiveData;

    public AccessCardsViewModel(SettingsRepository settingsRepository, BadgeAccessViewModel updateCardStateUseCase, SignedInUserStore signInUserRepository, SiteSettingsRepository siteSettingsRepository) {
        super(null);
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(updateCardStateUseCase, "updateCardStateUseCase");
        Intrinsics.checkNotNullParameter(signInUserRepository, "signInUserRepository");
        Intrinsics.checkNotNullParameter(siteSettingsRepository, "siteSettingsRepository");
        this.settingsRepository = settingsRepository;
        this.updateCardStateUseCase = updateCardStateUseCase;
        this.signInUserRepository = signInUserRepository;
        this.cardsLazy = LazyKt.lazy(DefaultCardsSupplier.INSTANCE);
        this.cardTypeLiveData = new SingleEventLiveData();
        this.selectedCardTypeLiveData = new SingleEventLiveData();
        this.selectedBadgeLiveData = new MutableLiveData(null);
        // Each new card list value calls retry(), including the current value delivered on
        // registration if the LiveData already holds one; observeForever keeps the observer
        // without a lifecycle owner.
        LiveData cardListFromApi = SharryAccess.INSTANCE.getCardListFromApi();

        final class CardListChanged extends Lambda implements Function1 {
            CardListChanged() {
                super(1);
            }

            public final void onCardListChanged(List list) {
                AccessCardsViewModel.this.retry();
            }

            @Override
            public Object invoke(Object obj) {
                onCardListChanged((List) obj);
                return Unit.INSTANCE;
            }
        }
        CardListChanged cardListChanged = new CardListChanged();
        cardListFromApi.observeForever(new FunctionObserver(cardListChanged));
        // The site settings LiveData comes from the repository passed in and is observed the same
        // way, so its updates also call retry().
        LiveData itemHolder = siteSettingsRepository.getLiveData();

        final class SiteSettingsChanged extends Lambda implements Function1 {
            SiteSettingsChanged() {
                super(1);
            }

            public final void onSiteSettingsChanged(SiteSettingsJson json) {
                AccessCardsViewModel.this.retry();
            }

            @Override
            public Object invoke(Object obj) {
                onSiteSettingsChanged((SiteSettingsJson) obj);
                return Unit.INSTANCE;
            }
        }
        SiteSettingsChanged siteSettingsChanged = new SiteSettingsChanged();
        itemHolder.observeForever(new FunctionObserver(siteSettingsChanged));
    }

    /**
     * Builds the selection message with up to three actions in a fixed order: wallet, virtual,
     * then plastic, which is always added. The wallet and virtual entries appear only for the
     * first virtual badge with the matching subtype. Their flag is true when that badge is active
     * or activating. Each lookup reads the current card list value again, so a null list simply
     * leaves those entries out.
     */
    private final ParkingMessage buildState() {
        StatusIndicator.InfoIndicator infoIndicator = StatusIndicator.InfoIndicator.INSTANCE;
        int i = StringIds.cardSelectionTitle;
        ArrayList arrayList = new ArrayList();
        List<BadgeDataJson> value = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        BadgeDataJson badgeDataJson = null;
        // Gravity.START
        Integer num = 8388611;
        if (value != null) {
            Iterator<BadgeDataJson> it = value.iterator();
            BadgeDataJson next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (next.getType() == BadgeType.virtual && next.getSubtype() == BadgeSubtype.google_wallet) {
                    break;
                }
            }
            BadgeDataJson badgeDataJson2 = next;
            // The action captures this badge object, so a later click checks the badge as it was
            // when the list was built.
            if (badgeDataJson2 != null) {
                arrayList.add(new MessageAction(StringIds.walletCardLabel, Integer.valueOf(AppDimens.walletCardIcon), num, CollectionsKt.contains(CollectionsKt.listOf(new CardState[]{CardState.active, CardState.activating}), badgeDataJson2.getState()), new WalletCardAction(badgeDataJson2, this)));
            }
        }

        List<BadgeDataJson> value2 = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        if (value2 != null) {
            for (BadgeDataJson obj : value2) {
                if (obj.getType() == BadgeType.virtual && obj.getSubtype() == BadgeSubtype.default_) {
                    badgeDataJson = obj;
                    break;
                }
            }
            BadgeDataJson badgeDataJson3 = badgeDataJson;
            if (badgeDataJson3 != null) {
                arrayList.add(new MessageAction(StringIds.virtualCardLabel, Integer.valueOf(AppDimens.virtualCardIcon), num, CollectionsKt.contains(CollectionsKt.listOf(new CardState[]{CardState.active, CardState.activating}), badgeDataJson3.getState()), new VirtualCardAction(badgeDataJson3, this)));
            }
        }

        int i2 = StringIds.renriVanLabel;
        Integer num2 = AppDimens.renriVanIcon;
        List<BadgeDataJson> value3 = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        // Plastic is checked only when no card is active and no other entry is checked
        boolean z = false;
        // Worked cases: with a null list z stays false; with an empty list no badge is active and
        // no other entry was added, so z becomes true; with a list holding one active badge
        // anyActive is true and z stays false.
        if (value3 != null) {
            boolean anyActive = false;
            for (BadgeDataJson badgeDataJson4 : value3) {
                if (badgeDataJson4.getState() == CardState.active) {
                    anyActive = true;
                    break;
                }
            }
            if (!anyActive) {
                z = true;
                // Scans the wallet and virtual entries added above through isPrimary; a single
                // primary one is enough to leave plastic unchecked.
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    if (((MessageAction) it3.next()).isPrimary()) {
                        z = false;
                        break;
                    }
                }
            }
        }

        final class SelectPlasticAction extends Lambda implements Function0 {
            SelectPlasticAction() {
                super(0);
            }

            public final void selectPlastic() {
                AccessCardsViewModel.this.selectBadge(Reflection.getOrCreateKotlinClass(AccessCardType.Plastic.class));
            }

            @Override
            public Object invoke() {
                selectPlastic();
                return Unit.INSTANCE;
            }
        }
        // Plastic goes last, and its click calls selectBadge with the Plastic type without any
        // badge check, unlike the wallet and virtual entries.
        arrayList.add(new MessageAction(i2, num2, num, z, new SelectPlasticAction()));
        // The message carries the info indicator, the selection title and the built actions; the
        // other two parts are null.
        return new ParkingMessage(infoIndicator, Integer.valueOf(i), null, arrayList, null);
    }

    /**
     * Returns the cached linked provider list; the supplier runs only on the first call.
     */
    private final List getCards() {
        return (List) this.cardsLazy.getValue();
    }

    /**
     * Wallet wins if the first wallet-subtype virtual badge is active or activating; otherwise
     * Virtual if the first default-subtype virtual badge is; otherwise Plastic. A null list or a
     * missing badge leaves the state null, which is not in the list, so it falls through. Example:
     * wallet activating and virtual active gives Wallet, because wallet is checked first.
     */
    private final KClass resolveCardType() {
        List of = CollectionsKt.listOf(new CardState[]{CardState.active, CardState.activating});
        List<BadgeDataJson> value = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        CardState cardState = null;
        CardState state = null;
        if (value != null) {
            for (BadgeDataJson badgeDataJson : value) {
                if (badgeDataJson.getType() == BadgeType.virtual && badgeDataJson.getSubtype() == BadgeSubtype.google_wallet) {
                    state = badgeDataJson.getState();
                    break;
                }
            }
        }

        if (CollectionsKt.contains(of, state)) {
            return Reflection.getOrCreateKotlinClass(AccessCardType.Wallet.class);
        }
        List of2 = CollectionsKt.listOf(new CardState[]{CardState.active, CardState.activating});
        List<BadgeDataJson> value2 = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        if (value2 != null) {
            for (BadgeDataJson badgeDataJson2 : value2) {
                if (badgeDataJson2.getType() == BadgeType.virtual && badgeDataJson2.getSubtype() == BadgeSubtype.default_) {
                    cardState = badgeDataJson2.getState();
                    break;
                }
            }
        }
        return Reflection.getOrCreateKotlinClass(CollectionsKt.contains(of2, cardState) ? AccessCardType.Virtual.class : AccessCardType.Plastic.class);
    }

    /**
     * Publishes the requested type at once, before the change is carried out. It then hands the
     * use case the first default virtual badge, the first wallet badge (each null when absent or
     * when the list is null) and the type.
     */
    private final void applyCardType(KClass cardType) {
        List<BadgeDataJson> list;
        List<BadgeDataJson> list2;
        this.cardTypeLiveData.setValue(cardType);
        List<BadgeDataJson> value = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        if (value != null) {
            Collection arrayList = new ArrayList();
            for (Object obj : value) {
                BadgeDataJson badgeDataJson4 = (BadgeDataJson) obj;
                if (badgeDataJson4.getType() == BadgeType.virtual && badgeDataJson4.getSubtype() == BadgeSubtype.google_wallet) {
                    arrayList.add(obj);
                }
            }
            list = (List) arrayList;
        } else {
            list = null;
        }

        List<BadgeDataJson> value2 = (List<BadgeDataJson>) SharryAccess.INSTANCE.getCardListFromApi().getValue();
        if (value2 != null) {
            Collection arrayList2 = new ArrayList();
            for (Object obj2 : value2) {
                BadgeDataJson badgeDataJson5 = (BadgeDataJson) obj2;
                if (badgeDataJson5.getType() == BadgeType.virtual && badgeDataJson5.getSubtype() == BadgeSubtype.default_) {
                    arrayList2.add(obj2);
                }
            }
            list2 = (List) arrayList2;
        } else {
            list2 = null;
        }

        final class AccessResultHandler extends Lambda implements Function1 {
            AccessResultHandler() {
                super(1);
            }

            /**
             * On success every linked provider gets a card check and a wallet card check, so their
             * state is refreshed after the change. A failed connection shows the connection error
             * text. An API error shows the user message, or the raw error when that is null, and
             * nothing when both are null.
             */
            public final void handleResult(BadgeAccessViewModel.AccessResult accessResult) {
                Intrinsics.checkNotNullParameter(accessResult, "it");
                if (accessResult instanceof BadgeAccessViewModel.AccessResult.Success) {
                    for (AccessProvider accessProvider : (List<AccessProvider>) AccessCardsViewModel.this.getCards()) {
                        SharryAccess sharryAccess = SharryAccess.INSTANCE;
                        sharryAccess.performAccessAction(accessProvider, AccessCommand.CheckCard.INSTANCE);
                        sharryAccess.performAccessWalletAction(accessProvider, access.card.state.WalletCardAction.CheckWalletCard.INSTANCE);
                    }
                } else if (accessResult instanceof BadgeAccessViewModel.AccessResult.ConnectionFailed) {
                    ToastUtil.showRes$default(ToastUtil.INSTANCE, StringIds.connectionErrorMessage, null, 2, null);
                } else if (accessResult instanceof BadgeAccessViewModel.AccessResult.Error) {
                    BadgeAccessViewModel.AccessResult.Error error = (BadgeAccessViewModel.AccessResult.Error) accessResult;
                    String user_message = error.getApiError().getUser_message();
                    if (user_message == null) {
                        user_message = error.getApiError().getError();
                    }
                    if (user_message != null) {
                        ToastUtil.show$default(ToastUtil.INSTANCE, user_message, null, 2, null);
                    }
                }
                // Runs for every result kind, ending the selection started in selectBadge.
                AccessCardsViewModel.this.getSelectedBadgeLiveData().setValue(null);
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((BadgeAccessViewModel.AccessResult) obj);
                return Unit.INSTANCE;
            }
        }
        // Argument order is the virtual badge, then the wallet badge, then the requested type.
        BadgeAccessViewModel.Input accessInput = new BadgeAccessViewModel.Input(list2 != null ? (BadgeDataJson) CollectionsKt.firstOrNull(list2) : null, list != null ? (BadgeDataJson) CollectionsKt.firstOrNull(list) : null, cardType);
        this.updateCardStateUseCase.execute(accessInput, new AccessResultHandler());
    }

    /**
     * Returns OFF only when settings are loaded, the single badge option is on, the plastic state
     * is unknown and the card list holds at least one badge. Any other case, including settings
     * not yet loaded or an empty list, gives ON.
     */
    private final AccessStatusViewModel.AccessState computeScreenState() {
        Settings settings = (Settings) this.settingsRepository.getValueState().getValue();
        if (settings != null && settings.isSingleBadgeEnabled() && settings.isSingleBadgePlasticUnknown()) {
            List list = (List) SharryAccess.INSTANCE.getCardListFromApi().getValue();
            if (list != null && !list.isEmpty()) {
                return AccessStatusViewModel.AccessState.OFF;
            }
        }
        return AccessStatusViewModel.AccessState.ON;
    }

    /**
     * Marks the requested type as in progress, then fetches badges for the first linked provider;
     * CollectionsKt.first throws NoSuchElementException if that list is empty. No cards or a
     * connection error only clear the marker.
     */
    public final void selectBadge(final KClass accessCardType) {
        Intrinsics.checkNotNullParameter(accessCardType, "selectedSingleBadge");
        this.selectedBadgeLiveData.setValue(accessCardType);

        BadgeManager.INSTANCE.fetchBadges((AccessProvider) CollectionsKt.first(getCards()), new BadgeListCallback() {

            @Override
            public void onNoCards() {
                selectedBadgeLiveData.setValue(null);
            }

            @Override
            public void onBadgesReceived(List badges) {
                Intrinsics.checkNotNullParameter(badges, "badges");
                // A differing resolved type means the card state must change, so applyCardType
                // runs and its handler clears the marker later; a match reports the type at once
                // and clears the marker here. Example: Plastic requested while the virtual badge
                // is active resolves to Virtual, so applyCardType(Plastic) runs.
                if (!Intrinsics.areEqual(resolveCardType(), accessCardType)) {
                    applyCardType(accessCardType);
                } else {
                    selectedCardTypeLiveData.setValue(accessCardType);
                    selectedBadgeLiveData.setValue(null);
                }
            }

            @Override
            public void onConnectionError(Integer errorCode) {
                selectedBadgeLiveData.setValue(null);
            }
        });
    }

    public final MutableLiveData getSelectedBadgeLiveData() {
        return this.selectedBadgeLiveData;
    }

    public final SingleEventLiveData getCardTypeLiveData() {
        return this.cardTypeLiveData;
    }

    public final SingleEventLiveData getSelectedCardTypeLiveData() {
        return this.selectedCardTypeLiveData;
    }

    /**
     * Publishes the type derived from the current card list without changing any card state.
     */
    public final void refreshCardType() {
        this.cardTypeLiveData.setValue(resolveCardType());
    }

    /**
     * Returns an empty list unless computeScreenState gives OFF; in that case the only item is the
     * message from buildState.
     */
    @Override
    public List getList() {
        List arrayList = new ArrayList();
        ParkingMessage parkingMessage = null;
        if (AccessStatusViewModel.AccessState.OFF == computeScreenState()) {
            parkingMessage = buildState();
        }

        if (parkingMessage != null) {
            arrayList.add(parkingMessage);
        }
        return arrayList;
    }
}
