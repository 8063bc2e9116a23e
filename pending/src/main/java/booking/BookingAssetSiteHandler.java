package booking;

import Be.L_2;

import Pe.N_2;
import Pe.s_2;
import Pe.u_2;

import com.mitanix.baseapp.domain.entity.SiteDetail;
import com.mitanix.component_booking.data.json.entity.BookingAsset;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTimeZone;

/**
 * Response callback. Stores the asset in result.s, then sets the site time zone from the site
 * detail.
 */
final class BookingAssetSiteHandler extends u_2 implements Function1 {

	final N_2 result;
	final BookingAssetCache cache;

	BookingAssetSiteHandler(N_2 result, BookingAssetCache cache) {
		super(1);
		this.result = result;
		this.cache = cache;
	}

	public final void onBookingAssetLoaded(BookingAsset response) {
		s_2.h(response, "response");
		// Stored before the time-zone lookup, so the asset is still returned when it has no site
		// id.
		this.result.s = response;
		if (response != null) {
			String siteId = response.getSiteId();
			if (siteId != null) {
				N_2 resultRef = this.result;
				BookingAssetCache owner = this.cache;
				BookingAsset asset = (BookingAsset)resultRef.s;
				if (asset != null) {
					SiteDetail detail = BookingAssetCache.getSitesRepository(owner).loadSiteDetail(siteId);
					DateTimeZone zone;
					if (detail != null) {
						// Joda's forID throws IllegalArgumentException for an unknown id. A
						// missing site detail leaves the zone null.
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
		return L_2.a;
	}
}
