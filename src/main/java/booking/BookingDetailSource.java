/*
 * Loads one booking by id for a single-item view model and returns it with its asset, matching
 * asset instance and site time zone attached. getItem calls getBooking and passes the response,
 * with a fresh ObjectRef and this source, to BookingDetailResponseHandler, which makes the
 * follow-up calls through getBookingApi and getSitesRepository. The codec passes the booking
 * through unchanged.
 */
package booking;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;
import app.network.api.MainApi;
import app.repository.SiteRepository;
import app.store.SingleItemViewModel;

import com.mitanix.component_booking.data.json.response.Booking;

public final class BookingDetailSource
    extends SingleItemViewModel<Booking, Booking> {
   private final String bookingId;
   private final BookingApi bookingApi;
   private final MainApi authApi;
   private final SiteRepository sitesRepository;

   /**
    * All four arguments are checked non-null before any field is set.
    */
   public BookingDetailSource(String bookingId, BookingApi bookingApi, MainApi authApi, SiteRepository sitesRepository) {
      super(BookingDetailSource.BookingMapper.INSTANCE);
      Intrinsics.checkNotNullParameter(bookingId, "bookingId");
      Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
      Intrinsics.checkNotNullParameter(authApi, "authApi");
      Intrinsics.checkNotNullParameter(sitesRepository, "sitesRepository");
      this.bookingId = bookingId;
      this.bookingApi = bookingApi;
      this.authApi = authApi;
      this.sitesRepository = sitesRepository;
   }

   /**
    * Static accessors let the package-private handler reach the private API and repository fields.
    */
   public static final BookingApi getBookingApi(BookingDetailSource source) {
      return source.bookingApi;
   }

   public static final SiteRepository getSitesRepository(BookingDetailSource source) {
      return source.sitesRepository;
   }

   @Override
   public Booking getItem() {
      // A fresh holder per call, so one load never returns an earlier load's booking.
      ObjectRef result = new ObjectRef();
      // The handler writes result.element only after every enrichment step, so a returned booking
      // already carries its extra data.
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getBooking(this.bookingId), new BookingDetailResponseHandler(result, this));
      // Null when the handler never reached its final store.
      return (Booking)result.element;
   }

   public final String getBookingId() {
      return this.bookingId;
   }

   /**
    * Identity codec: returns the same booking and throws only on null.
    */
   public static final class BookingMapper implements Codec<Booking, Booking> {
      public static final BookingDetailSource.BookingMapper INSTANCE = new BookingDetailSource.BookingMapper();

      private BookingMapper() {
      }

      @Override
      public Booking fromJson(Booking json) {
         Intrinsics.checkNotNullParameter(json, "json");
         return json;
      }

      @Override
      public Booking toEntity(Booking entity) {
         Intrinsics.checkNotNullParameter(entity, "entity");
         return entity;
      }
   }
}
