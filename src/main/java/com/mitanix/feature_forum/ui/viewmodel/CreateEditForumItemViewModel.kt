/*
 * Backs a screen that either creates a new forum item or edits an existing one, and save() picks
 * between the two by the id in editForumItemArguments. When both the id and the type are non-null,
 * onCreate builds a ForumItemSource through Koin and observes it to prefill the title, description
 * and images, and onResume asks it to fetch again. The text callbacks store what the user types,
 * clear that field's error and set dirtyFlag. Each use case reports back through a callback that
 * posts a field error, shows a toast or closes the editor.
 */
package com.mitanix.feature_forum.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import forum.comment.paging.ForumItemSource
import images.ImageAttachable
import app.store.SingleEventLiveData
import app.forum.ForumItem
import app.forum.ForumItemType
import app.navigation.ForumNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import refresh.Refreshable
import strings.ForumStrings
import app.util.ToastUtil
import app.forum2.ForumEditAction
import app.forum2.ForumItemCreator
import util.Nullables.invokeIfBothNotNull

class CreateEditForumItemViewModel(
    private var editForumItemArguments: Pair<Long?, ForumItemType?>,
    private val forumNavigator: ForumNavigator,
    private val createForumItemUseCase: ForumItemCreator,
    private val editForumItemUseCase: ForumEditAction,
) : ViewModel(), ProgressViewModel, ImageAttachable, Refreshable, KoinComponent {
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
    override val eventChannel = SingleEventLiveData()
    /**
     * Stays null unless onCreate finds both an id and a type in the arguments.
     */
    private var itemDetailSource: ForumItemSource? = null
    override var selectedImage: Image? = null
    /**
     * Null means the field was never filled, and the prefill in onCreate depends on that; any
     * posted text, even an empty one, blocks the prefill.
     */
    val titleText = MutableLiveData<String?>(null)
    val descriptionText = MutableLiveData<String?>(null)
    /**
     * Holds a ForumStrings value while an error is shown, or null when there is none.
     */
    val titleError = MutableLiveData<Int?>()
    val descriptionError = MutableLiveData<Int?>()
    /**
     * The prefill changes this list in place and then posts the same list again, so emptyState and
     * other observers see the change.
     */
    override val imagesLiveData = MutableLiveData(mutableListOf<Image>())
    override val emptyState = imagesLiveData.map { it.isEmpty() }
    override val navigationEvents = eventChannel
    override val dirtyFlag = MutableLiveData(false)
    val forumItemType = MutableLiveData(ForumItemType.POST)

    /**
     * Old errors are cleared at once, before the call. The callback results use postValue, so they
     * can arrive on any thread. Images without a uri are dropped from the input.
     */
    private fun createItem(type: ForumItemType) {
        titleError.value = null
        descriptionError.value = null
        createForumItemUseCase.execute(
            input = ForumItemCreator.Input(
                type,
                title = titleText.value.orEmpty(),
                description = descriptionText.value.orEmpty(),
                images = imagesLiveData.value?.mapNotNull { it.uri },
            ), callback = {
                when (it) {
                    is ForumItemCreator.CreateResult.EmptyTitle -> titleError.postValue(
                        ForumStrings.titleRequired
                    )

                    is ForumItemCreator.CreateResult.EmptyDescription -> descriptionError.postValue(
                        ForumStrings.descriptionRequired
                    )
                    is ForumItemCreator.CreateResult.Error -> ToastUtil.INSTANCE.show(
                        it.exception.message ?: "error", null
                    )

                    is ForumItemCreator.CreateResult.ConnectionFailed ->
                        ToastUtil.INSTANCE.showRes(ForumStrings.noConnection, null)
                    is ForumItemCreator.CreateResult.Success -> forumNavigator.closeEditor()
                }
            })
    }

    /**
     * Needs both the id and the type in editForumItemArguments to be non-null, or the !! throws.
     * Unlike createItem, it passes the image list unchanged.
     */
    private fun updateItem() {
        titleError.value = null
        descriptionError.value = null
        editForumItemUseCase.execute(
            input = ForumEditAction.Input(
                itemId = editForumItemArguments.first!!,
                type = editForumItemArguments.second!!,
                title = titleText.value.orEmpty(),
                description = descriptionText.value.orEmpty(),
                images = imagesLiveData.value
            ),
            callback = {
                when (it) {
                    is ForumEditAction.Result.EmptyTitle -> titleError.postValue(
                        ForumStrings.titleRequired
                    )

                    is ForumEditAction.Result.EmptyDescription -> descriptionError.postValue(
                        ForumStrings.descriptionRequired
                    )
                    is ForumEditAction.Result.Error -> ToastUtil.INSTANCE.show(it.exception.message ?: "error", null)
                    is ForumEditAction.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(ForumStrings.noConnection, null)
                    is ForumEditAction.Result.Success -> forumNavigator.closeEditor()
                }
            })
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<ProgressViewModel>.onCreate(owner)
        super<Refreshable>.onCreate(owner)
        mergeProgress(createForumItemUseCase.state, editForumItemUseCase.state)
        // Only null is checked here, so a pair such as (0, POST) still gets a source.
        itemDetailSource = invokeIfBothNotNull(editForumItemArguments.first, editForumItemArguments.second) { id, it ->
            getKoin().get<ForumItemSource> { parametersOf(it, id) }
        }
        // The title and description are prefilled only while they hold no text yet, so text the
        // user has already typed is kept.
        itemDetailSource?.liveData?.map { it as ForumItem }?.observe(owner) {
            if (titleText.value == null) titleText.postValue(it.title)
            if (descriptionText.value == null) descriptionText.postValue(it.text)
            // Prefill the item's images only while no images are present yet
            if (imagesLiveData.value?.isEmpty() == true) {
                // Images whose image value is null are skipped, and nothing is posted when the
                // item has no image list. For example, an empty current list plus two item images,
                // one with a null image, ends with one image.
                it.images?.mapNotNull { it.image }?.let { newImages ->
                    imagesLiveData.postValue(imagesLiveData.value?.also { currentList ->
                        currentList.addAll(newImages)
                    })
                }
            }

        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // Fetches again on every resume. The null and empty checks in the observer keep this from
        // overwriting the user's edits.
        itemDetailSource?.fetch()
    }

    fun getEditArguments() = editForumItemArguments

    fun save() {
        // Only an id of exactly 0 creates. Any other id, including null, goes to updateItem. For
        // example, (0, null) creates an item of forumItemType's type, and (42, POST) edits item
        // 42.
        if (editForumItemArguments.first == 0L) {
            createItem(forumItemType.value ?: ForumItemType.POST)
        } else {
            updateItem()
        }
    }

    /**
     * Only the full text is used. It replaces the stored description, clears the description error
     * and marks the form dirty.
     */
    fun onDescriptionChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        descriptionText.postValue(text.toString())
        descriptionError.postValue(null)
        dirtyFlag.postValue(true)
    }

    /**
     * Same as onDescriptionChanged, but for the title and its error.
     */
    fun onTitleChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        titleText.postValue(text.toString())
        titleError.postValue(null)
        dirtyFlag.postValue(true)
    }
}
