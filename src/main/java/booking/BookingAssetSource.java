/*
 * Pages the instances of one booking asset, narrowed by three optional filters. setFilters stores
 * them and calls retry so the base view model reloads; getList passes the asset id and filters to
 * getAssetInstanceList and returns the list that AssetInstancesResponseHandler left in a shared
 * ObjectRef. Unlike BookingAssetQuery, no filter is required, so a load before setFilters sends
 * three nulls.
 */
package booking;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;

import com.mitanix.component_booking.data.json.entity.AssetInstance;

import java.util.List;

import app.store.PagedListViewModel;

public final class BookingAssetSource
    extends PagedListViewModel<AssetInstance, AssetInstance> {
   private String firstFilter;
   private String secondFilter;
   private String thirdFilter;
   private final String bookingAssetId;
   private final BookingApi bookingApi;

   public BookingAssetSource(String bookingAssetId, BookingApi bookingApi) {
      super(BookingAssetSource.AssetInstanceMapper.INSTANCE);
      Intrinsics.checkNotNullParameter(bookingAssetId, "bookingAssetId");
      Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
      this.bookingAssetId = bookingAssetId;
      this.bookingApi = bookingApi;
   }

   public final void setFilters(String firstFilter, String secondFilter, String thirdFilter) {
      this.firstFilter = firstFilter;
      this.secondFilter = secondFilter;
      this.thirdFilter = thirdFilter;
      // retry follows the assignments so the reload reads all three new values.
      this.retry();
   }

   @Override
   public List<AssetInstance> getList() {
      ObjectRef result = new ObjectRef();
      ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAssetInstanceList(this.bookingAssetId, this.firstFilter, this.secondFilter, this.thirdFilter), new AssetInstancesResponseHandler(result));
      // Null when the handler did not run.
      return (List)result.element;
   }

   /**
    * Instances have no guest entries, so this always returns an empty list.
    */
   @Override
   public List<AssetInstance> getGuests() {
      return CollectionsKt.emptyList();
   }

   /**
    * Identity codec that only rejects null.
    */
   public static final class AssetInstanceMapper implements Codec<AssetInstance, AssetInstance> {
      public static final AssetInstanceMapper INSTANCE = new AssetInstanceMapper();

      private AssetInstanceMapper() {
      }

      @Override
      public AssetInstance fromJson(AssetInstance json) {
         Intrinsics.checkNotNullParameter(json, "json");
         return json;
      }

      @Override
      public AssetInstance toEntity(AssetInstance entity) {
         Intrinsics.checkNotNullParameter(entity, "entity");
         return entity;
      }
   }
}
