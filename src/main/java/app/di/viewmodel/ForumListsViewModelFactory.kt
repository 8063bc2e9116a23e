/*
 * Builds the forum lists view model from two optional screen arguments, a just-created flag and an
 * item type, plus scoped dependencies. The navigator is imported under the alias ForumRepository.
 */
package app.di.viewmodel

import android.os.Bundle
import app.forum.ForumItemType
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_forum.ui.viewmodel.ForumListsViewModel
import app.navigation.ForumNavigator as ForumRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForumListsViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): ForumListsViewModel {
        val (savedStateHandle: Bundle?) = koinParams
        // False when no Bundle is passed or the key is absent.
        val forumItemCreated = savedStateHandle?.getBoolean("forumItemCreated") ?: false
        // Null when no type is given; an unrecognised name makes valueOf throw.
        val forumItemType = savedStateHandle?.getString("forumItemType")?.let(ForumItemType::valueOf)
        return ForumListsViewModel(
            forumItemCreated,
            forumItemType,
            koinScope.get<ForumRepository>(),
            koinScope.get<AppStateRepository>(),
            koinScope.get<SignedInUserStore>(),
            koinScope.get<SettingsRepository>(),
            koinScope.get<FirebaseAnalytics>()
        )
    }
}
