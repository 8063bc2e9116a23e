/*
 * Builds a minimal ListScreen inside a plain FragmentActivity to test when its empty state shows.
 * Items is a paged list model whose every load returns an empty list and counts itself, and Model
 * hands it to the screen. Screen's root is an OfflineScreenView holding the RecyclerView. The test
 * steps the fragment through add, detach, attach and a retry click, checking the notice and the
 * load count at each step.
 */
package com.mitanix.baseapp.ui.view.fragment

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseItemAdapter
import adapter.BaseItemViewHolder
import app.about.awaitMain
import app.model.UserStatus
import app.repository.AppStateRepository
import app.store.PagedListViewModel
import com.ethanhua.skeleton.SkeletonScreen
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ListViewModelEnabled

/**
 * ListScreen's empty state: an empty list shows the screen's offline state (with a retry) only once
 * loading has finished; while the loading flag is still unset (null) or true it does not. The retry
 * hides it and loads the list again.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreenTest {

    class Items : PagedListViewModel<String, String>(null) {
        /**
         * Counts getList calls; the test waits on this to know a load ran, and checks it to prove
         * re-attaching did not load again.
         */
        var loads = 0
        override fun getList(): MutableList<String> = mutableListOf<String>().also { loads++ }
        override fun getGuests(): MutableList<String>? = null
    }

    class Model(override val listLiveData: Items) : ViewModel(), ProgressViewModel, ListViewModelEnabled<String> {
        private val progress = MutableLiveData(false)
        override fun getProgressData() = progress
    }

    class Screen(override val viewModel: Model) : Fragment(), ListScreen {
        /**
         * Items compare by value for both identity and contents, which is enough for a list that
         * always stays empty.
         */
        override val adapter = object : BaseItemAdapter<String>(object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }) {
            // Every row gets a bare TextView holder; with the list always empty, none is ever
            // bound.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<String> =
                EmptyViewHolder(TextView(parent.context))
        }
        override val loader: SkeletonScreen? = null
        override val isBusy = false
        /**
         * Follows the fragment's current view, so this is null before onCreateView and after the
         * view is destroyed.
         */
        override val hostView: View? get() = view
        override fun getItemInfo(position: Int): Pair<*, *>? = null
        override fun setLoadingEnabled(enabled: Boolean) = Unit

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            OfflineScreenView(inflater.context).apply {
                addView(RecyclerView(context).apply { id = R.id.recyclerView })
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Retry is enabled here because the test later clicks the offline screen's retry
            // button.
            initOfflineScreen(viewLifecycleOwner, retryEnabled = true)
            initListScreen(showToolbar = false)
            startPostponedEnterTransition()
        }
    }

    @Test
    fun emptyStateShowsOnlyOnceLoadingHasFinished() {
        RuntimeEnvironment.getApplication() // the app, with its Koin, starts on first use
        // A verified user, so the offline view's log-in and verify notices do not take the empty
        // state's place.
        GlobalContext.get().get<AppStateRepository>().updateState(AppState(authState = UserStatus.VERIFIED))
        val items = Items()
        val screen = Screen(Model(items))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Reads the notice flag from the fragment's current root; requireView throws if the view
        // is gone.
        fun notice() = (screen.requireView() as OfflineScreenView).isNoticeVisible

        // No items yet and the loading flag still unset: no empty state.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertFalse(notice())

        // The first load comes back empty; the list arrives while loading is still set.
        awaitMain { items.loads == 1 && items.loadingState.value == false }
        assertFalse(notice())

        // The screen comes back to the loaded empty list: now it is empty with loading finished.
        activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        // Idling lets the rebuilt view's observers receive the stored list and loading state.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice())
        // Still one load: coming back reused the held list instead of fetching it again.
        assertEquals(1, items.loads)

        // Retry hides the empty state and loads the list again.
        screen.requireView().findViewById<View>(R.id.offlineScreenRetry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notice())
        // The reload completes after the click, so it is awaited rather than asserted at once.
        awaitMain { items.loads == 2 }
    }
}
