/*
 * Base for data-bound dialogs that show a shared progress indicator and snackbars. onCreateView
 * inflates the layout, binds the subclass's viewModel and starts watching its progressData to show
 * or hide the progress views. onViewCreated then styles the dialog window, registers the fragment
 * and its view model as lifecycle observers, and turns messages from ToastUtil's queue into
 * snackbars inside the dialog. Each onResume logs a screen view under screenName.
 */
package com.mitanix.baseapp.ui.view.fragment

import analytics.ScreenName
import analytics.ScreenViewName
import analytics.logEvent
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import res.Colors
import res.StyleRes
import res.ViewIds
import app.theme.ThemeColors
import app.util.ToastUtil
import extensions.hide
import extensions.show
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import databinding.BR
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * layoutId must name a data-binding layout whose generated binding class is DATA_BINDING, or the
 * cast in onCreateView fails.
 */
abstract class BaseDialogFragment<DATA_BINDING : ViewDataBinding>(
    private val layoutId: Int,
) : AppCompatDialogFragment(), LifecycleObserver {

    lateinit var binding: DATA_BINDING
    private lateinit var rootView: View
    abstract val viewModel: ProgressViewModel
    abstract val screenName: ScreenName

    val analytics: FirebaseAnalytics by inject()

    /**
     * Starts as the shared dialog background color; subclasses change the window color by
     * overriding getBackgroundColorRes rather than this field.
     */
    private var backgroundColorResId: Int = Colors.dialogBackground
    open fun getBackgroundColorRes(): Int = backgroundColorResId
    /**
     * Has effect only once the dialog exists, since a null dialog or window makes this a no-op.
     */
    fun setWindowBackground(colorResId: Int) {
        dialog?.window?.setBackgroundDrawableResource(colorResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as DATA_BINDING
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes the view model to the layout's viewModel variable, so layout expressions can
        // read progressData and other view-model state directly.
        binding.setVariable(BR.viewModel, viewModel)
        rootView = binding.root
        // Runs here, before onViewCreated, so loading updates begin as soon as the view exists.
        observeLoading()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(
            ScreenViewName.instance,
            screenName,
            bundleOf("screen_class" to screenName.name)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window animation and background are applied only when the fragment is shown as a
        // dialog with a window.
        dialog?.window?.let { window ->
            window.attributes?.windowAnimations = StyleRes.dialogAnimation
            setWindowBackground(getBackgroundColorRes())
        }

        lifecycle.addObserver(this)
        lifecycle.addObserver(viewModel)

        observeSnackbarMessages()
    }

    override fun getTheme(): Int = StyleRes.dialogTheme

    private fun observeLoading() {
        viewModel.progressData.observe(this) { loading ->
            loading ?: return@observe
            // A true value starts the delayed check, while false, or any value other than true,
            // hides the progress views at once.
            loading.takeIf { it }?.let {
                    beginLoadingMonitor()
                } ?: clearLoadingViews()
        }
    }

    // Shows the loading views only if loading is still active after a short delay
    private fun beginLoadingMonitor() = lifecycleScope.launch {
        delay(100.milliseconds)
        viewModel.progressData.value?.let { loading ->
            if (loading) {
                lifecycleScope.launch(Dispatchers.Main) {
                    view?.findViewById<ProgressBar>(ViewIds.progressBar)?.show()
                    view?.findViewById<ImageView>(ViewIds.progressImage)?.show()
                }
            }
        }
    }

    private fun clearLoadingViews() {
        // The elvis-to-Unit keeps the expression typed as Unit when the view or either progress
        // view is absent.
        view?.findViewById<ProgressBar>(ViewIds.progressBar)?.hide() ?: Unit
        view?.findViewById<ImageView>(ViewIds.progressImage)?.hide() ?: Unit
    }

    private fun observeSnackbarMessages() {
        // Observed with the view lifecycle, so messages queued while the view is gone are not
        // shown on a destroyed view.
        ToastUtil.INSTANCE.toastQueue.observe(viewLifecycleOwner) { event ->
            val (message, length) = event as Pair<String, Int>
            // Anchoring the snackbar to the dialog window's content view keeps it inside the
            // dialog instead of behind it on the activity.
            dialog?.window?.findViewById<View>(android.R.id.content)?.let { view ->
                with(view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                    // The keyboard is hidden first when the input method is active, so it does not
                    // cover the snackbar.
                    if (isActive) hideSoftInputFromWindow(this@BaseDialogFragment.view?.windowToken, 2)
                }
                Snackbar.make(view, message, length).apply {
                    with(this.view.findViewById<TextView>(ViewIds.snackbarText)) {
                        setTextColor(ThemeColors.color(context, Colors.snackbarText))
                    }
                    this.view.setBackgroundColor(context.getColor(Colors.snackbarBackground))
                }.show()
            }
        }
    }
}
