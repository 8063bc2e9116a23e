/*
 * Loads the signed-in user's bookings for the next year and attaches to each booking its asset,
 * its asset instance and its site's time zone, returning every booking the server sends. getList
 * and getGuests make the same request and run the same callback. The callback records the full
 * size of the response, then calls attachAssetsAndInstance on each booking in order. That method
 * finds the asset in the asset repository's list, reuses a cached instance or fetches one, and
 * reads the site's time zone from SiteRepository. Items go through an identity codec handed to the
 * superclass.
 */
package booking;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import api.result.ApiResponseHandler;

import app.booking.api.BookingApi;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;
import app.store.PagedListViewModel;
import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.baseapp.domain.entity.SiteDetail;
import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BookingRepositoryLoader extends PagedListViewModel<Booking, Booking> {
    private final BookingApi bookingApi;
    private final BookingAssetRepository bookingAssetListRepository;
    /**
     * Shared by getList and getGuests. Entries are added on each successful lookup and never
     * removed here, so one fetch serves every later booking that has the same instance id.
     */
    private final Map<String, AssetInstance> instanceCache;
    private final SignedInUserStore signedInUserRepository;
    private final SiteRepository sitesRepository;

    /**
     * Pass-through codec: both directions return the same Booking object unchanged and only reject
     * null.
     */
    public static final class BookingSiteIdentityMapper implements Codec {
        public static final BookingSiteIdentityMapper INSTANCE = new BookingSiteIdentityMapper();

        @Override
        public Object fromJson(Object obj) {
            return toJsonBooking((Booking) obj);
        }

        @Override
        public Object toEntity(Object obj) {
            return toEntityBooking((Booking) obj);
        }

        public Booking toJsonBooking(Booking booking) {
            Intrinsics.checkNotNullParameter(booking, "entity");
            return booking;
        }

        public Booking toEntityBooking(Booking booking) {
            Intrinsics.checkNotNullParameter(booking, "json");
            return booking;
        }

        private BookingSiteIdentityMapper() {
        }
    }

    public BookingRepositoryLoader(BookingApi bookingApi, SignedInUserStore signedInUserRepository, BookingAssetRepository bookingAssetListRepository, SiteRepository sitesRepository) {
        // The identity codec means the superclass stores the fetched Booking objects with no
        // conversion.
        super(BookingSiteIdentityMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        Intrinsics.checkNotNullParameter(bookingAssetListRepository, "bookingAssetListRepository");
        Intrinsics.checkNotNullParameter(sitesRepository, "sitesRepository");
        this.bookingApi = bookingApi;
        this.signedInUserRepository = signedInUserRepository;
        this.bookingAssetListRepository = bookingAssetListRepository;
        this.sitesRepository = sitesRepository;
        this.instanceCache = new LinkedHashMap<>();
    }

    // Resolves the booked asset and instance (instances are cached by id) and sets the site's time zone.
    private final void attachAssetsAndInstance(Booking booking, List<BookingAsset> assets) throws java.io.IOException {
        BookingAsset asset = null;
        // If the asset list is null or has no matching id, the booking's asset stays null, and the
        // time zone step at the end is then skipped.
        if (assets != null) {
            Iterator<BookingAsset> assetIterator = assets.iterator();
            while (assetIterator.hasNext()) {
                BookingAsset next = assetIterator.next();
                if (Intrinsics.areEqual(next.getId(), booking.getAssetId())) {
                    asset = next;
                    break;
                }
            }
        }
        booking.setBookingAsset(asset);
        // A cache hit skips the network. On a miss, the booking's asset id is used to fetch all of
        // that asset's instances, which are then searched for this instance id.
        AssetInstance instance = this.instanceCache.get(booking.getInstanceId());
        if (instance == null) {
            // An IOException from execute() leaves this method and the caller must handle it.
            List instances = (List) this.bookingApi.getAssetInstanceList(booking.getAssetId(), null, null, null).execute().body();
            if (instances != null) {
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    AssetInstance next = (AssetInstance) it.next();
                    if (Intrinsics.areEqual(next.getId(), booking.getInstanceId())) {
                        instance = next;
                        break;
                    }
                }
                // Only a found instance is cached, so an id that is absent from the response is
                // fetched again for each booking that carries it.
                if (instance != null) {
                    this.instanceCache.put(booking.getInstanceId(), instance);
                }
            } else {
                // A null body leaves the booking with no instance, and nothing is cached.
                instance = null;
            }
        }
        booking.setAssetInstance(instance);
        BookingAsset bookingAsset = booking.getBookingAsset();
        if (bookingAsset != null) {
            String siteId = bookingAsset.getSiteId();
            if (siteId != null) {
                BookingAsset timezoneAsset = booking.getBookingAsset();
                if (timezoneAsset != null) {
                    // Site details are requested from the repository for each booking, and a null
                    // result sets the time zone to null. Joda's DateTimeZone.forID returns the
                    // default zone for a null id and throws for an id it does not recognise.
                    SiteDetail detail = this.sitesRepository.loadSiteDetail(siteId);
                    timezoneAsset.setSiteTimezone(detail != null ? DateTimeZone.forID(detail.getTimezone()) : null);
                }
            }
        }
    }

    @Override
    public List<Booking> getList() {
        // Holds the list that the callback writes; if the callback never runs, getList returns
        // null.
        final ObjectRef list = new ObjectRef();
        final List<BookingAsset> bookingAssets = this.bookingAssetListRepository.getList();
        BookingApi bookingApi = this.bookingApi;
        String userName = this.signedInUserRepository.getUserName();
        // checkNotNull fails when the stored user name is null, before any request is made.
        Intrinsics.checkNotNull(userName);
        Function1 onBookingsLoaded = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<Booking> bookingList) {
                Intrinsics.checkNotNullParameter(bookingList, "response");
                // The first argument is always true and the count is the full response size, so 25
                // bookings give (true, 25) and all 25 are processed and returned.
                BookingRepositoryLoader.this.setLoadState(true, bookingList.size());
                Iterable bookings = bookingList;
                BookingRepositoryLoader bookingRepositoryLoader = BookingRepositoryLoader.this;
                List assets = bookingAssets;
                for (Object element : bookings) {
                    Booking it = (Booking) element;
                    try {
                        bookingRepositoryLoader.attachAssetsAndInstance(it, assets);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                list.element = bookings;
            }
        };
        // Requests up to 100 bookings, from midnight today in the JVM's default time zone to one
        // year later. This class does no paging beyond that single request.
        ApiResponseHandler.handleSuccessOnly(bookingApi.getBookingList(userName, DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0)), DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0).plusYears(1)), 100, null), onBookingsLoaded);
        return (List) list.element;
    }

    @Override
    public List<Booking> getGuests() {
        // Makes the same request with the same arguments as getList and processes the result the
        // same way, sharing instanceCache with it.
        final ObjectRef list = new ObjectRef();
        final List<BookingAsset> bookingAssets = this.bookingAssetListRepository.getList();
        BookingApi bookingApi = this.bookingApi;
        String userName = this.signedInUserRepository.getUserName();
        Intrinsics.checkNotNull(userName);
        Function1 onGuestsLoaded = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<Booking> bookingList) {
                Intrinsics.checkNotNullParameter(bookingList, "response");
                // As in getList, the first argument is always true and the count is the full
                // response size.
                BookingRepositoryLoader.this.setLoadState(true, bookingList.size());
                Iterable bookings = bookingList;
                BookingRepositoryLoader bookingRepositoryLoader = BookingRepositoryLoader.this;
                List assets = bookingAssets;
                for (Object element : bookings) {
                    Booking it = (Booking) element;
                    try {
                        bookingRepositoryLoader.attachAssetsAndInstance(it, assets);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                list.element = bookings;
            }
        };
        // Same user, date range and limit of 100 as getList.
        ApiResponseHandler.handleSuccessOnly(bookingApi.getBookingList(userName, DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0)), DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0).plusYears(1)), 100, null), onGuestsLoaded);
        return (List) list.element;
    }
}
