/*
 * Builds the status messages for the access screen. It holds at most one account-level message
 * (sign-in, approval, licence plate, network or photo) and at most one device-level message
 * (Bluetooth, NFC, GPS, location permission or refresh). getList() checks each state in priority
 * order and keeps the first one that is OFF in each group. Repository LiveData, the broadcast
 * receiver and the Bluetooth and NFC status values all call fetch() to rebuild the list. Message
 * actions either fire a SingleEventLiveData for the screen to handle or open a system settings
 * page. Close actions store a flag in appStateRepository, so that warning stays hidden from then
 * on.
 */
package access.cards

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.provider.Settings
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import app.config.FeatureFlags
import app.App as BaseApp
import access.timing.UtilsKt.isAndroid10OrLater
import access.timing.UtilsKt.isAndroid12OrLater
import app.logging.LogCategory
import app.logging.LogLevel
import app.model.FeatureFlag
import app.model.UserStatus
import app.model2.MessageAction
import app.model2.ParkingMessage
import app.model2.StatusIndicator
import app.permission.PermissionChecker
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppDimens
import com.mitanix.swp.R.string as StringIds
import app.store.CachedListViewModel
import app.store.SingleEventLiveData
import access.card.state.AccessProvider
import access.card.state.BadgeType
import access.timing.UtilsKt.isEspressoPresent
import network.isNetworkAvailable
import app.settings.SettingsRepository
import app.model2.LicensePlate
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_access.data.json.entity.SiteSettingsJson

class AccessStatusViewModel(
    private val signedInUserRepository: SignedInUserStore,
    private val appStateRepository: AppStateRepository,
    private val parkingRepository: ParkingCardListRepository,
    private val settingsRepository: SettingsRepository,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val siteSettingsRepository: SiteSettingsRepository,
    private val accessRoleRepository: AccessRoleListRepository
) : CachedListViewModel<ParkingMessage, ParkingMessage>() {

    /**
     * Starts false and is set only by the init block below. nfcStatus() reports NOT_SUPPORTED
     * while it is false, unless a brivo provider is linked.
     */
    private val nfcSupportedLive = MutableLiveData(false)

    init {
        // Once a provider is linked, NFC counts as supported where the device has an adapter
        for (provider in SignedInUserStore.linkedProviders) {
            // The loop body does not use provider, so any number of linked providers gives the
            // same result as one. With no linked providers the value stays false.
            nfcSupportedLive.value = NfcAdapter.getDefaultAdapter(BaseApp.instance) != null
        }
    }
    /**
     * Read once at construction. A later change in the adapter is not reflected here.
     */
    val nfcAvailable = NfcAdapter.getDefaultAdapter(BaseApp.instance) != null
    /**
     * The initial location values are computed during construction. From then on they are
     * refreshed by getList() and refreshStates().
     */
    val locationStatusLive = MutableLiveData(locationStatus())
    val locationPermissionStatusLive = MutableLiveData(locationPermissionStatus())
    /**
     * The observer logs each new Bluetooth state and rebuilds the list. getList() assigns this
     * value only when it changes, so a rebuild re-triggers the observer only on a change.
     */
    val bluetoothStatusLive = MutableLiveData(bluetoothStatus()).apply {
        // A LiveData created with a value delivers it to a new observeForever observer straight
        // away. So this logs the initial state and calls fetch() during construction.
        observeForever {
            value?.let { state -> SharryLogger.logEvent(LogCategory.ACCESS, LogLevel.INFO, state.bleMessage) }
            fetch()
        }
    }
    val nfcStatusLive = MutableLiveData(nfcStatus()).apply {
        // Works the same way as the Bluetooth observer, but logs the NFC message type of the new
        // state.
        observeForever {
            value?.let { state -> SharryLogger.logEvent(LogCategory.ACCESS, LogLevel.INFO, state.nfcMessage) }
            fetch()
        }
    }

    /**
     * wifiStatus() reports OFF only while this is true and refreshRequested is still false.
     */
    val refreshRequestedLive = MutableLiveData(false)

    /**
     * Set only by requestRefresh() and never reset here. Once set, wifiItem is not offered again
     * by this instance.
     */
    private var refreshRequested: Boolean = false

    /**
     * One-shot signals for the screen. Message actions set them to a fresh Any(), and the observer
     * decides what to open or request.
     */
    val licensePlateEvent = SingleEventLiveData()
    val activeLicensePlateEvent = SingleEventLiveData()
    val locationPermissionEvent = SingleEventLiveData()
    val bluetoothPermissionEvent = SingleEventLiveData()
    val refreshEvent = SingleEventLiveData()
    val photoEvent = SingleEventLiveData()
    val nfcPaymentEvent = SingleEventLiveData()
    val userStatusEvent = SingleEventLiveData()

    /**
     * Each message is built lazily on first use and then reused. Repeated rebuilds therefore
     * return the same instance for the same condition, and every action lambda calls back into
     * this view model.
     */
    private val bluetoothItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.bluetoothOffText,
            null,
            actions = listOf(
                MessageAction(StringIds.turnOnBluetoothAction, AppDimens.actionDefault, Gravity.END) {
                    openBluetoothSettings()
                }
            )
        )
    }

    /**
     * Shown when Bluetooth is off and location is OFF as well, so it offers both the Bluetooth
     * settings and the permission request.
     */
    private val bluetoothDisabledItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.bluetoothLocationText,
            null,
            actions = listOf(
                MessageAction(StringIds.turnOnBluetoothAction, AppDimens.actionDefault, Gravity.END) {
                    openBluetoothSettings()
                },
                MessageAction(StringIds.locationPermissionAction, AppDimens.actionDefault, Gravity.END) {
                    locationPermissionEvent.value = Any()
                }
            )
        )
    }

    val nfcWarningItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.nfcOffText,
            null,
            actions = listOf(
                MessageAction(StringIds.nfcSettingsAction, AppDimens.actionDefault, Gravity.END) {
                    openNfcSettings()
                }
            )
        )
    }

    private val nfcPaymentItem by lazy {
        ParkingMessage(
            StatusIndicator.InfoIndicator,
            StringIds.nfcPaymentText,
            null,
            actions = listOf(
                MessageAction(StringIds.nfcPaymentAction, AppDimens.actionDefault, Gravity.END) {
                    openNfcPaymentSettings()
                }
            ),
            closeAction = { closeWarning(FeatureFlag.CLOSED_NFC_PAYMENT_WARNING) }
        )
    }

    private val locationItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.locationPermissionText,
            null,
            actions = listOf(MessageAction(StringIds.locationPermissionAction) {
                locationPermissionEvent.value = Any()
            })
        )
    }

    private val networkItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.noNetworkText,
            null,
            actions = listOf(
                MessageAction(StringIds.networkSettingsAction, AppDimens.actionDefault, Gravity.END) {
                    openWifiSettings()
                }
            )
        )
    }

    /**
     * Has no actions, only a close action. Closing it sets the flag that approvalStatus() checks,
     * so it stays hidden after that.
     */
    private val userApprovalItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.userNotApprovedText,
            null,
            actions = null,
            closeAction = { closeWarning(FeatureFlag.CLOSED_USER_NOT_APPROVED_WARNING) }
        )
    }

    /**
     * Has no close action, so it stays while accessEnabledStatus() reports OFF.
     */
    private val accessDisabledItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.accessDisabledText,
            null,
            actions = listOf(
                MessageAction(StringIds.accessDisabledAction, AppDimens.actionAccess, Gravity.START) {
                    userStatusEvent.value = Any()
                }
            )
        )
    }

    /**
     * Closing it stores the flag checked by closedLicenseStatus().
     */
    private val licensePlateItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.licensePlateText,
            null,
            actions = listOf(
                MessageAction(StringIds.addLicensePlateAction, AppDimens.actionLicensePlate, Gravity.START) {
                    licensePlateEvent.value = Any()
                }
            ),
            closeAction = { closeWarning(FeatureFlag.CLOSED_LICENSE_PLATE_WARNING) }
        )
    }

    /**
     * Closing it stores the flag checked by licensePlateStatus().
     */
    private val activeLicensePlateItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.activeLicensePlateText,
            null,
            actions = listOf(MessageAction(StringIds.activeLicensePlateAction) {
                activeLicensePlateEvent.value = Any()
            }),
            closeAction = { closeWarning(FeatureFlag.CLOSED_ACTIVE_LICENSE_PLATE_WARNING) }
        )
    }

    private val gpsItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.gpsOffText,
            null,
            actions = listOf(
                MessageAction(StringIds.gpsSettingsAction, AppDimens.actionDefault, Gravity.END) {
                    openLocationSettings()
                }
            )
        )
    }

    private val bluetoothWarningItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.bluetoothPermissionText,
            null,
            actions = listOf(
                MessageAction(StringIds.bluetoothPermissionAction, AppDimens.actionDefault, Gravity.END) {
                    bluetoothPermissionEvent.value = Any()
                }
            )
        )
    }

    private val bluetoothAlertItem by lazy {
        ParkingMessage(
            StatusIndicator.ErrorIndicator,
            StringIds.bluetoothPermissionOffText,
            null,
            actions = listOf(
                MessageAction(StringIds.bluetoothPermissionAction, AppDimens.actionDefault, Gravity.END) {
                    bluetoothPermissionEvent.value = Any()
                },
                MessageAction(StringIds.turnOnBluetoothAction, AppDimens.actionDefault, Gravity.END) {
                    openBluetoothSettings()
                }
            )
        )
    }

    /**
     * Closing it calls requestRefresh(). That makes wifiStatus() report ON, so the item drops out
     * on the next rebuild.
     */
    private val wifiItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.refreshWarningText,
            null,
            actions = listOf(
                MessageAction(StringIds.refreshWarningAction, AppDimens.actionDefault, Gravity.END) {
                    refreshEvent.value = Any()
                }
            ),
            closeAction = { requestRefresh() }
        )
    }

    private val photoWarningItem by lazy {
        ParkingMessage(
            StatusIndicator.WarningIndicator,
            StringIds.photoRequiredText,
            null,
            actions = listOf(MessageAction(StringIds.photoRequiredAction) {
                photoEvent.value = Any()
            })
        )
    }

    /**
     * Runs after every property declared above it has been initialised. Any change in parking
     * cards, API card list, site settings or user photo rebuilds the list, and retry() asks for
     * site settings to load.
     */
    init {
        parkingRepository.liveData.observeForever {
            fetch()
        }

        SharryAccess.cardListFromApi.observeForever {
            fetch()
        }

        siteSettingsRepository.liveData.observeForever { fetch() }
        acsUserPhotoRepository.liveData.observeForever { fetch() }
        siteSettingsRepository.retry()
    }

    // Keeps the status values in sync with adapter and connectivity broadcasts
    val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Actions are matched as plain strings, and a null or unknown action is ignored.
            // Bluetooth and NFC changes go through the status observers, which log and then fetch.
            // Connectivity changes only fetch, because deviceStatus() reads the network again
            // during the rebuild.
            when (intent?.action) {
                "android.bluetooth.adapter.action.STATE_CHANGED" -> bluetoothStatusLive.value = bluetoothStatus()
                "android.net.conn.CONNECTIVITY_CHANGE", "android.net.wifi.STATE_CHANGE" -> fetch()
                "android.nfc.action.ADAPTER_STATE_CHANGED" -> nfcStatusLive.value = nfcStatus()
            }
        }
    }

    /**
     * Setting the flag to true marks the warning as closed. isWarningClosed() reads the same flag,
     * and fetch() removes the item straight away.
     */
    private fun closeWarning(flag: FeatureFlag) {
        appStateRepository.setEnabled(flag, true)
        fetch()
    }

    private fun isWarningClosed(flag: FeatureFlag) = appStateRepository.isEnabled(flag)

    /**
     * Builds the list from scratch on each rebuild. It holds zero, one or two items: at most one
     * from each group.
     */
    override fun getList(): MutableList<ParkingMessage>? {
        val items = mutableListOf<ParkingMessage>()

        // Posts only on a change, because each post triggers the observer, which calls fetch() and
        // lands here again. With an unchanged state no post happens, so the loop stops.
        bluetoothStatus().let { if (it != bluetoothStatusLive.value) bluetoothStatusLive.postValue(it) }
        nfcStatus().let { if (it != nfcStatusLive.value) nfcStatusLive.postValue(it) }
        // Posted unconditionally. Nothing in this class observes these values, so posting cannot
        // trigger a rebuild.
        locationStatusLive.postValue(locationStatus())
        locationPermissionStatusLive.postValue(locationPermissionStatus())
        // A when with subject AccessState.OFF picks the first branch whose status equals OFF, and
        // later checks are not evaluated. For example, a signed-out user with no network sees only
        // accessDisabledItem.
        val badStatus = when (AccessState.OFF) {
            accessEnabledStatus() -> accessDisabledItem
            approvalStatus() -> userApprovalItem
            closedLicenseStatus() -> licensePlateItem
            licensePlateStatus() -> activeLicensePlateItem
            deviceStatus() -> networkItem
            photoStatus() -> photoWarningItem
            else -> null

        }
        badStatus?.let {
            items.add(it)
        }

        // NOT_SUPPORTED never equals OFF, so unsupported radios are skipped. Bluetooth off with
        // missing Android 12 scan or connect permission shows bluetoothAlertItem. Bluetooth off
        // with location OFF shows bluetoothDisabledItem; otherwise Bluetooth off shows
        // bluetoothItem.
        val otherStatus = when (AccessState.OFF) {
            bluetoothStatus() -> when {
                needsBluetoothPermission() -> bluetoothAlertItem
                locationStatus() == AccessState.OFF -> bluetoothDisabledItem
                else -> bluetoothItem
            }
            nfcStatus() -> nfcWarningItem
            gpsStatus() -> gpsItem
            // Reached when Bluetooth, NFC and GPS are not OFF. For example, on Android 12 with
            // Bluetooth on but BLUETOOTH_CONNECT denied, needsBluetoothPermission() is true, so
            // bluetoothWarningItem is chosen.
            locationStatus() -> when {
                needsBluetoothPermission() -> bluetoothWarningItem
                else -> locationItem
            }
            wifiStatus() -> wifiItem
            else -> null
        }
        otherStatus?.let {
            items.add(it)
        }
        return items
    }

    /**
     * Returns NOT_SUPPORTED when BLE access is disabled for this user, the device lacks Bluetooth
     * LE, or no adapter can be obtained. Otherwise it returns ON or OFF from the adapter's enabled
     * state.
     */
    private fun bluetoothStatus(): AccessState {
        if (!isBleAccessEnabled()) return AccessState.NOT_SUPPORTED
        if (!hasBluetoothLe()) return AccessState.NOT_SUPPORTED
        if (getBluetoothAdapter() == null) return AccessState.NOT_SUPPORTED
        return if (getBluetoothAdapter()?.isEnabled == true) AccessState.ON else AccessState.OFF
    }

    /**
     * Differs from locationPermissionStatus() only in also turning OFF when the Android 12
     * Bluetooth permissions are missing. When background location is needed, only
     * ACCESS_BACKGROUND_LOCATION decides the result.
     */
    private fun locationStatus(): AccessState = when {
        bluetoothStatus() == AccessState.NOT_SUPPORTED -> AccessState.NOT_SUPPORTED
        needsBluetoothPermission() -> AccessState.OFF
        !needsBackgroundLocation() && needsLocationPermission() && !hasLocationPermission(BaseApp.instance) -> AccessState.OFF
        needsBackgroundLocation() && !PermissionChecker.isGranted(
            BaseApp.instance,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) -> AccessState.OFF
        else -> AccessState.ON
    }

    private fun locationPermissionStatus(): AccessState = when {
        bluetoothStatus() == AccessState.NOT_SUPPORTED -> AccessState.NOT_SUPPORTED
        !needsBackgroundLocation() && needsLocationPermission() && !hasLocationPermission(BaseApp.instance) -> AccessState.OFF
        needsBackgroundLocation() && !PermissionChecker.isGranted(
            BaseApp.instance,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) -> AccessState.OFF
        else -> AccessState.ON
    }

    /**
     * Checks only the GPS provider, and only when needsLocationPermission() is true. In every
     * other supported case it reports ON.
     */
    private fun gpsStatus(): AccessState = when {
        bluetoothStatus() == AccessState.NOT_SUPPORTED -> AccessState.NOT_SUPPORTED
        needsLocationPermission() -> {
            if ((BaseApp.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            ) AccessState.ON
            else AccessState.OFF
        }
        else -> AccessState.ON
    }

    private fun nfcStatus(): AccessState {
        // A linked brivo provider makes NFC count as ON, whatever the hardware or nfcSupportedLive
        // say.
        if (SignedInUserStore.linkedProviders.any { it == AccessProvider.brivo }) return AccessState.ON
        return when {
            nfcSupportedLive.value == false -> AccessState.NOT_SUPPORTED
            NfcAdapter.getDefaultAdapter(BaseApp.instance)?.isEnabled == true -> AccessState.ON
            else -> AccessState.OFF
        }
    }

    private fun wifiStatus(): AccessState =
        when {
            refreshRequestedLive.value == true && !refreshRequested -> AccessState.OFF
            else -> AccessState.ON
        }

    /**
     * Returns OFF only when all three conditions hold: the site's photo mode equals "required",
     * there is no photo or it has no uuid, and the card list holds a virtual badge. Missing
     * settings count as not required.
     */
    private fun photoStatus(): AccessState {
        val accessPhotoSetting = (siteSettingsRepository.liveData.value as SiteSettingsJson?)
            ?.accessPhoto

        val isPhotoRequired = accessPhotoSetting?.mode == "required"
        val userPhoto = acsUserPhotoRepository.liveData.value as Image?
        val isVirtualBadge =
            SharryAccess.cardListFromApi.value?.any { it.type == BadgeType.virtual } == true

        if (isPhotoRequired && userPhoto?.uuid == null && isVirtualBadge) {
            return AccessState.OFF
        }
        return AccessState.ON
    }

    /**
     * Returns OFF while the user is waiting for manual verification and has not closed the
     * warning.
     */
    private fun approvalStatus() = if (appStateRepository.currentState().authState == UserStatus.MANUAL_VERIFICATION_WAITING && !isWarningClosed(
            FeatureFlag.CLOSED_USER_NOT_APPROVED_WARNING
        )
    ) AccessState.OFF
    else AccessState.ON

    /**
     * Checked first in getList(), so a user who is not authenticated sees only accessDisabledItem
     * from the first group.
     */
    private fun accessEnabledStatus(): AccessState =
        if (!appStateRepository.currentState().authState.isAuthenticated)
            AccessState.OFF
        else
            AccessState.ON

    /**
     * Returns ON when isEspressoPresent() is true or a network is connected. Otherwise the result
     * is OFF.
     */
    private fun deviceStatus(): AccessState =
        if (isEspressoPresent() || isNetworkAvailable(BaseApp.instance)) AccessState.ON
        else AccessState.OFF

    /**
     * Applies only when parking is enabled, the access roles value is true and the user has app
     * parking access. The list must be loaded and empty: a null list yields ON, because
     * null?.isEmpty() is not true.
     */
    private fun closedLicenseStatus() = when {
        settingsRepository.valueState.value?.isParkingEnabled == true && accessRoleRepository.accessRoles.value == true
                && signedInUserRepository.user.value?.permissions?.appParkingAccessEnable == true -> {
            when {
                (parkingRepository.liveData.value as List<*>?)?.isEmpty() == true && !isWarningClosed(
                    FeatureFlag.CLOSED_LICENSE_PLATE_WARNING
                ) -> AccessState.OFF
                else -> AccessState.ON
            }
        }
        else -> AccessState.ON
    }

    /**
     * Uses the same gate as closedLicenseStatus(), but reports OFF when no plate has isDefault ==
     * true, which includes a list that is not yet loaded. Example: an empty list first shows
     * licensePlateItem; once that is closed, the same list shows activeLicensePlateItem until that
     * one is closed too.
     */
    private fun licensePlateStatus(): AccessState {
        val parkingCardList = parkingRepository.liveData.value as List<LicensePlate>?
        when {
            settingsRepository.valueState.value?.isParkingEnabled == true && accessRoleRepository.accessRoles.value == true
                    && signedInUserRepository.user.value?.permissions?.appParkingAccessEnable == true -> {
                when {
                    parkingCardList?.firstOrNull { it.isDefault == true } == null && !isWarningClosed(
                        FeatureFlag.CLOSED_ACTIVE_LICENSE_PLATE_WARNING
                    ) -> return AccessState.OFF
                }
            }
        }
        return AccessState.ON
    }

    /**
     * From Android 10 on, fine location is required. Below that, coarse or fine is enough, and
     * both checks are run.
     */
    private fun hasLocationPermission(context: Context) = if (isAndroid10OrLater())
        PermissionChecker.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    else
        PermissionChecker.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) or
                PermissionChecker.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * A SecurityException is printed and turned into null, which bluetoothStatus() reports as
     * NOT_SUPPORTED.
     */
    private fun getBluetoothAdapter(): BluetoothAdapter? = try {
        (BaseApp.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    } catch (error: SecurityException) {
        error.printStackTrace()
        null
    }

    private fun hasBluetoothLe() =
        BaseApp.instance.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /**
     * BLE access is on when FeatureFlags.isEnabled() is true or one of the five listed providers
     * is linked. Otherwise the stored BLE_MOBILE_ACCESS_ENABLED flag decides.
     */
    fun isBleAccessEnabled() = when {
        FeatureFlags.isEnabled() -> true
        SignedInUserStore.linkedProviders.any {
            it in listOf(
                AccessProvider.salto,
                AccessProvider.biostar,
                AccessProvider.brivo,
                AccessProvider.stid,
                AccessProvider.gallagher,
            )
        } -> true
        else -> appStateRepository.isEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED)
    }

    /**
     * True only on Android 12 or later with BLE access on and either BLUETOOTH_SCAN or
     * BLUETOOTH_CONNECT not granted.
     */
    fun needsBluetoothPermission() =
        isBleAccessEnabled() && isAndroid12OrLater() && (!PermissionChecker.isGranted(
            BaseApp.instance,
            Manifest.permission.BLUETOOTH_SCAN
        ) ||
                !PermissionChecker.isGranted(BaseApp.instance, Manifest.permission.BLUETOOTH_CONNECT))

    /**
     * Branches are checked in order, so a linked brivo provider returns false even when biostar is
     * linked too. Example: a user with only the BLE flag on Android 11 needs background location,
     * while the same user on Android 12 does not.
     */
    fun needsBackgroundLocation(): Boolean {
        return when {
            FeatureFlags.isEnabled() -> isAndroid10OrLater() && !isAndroid12OrLater()
            SignedInUserStore.linkedProviders.any { it == AccessProvider.brivo } -> false
            SignedInUserStore.linkedProviders.any {
                it in listOf(
                    AccessProvider.biostar, AccessProvider.stid, AccessProvider.gallagher
                )
            } -> isAndroid10OrLater()
            appStateRepository.isEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED) && isAndroid10OrLater() && !isAndroid12OrLater() -> true
            else -> false
        }
    }

    /**
     * A linked salto provider is checked first. So salto plus biostar on Android 12 returns false,
     * even though biostar alone would return true.
     */
    fun needsLocationPermission(): Boolean {
        return when {
            FeatureFlags.isEnabled() -> !isAndroid12OrLater()
            SignedInUserStore.linkedProviders.any { it == AccessProvider.salto } -> !isAndroid12OrLater()
            SignedInUserStore.linkedProviders.any {
                it in listOf(
                    AccessProvider.biostar,
                    AccessProvider.brivo,
                    AccessProvider.stid,
                    AccessProvider.gallagher,
                )
            } -> true
            appStateRepository.isEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED) && !isAndroid12OrLater() -> true
            else -> false
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because these settings pages are started from the
     * application context, not from an Activity. The other settings helpers follow the same
     * pattern.
     */
    fun openBluetoothSettings() {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.instance.startActivity(intent)
    }

    fun openNfcSettings() {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.instance.startActivity(intent)
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.instance.startActivity(intent)
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.instance.startActivity(intent)
    }

    private fun openNfcPaymentSettings() {
        val intent = Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.instance.startActivity(intent)
    }

    /**
     * Sets the values directly with setValue rather than postValue, so it must run on the main
     * thread. It does not rebuild the list.
     */
    fun refreshStates() {
        locationStatusLive.value = locationStatus()
        locationPermissionStatusLive.value = locationPermissionStatus()
    }

    /**
     * Computed on each read and returns an AccessState, not a Boolean. It is OFF only when single
     * badge is enabled, plastic status is unknown and the API card list is non-empty.
     */
    val hasVisibleCards
        get() = when {
            settingsRepository.valueState.value?.isSingleBadgeEnabled == true && settingsRepository.valueState.value?.isSingleBadgePlasticUnknown == true && SharryAccess.cardListFromApi.value?.isNotEmpty() == true -> AccessState.OFF
            else -> AccessState.ON
        }

    /**
     * The flag turns wifiStatus() to ON, and fetch() drops wifiItem straight away.
     */
    fun requestRefresh() {
        refreshRequested = true
        fetch()
    }

    companion object {
        /**
         * Looks up a permission name in a name-to-granted map, and a missing key counts as not
         * granted. For example, a map holding only BLUETOOTH_SCAN to true gives false for
         * BLUETOOTH_CONNECT.
         */
        fun Map<String, Boolean>.getPermissionStatus(
            permissionName: String
        ) = entries.find { it.key == permissionName }?.value ?: false
    }

    /**
     * Each state carries the log message types for NFC and Bluetooth. The status observers log the
     * one that matches their radio.
     */
    enum class AccessState(
        val nfcMessage: KibanaMessageType,
        val bleMessage: KibanaMessageType
    ) {
        ON(KibanaMessageType.NfcTurnedOn, KibanaMessageType.BleTurnedOn),
        OFF(KibanaMessageType.NfcTurnedOff, KibanaMessageType.BleTurnedOff),
        NOT_SUPPORTED(KibanaMessageType.NfcIsNotSupported, KibanaMessageType.BleIsNotAllowed)
    }

}
