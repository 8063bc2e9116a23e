package booking;

import Be.L_2;

import Pe.N_2;
import Pe.s_2;
import Pe.u_2;

import app.booking.api.BookingApi;

import com.mitanix.baseapp.domain.entity.SiteDetail;
import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTimeZone;

/**
 * Fills a booking with its asset, the instance whose id matches the booking's instance id, and the
 * asset's site time zone.
 */
final class BookingDetailResponseHandler extends u_2 implements Function1 {

   final N_2 result;
   final BookingDetailSource source;

   BookingDetailResponseHandler(N_2 result, BookingDetailSource source) {
      super(1);
      this.result = result;
      this.source = source;
   }

   public final void onBookingLoaded(Booking response) {
      s_2.h(response, "response");
      N_2 resultRef = this.result;
      BookingDetailSource owner = this.source;
      // The asset is set first because the time-zone step below reads it back through
      // getBookingAsset().
      BookingAsset bookingAsset =
          (BookingAsset)BookingDetailSource.getBookingApi(owner).getAsset(response.getAssetId()).E().a();
      response.setBookingAsset(bookingAsset);
      // mask 14: the last three parameters take their defaults
      List instances =
          (List)BookingApi.BookingApiDefaults.getAssetInstances$default(
                  BookingDetailSource.getBookingApi(owner),
                  response.getAssetId(),
                  null,
                  null,
                  null,
                  14,
                  null)
              .E()
              .a();
      // Stays null when no instance list arrives or no id matches. With duplicate ids, the first
      // match wins.
      AssetInstance matchingInstance = null;
      if (instances != null) {
         Iterator iterator = ((Iterable)instances).iterator();

         while (iterator.hasNext()) {
            AssetInstance candidate = (AssetInstance)iterator.next();
            if (s_2.c(candidate.getId(), response.getInstanceId())) {
               matchingInstance = candidate;
               break;
            }
         }
      }

      response.setAssetInstance(matchingInstance);
      bookingAsset = response.getBookingAsset();
      if (bookingAsset != null) {
         String siteId = bookingAsset.getSiteId();
         if (siteId != null) {
            BookingAsset currentAsset = response.getBookingAsset();
            if (currentAsset != null) {
               SiteDetail detail = BookingDetailSource.getSitesRepository(owner).loadSiteDetail(siteId);
               DateTimeZone zone;
               if (detail != null) {
                  zone = DateTimeZone.forID(detail.getTimezone());
               } else {
                  zone = null;
               }

               currentAsset.setSiteTimezone(zone);
            }
         }
      }

      // Assigned last, so the holder only receives the booking after all enrichment has run. An
      // exception earlier leaves the holder unchanged.
      resultRef.s = response;
   }

   @Override
   public Object invoke(Object value) {
      this.onBookingLoaded((Booking)value);
      return L_2.a;
   }
}
