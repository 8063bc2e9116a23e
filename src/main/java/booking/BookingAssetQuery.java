/*
 * Pages occupancy ranges for one booking asset, narrowed by a required instance id and two
 * optional filters. setFilters stores the filters and calls retry so the base view model reloads;
 * getList then calls getOccupancy and returns the list that OccupancyRangeResponseHandler put into
 * a shared ObjectRef. setFilters has to run before the first load, because getList insists on a
 * non-null instance id.
 */
package booking;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.OccupancyRange;

import java.util.List;

import app.store.PagedListViewModel;

public final class BookingAssetQuery
    extends PagedListViewModel<OccupancyRange, OccupancyRange> {
   private String instanceId;
   private String secondFilter;
   private String thirdFilter;
   private final String bookingAssetId;
   private final BookingApi bookingApi;

   public BookingAssetQuery(String bookingAssetId, BookingApi bookingApi) {
      super(BookingAssetQuery.OccupancyRangeMapper.INSTANCE);
      Intrinsics.checkNotNullParameter(bookingAssetId, "bookingAssetId");
      Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
      this.bookingAssetId = bookingAssetId;
      this.bookingApi = bookingApi;
   }

   public final void setFilters(String instanceId, String secondFilter, String thirdFilter) {
      Intrinsics.checkNotNullParameter(instanceId, "instanceId");
      this.instanceId = instanceId;
      this.secondFilter = secondFilter;
      this.thirdFilter = thirdFilter;
      // retry runs only after all three fields are assigned, so the reload uses the full new
      // filter set.
      this.retry();
   }

   @Override
   public List<OccupancyRange> getList() {
      ObjectRef result = new ObjectRef();
      // Throws NullPointerException when setFilters has not yet supplied an instance id.
      Intrinsics.checkNotNull(this.instanceId);
      ApiResponseHandler.handleSuccessOnly(
          this.bookingApi.getOccupancy(this.bookingAssetId, this.instanceId, this.secondFilter, this.thirdFilter), new OccupancyRangeResponseHandler(result));
      // Null when the handler did not run, as a new ObjectRef holds null.
      return (List)result.element;
   }

   @Override
   public List<OccupancyRange> getGuests() {
      return CollectionsKt.emptyList();
   }

   /**
    * Identity codec that returns each range unchanged and throws only on null.
    */
   public static final class OccupancyRangeMapper implements Codec<OccupancyRange, OccupancyRange> {
      public static final BookingAssetQuery.OccupancyRangeMapper INSTANCE =
          new BookingAssetQuery.OccupancyRangeMapper();

      private OccupancyRangeMapper() {
      }

      @Override
      public OccupancyRange fromJson(OccupancyRange json) {
         Intrinsics.checkNotNullParameter(json, "json");
         return json;
      }

      @Override
      public OccupancyRange toEntity(OccupancyRange entity) {
         Intrinsics.checkNotNullParameter(entity, "entity");
         return entity;
      }
   }
}
