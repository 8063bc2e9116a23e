package com.mitanix.feature_tutorial

import android.os.Looper
import adapters.TutorialPagerAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.auth.SignInTest
import app.model.CompletionState
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.feature_tutorial.ui.fragment.SwpTutorialFragment
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import navigation.TutorialNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import tutorial.TutorialFeature

/** J1: the onboarding tutorial screen pages through the site's tutorial features and, finished, stays finished. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private lateinit var backend: StubBackend
    /** The shell's navigator (AppNavigator, part P9) stands in as a count of its calls. */
    private val navigation = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        SignInTest.startApp()
        loadKoinModules(module {
            single<TutorialNavigator> {
                object : TutorialNavigator {
                    override fun openHome() { navigation += "openHome" }
                    override fun finishNavigation() { navigation += "finishNavigation" }
                }
            }
        })
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theTutorialScreenPagesThroughTheSiteFeaturesAndIsFinishedOnce() {
        val appState = GlobalContext.get().get<AppStateRepository>()
        assertEquals(CompletionState.DEFAULT, appState.currentState().tutorialState)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SwpTutorialFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = fragment.binding
        await { fragment.viewModel.shouldShowTutorial() }

        binding.titleText.performClick()
        val pages = binding.pager.adapter as TutorialPagerAdapter
        assertEquals(listOf(TutorialFeature.TUTORIAL_ACCESS, TutorialFeature.TUTORIAL_PARKING), pages.items)
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
        binding.nextButton.performClick()
        await { binding.pager.currentItem == 1 }
        binding.nextButton.performClick()
        await { "finishNavigation" in navigation }
        assertEquals(CompletionState.FINISHED, appState.currentState().tutorialState)
        assertEquals(CompletionState.FINISHED, (appState.readCached() as AppState?)?.tutorialState)
        assertEquals(listOf("finishNavigation"), navigation)
    }

    @Test
    fun aSiteWithoutTutorialFeaturesFinishesTheTutorialAtOnce() {
        @Suppress("UNCHECKED_CAST")
        val modules = ((backend.get("settings") as Map<String, Any?>)["data"] as Map<String, Any?>)["modules"] as MutableMap<String, Any?>
        modules["tutorial"] = emptyMap<String, Boolean>()
        val viewModel = GlobalContext.get().get<TutorialViewModel>()
        viewModel.tutorialFeatures.observeForever { }

        viewModel.refreshSettings()
        await { "finishNavigation" in navigation }
        assertEquals(CompletionState.FINISHED, GlobalContext.get().get<AppStateRepository>().currentState().tutorialState)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
