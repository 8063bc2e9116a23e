/*
 * Shows the tutorial layout through BaseFragment, which receives the layout id and binding type.
 * This fragment only adds the screen name and a Koin-provided view model.
 */
package com.mitanix.feature_tutorial.ui.fragment

import analytics.ScreenName
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_tutorial.R
import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.TutorialScreen
import ui.binding.tutorial.NewTutorialBinding

/**
 * The newer tutorial (destination 4): its binding shows the build's feature icons and texts, and its
 * next button finishes the tutorial through the view model.
 */
class NewTutorialFragment : BaseFragment<NewTutorialBinding>(R.layout.new_tutorial_fragment) {

    override val screenName: ScreenName = TutorialScreen.Overview

    /**
     * Koin creates the view model lazily on first access and keeps it for the fragment's lifetime.
     */
    override val viewModel: NewTutorialViewModel by viewModel()
}
