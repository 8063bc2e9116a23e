/*
 * Pages booking assets with a fixed page size of 10. getList requests assets with a null flag and
 * 100, and a local callback reports to setLoadState whether the response fits in one page, then
 * keeps only the first page of items in a shared ObjectRef that getList returns. getPageSize hands
 * the same size to the base view model.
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

public final class PagedBookingAssetSource
    extends PagedListViewModel<BookingAsset, BookingAsset> {
   private String rangeStart;
   private String rangeEnd;
   private final BookingApi bookingApi;
   /**
    * Set once to 10 in the constructor; drives both the load-state flag and the trim.
    */
   private final int pageSize;

   public PagedBookingAssetSource(BookingApi bookingApi) {
      super(BookingAssetPageMapper.INSTANCE);
      Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
      this.bookingApi = bookingApi;
      this.pageSize = 10;
   }

   @Override
   public List<BookingAsset> getList() {
      ObjectRef result = new ObjectRef();
      final class PageResponseHandler extends Lambda implements Function1 {
         PageResponseHandler() {
            super(1);
         }

         public final void onBookingsLoaded(List response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // The flag is true when the response fits a page. Example: 7 items gives true and
            // keeps all 7; 12 items gives false, reports 12, and keeps the first 10.
            PagedBookingAssetSource.this.setLoadState(
                response.size() <= PagedBookingAssetSource.this.getPageSize().intValue(),
                response.size());
            // keep at most one page of results
            result.element = CollectionsKt.take((Iterable)response, PagedBookingAssetSource.this.getPageSize());
         }

         @Override
         public Object invoke(Object value) {
            this.onBookingsLoaded((List)value);
            return Unit.INSTANCE;
         }
      }
      // The last two parameters are the API's defaults.
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAssetList(
          this.rangeStart, this.rangeEnd, (Boolean)null, 100),
      new PageResponseHandler());
      // Null when the callback never ran.
      return (List)result.element;
   }

   @Override
   public List<BookingAsset> getGuests() {
      // No guest entries; always empty.
      return CollectionsKt.emptyList();
   }

   /**
    * Boxed as Integer to match the overridden base signature.
    */
   @Override
   public Integer getPageSize() {
      return this.pageSize;
   }

   /**
    * Identity codec that throws only on null.
    */
   public static final class BookingAssetPageMapper implements Codec<BookingAsset, BookingAsset> {
      public static final PagedBookingAssetSource.BookingAssetPageMapper INSTANCE =
          new PagedBookingAssetSource.BookingAssetPageMapper();

      private BookingAssetPageMapper() {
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
