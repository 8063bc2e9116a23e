/*
 * Lays a full-screen notice over its children whenever an OfflineScreenViewModel says the content
 * should not be shown. configure obtains that view model, passes the callbacks, feature and screen
 * type into it, sets isOffline from the current network, and observes screenState. render turns
 * each state into a title, a message and an optional action button. While the view is attached, a
 * default network callback keeps isOffline up to date on the main thread; listening starts in
 * whichever of configure and attach comes second, and stops on detach. When the state goes back to
 * HIDDEN_OFFLINE_SCREEN from any other state, onOnline runs so the screen can reload.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.dialog.FeatureType
import app.dialog.ScreenState
import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import com.mitanix.swp.R
import org.koin.core.context.GlobalContext

/**
 * The root of a screen's layout: shows the screen's content, and over it a full-screen notice when
 * the device has no connection (or, for the auth screen types, when the user must log in or verify,
 * or lacks the feature's permission). The notice goes as soon as the connection is back.
 */
class OfflineScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to the view model in configure; the view itself never branches on it.
     */
    enum class OfflineScreenType {
        ALL_TYPE_OF_SCREENS,
        ONLY_AUTH_STATE_SCREEN,
        ONLY_OFFLINE_SCREEN,
    }

    /**
     * Network callbacks arrive off the main thread, and LiveData.value may only be set on it, so
     * this handler moves their updates there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var viewModel: OfflineScreenViewModel? = null
    /**
     * Only needed for the offline notice: the other notices show their action whenever they have
     * one and a retry callback is set.
     */
    private var retryEnabled = false
    private var onOnline: (() -> Unit)? = null
    private var onRetry: (() -> Unit)? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Starts hidden, so a first HIDDEN state from the view model does not run onOnline.
     */
    private var shownState: ScreenState = ScreenState.HIDDEN_OFFLINE_SCREEN

    /**
     * Built on first use and added as a child only when a notice is first shown, so a screen that
     * never shows a notice never gains the extra view.
     */
    private val noticeView: LinearLayout by lazy { buildNotice() }
    /**
     * Looked up by id on each read rather than cached; the ids are set in buildNotice.
     */
    private val titleView: TextView get() = noticeView.findViewById(R.id.offlineScreenTitle)
    private val messageView: TextView get() = noticeView.findViewById(R.id.offlineScreenMessage)
    private val retryButton: Button get() = noticeView.findViewById(R.id.offlineScreenRetry)

    /** What the screen shows now. */
    val screenState: ScreenState get() = shownState

    val isNoticeVisible: Boolean get() = shownState != ScreenState.HIDDEN_OFFLINE_SCREEN

    /**
     * Can be called again: the view model is reused, but every call adds another set of observers
     * for the given lifecycle owner.
     */
    fun configure(
        lifecycleOwner: LifecycleOwner,
        retryEnabled: Boolean = false,
        screenType: OfflineScreenType? = null,
        feature: FeatureType? = null,
        onOnline: (() -> Unit)? = null,
        onRetry: (() -> Unit)? = null
    ) {
        this.retryEnabled = retryEnabled
        this.onOnline = onOnline
        this.onRetry = onRetry
        val model = viewModel ?: obtainViewModel().also { viewModel = it }
        model.retryAction = onRetry
        model.dismissAction = onOnline
        // The feature is set on every call, so passing none clears an earlier one, while a null
        // screenType keeps the previous type.
        model.selectedFeature.value = feature
        screenType?.let { model.screenType.value = it }
        // Observing with an empty body keeps these two LiveData active for the owner's lifetime;
        // their values are not used here.
        model.refreshTrigger.observe(lifecycleOwner) {}
        model.screenTypeRefresher.observe(lifecycleOwner) {}
        model.screenState.observe(lifecycleOwner) { state -> state?.let { render(it) } }
        // Sets the current network state at once instead of waiting for the first callback.
        model.isOffline.value = !isConnected()
        // If the view is not attached yet, onAttachedToWindow starts listening instead. Both
        // checks are needed because configure and attaching can happen in either order.
        if (isAttachedToWindow) listenToConnectivity()
    }

    /**
     * A null onRetry keeps the current retry action. Before configure, viewModel is still null, so
     * the call has no effect.
     */
    fun updateOfflineState(isOffline: Boolean, onRetry: (() -> Unit)? = null) {
        onRetry?.let {
            this.onRetry = it
            viewModel?.retryAction = it
        }
        // The network callback may overwrite this value on its next report.
        viewModel?.isOffline?.value = isOffline
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view model there is nothing to update; configure starts listening later.
        if (viewModel != null) listenToConnectivity()
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach keeps a view that is out of the window from holding the
        // callback; attaching again registers a new one.
        stopListening()
        super.onDetachedFromWindow()
    }

    /**
     * The factory asks Koin for an instance, and the provider keys it as offlineScreen plus the
     * view id. Views without an id therefore share the key "offlineScreen:-1" under one owner.
     * When no owner is found up the view tree, the model comes straight from Koin and is held only
     * by this view.
     */
    private fun obtainViewModel(): OfflineScreenViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get<OfflineScreenViewModel>() as T
        }
        val owner = findViewTreeViewModelStoreOwner()
        return if (owner != null) {
            ViewModelProvider(owner, factory)["offlineScreen:$id", OfflineScreenViewModel::class.java]
        } else {
            GlobalContext.get().get()
        }
    }

    private fun connectivityManager() =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Trusts the internet capability of the active network, and falls back to the deprecated
     * NetworkInfo check only when there is no active network or no capabilities.
     */
    private fun isConnected(): Boolean {
        val manager = connectivityManager()
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        @Suppress("DEPRECATION")
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (manager.activeNetworkInfo?.isConnected == true)
    }

    private fun listenToConnectivity() {
        // Keeps the callback from being registered twice when both configure and
        // onAttachedToWindow call this.
        if (networkCallback != null) return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = post(false)
            // Losing one network does not by itself mean offline: if another network with internet
            // is already active, this posts false.
            override fun onLost(network: Network) = post(!isConnected())
            override fun onUnavailable() = post(true)

            private fun post(offline: Boolean) {
                mainHandler.post { viewModel?.isOffline?.value = offline }
            }
        }
        connectivityManager().registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    private fun stopListening() {
        // runCatching swallows the IllegalArgumentException for a callback that was never
        // registered or has already been removed.
        networkCallback?.let { runCatching { connectivityManager().unregisterNetworkCallback(it) } }
        networkCallback = null
    }

    private fun render(state: ScreenState) {
        // The previous state is kept so that onOnline fires only on a change into HIDDEN, not on
        // each repeat of it.
        val previous = shownState
        shownState = state
        if (state == ScreenState.HIDDEN_OFFLINE_SCREEN) {
            noticeView.visibility = View.GONE
            // Back online (or allowed again): the screen reloads what it could not load before.
            if (previous != ScreenState.HIDDEN_OFFLINE_SCREEN) onOnline?.invoke()
            return
        }
        // Any state not listed here gets the waiting texts and no action.
        val (title, message, action) = when (state) {
            ScreenState.IS_OFFLINE ->
                Triple(R.string.offline_screen_title, R.string.offline_screen_message, R.string.offline_screen_retry)
            ScreenState.NO_PERMISSION ->
                Triple(R.string.offline_screen_no_permission_title, R.string.offline_screen_no_permission_message, null)
            ScreenState.NEED_LOGIN ->
                Triple(R.string.offline_screen_login_title, R.string.offline_screen_login_message, R.string.offline_screen_login)
            ScreenState.NEED_VERIFY ->
                Triple(R.string.offline_screen_verify_title, R.string.offline_screen_verify_message, R.string.offline_screen_verify)
            else ->
                Triple(R.string.offline_screen_waiting_title, R.string.offline_screen_waiting_message, null)
        }
        titleView.setText(title)
        messageView.setText(message)
        val retry = onRetry
        // The action shows only if the state has one and a retry callback is set; for IS_OFFLINE,
        // retryEnabled must also be true. For example, NEED_LOGIN with an onRetry shows its login
        // button even when retryEnabled is false, and NO_PERMISSION never shows a button. The
        // login and verify buttons run the same onRetry callback as retry.
        val showAction = action != null && retry != null && (retryEnabled || state != ScreenState.IS_OFFLINE)
        retryButton.visibility = if (showAction) View.VISIBLE else View.GONE
        if (showAction) {
            retryButton.setText(action!!)
            // The listener keeps the callback from this render, so a later updateOfflineState
            // reaches the button only on the next render.
            retryButton.setOnClickListener { retry?.invoke() }
        }
        // The notice is added once, and bringToFront keeps it above any children added since.
        if (noticeView.parent == null) addView(noticeView)
        noticeView.bringToFront()
        noticeView.visibility = View.VISIBLE
    }

    private fun buildNotice(): LinearLayout = LinearLayout(context).apply {
        id = R.id.offlineScreenNotice
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Clickable, so touches stop at the notice instead of reaching the content beneath it.
        isClickable = true
        // 24dp converted to pixels; at density 2.0 that is 48 px on each side.
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(context.getColor(R.color.offline_screen_background))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(TextView(context).apply {
            id = R.id.offlineScreenTitle
            gravity = Gravity.CENTER
            textSize = 20f
        })
        addView(TextView(context).apply {
            id = R.id.offlineScreenMessage
            gravity = Gravity.CENTER
        })
        addView(Button(context).apply { id = R.id.offlineScreenRetry })
    }
}
