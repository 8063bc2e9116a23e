/*
 * Builds the ordered list of access cards for the signed-in user. getList first refreshes provider
 * data when the lastUpdated timestamp inherited from PersistedListViewModel is missing or older
 * than the cache window. When access sync is on, it reloads badges and card formats. It then
 * collects wallet, virtual, plastic and parking cards into one list, sorts it with
 * CardTypeComparator and appends cards for formats that already hold an active badge from another
 * site. The superclass persists the list under the key AccessList, and cached items are re-sorted
 * when loaded.
 */
package access.cards;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.access.mapper.AccessCardTypeMapper;
import app.model2.AvailableCards;
import app.repository.SignedInUserStore;
import app.store.PersistedListViewModel;

import access.card.state.AccessCommand;
import access.card.state.AccessProvider;
import access.card.state.CardState;

import access.timing.UtilsKt;

import app.settings.SettingsRepository;

import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserPermissions;
import com.mitanix.component_access.domain.entity.AccessCardType;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import app.config.FeatureFlags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AccessListViewModel extends PersistedListViewModel {
    private final SignedInUserStore signedInUserRepository;
    private final ParkingCardListRepository parkingRepository;
    private final RenriVanListViewModel renriVanListRepository;
    private final AvailableCardsRepository availableCardsRepository;
    private final CardFormatViewModel cardFormatRepository;

    /**
     * Staleness window for getList, ten seconds converted with secondsToMillis; getCacheDuration
     * returns it.
     */
    private final long cacheDuration4;
    private final String listName;
    /**
     * Settings state read by hasParkingAccess, getList and addPlasticCards; its value may be null
     * before the first settings value arrives.
     */
    private final LiveData settingsLiveData;
    /**
     * Access-role flag; addPlasticCards adds plastic cards only when its current value is exactly
     * true.
     */
    private final LiveData<Boolean> accessRoleLiveData;

    public AccessListViewModel(
            SettingsRepository settingsRepository,
            SignedInUserStore signedInUserRepository,
            ParkingCardListRepository parkingRepository,
            RenriVanListViewModel renriVanListRepository,
            AvailableCardsRepository availableCardsRepository,
            CardFormatViewModel cardFormatRepository,
            AccessRoleListRepository accessRoleRepository
    ) {
        super(AccessCardTypeMapper.instance, String.class);

        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        Intrinsics.checkNotNullParameter(parkingRepository, "parkingRepository");
        Intrinsics.checkNotNullParameter(renriVanListRepository, "renriVanListRepository");
        Intrinsics.checkNotNullParameter(availableCardsRepository, "availableCardsRepository");
        Intrinsics.checkNotNullParameter(cardFormatRepository, "cardFormatRepository");
        Intrinsics.checkNotNullParameter(accessRoleRepository, "accessRoleRepository");
        this.signedInUserRepository = signedInUserRepository;
        this.parkingRepository = parkingRepository;
        this.renriVanListRepository = renriVanListRepository;
        this.availableCardsRepository = availableCardsRepository;
        this.cardFormatRepository = cardFormatRepository;
        this.listName = "AccessList";
        this.cacheDuration4 = UtilsKt.secondsToMillis(10);
        this.settingsLiveData = settingsRepository.getValueState();
        this.accessRoleLiveData = accessRoleRepository.getAccessRoles();
    }

    /**
     * Adds a single Parking entry, and only when hasParkingAccess holds at call time.
     */
    private final void addParkingCards(List<AccessCardType> list) {
        if (hasParkingAccess()) {
            list.add(new AccessCardType.Parking());
        }
    }

    /**
     * Adds one plastic card per badge, or a single placeholder when there are no badges but both
     * single-badge settings are on. Nothing is added unless the role flag is true. Example: badges
     * and cache both empty, both single-badge settings true and role true give exactly one Plastic
     * with a null id; two badges with role true give two Plastic cards carrying their ids.
     */
    private final void addPlasticCards(
            List<AccessCardType> list,
            List<BadgeDataJson> badges,
            Settings settings,
            LiveData<Boolean> liveData
    ) {
        boolean isNullOrEmpty;
        if (badges != null && !badges.isEmpty()) {
            isNullOrEmpty = false;
        } else {
            isNullOrEmpty = true;
        }
        // An empty list is treated the same as null, so it also triggers the fallback below.
        List<BadgeDataJson> plasticBadges = isNullOrEmpty ? null : badges;

        // Fall back to the repository's current list when no badges were passed in.
        if (plasticBadges == null) {
            List cachedBadges = (List) renriVanListRepository.getLiveData().getValue();
            final boolean isNullOrEmpty2;
            if (cachedBadges != null && !cachedBadges.isEmpty()) {
                isNullOrEmpty2 = false;
            } else {
                isNullOrEmpty2 = true;
            }

            if (isNullOrEmpty2) {
                cachedBadges = null;
            }

            plasticBadges = (List<BadgeDataJson>) cachedBadges;
        }

        boolean hasBadges;
        if (plasticBadges != null) {
            hasBadges = true;
        } else {
            hasBadges = false;
        }

        boolean plasticFlagsEnabled;
        if (settings != null && settings.isSingleBadgeEnabled() && settings.isSingleBadgePlasticUnknown()) {
            plasticFlagsEnabled = true;
        } else {
            plasticFlagsEnabled = false;
        }
        final Boolean b = liveData.getValue();

        // areEqual is null-safe, so a role value that is null or false skips all plastic cards.
        if (Intrinsics.areEqual(b, true)) {
            if (hasBadges || plasticFlagsEnabled) {
                Unit unit;
                if (plasticBadges != null) {
                    for (BadgeDataJson badgeDataJson : plasticBadges) {
                        list.add(new AccessCardType.Plastic(badgeDataJson.getId()));
                    }

                    unit = Unit.INSTANCE;
                } else unit = null;

                // unit is null only when no badge list exists, so the null-id placeholder never
                // appears next to real plastic cards.
                if (unit == null) {
                    if (plasticFlagsEnabled) {
                        list.add(new AccessCardType.Plastic(null));
                    }
                }
            }
        }
    }

    /**
     * Adds a Virtual card for each format of a supported provider, ordered by
     * FormatMatchComparator so that formats with a badge in the API list come first. A null format
     * list adds nothing. When the virtual feature flag is disabled, every format is skipped.
     */
    private final void addVirtualCards(
            List<AccessCardType> list,
            List<CardFormatNewJson> cardFormats
    ) {
        if (cardFormats != null) {
            final List filterVirtualBySupportedProviders = CardFormatViewModel.Companion.filterVirtualBySupportedProviders(cardFormats);

            if (filterVirtualBySupportedProviders != null) {
                final List sorted = CollectionsKt.sortedWith((Iterable) filterVirtualBySupportedProviders, new FormatMatchComparator());

                if (sorted != null) {
                    for (CardFormatNewJson cardFormat : (List<CardFormatNewJson>) sorted) {
                        if (!FeatureFlags.INSTANCE.isVirtualDisabled()) {
                            list.add(new AccessCardType.Virtual(cardFormat));
                        }
                    }
                }
            }

        }
    }

    /**
     * Adds Wallet cards for formats of alternate providers, sorted by FormatMatchComparatorAlt. A
     * format is kept only when the wallet flag is on and its card provider is among the user's
     * linked providers.
     */
    private final void addWalletCards(List<AccessCardType> list, List<CardFormatNewJson> cardFormats) {
        if (cardFormats != null) {
            final List filterVirtualByAlternateProviders = CardFormatViewModel.Companion.filterVirtualByAlternateProviders(cardFormats);

            if (filterVirtualByAlternateProviders != null) {
                final List sorted = CollectionsKt.sortedWith((Iterable) filterVirtualByAlternateProviders, new FormatMatchComparatorAlt());

                if (sorted != null) {
                    for (CardFormatNewJson cardFormat : (List<CardFormatNewJson>) sorted) {
                        if (FeatureFlags.INSTANCE.isWalletEnabled() && SignedInUserStore.Companion.getLinkedProviders().contains(cardFormat.getCardProvider())) {
                            list.add(new AccessCardType.Wallet(cardFormat));
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when settings exist with parking enabled and the signed-in user's permissions
     * grant app parking access; a null settings, user or permissions value at any step yields
     * false.
     */
    private final boolean hasParkingAccess() {
        final Settings settings = (Settings) settingsLiveData.getValue();

        if (settings != null && settings.isParkingEnabled()) {
            final User user = (User) signedInUserRepository.getUserLiveData().getValue();
            if (user != null) {
                final UserPermissions permissions = user.getPermissions();
                if (permissions != null && permissions.getAppParkingAccessEnable()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sends ForceRunRevoke to every linked provider and retries the parking repository when
     * parking access holds. It then stamps lastUpdated with the current time, so getList skips
     * refreshing until the window passes.
     */
    private final void refreshAccessData() {
        final List<AccessProvider> accessProviders = SignedInUserStore.Companion.getLinkedProviders();
        final Iterator<AccessProvider> iterator = accessProviders.iterator();

        while (iterator.hasNext()) {
            final AccessProvider accessProvider = (AccessProvider) iterator.next();
            SharryAccess.INSTANCE.performAccessAction(accessProvider, AccessCommand.ForceRunRevoke.INSTANCE);
        }

        if (hasParkingAccess()) {
            parkingRepository.retry();
        }
        // postValue delivers on the main thread later, so a getValue right after this call can
        // still return the previous timestamp.
        getLastUpdated().postValue(System.currentTimeMillis());
    }


    /**
     * Returns a new list sorted by card kind and then id; the input list is left unchanged.
     */
    private final List<AccessCardType> sortCards(List<AccessCardType> list) {
        final Function2 comparator = CardTypeComparator.INSTANCE;
        return CollectionsKt.sortedWith((Iterable) list, (first, second) -> compareCards$lambda$12(comparator, first, second));
    }

    /**
     * Adapts CardTypeComparator, which returns a boxed Integer, to the int a comparator must
     * return.
     */
    private static int compareCards$lambda$12(
            Function2 companionObject,
            Object first,
            Object second
    ) {
        Intrinsics.checkNotNullParameter(companionObject, "$tmp0");
        return ((Number) (companionObject.invoke(first, second))).intValue();
    }

    // Appends cards whose format already has an active badge from another site.
    private List<AccessCardType> addOtherSiteCards(List<AccessCardType> list) {
        // Works on a mutable copy, so the sorted list passed in is not modified.
        List result = CollectionsKt.toMutableList((Collection) list);
        List<CardFormatNewJson> cardFormats = (List<CardFormatNewJson>) (cardFormatRepository.getCardFormats().getValue());
        if (cardFormats != null) {
            // First pass covers wallet formats of alternate providers; only linked providers with
            // the wallet flag on are checked.
            for (CardFormatNewJson cardFormatNewJson : (List<CardFormatNewJson>) (CardFormatViewModel.Companion.filterVirtualByAlternateProviders(cardFormats))) {
                if (FeatureFlags.INSTANCE.isWalletEnabled() && SignedInUserStore.Companion.getLinkedProviders().contains(cardFormatNewJson.getCardProvider())) {
                    List badges = (List) SharryAccess.INSTANCE.getCardListFromApi().getValue();
                    if (badges != null) {
                        BadgeDataJson badgeDataJson = null;
                        for (Object item : badges) {
                            BadgeDataJson candidate = (BadgeDataJson) item;
                            // Takes the first badge in the API list whose format id matches and
                            // whose state is active; inactive badges do not count.
                            if (Intrinsics.areEqual(candidate.getFormat().getId(), cardFormatNewJson.getId()) && candidate.getState() == CardState.active) {
                                badgeDataJson = candidate;
                                break;
                            }
                        }
                        if (badgeDataJson != null) {
                            // setFromOtherSite marks the format object itself, and inserting at
                            // index size appends to the end.
                            int size = result.size();
                            cardFormatNewJson.setFromOtherSite(true);
                            result.add(size, new AccessCardType.Wallet(cardFormatNewJson));
                        }
                    }
                }
            }
            // The virtual pass runs after the wallet pass, so all appended wallet cards precede
            // appended virtual cards, and neither group goes through sortCards.
            for (CardFormatNewJson cardFormatNewJson3 : (List<CardFormatNewJson>) (CardFormatViewModel.Companion.filterVirtualBySupportedProviders(cardFormats))) {
                if (!FeatureFlags.INSTANCE.isVirtualDisabled()) {
                    List badges = (List) SharryAccess.INSTANCE.getCardListFromApi().getValue();
                    if (badges != null) {
                        BadgeDataJson badgeDataJson2 = null;
                        for (Object item : badges) {
                            BadgeDataJson candidate = (BadgeDataJson) item;
                            if (Intrinsics.areEqual(candidate.getFormat().getId(), cardFormatNewJson3.getId()) && candidate.getState() == CardState.active) {
                                badgeDataJson2 = candidate;
                                break;
                            }
                        }
                        if (badgeDataJson2 != null) {
                            int size = result.size();
                            cardFormatNewJson3.setFromOtherSite(true);
                            result.add(size, new AccessCardType.Virtual(cardFormatNewJson3));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Example: linked providers [salto] return MAX_VALUE, while [salto, another] skip salto and
     * return MIN_VALUE on the second element.
     */
    public final int getPriority() {
        if (!FeatureFlags.INSTANCE.isAccessCheckDisabled()) {
            // Returns MIN_VALUE when a provider other than salto is linked (its manager is loaded
            // on the way); otherwise MAX_VALUE when checks are off or there are no providers.
            Iterable<AccessProvider> iterable = SignedInUserStore.Companion.getLinkedProviders();
            // An empty collection skips the loop; iterables that are not collections are always
            // iterated.
            if (!(iterable instanceof Collection && ((Collection<?>) iterable).isEmpty())) {
                for (AccessProvider accessProvider : (Iterable<AccessProvider>) iterable) {
                    if (accessProvider == AccessProvider.salto) {
                        continue;
                    }
                    // Re-reads the linked providers and calls getAccessManager on the first of
                    // them, which may be salto; the result is discarded.
                    Iterable<AccessProvider> providers = SignedInUserStore.Companion.getLinkedProviders();
                    if (!(providers instanceof Collection && ((Collection<?>) providers).isEmpty())) {
                        Iterator<AccessProvider> iterator = providers.iterator();
                        if (iterator.hasNext()) {
                            ((AccessProvider) iterator.next()).getAccessManager();
                        }
                    }
                    return Integer.MIN_VALUE;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public List<AccessCardType> getList() {
        final Long lastUpdated = (Long) getLastUpdated().getValue();
        Unit unit;
        // A missing timestamp also forces a refresh below. Example: with a 10000 ms window,
        // lastUpdated 1000 and a clock of 12000 give 11000 < 12000, so refreshAccessData runs; at
        // a clock of 10500 it does not.
        if (lastUpdated != null) {
            if (lastUpdated + getCacheDuration() < System.currentTimeMillis()) {
                refreshAccessData();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            refreshAccessData();
        }

        // Starts from the repository's current formats; it is replaced below by a freshly loaded
        // list when sync runs and returns one.
        Object cardFormats = cardFormatRepository.getLiveData().getValue();
        final User user = (User) signedInUserRepository.getUserLiveData().getValue();
        // Virtual card access comes from the user's permissions; a missing user or missing
        // permissions count as no access.
        boolean hasVirtualCardAccess;
        if (user != null) {
            final UserPermissions permissions = user.getPermissions();
            if (permissions != null && permissions.getVirtualCardAccess()) {
                hasVirtualCardAccess = true;
            } else {
                hasVirtualCardAccess = false;
            }
        } else {
            hasVirtualCardAccess = false;
        }
        boolean hasAvailableVirtualCards = false;

        final Settings settings = (Settings) settingsLiveData.getValue();
        // Loading happens only when settings enable access and sync is enabled; each non-null
        // result is saved to its repository's cache.
        if (settings != null && settings.isAccessEnabled() && FeatureFlags.INSTANCE.isSyncEnabled()) {
            final List<BadgeDataJson> list = renriVanListRepository.getList();
            if (list != null) {
                renriVanListRepository.saveCachedItems((List) list);
            }

            final AvailableCards availableCards = (AvailableCards) availableCardsRepository.getItem();
            // A positive available virtual count enables wallet and virtual cards even without the
            // permission.
            hasAvailableVirtualCards = availableCards != null && availableCards.getAvailableVirtual() > 0;
            final List<CardFormatNewJson> loadedFormats = cardFormatRepository.getList();

            if (loadedFormats != null) {
                cardFormatRepository.saveCachedItems((List) loadedFormats);
                cardFormats = loadedFormats;
            }
        }

        final List cards = (List) new ArrayList();
        // Wallet and virtual cards need either the permission or available virtual cards; the
        // later sort decides their final position.
        if (hasVirtualCardAccess || hasAvailableVirtualCards) {
            addWalletCards((List<AccessCardType>) cards, (List<CardFormatNewJson>) cardFormats);
            addVirtualCards((List<AccessCardType>) cards, (List<CardFormatNewJson>) cardFormats);
        }

        // Plastic cards are added regardless of virtual access, using the badge list currently
        // held in the renriVanListRepository LiveData.
        addPlasticCards((List<AccessCardType>) cards, (List<BadgeDataJson>) (renriVanListRepository.getLiveData().getValue()), (Settings) settingsLiveData.getValue(), accessRoleLiveData);

        addParkingCards((List<AccessCardType>) cards);
        final List sortCards = sortCards((List<AccessCardType>) cards);

        // Without virtual access, other-site cards are skipped and the sorted list is returned as
        // is.
        if (!hasVirtualCardAccess && !hasAvailableVirtualCards) {
            return sortCards;
        }

        return addOtherSiteCards(sortCards);
    }

    @Override
    public long getCacheDuration() {
        return cacheDuration4;
    }

    @Override
    public String getPrefsKey() {
        return listName;
    }

    /**
     * Returns null when the superclass has no cached items; otherwise returns them re-sorted, so
     * cached and fresh lists share one order.
     */
    @Override
    public List<AccessCardType> loadCachedItems() {
        final List<AccessCardType> cachedItems = super.loadCachedItems();
        List<AccessCardType> sortCards = null;

        if (cachedItems != null) {
            sortCards = sortCards(cachedItems);
        }
        return sortCards;
    }
}
