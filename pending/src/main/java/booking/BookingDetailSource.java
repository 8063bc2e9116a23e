package booking;

import Pe.N_2;
import Pe.s_2;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;
import app.network.api.MainApi;
import app.repository.SiteRepository;
import app.store.SingleItemViewModel;

import com.mitanix.component_booking.data.json.response.Booking;

/**
 * Loads one booking by id. The handler adds its asset, the matching asset instance and the site
 * time zone.
 */
public final class BookingDetailSource
    extends SingleItemViewModel<Booking, Booking> {
   private final String bookingId;
   private final BookingApi bookingApi;
   private final MainApi authApi;
   private final SiteRepository sitesRepository;

   public BookingDetailSource(String bookingId, BookingApi bookingApi, MainApi authApi, SiteRepository sitesRepository) {
      s_2.h(bookingId, "bookingId");
      s_2.h(bookingApi, "bookingApi");
      s_2.h(authApi, "authApi");
      s_2.h(sitesRepository, "sitesRepository");
      super(BookingDetailSource.BookingMapper.INSTANCE);
      this.bookingId = bookingId;
      this.bookingApi = bookingApi;
      this.authApi = authApi;
      this.sitesRepository = sitesRepository;
   }

   /**
    * Static accessors that let BookingDetailResponseHandler use the private API and site
    * repository.
    */
   public static final BookingApi getBookingApi(BookingDetailSource source) {
      return source.bookingApi;
   }

   public static final SiteRepository getSitesRepository(BookingDetailSource source) {
      return source.sitesRepository;
   }

   @Override
   public Booking load() {
      N_2 result = new N_2();
      // The handler writes result.s only after every enrichment step, so a returned booking
      // already carries its extra data.
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getBooking(this.bookingId), new BookingDetailResponseHandler(result, this));
      return (Booking)result.s;
   }

   public final String getBookingId() {
      return this.bookingId;
   }

   public static final class BookingMapper implements Codec<Booking, Booking> {
      public static final BookingDetailSource.BookingMapper INSTANCE = new BookingDetailSource.BookingMapper();

      private BookingMapper() {
      }

      @Override
      public Booking fromJson(Booking json) {
         s_2.h(json, "json");
         return json;
      }

      @Override
      public Booking toEntity(Booking entity) {
         s_2.h(entity, "entity");
         return entity;
      }
   }
}
