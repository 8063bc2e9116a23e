package booking;

import Be.L_2;

import Ce.r_2;

import Pe.N_2;
import Pe.s_2;
import Pe.u_2;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.BookingAsset;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.store.PagedListViewModel;

/**
 * Lists the user's bookings for a date range, keeping each whole response with no page trimming.
 */
public final class BookingAssetRepository
    extends PagedListViewModel<List<? extends BookingAsset>, BookingAsset> {
   private String rangeStart;
   private String rangeEnd;
   private final BookingApi bookingApi;

   public BookingAssetRepository(BookingApi bookingApi) {
      s_2.h(bookingApi, "bookingApi");
      super(BookingAssetRepository.BookingAssetListMapper.INSTANCE);
      this.bookingApi = bookingApi;
   }

   /**
    * Both bounds are assigned before retry(), so the reload uses them as a pair. Null bounds are
    * passed to the API unchanged.
    */
   public final void setDateRange(String rangeStart, String rangeEnd) {
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.retry();
   }

   @Override
   public List<BookingAsset> load() {
      N_2 result = new N_2();
      final class BookingsResponseHandler extends u_2 implements Function1 {
         BookingsResponseHandler() {
            super(1);
         }

         public final void onBookingsLoaded(List response) {
            s_2.h(response, "response");
            // Always reports true together with the full response size. The paged variant instead
            // compares the size against its page size.
            BookingAssetRepository.this.setLoadState(true, response.size());
            result.s = response;
         }

         @Override
         public Object invoke(Object value) {
            this.onBookingsLoaded((List)value);
            return L_2.a;
         }
      }
      // mask 12: the last two parameters take their defaults
      ApiResponseHandler.handleSuccessOnly(BookingApi.BookingApiDefaults.getUserBookings$default(
          this.bookingApi, this.rangeStart, this.rangeEnd, (String)null, 0, 12, (Object)null),
      new BookingsResponseHandler());
      // Returns the handler's list, or the holder's initial value if the handler never ran.
      return (List)result.s;
   }

   @Override
   public List<BookingAsset> getEmptyList() {
      return r_2.n();
   }

   public static final class BookingAssetListMapper implements Codec<BookingAsset, BookingAsset> {
      public static final BookingAssetRepository.BookingAssetListMapper INSTANCE =
          new BookingAssetRepository.BookingAssetListMapper();

      private BookingAssetListMapper() {
      }

      @Override
      public BookingAsset fromJson(BookingAsset json) {
         s_2.h(json, "json");
         return json;
      }

      @Override
      public BookingAsset toEntity(BookingAsset entity) {
         s_2.h(entity, "entity");
         return entity;
      }
   }
}
