/*
 * Builds the forum list view model from an optional Bundle. The screen type sets both the view
 * model's mode and the list loader qualifier, and a single-page flag is passed through.
 */
package app.di.viewmodel

import android.os.Bundle
import app.forum.ForumScreen
import com.mitanix.feature_forum.ui.viewmodel.ForumListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stream.StreamListLoader
import org.koin.core.qualifier.named

object ForumListViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): ForumListViewModel {
        val bundle = parameters.elementAt<Bundle?>(0, Bundle::class)
        val typeName = bundle?.getString("forumListType")
        // A name matching no ForumScreen constant makes valueOf throw rather than fall back; only
        // a null bundle or an absent key gives FORUM_ALL.
        val forumListType = typeName?.let { ForumScreen.valueOf(it) } ?: ForumScreen.FORUM_ALL
        // Bundle.getBoolean gives false for an absent key, so a null bundle and a missing flag
        // both mean false.
        val singlePage = bundle?.getBoolean("singlePage") ?: false

        // The loader qualifier is the name of the resolved screen type, so a bundle without
        // "forumListType" uses the FORUM_ALL loader.
        val streamListLoader = scope.get<StreamListLoader>(
            qualifier = named(forumListType.name)
        )
        return ForumListViewModel(
            forumListType = forumListType,
            singlePage = singlePage,
            listRepository = streamListLoader,
            navigator = scope.get(),
            firebaseAnalytics = scope.get()
        )
    }
}
