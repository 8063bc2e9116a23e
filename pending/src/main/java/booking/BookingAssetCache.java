package booking;

import Pe.N_2;
import Pe.s_2;

import api.result.ApiResponseHandler;
import app.booking.api.BookingApi;
import codec.Codec;
import app.repository.SiteRepository;
import app.store.SingleItemViewModel;

import com.mitanix.component_booking.data.json.entity.BookingAsset;

/**
 * Loads one BookingAsset by id and sets its site time zone before it is returned.
 */
public final class BookingAssetCache
 extends SingleItemViewModel<BookingAsset, BookingAsset> {
 public static final int SITES_LIMIT = SiteRepository.SITES_LIMIT;
 private final String bookingAssetId;
 private final BookingApi bookingApi;
 private final SiteRepository sitesRepository;

 public BookingAssetCache(String bookingAssetId, BookingApi bookingApi, SiteRepository sitesRepository) {
  s_2.h(bookingAssetId, "bookingAssetId");
  s_2.h(bookingApi, "bookingApi");
  s_2.h(sitesRepository, "sitesRepository");
  // The mapper returns assets unchanged in both directions.
  super(BookingAssetCache.BookingAssetMapper.INSTANCE);
  this.bookingAssetId = bookingAssetId;
  this.bookingApi = bookingApi;
  this.sitesRepository = sitesRepository;
 }

 /**
  * Static accessor that lets BookingAssetSiteHandler reach the private repository.
  */
 public static final SiteRepository getSitesRepository(BookingAssetCache cache) {
  return cache.sitesRepository;
 }

 @Override
 public BookingAsset load() {
  // load() returns result.s as the handler leaves it. If the handler is never invoked, it returns
  // whatever a new N_2 starts with.
  N_2 result = new N_2();
  ApiResponseHandler.handleSuccessOnly(this.bookingApi.getAsset(this.bookingAssetId), new BookingAssetSiteHandler(result, this));
  return (BookingAsset)result.s;
 }

 public static final class BookingAssetMapper implements Codec<BookingAsset, BookingAsset> {
  public static final BookingAssetCache.BookingAssetMapper INSTANCE = new BookingAssetCache.BookingAssetMapper();

  private BookingAssetMapper() {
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
