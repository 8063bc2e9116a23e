/*
 * Builds the forum create/edit view model from an item id and type read from the Bundle passed as
 * the first Koin parameter, plus scoped navigation, creation and edit dependencies.
 */
package app.di.viewmodel

import android.os.Bundle
import app.forum.ForumItemType
import app.forum2.ForumEditAction
import app.forum2.ForumItemCreator
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel
import app.navigation.ForumNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateEditForumItemViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): CreateEditForumItemViewModel {
        val (savedStateHandle: Bundle?) = koinParams
        // Null only when no Bundle was passed; a Bundle without the key gives 0.
        val forumItemId = savedStateHandle?.getLong("forumItemId")
        // Null when no type string is present; an unrecognised name makes valueOf throw.
        val forumItemType = savedStateHandle?.getString("forumItemType")?.let(ForumItemType::valueOf)
        return CreateEditForumItemViewModel(
            forumItemId to forumItemType,
            koinScope.get<ForumNavigator>(),
            koinScope.get<ForumItemCreator>(),
            koinScope.get<ForumEditAction>()
        )
    }
}
