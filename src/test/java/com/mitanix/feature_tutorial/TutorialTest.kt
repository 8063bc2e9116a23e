/*
 * Runs the app signed out through AppRun and follows the tutorial. The first test takes the tour
 * across the pager's two feature pages, then checks the finished state in both the live app state
 * and its cached copy. The second empties the tutorial modules in the stub backend's settings. It
 * then sends the activity through pause, stop, restart and resume, so the settings load again and
 * the tutorial finishes with no pages.
 */
package com.mitanix.feature_tutorial

import adapters.TutorialPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import app.model.CompletionState
import app.repository.AppStateRepository
import app.settings.SettingsRepository
import app.shell.AppRun
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tutorial.TutorialFeature

/** A first start offers the tour through the site's tutorial features; finished, it stays finished and leads to sign in. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun aFirstStartOffersTheTourThroughTheSiteFeaturesThenSignIn() = AppRun(signedIn = false).use { app ->
        app.awaitDestination(82)
        app.await("the tour") { "Take the tour" in app.texts() }
        app.tap("Take the tour")
        val pager = app.view(R.id.pager) as ViewPager2
        // One page per feature in the adapter's items, in this order.
        assertEquals(listOf(TutorialFeature.TUTORIAL_ACCESS, TutorialFeature.TUTORIAL_PARKING), (pager.adapter as TutorialPagerAdapter).items)
        app.tap(R.id.nextButton)
        // Waiting for the second page first means the next tap ends the tour instead of turning a
        // page.
        app.await("the second page") { pager.currentItem == 1 }
        app.tap(R.id.nextButton)
        app.awaitDestination(5)
        val state = GlobalContext.get().get<AppStateRepository>()
        assertEquals(CompletionState.FINISHED, state.currentState().tutorialState)
        // readCached returns the stored copy, so this checks the state was written out, not only
        // held in memory.
        assertEquals(CompletionState.FINISHED, (state.readCached() as AppState?)?.tutorialState)
    }

    @Test
    fun aSiteWithoutTutorialFeaturesFinishesTheTutorialAtOnce() = AppRun(signedIn = false).use { app ->
        app.awaitDestination(82)
        // The settings have loaded and no load runs: one that runs while they change answers the
        // old settings, and the settings' retry() starts no second load beside it.
        val settings = GlobalContext.get().get<SettingsRepository>()
        app.await("the tour, no settings load running") { "Take the tour" in app.texts() && settings.isLoading.value == false }
        // The backend's stored settings map is edited in place; the next settings load answers
        // with no tutorial features.
        @Suppress("UNCHECKED_CAST")
        val modules = ((app.backend.get("settings") as Map<String, Any?>)["data"] as Map<String, Any?>)["modules"] as MutableMap<String, Any?>
        modules["tutorial"] = emptyMap<String, Boolean>()
        // Back in the app, the tutorial loads the settings again.
        app.controller.pause().stop().restart().resume()
        app.awaitDestination(5)
    }
}
