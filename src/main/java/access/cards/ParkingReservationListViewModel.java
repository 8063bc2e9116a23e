/*
 * Loads the signed-in user's parking reservations, keeps only those not yet ended, attaches each
 * reservation's spot to its matching sub-location, and sorts them by start time. getList asks the
 * parking API through ApiResponseHandler.handleSuccessOnly with a local callback that writes into
 * an ObjectRef. It then reports the count through setLoading and returns whatever the callback
 * stored. The location repository is fetched at construction and read again inside the callback.
 * loadCachedItems applies the same end-time filter and start-time order to the cached list, and
 * saveCachedItems flags each shown item as a local copy or not before posting it.
 */
package access.cards;

import access.timing.UtilsKt;
import androidx.lifecycle.MutableLiveData;
import app.access.mapper.ParkingReservationMapper;
import app.api.ParkingApi;
import app.model2.ParkingReservation;
import app.model2.ParkingSpot;
import app.repository.SignedInUserStore;
import app.store.CachedCardListBase;
import api.result.ApiResponseHandler;
import com.mitanix.baseapp.domain.entity.Location;
import com.mitanix.component_access.data.json.entity.ParkingReservationJson;
import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.jetbrains.annotations.NotNull;

public final class ParkingReservationListViewModel extends CachedCardListBase {
    public static final int REPOSITORY_ID = SignedInUserStore.MAX_RETRIES;

    private final ParkingApi parkingApi;
    private final SignedInUserStore signInUserRepository;
    private final LocationListRepository locationRepository;

    private final String cacheKey = "ParkingReservationList";
    /**
     * 120 seconds passed through UtilsKt.secondsToMillis; this is the value getCacheDuration hands
     * to the base class.
     */
    private final long cacheDuration = UtilsKt.secondsToMillis(120);

    public ParkingReservationListViewModel(@NotNull ParkingApi parkingApi, @NotNull SignedInUserStore signInUserRepository, @NotNull LocationListRepository locationRepository) {
        super(ParkingReservationMapper.instance, ParkingReservationJson.class);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");
        Intrinsics.checkNotNullParameter(signInUserRepository, "signInUserRepository");
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        this.parkingApi = parkingApi;
        this.signInUserRepository = signInUserRepository;
        this.locationRepository = locationRepository;
        // Started here so the location live data can already hold a value when reservations
        // arrive; the callback falls back to refreshLocations when it is still null or empty.
        locationRepository.fetch();
    }

    @Override
    public String getPrefsKey() {
        return cacheKey;
    }

    @Override
    public long getCacheDuration() {
        return cacheDuration;
    }

    public List<ParkingReservation> getList() {
        // Filled only by the callback below; it stays null when no user name is stored or the
        // callback has not run, and getList then returns null.
        ObjectRef result = new ObjectRef();
        String userName = signInUserRepository.getUserName();
        if (userName != null) {
            class ReservationsCallback extends Lambda implements Function1 {
                ReservationsCallback() {
                    super(1);
                }

                public final void onReservationsLoaded(@NotNull List response) {
                    Intrinsics.checkNotNullParameter(response, "response");

                    List<Location> locations = (List<Location>) getLocationRepository(ParkingReservationListViewModel.this).getLiveData().getValue();

                    // An empty list counts the same as no value, so a refresh is also tried when
                    // the live data holds zero locations.
                    if (locations == null || locations.isEmpty()) {
                        locations = (List<Location>) getLocationRepository(ParkingReservationListViewModel.this).refreshLocations();
                    }

                    Iterable<ParkingReservationJson> iterable = response;
                    ParkingReservationListViewModel viewModel = ParkingReservationListViewModel.this;
                    // Capacity is the response size, or 10 if the iterable does not report one;
                    // each item then goes through the base class mapper.
                    ArrayList<ParkingReservation> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    for (ParkingReservationJson json : iterable) {
                        list.add((ParkingReservation) viewModel.mapItem(json));
                    }

                    ArrayList<ParkingReservation> futureReservations = new ArrayList<>();
                    for (Object obj : list) {
                        DateTime end = ((ParkingReservation) obj).getEnd();
                        // A null end counts as open-ended and is kept. A reservation that ended at
                        // 09:00 is dropped when checked at 09:30, and isAfterNow is false for an
                        // end exactly equal to now.
                        if (end == null || end.isAfterNow()) {
                            futureReservations.add((ParkingReservation) obj);
                        }
                    }

                    for (ParkingReservation reservation : futureReservations) {
                        Location location = null;
                        ParkingSpot spot = reservation.getSpot();
                        // Only child locations are searched: each top-level location's
                        // getLocations list is flattened, and checkNotNull throws if any top-level
                        // entry has a null list. The first child whose uuid equals the spot's
                        // location uuid wins, and areEqual also matches two null uuids. With no
                        // match, or no locations at all, the spot gets null, clearing any location
                        // it had.
                        if (locations != null) {
                            Iterable<Location> allLocations = locations;
                            ArrayList<Location> subLocations = new ArrayList<>();
                            for (Location loc : allLocations) {
                                @SuppressWarnings("unchecked")
                                List<Location> locs = loc.getLocations();
                                Intrinsics.checkNotNull(locs);
                                CollectionsKt.addAll(subLocations, locs);
                            }

                            for (Location l : subLocations) {
                                if (Intrinsics.areEqual(l.getUuid(), reservation.getSpot().getLocationUuid())) {
                                    location = l;
                                    break;
                                }
                            }
                        }
                        spot.setLocation(location);
                    }

                    // Ascending by start; compareValues puts null starts before any set start, and
                    // sortedWith keeps the filtered order for equal starts.
                    result.element = CollectionsKt.sortedWith(futureReservations, new Comparator() {
                        public int compare(Object a, Object b) {
                            return ComparisonsKt.compareValues(((ParkingReservation) a).getStart(), ((ParkingReservation) b).getStart());
                        }
                    });
                }

                @Override
                public Object invoke(Object o) {
                    onReservationsLoaded((List) o);
                    return Unit.INSTANCE;
                }
            }
            ApiResponseHandler.handleSuccessOnly(parkingApi.getParkingReservations(userName), new ReservationsCallback());
        }
        // The count passed is the list size, or null when the callback stored nothing.
        setLoading(true, result.element != null ? ((List) result.element).size() : null);
        return ((List<ParkingReservation>)result.element);
    }

    /**
     * Static accessor that the local callback class uses to reach the private repository field.
     */
    @NotNull
    public static final LocationListRepository getLocationRepository(@NotNull ParkingReservationListViewModel parkingReservationListViewModel) {
        return parkingReservationListViewModel.locationRepository;
    }

    @Override
    public void saveEntities(@NotNull List entityList) {
        Intrinsics.checkNotNullParameter(entityList, "entityList");
        // No implementation
    }

    @Override
    public List loadCached() {
        return null;
    }

    @Override
    public List loadCachedItems() {
        // Cached items get the same rule as fresh ones: ended reservations are dropped and the
        // rest ordered by start, null starts first. A null cache yields null and a null count.
        List<ParkingReservation> all = super.loadCachedItems();
        List<ParkingReservation> future = all != null ? CollectionsKt.sortedWith(
                all.stream().filter(r ->
                        r.getEnd() == null || r.getEnd().isAfterNow()).collect(Collectors.toList()),
                new Comparator<ParkingReservation>() {
                    @Override
                    public int compare(ParkingReservation a, ParkingReservation b) {
                        return ComparisonsKt.compareValues(a.getStart(), b.getStart());
                    }
                }) : null;

        setLoading(true, future != null ? future.size() : null);
        return future;
    }

    @Override
    public void saveCachedItems(List reservations) {
        super.saveCachedItems(reservations);
        MutableLiveData liveData = getLiveData();
        // The base class posts the new list, which getValue does not show yet; the flags are set on
        // the list that is about to be shown.
        List current = reservations != null ? reservations : (List) getLiveData().getValue();
        List updated;
        if (current != null) {
            for (ParkingReservation item : (List<ParkingReservation>) current) {
                // Items are flagged as local copies only when no new list was given and the list
                // already shown is reused; items of a fresh list get the flag cleared.
                item.setLocalCopy(reservations == null);
            }
            // Copying gives the posted value a different list instance from the one passed in or
            // already held.
            updated = new ArrayList<>(current);
        } else {
            updated = null;
        }
        // Runs on the base class's IO thread, where setValue throws.
        liveData.postValue(updated);
    }
}
