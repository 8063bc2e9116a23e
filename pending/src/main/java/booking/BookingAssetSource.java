package booking;

import Ce.r_2;

import Pe.N_2;
import Pe.s_2;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.AssetInstance;

import java.util.List;

import app.store.PagedListViewModel;

/**
 * Paged list of the instances of one booking asset, narrowed by three filters.
 */
public final class BookingAssetSource
    extends PagedListViewModel<List<? extends AssetInstance>, AssetInstance> {
   private String firstFilter;
   private String secondFilter;
   private String thirdFilter;
   private final String bookingAssetId;
   private final BookingApi bookingApi;

   public BookingAssetSource(String bookingAssetId, BookingApi bookingApi) {
      s_2.h(bookingAssetId, "bookingAssetId");
      s_2.h(bookingApi, "bookingApi");
      super(BookingAssetSource.AssetInstanceMapper.INSTANCE);
      this.bookingAssetId = bookingAssetId;
      this.bookingApi = bookingApi;
   }

   /**
    * retry() is called only after all three fields are assigned, so it never sees a partly updated
    * filter set.
    */
   public final void setFilters(String firstFilter, String secondFilter, String thirdFilter) {
      this.firstFilter = firstFilter;
      this.secondFilter = secondFilter;
      this.thirdFilter = thirdFilter;
      this.retry();
   }

   @Override
   public List<AssetInstance> load() {
      N_2 result = new N_2();
      // The filters are passed to the API as stored, including null values.
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAssetInstances(this.bookingAssetId, this.firstFilter, this.secondFilter, this.thirdFilter), new AssetInstancesResponseHandler(result));
      // Returns what the handler stored, or the holder's initial value if the handler never ran.
      return (List)result.s;
   }

   @Override
   public List<AssetInstance> getEmptyList() {
      return r_2.n();
   }

   public static final class AssetInstanceMapper implements Codec<AssetInstance, AssetInstance> {
      public static final AssetInstanceMapper INSTANCE = new AssetInstanceMapper();

      private AssetInstanceMapper() {
      }

      @Override
      public AssetInstance fromJson(AssetInstance json) {
         s_2.h(json, "json");
         return json;
      }

      @Override
      public AssetInstance toEntity(AssetInstance entity) {
         s_2.h(entity, "entity");
         return entity;
      }
   }
}
