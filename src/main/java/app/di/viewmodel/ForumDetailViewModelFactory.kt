/*
 * Builds the forum detail view model, choosing the item to show from the screen arguments or,
 * failing that, from deep link extras held in the same Bundle. The chosen id and type go to the
 * view model and, as Koin parameters, to the item source and comment pager. The type also names
 * one of the two stream loaders and picks the link category for the custom links repository.
 */
package app.di.viewmodel

import android.os.Bundle
import app.forum.ForumItemType
import app.forum2.CreateCommentAction
import app.forum2.ForumItemAction
import app.forum2.ForumItemDeleter
import app.forum2.MarketEndAction
import app.forum2.SpecialOfferRedeemAction
import app.navigation2.DeepLinkHelper
import app.repository.CustomLinksRepository
import app.repository.SignedInUserStore
import app.navigation.ForumNavigator
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import forum.comment.paging.ForumCommentPager
import forum.comment.paging.ForumItemSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session.UserSession
import stream.StreamListLoader

internal object ForumDetailViewModelFactory {
    fun create(koinScope: Scope, params: ParametersHolder): ForumDetailViewModel {
        // With no Bundle, both lookups below short-circuit to their defaults, id 0 and type NEWS.
        // Example: arguments without an id give 0 from getLong, which takeIf rejects, so deep link
        // extras holding 42 yield 42.
        val (savedStateHandle: Bundle?) = params
        // Falls back to the deep link extras when the arguments carry no positive id or no type
        val forumItemId = savedStateHandle?.getLong("forumItemId")?.takeIf { it > 0 }
            ?: savedStateHandle?.let { DeepLinkHelper.instance.getDeepLinkExtras(it)?.getLong("forumItemId") }?.takeIf { it > 0 }
            ?: 0L
        // The type follows the same order as the id but with no validity check: argument string,
        // then deep link string, then NEWS. An unrecognised name makes valueOf throw.
        val forumItemType = (savedStateHandle?.getString("forumItemType")
            ?: savedStateHandle?.let { DeepLinkHelper.instance.getDeepLinkExtras(it)?.getString("forumItemType") })
            ?.let(ForumItemType::valueOf) ?: ForumItemType.NEWS
        return ForumDetailViewModel(
            forumItemId,
            forumItemType,
            koinScope.get<ForumItemSource> { parametersOf(forumItemType, forumItemId) },
            koinScope.get<ForumCommentPager> { parametersOf(forumItemType, forumItemId) },
            koinScope.get<StreamListLoader>(named(forumItemType.streamKey().toString())),
            koinScope.get<StreamListLoader>(named("FORUM_ALL")),
            koinScope.get<ForumNavigator>(),
            koinScope.get<SignedInUserStore>(),
            koinScope.get<ForumItemDeleter>(),
            koinScope.get<SpecialOfferRedeemAction>(),
            koinScope.get<MarketEndAction>(),
            koinScope.get<CreateCommentAction>(),
            koinScope.get<ForumItemAction>(),
            koinScope.get<FirebaseAnalytics>(),
            koinScope.get<CustomLinksRepository> {
                // Only news and special offers map to a link category; every other type passes
                // null as the repository's parameter.
                parametersOf(when (forumItemType) {
                    ForumItemType.NEWS -> "news"
                    ForumItemType.SPECIAL_OFFER -> "offer"
                    else -> null
                })
            },
            koinScope.get<UserSession>(),
        )
    }
}
