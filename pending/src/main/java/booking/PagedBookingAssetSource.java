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
 * Lists the user's bookings a page at a time, keeping at most pageSize items from each response.
 */
public final class PagedBookingAssetSource
    extends PagedListViewModel<List<? extends BookingAsset>, BookingAsset> {
   private String rangeStart;
   private String rangeEnd;
   private final BookingApi bookingApi;
   /**
    * Fixed at 10. It is both the reported page size and the trim limit applied in load().
    */
   private final int pageSize;

   public PagedBookingAssetSource(BookingApi bookingApi) {
      s_2.h(bookingApi, "bookingApi");
      super(BookingAssetPageMapper.INSTANCE);
      this.bookingApi = bookingApi;
      this.pageSize = 10;
   }

   @Override
   public List<BookingAsset> load() {
      N_2 result = new N_2();
      final class PageResponseHandler extends u_2 implements Function1 {
         PageResponseHandler() {
            super(1);
         }

         public final void onBookingsLoaded(List response) {
            s_2.h(response, "response");
            // The flag is true only when the response fits in one page: 10 items gives true, 11
            // gives false. The size passed along is the untrimmed count.
            PagedBookingAssetSource.this.setLoadState(
                response.size() <= PagedBookingAssetSource.this.getPageSize().intValue(),
                response.size());
            // keep at most one page of results
            result.s = r_2.R0((Iterable)response, PagedBookingAssetSource.this.getPageSize());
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
      new PageResponseHandler());
      // Returns the trimmed list, or the holder's initial value if the handler never ran.
      return (List)result.s;
   }

   @Override
   public List<BookingAsset> getEmptyList() {
      return r_2.n();
   }

   @Override
   public Integer getPageSize() {
      return this.pageSize;
   }

   public static final class BookingAssetPageMapper implements Codec<BookingAsset, BookingAsset> {
      public static final PagedBookingAssetSource.BookingAssetPageMapper INSTANCE =
          new PagedBookingAssetSource.BookingAssetPageMapper();

      private BookingAssetPageMapper() {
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
