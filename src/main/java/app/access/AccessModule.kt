/*
 * Three Retrofit services come from the graph's shared Retrofit. SharryAccess is a single whose
 * factory configures and starts the access library before returning the object. Koin creates a
 * single on its first request, so the library starts only when something first asks for
 * SharryAccess, and only once. The library then reads the signed-in user, the encrypted
 * preferences and the logger back through the graph.
 */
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
import androidx.security.crypto.EncryptedSharedPreferences
import app.api.AccessApi
import app.api.ParkingApi
import app.config.FeatureFlags
import app.model2.LicensePlate
import app.logging.LogCategory
import app.repository.SignedInUserStore
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationFinishedViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import app.navigation2.DeepLinkHelper
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_logger.SharryLogger
import com.mitanix.swp.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin definitions of access cards and parking: the APIs on the app's Retrofit, the access and
 * parking repositories, and the access library (SharryAccess), started (initAccessLibrary) with
 * the building's access providers when it is first taken from the graph.
 */
val accessModule = module {
    // Each API needs a Retrofit definition in the graph, or its first get fails.
    single<AccessApi> { get<Retrofit>().create(AccessApi::class.java) }
    single<ParkingApi> { get<Retrofit>().create(ParkingApi::class.java) }
    single<AccessSdkApi> { get<Retrofit>().create(AccessSdkApi::class.java) }

    // Every string and drawable passed here is a resource id of this app, and the app name is the
    // app's launcher label.
    single<SharryAccess> {
        val context = androidContext()
        // Provider names from FeatureFlags become AccessProvider values, and mapNotNull drops any
        // name that findEnumByName turns into null, so an unknown name is left out rather than
        // failing. Log messages go to SharryLogger under ACCESS, with the text under message. The
        // user callbacks are lambdas, so each call reads whoever is signed in at that moment, and
        // the email is null while no one is.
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
            channelId = context.getString(R.string.access_channel),
            notificationIconDrawableRes = R.drawable.access_ic_info,
            openDoorStringRes = R.string.access_open_door,
            notificationMessageRes = R.string.access_notification,
            brivoBiometricDialogTitleMessageRes = R.string.access_biometric_title,
            brivoBiometricDialogMessageMessageRes = R.string.access_biometric_message,
            brivoBiometricDialogDescriptionMessageRes = R.string.access_biometric_description,
            brivoBiometricDialogCancelMessageRes = R.string.access_biometric_cancel,
            userUuidCallback = { get<SignedInUserStore>().userName },
            userEmailCallback = { get<SignedInUserStore>().valueState.value?.email }
        )
        // The object itself becomes the single's value, and initAccessLibrary's result is not
        // kept.
        SharryAccess
    }

    // The access card list and what feeds it, the parking spots and reservation lists, the access
    // and parking use cases and the dialogs' view models stand in the first commit's modules
    // (app/di/DependencyModule, app/modules/ModuleDefinition, app/di/viewmodel/ViewModelModule);
    // the access navigator (LicensePlateView) is the shell's AppNavigator.
}
