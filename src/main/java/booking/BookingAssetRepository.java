/*
 * Pages booking assets for a date range. setDateRange stores both ends and calls retry so the base
 * view model reloads; getList passes the range, a null flag and 100 to getAssetList, and a local
 * callback reports the response size to setLoadState and stores the list in a shared ObjectRef
 * that getList then returns. Nothing trims the list here, unlike PagedBookingAssetSource.
 */
package booking;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.BookingAsset;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.store.PagedListViewModel;

public final class BookingAssetRepository
    extends PagedListViewModel<BookingAsset, BookingAsset> {
   private String rangeStart;
   private String rangeEnd;
   private final BookingApi bookingApi;

   public BookingAssetRepository(BookingApi bookingApi) {
      super(BookingAssetRepository.BookingAssetListMapper.INSTANCE);
      Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
      this.bookingApi = bookingApi;
   }

   public final void setDateRange(String rangeStart, String rangeEnd) {
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      // Called after both ends are set so the reload sees the new range together.
      this.retry();
   }

   @Override
   public List<BookingAsset> getList() {
      ObjectRef result = new ObjectRef();
      // Declared locally so it can call the enclosing repository's setLoadState and write the
      // captured result holder.
      final class BookingsResponseHandler extends Lambda implements Function1 {
         BookingsResponseHandler() {
            super(1);
         }

         public final void onBookingsLoaded(List response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // The first flag is always true here whatever the size; PagedBookingAssetSource
            // instead passes whether the size fits its page.
            BookingAssetRepository.this.setLoadState(true, response.size());
            result.element = response;
         }

         @Override
         public Object invoke(Object value) {
            this.onBookingsLoaded((List)value);
            return Unit.INSTANCE;
         }
      }
      // mask 12: the last two parameters take their defaults
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAssetList(
          this.rangeStart, this.rangeEnd, (Boolean)null, 100),
      new BookingsResponseHandler());
      // Null when the callback never ran.
      return (List)result.element;
   }

   @Override
   public List<BookingAsset> getGuests() {
      return CollectionsKt.emptyList();
   }

   /**
    * Identity codec, as in the other sources: returns its argument and throws only on null.
    */
   public static final class BookingAssetListMapper implements Codec<BookingAsset, BookingAsset> {
      public static final BookingAssetRepository.BookingAssetListMapper INSTANCE =
          new BookingAssetRepository.BookingAssetListMapper();

      private BookingAssetListMapper() {
      }

      @Override
      public BookingAsset fromJson(BookingAsset json) {
         Intrinsics.checkNotNullParameter(json, "json");
         return json;
      }

      @Override
      public BookingAsset toEntity(BookingAsset entity) {
         Intrinsics.checkNotNullParameter(entity, "entity");
         return entity;
      }
   }
}
