package booking;

import Ce.r_2;

import Pe.N_2;
import Pe.s_2;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.OccupancyRange;

import java.util.List;

import app.store.PagedListViewModel;

/**
 * Paged occupancy ranges for one instance of a booking asset.
 */
public final class BookingAssetQuery
    extends PagedListViewModel<List<? extends OccupancyRange>, OccupancyRange> {
   private String instanceId;
   private String secondFilter;
   private String thirdFilter;
   private final String bookingAssetId;
   private final BookingApi bookingApi;

   public BookingAssetQuery(String bookingAssetId, BookingApi bookingApi) {
      s_2.h(bookingAssetId, "bookingAssetId");
      s_2.h(bookingApi, "bookingApi");
      super(BookingAssetQuery.OccupancyRangeMapper.INSTANCE);
      this.bookingAssetId = bookingAssetId;
      this.bookingApi = bookingApi;
   }

   /**
    * Only instanceId goes through s_2.h here. The other two filters are stored as given, and
    * retry() runs after all three are assigned.
    */
   public final void setFilters(String instanceId, String secondFilter, String thirdFilter) {
      s_2.h(instanceId, "instanceId");
      this.instanceId = instanceId;
      this.secondFilter = secondFilter;
      this.thirdFilter = thirdFilter;
      this.retry();
   }

   @Override
   public List<OccupancyRange> load() {
      N_2 result = new N_2();
      // instanceId stays null until setFilters() runs, so setFilters() must come before the first
      // load.
      s_2.e(this.instanceId);
      ApiResponseHandler.handleSuccessOnly(
          this.bookingApi.getOccupancy(this.bookingAssetId, this.instanceId, this.secondFilter, this.thirdFilter), new OccupancyRangeResponseHandler(result));
      return (List)result.s;
   }

   @Override
   public List<OccupancyRange> getEmptyList() {
      return r_2.n();
   }

   public static final class OccupancyRangeMapper implements Codec<OccupancyRange, OccupancyRange> {
      public static final BookingAssetQuery.OccupancyRangeMapper INSTANCE =
          new BookingAssetQuery.OccupancyRangeMapper();

      private OccupancyRangeMapper() {
      }

      @Override
      public OccupancyRange fromJson(OccupancyRange json) {
         s_2.h(json, "json");
         return json;
      }

      @Override
      public OccupancyRange toEntity(OccupancyRange entity) {
         s_2.h(entity, "entity");
         return entity;
      }
   }
}
