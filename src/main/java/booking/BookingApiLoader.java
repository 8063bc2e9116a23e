/*
 * Loads the signed-in user's bookings for the next year as one page and attaches to each booking
 * its asset, its asset instance and its site's time zone. getList requests up to 100 bookings,
 * keeps at most getPageSize of them, and passes each one to attachAssetsAndInstance. That method
 * finds the asset in the asset repository's list, reuses a cached instance or fetches one, and
 * asks authApi for the site settings that hold the time zone. Items go through an identity codec
 * handed to the superclass, and every getList call on the same loader shares the instance cache.
 */
package booking;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import api.result.ApiResponseHandler;

import app.mapper.SiteDetailMapper;
import app.network.api.MainApi;
import app.booking.api.BookingApi;
import app.repository.SignedInUserStore;
import app.store.PagedListViewModel;
import app.work.DateTimeUtils;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.SiteDetailJson;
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

public final class BookingApiLoader extends PagedListViewModel {
    private final BookingApi bookingApi;
    private final BookingAssetRepository bookingAssetListRepository;
    private final MainApi authApi;
    /**
     * Instance lookups keyed by instance id. Entries are only ever added, so one fetch serves
     * every later booking, including those in later getList calls, that has the same instance id.
     */
    private final Map<String, AssetInstance> instanceCache;
    /**
     * Bookings beyond this count are dropped from each response, even though getList asks the
     * server for 100.
     */
    private final int pageSize = 10;
    private final SignedInUserStore signedInUserRepository;

    /**
     * Pass-through codec: both directions return the same Booking object unchanged and only reject
     * null.
     */
    public static final class BookingListIdentityMapper implements Codec {
        public static final BookingListIdentityMapper INSTANCE = new BookingListIdentityMapper();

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

        private BookingListIdentityMapper() {
        }
    }

    public BookingApiLoader(BookingApi bookingApi, SignedInUserStore signedInUserRepository, BookingAssetRepository bookingAssetListRepository, MainApi authApi) {
        // The identity codec means the superclass stores the fetched Booking objects with no
        // conversion.
        super(BookingListIdentityMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        Intrinsics.checkNotNullParameter(bookingAssetListRepository, "bookingAssetListRepository");
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        this.bookingApi = bookingApi;
        this.signedInUserRepository = signedInUserRepository;
        this.bookingAssetListRepository = bookingAssetListRepository;
        this.authApi = authApi;
        this.instanceCache = new LinkedHashMap<>();
    }

    @Override
    public Integer getPageSize() {
        return this.pageSize;
    }

    // Resolves the booked asset and instance (instances are cached by id) and loads the site's time zone.
    private final void attachAssetsAndInstance(final Booking booking, List<BookingAsset> assets) throws java.io.IOException {
        AssetInstance instance = null;
        BookingAsset asset = null;
        // If the asset list is null or has no matching id, the booking's asset stays null, and the
        // time zone lookup further down is then skipped.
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
        // The cache key is the instance id, but a cache miss fetches every instance of the
        // booking's asset and picks the one whose id matches.
        AssetInstance cached = this.instanceCache.get(booking.getInstanceId());
        if (cached == null) {
            // An IOException from execute() leaves this method and the caller must handle it; a
            // null body leaves the instance null.
            List instances = (List) this.bookingApi.getAssetInstanceList(booking.getAssetId(), null, null, null).execute().body();
            if (instances != null) {
                AssetInstance found = null;
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    AssetInstance next = (AssetInstance) it.next();
                    if (Intrinsics.areEqual(next.getId(), booking.getInstanceId())) {
                        found = next;
                        break;
                    }
                }
                // Only a found instance is cached, so an id that is absent from the response is
                // fetched again for each booking that carries it.
                if (found != null) {
                    this.instanceCache.put(booking.getInstanceId(), found);
                    instance = found;
                }
            }
        } else {
            instance = cached;
        }
        booking.setAssetInstance(instance);
        BookingAsset bookingAsset = booking.getBookingAsset();
        if (bookingAsset != null) {
            String siteId = bookingAsset.getSiteId();
            if (siteId != null) {
                // The time zone is set only inside the callback passed to handleSuccessOnly, which
                // reads the asset back from the booking when it runs. Joda's DateTimeZone.forID
                // returns the default zone for a null id and throws for an id it does not
                // recognise.
                ApiResponseHandler.handleSuccessOnly(this.authApi.fetchSiteSettings(siteId), new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((SiteDetailJson) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SiteDetailJson it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        BookingAsset siteAsset = booking.getBookingAsset();
                        if (siteAsset != null) {
                            siteAsset.setSiteTimezone(DateTimeZone.forID(SiteDetailMapper.INSTANCE.fromJson(it).getTimezone()));
                        }
                    }
                });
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
        // checkNotNull fails when the stored user name is null, before any request is made.
        String userName = this.signedInUserRepository.getUserName();
        Intrinsics.checkNotNull(userName);
        Function1 onBookingsLoaded = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<Booking> bookingList) {
                Intrinsics.checkNotNullParameter(bookingList, "response");
                // The first argument is true only when the response fits in one page: 7 bookings
                // give (true, 7) and 25 give (false, 25). The count is always the full size of the
                // response.
                BookingApiLoader.this.setLoadState(bookingList.size() <= BookingApiLoader.this.getPageSize().intValue(), bookingList.size());
                // Only the first 10 bookings get their asset, instance and time zone and are
                // returned, so a response of 25 bookings yields 10 items.
                Iterable bookings = CollectionsKt.take(bookingList, BookingApiLoader.this.getPageSize());
                BookingApiLoader bookingApiLoader = BookingApiLoader.this;
                List assets = bookingAssets;
                for (Object element : bookings) {
                    Booking it = (Booking) element;
                    try {
                        bookingApiLoader.attachAssetsAndInstance(it, assets);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                list.element = bookings;
            }
        };
        // Requests up to 100 bookings, from midnight today in the JVM's default time zone to the
        // same time one year later.
        ApiResponseHandler.handleSuccessOnly(bookingApi.getBookingList(userName, DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0)), DateTimeUtils.formatFullIso(DateTime.now().withMillisOfDay(0).plusYears(1)), 100, null), onBookingsLoaded);
        return (List) list.element;
    }

    @Override
    public List<Booking> getGuests() {
        // This loader supplies no guest bookings.
        return CollectionsKt.emptyList();
    }
}
