/*
 * Callback passed by BookingAssetCache.getItem. Because the asset lands in the shared holder
 * before the site lookup, the holder is already filled if the lookup throws, and the zone set
 * afterwards is seen by getItem because it changes that same object. A missing site id skips the
 * lookup entirely.
 */
package booking;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mitanix.baseapp.domain.entity.SiteDetail;
import com.mitanix.component_booking.data.json.entity.BookingAsset;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTimeZone;

/**
 * Response callback. Stores the asset in result.element, then sets the site time zone from the site
 * detail.
 */
final class BookingAssetSiteHandler extends Lambda implements Function1 {

	final ObjectRef result;
	final BookingAssetCache cache;

	BookingAssetSiteHandler(ObjectRef result, BookingAssetCache cache) {
		super(1);
		this.result = result;
		this.cache = cache;
	}

	public final void onBookingAssetLoaded(BookingAsset response) {
		Intrinsics.checkNotNullParameter(response, "response");
		this.result.element = response;
		if (response != null) {
			String siteId = response.getSiteId();
			if (siteId != null) {
				ObjectRef resultRef = this.result;
				BookingAssetCache owner = this.cache;
				BookingAsset asset = (BookingAsset)resultRef.element;
				if (asset != null) {
					// Synchronous lookup through the cache's static accessor; a null detail gives
					// a null zone.
					SiteDetail detail = BookingAssetCache.getSitesRepository(owner).loadSiteDetail(siteId);
					DateTimeZone zone;
					if (detail != null) {
						// Joda's forID throws IllegalArgumentException for an unknown zone id and
						// gives the default zone for a null id.
						zone = DateTimeZone.forID(detail.getTimezone());
					} else {
						zone = null;
					}

					asset.setSiteTimezone(zone);
				}
			}
		}
	}

	@Override
	public Object invoke(Object value) {
		this.onBookingAssetLoaded((BookingAsset)value);
		return Unit.INSTANCE;
	}
}
