/*
 * Loads a single booking asset by id for a single-item view model, where the API type and the
 * stored type are the same. getItem requests the asset, hands the response to
 * BookingAssetSiteHandler along with a fresh ObjectRef, and returns what the handler stored there.
 * The handler calls back through getSitesRepository to set the asset's site time zone, so the
 * returned asset already carries it.
 */
package booking;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;
import app.repository.SiteRepository;
import app.store.SingleItemViewModel;

import com.mitanix.component_booking.data.json.entity.BookingAsset;

public final class BookingAssetCache
 extends SingleItemViewModel<BookingAsset, BookingAsset> {
 private final String bookingAssetId;
 private final BookingApi bookingApi;
 private final SiteRepository sitesRepository;

 public BookingAssetCache(String bookingAssetId, BookingApi bookingApi, SiteRepository sitesRepository) {
  super(BookingAssetCache.BookingAssetMapper.INSTANCE);
  Intrinsics.checkNotNullParameter(bookingAssetId, "bookingAssetId");
  Intrinsics.checkNotNullParameter(bookingApi, "bookingApi");
  Intrinsics.checkNotNullParameter(sitesRepository, "sitesRepository");
  this.bookingAssetId = bookingAssetId;
  this.bookingApi = bookingApi;
  this.sitesRepository = sitesRepository;
 }

 /**
  * Static accessor that lets the package-private handler read the private repository field.
  */
 public static final SiteRepository getSitesRepository(BookingAssetCache cache) {
  return cache.sitesRepository;
 }

 @Override
 public BookingAsset getItem() {
  // load() returns result.element as the handler leaves it. If the handler is never invoked, it returns
  // whatever a new ObjectRef starts with.
  ObjectRef result = new ObjectRef();
  ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAsset(this.bookingAssetId), new BookingAssetSiteHandler(result, this));
  return (BookingAsset)result.element;
 }

 /**
  * Identity codec for the base view model: both directions return their argument unchanged and
  * throw on null.
  */
 public static final class BookingAssetMapper implements Codec<BookingAsset, BookingAsset> {
  public static final BookingAssetCache.BookingAssetMapper INSTANCE = new BookingAssetCache.BookingAssetMapper();

  private BookingAssetMapper() {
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
