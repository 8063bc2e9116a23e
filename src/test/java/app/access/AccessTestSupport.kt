package app.access

import android.os.Looper
import app.licenseplate.LicensePlateView
import app.model.UserStatus
import app.model2.LicensePlate
import app.model2.ParkingReservation
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf

/** Signs user-1 in on the app's graph and waits until the user is loaded from the backend. */
fun Koin.signIn(): SignedInUserStore {
    val appState = get<AppStateRepository>()
    appState.updateState(
        appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
    )
    val user = get<SignedInUserStore>()
    user.fetch()
    await { user.valueState.value?.company != null }
    return user
}

fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Stands in for the shell's AppNavigator (not in yet) as the access screens' navigator. */
class RecordingAccessNavigator : LicensePlateView {
    val calls = mutableListOf<String>()
    override fun hideProgress() { calls += "hideProgress" }
    override fun showLoading() { calls += "showLoading" }
    override fun showError() { calls += "showError" }
    override fun onCardFormatLoaded(format: CardFormatNewJson) { calls += "loaded ${format.id}" }
    override fun onCardFormatCreated(format: CardFormatNewJson) { calls += "created ${format.id}" }
    override fun onCardFormatUpdated(format: CardFormatNewJson) { calls += "updated ${format.id}" }
    override fun onCardFormatSaved(format: CardFormatNewJson) { calls += "saved ${format.id}" }
    override fun navigateBack() { calls += "back" }
    override fun showLicensePlateList(newItem: ParkingReservation?) { calls += "plates" }
    override fun onLicensePlateSelected(item: ParkingReservation) { calls += "selected ${item.uuid}" }
    override fun actionFromAccessToAddLicensePlateDialog(licensePlate: LicensePlate?, canAdd: Boolean) {
        calls += "addPlate ${licensePlate?.uuid} $canAdd"
    }
}
