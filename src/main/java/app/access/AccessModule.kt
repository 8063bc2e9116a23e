package app.access

import access.card.state.AccessConfig
import access.card.state.AccessProvider
import access.card.state.KibanaMessageCallback
import access.cards.BookableSpotsRepository
import access.cards.CardFormatViewModel
import access.cards.LocationListRepository
import access.cards.ParkingCardListRepository
import access.cards.ParkingSpotCountRepository
import access.sdk.AccessSdkApi
import access.timing.UtilsKt.findEnumByName
import app.access.badge.AddLicensePlateUseCase
import app.access.badge.BadgeAccessViewModel
import app.access.badge.EditLicensePlatesAction
import app.access.badge.PinUpdateInteractor
import android.os.Bundle
import androidx.security.crypto.EncryptedSharedPreferences
import app.api.AccessApi
import app.api.ParkingApi
import app.config.FeatureFlags
import app.model2.LicensePlate
import app.logging.LogCategory
import app.repository.SignedInUserStore
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import app.navigation2.DeepLinkHelper
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_logger.SharryLogger
import com.mitanix.swp.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin definitions of access cards and parking: the APIs on the app's Retrofit, the access and
 * parking repositories, and the access library (SharryAccess), started (initAccessLibrary) with
 * the building's access providers when it is first taken from the graph.
 */
val accessModule = module {
    single<AccessApi> { get<Retrofit>().create(AccessApi::class.java) }
    single<ParkingApi> { get<Retrofit>().create(ParkingApi::class.java) }
    single<AccessSdkApi> { get<Retrofit>().create(AccessSdkApi::class.java) }
    // The access navigator (LicensePlateView) is the shell's AppNavigator.
    factory { app.access.badge.CardFormatViewModel(get(), get()) }
    // The dialogs' view models take the fragment's arguments, as the first-commit factories read them.
    viewModel { (bundle: Bundle) ->
        AccessPinDialogViewModel(bundle.getSerializable("cardFormat") as CardFormatNewJson, get(), get(), get())
    }

    single<SharryAccess> {
        val context = androidContext()
        SharryAccess.initAccessLibrary(
            accessSdkApi = get(),
            accessConfig = AccessConfig(
                FeatureFlags.accessProviderNames().mapNotNull { findEnumByName(AccessProvider::class, it, null) }
            ),
            logCallback = KibanaMessageCallback { level, message, text ->
                SharryLogger.logEvent(LogCategory.ACCESS, level, message, mapOf("message" to text))
            },
            sharedPreferences = get<EncryptedSharedPreferences>(),
            appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
            channelId = context.getString(R.string.p4_access_channel),
            notificationIconDrawableRes = R.drawable.p4_ic_info,
            openDoorStringRes = R.string.p4_open_door,
            notificationMessageRes = R.string.p4_access_notification,
            brivoBiometricDialogTitleMessageRes = R.string.p4_biometric_title,
            brivoBiometricDialogMessageMessageRes = R.string.p4_biometric_message,
            brivoBiometricDialogDescriptionMessageRes = R.string.p4_biometric_description,
            brivoBiometricDialogCancelMessageRes = R.string.p4_biometric_cancel,
            userUuidCallback = { get<SignedInUserStore>().userName },
            userEmailCallback = { get<SignedInUserStore>().valueState.value?.email }
        )
        SharryAccess
    }

    // The access card list and what feeds it, and the parking spots and reservation lists, stand in
    // app/di/DependencyModule (the first commit's definitions).
    single { app.access.badge.LicensePlateReservationFetcher(get(), get()) }
    viewModel { (bundle: Bundle) ->
        SettingsCardDialogViewModel(bundle.getSerializable("cardFormat") as CardFormatNewJson, get(), get(), get(), get())
    }

    // The access camera dialog (P4b): the card format comes in the fragment's arguments, if any.
    viewModel { params ->
        com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel(
            params.getOrNull<Bundle>()?.getSerializable("cardFormat") as CardFormatNewJson?, get(), get(), get(), get(), get(), get()
        )
    }

    // The issue-card dialog (P4b): the card format comes in the fragment's arguments.
    viewModel { (bundle: Bundle) ->
        com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel(
            bundle.getSerializable("cardFormat") as CardFormatNewJson, get(), get(), get(), get(), get()
        )
    }

    // The virtual card dialog (P4b): the badge id and card format come in the fragment's arguments.
    viewModel { (bundle: Bundle) ->
        com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel(
            bundle.getString("badgeId")!!, bundle.getSerializable("cardFormat") as CardFormatNewJson, get(), get(), get(), get(), get(), get()
        )
    }
    // Parking reservations (J8): the create/cancel/release use cases
    // (each refreshes the parking widget), and the reservation and my-reservations view models.
    single { app.access.badge.CreateReservationUseCase(get(), get(), get()) }
    single { app.access.badge.ParkingReservationCanceller(get(), get()) }
    single { app.access.badge.ReleaseParkingInteractor(get(), get(), get()) }
    viewModel { params ->
        com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel(
            params.getOrNull<Bundle>()?.getSerializable("parkingReservation") as? app.model2.ParkingReservation,
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel(get(), get(), get(), get(), get(), get()) }
    // The custom release calendar: the reservation to release comes in the fragment's arguments.
    viewModel { (bundle: Bundle) ->
        com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel(
            get(), bundle.getSerializable("parkingReservation") as app.model2.ParkingReservation, get(), get()
        )
    }

    // The plastic (RenriVan) card dialog (P4b): the badge id comes in the fragment's arguments.
    single { app.access.badge.DeactivateCardAction(get(), get(), get()) }
    viewModel { (bundle: Bundle) ->
        com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel(
            bundle.getString("badgeId")!!, get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
