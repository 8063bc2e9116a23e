/*
 * View model for one canteen's detail screen. Most of its LiveData is derived from the
 * repository's canteen: the chosen menu list, the flags for phone, location and url, and the
 * rendered annotation. The canteenLiveData transform also writes lunchMenuState and points the
 * custom-link repository at the canteen's uuid. addPhotoToMenu updates lunchMenuState first and
 * then queues the upload through PhotoUploadViewModel and WorkManager. On each resume it refreshes
 * the canteen and logs an Open event.
 */
package com.mitanix.feature_canteen.ui.viewmodel

import androidx.work.WorkManager
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_canteen.domain.entity.LunchMenu
import constants.CanteenIds
import app.result.Result
import app.repository.CustomLinksRepository
import navigation.CanteenNavigator
import io.noties.markwon.Markwon
import repository.LongIdRecord
import tracking.AnalyticsAction
import tracking.AnalyticsScreen
import tracking.AnalyticsTarget
import tracking.NotificationConfigRepository
import app.network.api.PhotoUploadApi
import app.auth2.PhotoUploadViewModel

class CanteenDetailViewModel(
    private val canteenRepository: LongIdRecord,
    private val uploadImageUseCase: PhotoUploadViewModel,
    private val workManager: WorkManager,
    private val customLinkFilterRepository: CustomLinksRepository,
    val navigator: CanteenNavigator,
    private val firebaseAnalytics: FirebaseAnalytics,
    markdown: Markwon,
): ViewModel(),
    ProgressViewModel {

    private val loadingState = MutableLiveData(false)
    override fun getProgressData() = loadingState
    /**
     * Drops the UUID keys and keeps the values in map iteration order. For example, {7: {u1: "a",
     * u2: "b"}} becomes {7: ["a", "b"]}.
     */
    val lunchMenuSource = uploadImageUseCase.uploads
        .map { it.flattenLinkMap() }
    /**
     * LiveData.map runs this lambda only while the result has an active observer, which is after
     * construction, so lunchMenuState, declared further down, is already set when the lambda
     * writes it.
     */
    val canteenLiveData = canteenRepository.canteen
        .map { canteen ->
            // Lunch menus win over the other menus; empty lists count as missing.
            val menu = canteen?.todayLunchMenus
                ?.takeIf { it.isNotEmpty() }
                ?: canteen?.permanentMenus
                    ?.takeIf { it.isNotEmpty() }
                ?: emptyList()
            lunchMenuState.value = menu
            // Runs on every emission, so linkLiveData follows the canteen currently shown.
            canteen?.uuid?.let { customLinkFilterRepository.setTargetUuid(it) }
            canteen
        }

    val linkLiveData = customLinkFilterRepository.liveData
    /**
     * Emits null when there is no canteen or it has no annotation.
     */
    val markdownLiveData = canteenRepository.canteen
        .map { canteen -> canteen?.annotation?.let { markdown.toMarkdown(it) } }

    private fun Map<Long, Map<java.util.UUID, String>>.flattenLinkMap(): Map<Long, List<String>> {
        val result: MutableMap<Long, List<String>> = mutableMapOf()
        for (entry in this) {
            val srcMap = entry.value
            val newList = ArrayList<String>(srcMap.size)
            for ((_, value) in srcMap) {
                newList.add((value))
            }
            result.put(entry.key, newList)
        }
        return result
    }
    val lunchMenuState = MutableLiveData<List<LunchMenu>>()

    /**
     * Long.MIN_VALUE means nothing is selected.
     */
    var selectedItemId: Long = Long.MIN_VALUE
        private set

    /**
     * Each of these three flags is true only for a non-blank field; a null canteen gives false.
     */
    val titleLiveData = this.canteenLiveData.map { it?.phone?.isNotBlank() == true }
    val imageLiveData = this.canteenLiveData.map { it?.location?.isNotBlank() == true }
    val linkPresence = this.canteenLiveData.map { it?.url?.isNotBlank() == true }
    /**
     * Read once, when the view model is constructed.
     */
    val canteenTitle: String = App.instance.getString(CanteenIds.canteenTitle)

    init {
        // Passes the loading states of the canteen and link repositories to mergeProgress.
        this.mergeProgress(
            canteenRepository.loading,
            customLinkFilterRepository.loadingState
        )
    }

    fun openWebView(webView: String) {
        navigator.openWebView(webView)
    }

    /**
     * lunchMenu must be present in the current lunchMenuState, or indexOf returns -1 and the
     * lookup throws. When lunchMenuState has no value, an empty list is published.
     */
    fun addPhotoToMenu(lunchMenu: LunchMenu, photoUri: String) {
        val newLunchMenuList = ArrayList<LunchMenu>()
        val newImage = Image(uri = photoUri)

        lunchMenuState.value?.let { currentMenuList ->
            newLunchMenuList.addAll(currentMenuList)
            val menuItemToUpdate = newLunchMenuList[newLunchMenuList.indexOf(lunchMenu)]
            val updatedImageList = mutableListOf<Image>()
            updatedImageList.add(newImage)
            // The new photo goes first. For example, existing images [a, b] become [new, a, b].
            updatedImageList.addAll(lunchMenu.images.orEmpty())
            menuItemToUpdate.images = updatedImageList
        }
        // A new list instance is assigned so that observers receive a fresh value.
        lunchMenuState.value = newLunchMenuList

        // Only the new image is uploaded, and the completion callback does nothing.
        uploadImageUseCase.execute(
            PhotoUploadViewModel.Input(
                id = lunchMenu.id,
                images = listOf(newImage),
                target = PhotoUploadApi.ReportTargetType.CANTEEN_LUNCH_MENU,
                workManager = workManager,
            )
        ) { }
    }

    fun trackAction(action: AnalyticsAction) {
        firebaseAnalytics.logAction(
            contentId = canteenLiveData.value?.id?.toString(),
            actionName = action,
            screen = AnalyticsScreen.Canteen,
            target = AnalyticsTarget.Canteen,
            navigationSource = NotificationConfigRepository.Detail,
        )
    }

    // Choosing the already selected item clears the selection.
    fun toggleSelectedItem(itemId: Long): Long {
        // Only a positive id can be deselected. With 5 selected, toggling 5 gives MIN_VALUE;
        // toggling 3 gives 3.
        selectedItemId = if (selectedItemId > 0 && selectedItemId == itemId) {
            Long.MIN_VALUE
        } else {
            itemId
        }
        return selectedItemId
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        canteenRepository.refresh()

        // contentId is read before refresh returns, so on the first resume it may still be null.
        firebaseAnalytics.logAction(
            eventResult = Result.Success.INSTANCE,
            contentId = canteenLiveData.value?.id?.toString(),
            actionName = AnalyticsAction.Open,
            screen = AnalyticsScreen.Canteen,
            target = AnalyticsTarget.Canteen,
            navigationSource = NotificationConfigRepository.Detail,
        )
    }

}
