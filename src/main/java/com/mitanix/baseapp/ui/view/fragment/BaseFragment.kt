/*
 * Base for data-bound screens that log analytics and pass loading state up to their activity.
 * Widget events from any fragment gather in one shared map through addPendingEvent. Whichever
 * fragment pauses next logs them all under its own screenName and then empties the map. onResume
 * logs a screen view unless shouldTrackScreen is false, and progressData changes go to the hosting
 * BaseActivity's progress indicator.
 */
package com.mitanix.baseapp.ui.view.fragment

import analytics.ImpressionAction
import analytics.ModuleEventName
import analytics.ModuleImpressionName
import analytics.ScreenName
import analytics.ScreenViewName
import analytics.logEvent
import analytics.widgetEvent
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.base.BaseActivity
import res.ViewIds
import widget.WidgetType
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import databinding.BR
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.koin.android.ext.android.inject

abstract class BaseFragment<DATA_BINDING : ViewDataBinding>(
    private val layoutId: Int,
) : Fragment(), LifecycleObserver {

    companion object {
        // Widget events collected per widget; logged and cleared when a fragment pauses
        private val pendingEvents: MutableMap<WidgetType, MutableList<Any>> = mutableMapOf()

        fun addPendingEvent(key: WidgetType, value: Any) {
            // Each value is recorded at most once per widget type. For example, adding (A, 1),
            // then (A, 1), then (A, 2) leaves A mapped to [1, 2].
            value.takeIf { !pendingEvents.containsKey(key) || pendingEvents[key]?.contains(value)?.not() == true }
                ?.let {
                    pendingEvents[key] =
                        pendingEvents[key]?.also { it += value } ?: mutableListOf(value)
                }
        }
    }

    /**
     * Subclasses set this to false to skip the screen-view event in onResume.
     */
    open val shouldTrackScreen: Boolean = true

    lateinit var binding: DATA_BINDING
    private lateinit var rootView: View
    abstract val viewModel: ProgressViewModel
    abstract val screenName: ScreenName

    val analytics: FirebaseAnalytics by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as DATA_BINDING
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        rootView = binding.root

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Widget types whose widgetEvent() returns null log nothing, but their entries are still
        // removed by the clear below.
        pendingEvents.forEach { (widgetType, events) ->
            widgetType.widgetEvent()?.let { (widgetContext, action) ->
                events.forEach { id ->
                    analytics.logEvent(
                        if (action is ImpressionAction) ModuleImpressionName.instance else ModuleEventName.instance,
                        screenName,
                        bundleOf(
                            "action" to action.name,
                            "context" to widgetContext,
                            "id" to if (id != 0L) id.toString() else null
                        )
                    )
                }
            }
        }
        pendingEvents.clear()
    }

    override fun onResume() {
        super.onResume()
        if (shouldTrackScreen) {
            analytics.logEvent(
                ScreenViewName.instance,
                screenName,
                bundleOf("screen_class" to screenName.name)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(this)
        lifecycle.addObserver(viewModel)

        observeLoadingState()

        // LinkMovementMethod makes links in the optional linkText view respond to taps.
        view.findViewById<TextView>(ViewIds.linkText)?.run {
            movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
    }

    private fun observeLoadingState() {
        viewModel.progressData.observe(viewLifecycleOwner) { loading ->
            loading ?: return@observe
            (requireActivity() as? BaseActivity)?.setProgressVisible(loading)
        }
    }
}
