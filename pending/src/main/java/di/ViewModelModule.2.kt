// The rest of di/ViewModelModule.kt (first commit): the view models that still wait in pending/.
// Move each definition back into di/ViewModelModule.kt once its classes compile; then delete this file.
package di

import app.access.CardAccessViewModel
import android.os.Bundle
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import com.mitanix.feature_reservation.ui.viewmodel.EditReservationViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.joda.time.MutableInterval
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelModule = module {


    // Built per call as a factory, so two resolutions with the same card format give separate
    // instances.
    factory { (cardFormat: CardFormatNewJson) -> CardAccessViewModel(
        cardFormat = cardFormat,
        signedInUserStore = get(),
        accessRoleListRepository = get(),
        settingsRepository = get(),
        cardAccessFormatViewModel = get(),
        accessStatusViewModel = get(),
        availableCardsRepository = get(),
        accessCardsViewModel = get(),
        getUserUseCase = get()
    ) }

    // The bundle is required; getLong returns 0 when placeId is missing.
    viewModel { (bundle: Bundle) ->
        RetailerDetailViewModel(
            placeId = bundle.getLong("placeId"),
            get(),
            get(),
            get(),
        )
    }

    // With no bundle or no reservationId, 0L is passed as the parameter, so the reservation-scoped
    // dependency is resolved for id 0 rather than failing.
    viewModel { (bundle: Bundle?) -> AdditionalInfoViewModel(get(), get(), get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) }, get()) }
    viewModel { (bundle: Bundle?) -> EditReservationViewModel(get(), get(), get { parametersOf(bundle?.getLong("reservationId") ?: 0L) }) }

    viewModel { RetailerListViewModel(retailer = get(), api = get(), analytics = get()) }
    // Every lookup here is keyed by bookingAssetId, so it must be present: the !! throws when the
    // bundle lacks it. A missing bookingId is passed as "" rather than null, and selectedTime
    // becomes null when absent or not a MutableInterval.
    viewModel { (bundle: Bundle) -> BookingAssetDetailViewModel(cache = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingAssetRepository = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingAssetQuery = get { parametersOf(bundle.getString("bookingAssetId")) }, bookingRepository = get(), createBookingUseCase = get(), createBookingUseCase2 = get(), signedInUserStore = get(), bookingAssetId = bundle.getString("bookingAssetId")!!, bookingDetailQuery = get { parametersOf(bundle.getString("bookingId", "")) }, bookingRepositoryTime = bundle.getSerializable("selectedTime") as? MutableInterval) }
    viewModel { BookingAssetListViewModel(bookingAssetRepository = get(), bookingRepository = get()) }
    // Without a bundle the screen opens in edit mode with invitationId 0.
    viewModel { (bundle: Bundle?) ->
        InviteGuestViewModel(
            showOnlyMode = bundle?.getBoolean("showOnlyMode") ?: false,
            invitationId = bundle?.getLong("invitationId") ?: 0L,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel { AddGuestViewModel(get(), get(), get(), get(), get()) }
    viewModel { InviteGuestFinishedViewModel(get(), get()) }

    // A factory, not viewModel: each resolution builds a new instance for the given card format
    // and is not tied to a ViewModelStore. The named lookup fails when no definition carries that
    // provider's name.
    factory { (cardFormatNewJson: CardFormatNewJson) ->
        VirtualCardViewModel(
            cardFormat = cardFormatNewJson,
            settingsRepository = get(),
            // The blacklist implementation is picked by the card provider's name
            deviceBlacklistViewModel = get(named(cardFormatNewJson.cardProvider.name)),
            signedInUserStore = get(),
            userPhotoRepository = get(),
            availableCardsRepository = get(),
            accessStatusViewModel = get(),
            getUserUseCase = get(),
            accessRoleListRepository = get(),
            licensePlateView = get(),
            siteSettingsRepository = get(),
            accessCardsViewModel = get(),
            cardFormatViewModel = get()
        )
    }

}
