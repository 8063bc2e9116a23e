package com.mitanix.feature_forum.ui.view

import app.model.NavigationItem

/**
 * Handles click events for forum items in the list.
 * When an item is clicked, it triggers the corresponding action in the ViewModel.
 *
 * @property fragment The parent fragment containing this click handler
 */
internal class ItemClickHandler(private val fragment: ForumListFragment)
    : Function1<NavigationItem, Unit> {

    /**
     * Called when a forum item is clicked.
     *
     * @param item The navigation item representing the clicked forum entry
     */
    override fun invoke(item: NavigationItem) {
        // The view model is read at click time, so it resolves lazily on the first click if it was
        // not needed before.
        fragment.viewModel.onItemClicked(item)
    }
}
