@file:JvmName("ViewModelModule")

package app.di.viewmodel

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_access.domain.entity.ParkingReservation
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module as ModuleBuilder
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module that builds each screen's ViewModel from injected dependencies. A ViewModel that
 * takes a Bundle must be requested with that Bundle passed as its first parameter, because the
 * lambda destructures it from the parameters.
 */
val module: ModuleBuilder = module {
        /**
         * sub-module: ViewModels
         */
        viewModel<ParkingReservationViewModel> { (bundle: Bundle?) ->
            ParkingReservationViewModel(
                bundle?.getSerializable("parkingReservation") as? ParkingReservation,
                scopedCountryListUseCase = get(),
                scopedParkingManagerRepository = get(),
                scopedUserRepository = get(),
                scopedUserManager = get(),
                scopedKioskManager = get(),
                scopedDestinationsManager = get(),
                scopedOfficeCountriesUseCase = get()
                , scopedFeatureFlagManager = get()
            )
        }


        viewModel<MyProfileViewModel> {
            MyProfileViewModel(
                authScopedUserManager = get(),
                settingsDataStore = get(),
                scopedProfileUseCase = get(),
                scopedShowNotificationUseCase = get(),
                scopedNotificationConfigUseCase = get(),
                scopedLogoutUseCase = get(),
                scopedParkingManagerRepository = get()
            )
        }

        viewModel<EditMyProfileViewModel> {
            EditMyProfileViewModel(
                authScopedUserManager = get(),
                settingsDataStore = get(),
                scopedProfileUseCase = get(),
                scopedAddressUseCase = get(),
                scopedFindCityUseCase = get(),
                scopedCountryListUseCase = get(),
                scopedCurrentCityUseCase = get(),
                scopedAnalyticsHubManager = get(),
                scopedUpdateProfileImageUseCase = get(),
                scopedOfficeCountriesUseCase = get()
            )
        }

        viewModel<ParkingUserReservationListViewModel> {
            ParkingUserReservationListViewModel(
                authScopedUserManager = get(),
                settingsDataStore = get(),
                scopedUserParkingReservationsUseCase = get(),
                scopedDeleteReservationUseCase = get(),
                scopedLogManager = get(),
                scopedFirebaseAnalytics = get()
            )
        }

        // Unlike ParkingReservationViewModel, the Bundle here is non-null and the cast is a hard
        // cast. A missing Bundle, a missing "parkingReservation" key or a value of another type
        // throws when the ViewModel is created instead of yielding null.
        viewModel<ParkingCustomReleaseViewModel> { (bundle: Bundle) ->
            ParkingCustomReleaseViewModel(
                scopeCloseGateUseCase = get(),
                parkingReservation = (bundle.getSerializable("parkingReservation") as ParkingReservation),
                repository = get(),
                analyticsHubManager = get()
            )
        }

        viewModel<MyReservationListViewModel> {
            MyReservationListViewModel(
                authScopedUserManager = get(),
                settingsDataStore = get(),
                scopedMyReservationListRepo = get(),
                scopedFirebaseAnalytics = get()
            )
        }

        // The Bundle must carry a CardFormatNewJson under "cardFormat". The hard cast throws if
        // the key is absent or holds another type.
        viewModel<AccessCameraDialogViewModel> { (bundle: Bundle) ->
            AccessCameraDialogViewModel(
                cardFormat = bundle.getSerializable("cardFormat") as CardFormatNewJson,
                scopedLookupCardUseCase = get(),
                workManager = get(),
                scopedReleaseGateUseCase = get(),
                scopedParkingManagerRepository = get(),
                scopedAnalyticsHubManager = get(),
                scopedCloseParkingUseCase = get(),

                )
        }
        // This shares the "cardFormat" contract with AccessCameraDialogViewModel, so both dialogs
        // can be opened from the same Bundle.
        viewModel<AccessPinDialogViewModel> { (bundle: Bundle) ->
            AccessPinDialogViewModel(
                cardFormat = bundle.getSerializable("cardFormat") as CardFormatNewJson,
                scopedPinUseCase = get(),
                scopedReleaseGateUseCase = get(),
                scopedCloseParkingUseCase = get()
            )
        }

        // The Bundle must contain "destinationId". The `!!` throws if it is missing. The same id
        // is also passed to the scoped preferences lookup, so the preferences instance matches the
        // destination this ViewModel shows.
        viewModel<DestinationTransportViewModel> { (bundle: Bundle) ->
            DestinationTransportViewModel(
                bundle.getString("destinationId")!!,
                scopedDestinationUseCase = get(),
                scopedPreferences = get(parameters = { parametersOf(bundle.getString("destinationId")!!) }),
                scopedFeatureFlagManager = get(),
                scopedMimoDestinationUseCase = get()
            )
        }
        // This uses the same "destinationId" contract as DestinationTransportViewModel. For the
        // same id, both ViewModels request preferences with the same parameter.
        viewModel<DestinationTravelViewModel> { (bundle: Bundle) ->
            DestinationTravelViewModel(
                bundle.getString("destinationId")!!,
                scopedDestinationUseCase = get(),
                scopedPreferences = get(parameters = { parametersOf(bundle.getString("destinationId")!!) }),
                scopedFeatureFlagManager = get(),
                scopedMimoDestinationUseCase = get()
            )
        }

        viewModel<MyInvitationListViewModel> {
            MyInvitationListViewModel(
                scopedMyInvitationListUseCase = get(),
                scopedParkingInviteUseCase = get(),
                scopedCloseParkingInvitationUseCase = get(),
                authScopedUserManager = get(),
                scopedOfficeCountriesUseCase = get(),
                scopedFirebaseAnalytics = get()
            )
        }

        viewModel<NotificationConfigViewModel> {
            NotificationConfigViewModel(
                scopedUserManager = get(),
                scopedNotificationConfigUseCase = get(),
                scopedPreferences = get()
            )
        }

}
