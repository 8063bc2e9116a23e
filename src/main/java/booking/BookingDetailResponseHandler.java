/*
 * Enriches a loaded booking before publishing it for BookingDetailSource: it attaches the
 * booking's asset, the asset instance matching the booking's instance id, and the asset's site
 * time zone. The asset and the instance list come from two further blocking BookingApi calls,
 * reached through the source's static accessors. The booking is stored in the shared holder only
 * as the last step, so a failure midway leaves the holder empty; invoke rewraps IOException as
 * UncheckedIOException because Function1.invoke declares no checked exceptions.
 */
package booking;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.booking.api.BookingApi;

import com.mitanix.baseapp.domain.entity.SiteDetail;
import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTimeZone;

final class BookingDetailResponseHandler extends Lambda implements Function1 {

   final ObjectRef result;
   final BookingDetailSource source;

   BookingDetailResponseHandler(ObjectRef result, BookingDetailSource source) {
      super(1);
      this.result = result;
      this.source = source;
   }

   public final void onBookingLoaded(Booking response) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(response, "response");
      ObjectRef resultRef = this.result;
      BookingDetailSource owner = this.source;
      // Blocking call; the body is attached as-is, and a null body skips the time-zone step below.
      BookingAsset bookingAsset =
          (BookingAsset)BookingDetailSource.getBookingApi(owner).getAsset(response.getAssetId()).execute().body();
      response.setBookingAsset(bookingAsset);
      // mask 14: the last three parameters take their defaults
      List instances =
          (List)BookingDetailSource.getBookingApi(owner).getAssetInstanceList(
                  response.getAssetId(),
                  null,
                  null,
                  null)
              .execute()
              .body();
      // Keeps the first instance whose id equals the booking's instance id. Example: ids a, b, c
      // with instance id b stops at the second; no match or a null list stores null.
      AssetInstance matchingInstance = null;
      if (instances != null) {
         Iterator iterator = ((Iterable)instances).iterator();

         while (iterator.hasNext()) {
            AssetInstance candidate = (AssetInstance)iterator.next();
            if (Intrinsics.areEqual(candidate.getId(), response.getInstanceId())) {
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
               // A null site detail leaves the asset with a null time zone.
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

      resultRef.element = response;
   }

   @Override
   public Object invoke(Object value) {
      try {
         this.onBookingLoaded((Booking)value);
      } catch (java.io.IOException e) {
         throw new java.io.UncheckedIOException(e);
      }
      return Unit.INSTANCE;
   }
}
