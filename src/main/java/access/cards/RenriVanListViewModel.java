/*
 * Loads the signed-in user's badges from the access SDK and keeps only plastic badges that are
 * active or inactive and carry at least one card. getList passes a local callback to
 * ApiResponseHandler.handleSuccessOnly. The callback maps each item through the base class mapper,
 * filters, and stores the result in an ObjectRef that getList returns. The persisted list is
 * stored under the RenriVanList key.
 */
package access.cards;

import access.card.state.BadgeType;
import access.card.state.CardState;
import access.sdk.AccessSdkApi;
import api.result.ApiResponseHandler;
import app.access.mapper.BadgeDataMapper;
import app.repository.SignedInUserStore;
import app.store.PersistedListViewModel;
import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardDataJson;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.jetbrains.annotations.NotNull;

public final class RenriVanListViewModel extends PersistedListViewModel {
    private final AccessSdkApi accessApi;
    private final SignedInUserStore signedInUserRepository;

    private final String prefsKey = "RenriVanList";

    public RenriVanListViewModel(@NotNull AccessSdkApi accessApi, @NotNull SignedInUserStore signedInUserRepository) {
        super(BadgeDataMapper.instance, BadgeDataJson.class);
        Intrinsics.checkNotNullParameter(accessApi, "accessApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        this.accessApi = accessApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public String getPrefsKey() {
        return prefsKey;
    }

    public List getList() {
        // Stays null when no user name is stored or the callback has not run, and null is then
        // what getList returns.
        ObjectRef result = new ObjectRef();
        String userName = signedInUserRepository.getUserName();
        if (userName != null) {
            class CardsCallback extends Lambda implements Function1 {
                CardsCallback() {
                    super(1);
                }

                public final void onCardsLoaded(@NotNull List response) {
                    Intrinsics.checkNotNullParameter(response, "response");

                    Iterable<BadgeDataJson> iterable = response;
                    RenriVanListViewModel viewModel = RenriVanListViewModel.this;
                    // Each item goes through the badge mapper and is cast back to BadgeDataJson,
                    // so the mapper's output must be of that type or the cast throws.
                    ArrayList<BadgeDataJson> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    for (BadgeDataJson json : iterable) {
                        list.add((BadgeDataJson) viewModel.mapItem(json));
                    }

                    ArrayList<BadgeDataJson> filtered = new ArrayList<>();
                    for (Object obj : list) {
                        BadgeDataJson badge = (BadgeDataJson) obj;
                        // A badge passes only if all three hold: type plastic, state active or
                        // inactive, and a non-null, non-empty card list. For example, an active
                        // plastic badge with no cards is dropped, as is a badge in any other
                        // state.
                        boolean isValid = badge.getType() == BadgeType.plastic && CollectionsKt.contains(CollectionsKt.listOf(CardState.active, CardState.inactive), badge.getState());
                        List<CardDataJson> cards = badge.getCards();

                        if (isValid && cards != null && !cards.isEmpty()) {
                            filtered.add(badge);
                        }
                    }

                    result.element = filtered;
                }

                @Override
                public Object invoke(Object o) {
                    onCardsLoaded((List) o);
                    return Unit.INSTANCE;
                }
            }
            ApiResponseHandler.handleSuccessOnly(accessApi.getBadges(userName), new CardsCallback());
        }
        return (List) result.element;
    }
}
