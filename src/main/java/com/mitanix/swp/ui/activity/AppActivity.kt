/*
 * Hosts the main navigation screen and ties it to MainViewModel: onCreate sets the theme, inflates
 * the binding, then wires observers that drive navigation, loading indicators, snackbars, dialogs
 * and access-provider setup. The bottom sheet behaviour is derived lazily from the binding, so
 * nothing may touch it before the binding is assigned. Play in-app updates all go through one
 * cached AppUpdateInfo task: settings emissions check a minimal version, startUpdateEvent starts a
 * flexible flow, onResume resumes immediate flows, and install-state callbacks offer a restart
 * snackbar. Two result launchers send immediate and flexible flow results to separate handlers.
 */
package com.mitanix.swp.ui.activity

import access.card.state.AccessCommand
import access.card.state.AccessProvider
import access.UserMessage
import tracking.AnalyticsHolder
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.menu.MenuItem2
import androidx.lifecycle.Observer
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.User
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base.BaseActivity
import app.navigation.menu.bindBottomNavigation
import app.navigation.menu.setupFabMenu
import app.navigation.menu.updateFabVisibility
import app.theme.ThemeColors
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.mitanix.component_access.data.provider.CybeRoProvider
import com.mitanix.component_access.data.provider.ParkingWidgetProvider
import com.mitanix.library_access.SharryAccess
import com.mitanix.swp.data.QuickActionsWidgetProvider
import app.ui.databinding.AppActivityBinding
import config.AppInfo
import dialogs.ContextDialog
import access.timing.UtilsKt.getPendingIntentFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.model.CompletionState
import app.navigation.AppNavGraph
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import restart.RestartConfig
import app.repository.SignedInUserStore
import app.util.ToastUtil
import extensions.hide
import app.ui.linkify.AppWidgetUpdater
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds

class AppActivity : BaseActivity(), InstallStateUpdatedListener {
    private val layoutId = 2131362493
    internal val viewModel2: MainViewModel by viewModel()
    internal val updateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * The update-info task is requested once and cached, so every listener added later, from
     * settings, update events or onResume, receives the result of that single request.
     */
    private val taskRunner by lazy { updateManager.appUpdateInfo }
    private lateinit var binding: AppActivityBinding
    /**
     * Resolved lazily because binding is only assigned in onCreate; reading this earlier would
     * access an uninitialized lateinit property and throw.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.container) }
    internal val hideBottomSheetAction: () -> Unit = {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
    /**
     * VersionCheckCallback compares this with the client staleness in days, not with a version
     * code.
     */
    internal val requiredVersion = 60

    /**
     * Both launchers are created during construction because activity result launchers must be
     * registered before the activity reaches STARTED; this one carries immediate update flows.
     */
    internal val finishOnResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        StartIntentSenderForResult()
    ) { result ->
        onInstallResult(result)
    }
    /**
     * Carries the flexible update flow started by AccessResultHandler.
     */
    internal val refreshLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        StartIntentSenderForResult()
    ) { result ->
        onUpdateResult(result)
    }

    /**
     * Only the success and failure messages produce a toast; any other UserMessage is ignored.
     */
    private val messageObserver by lazy {
        Observer<UserMessage> { userMessage ->
            if (userMessage == UserMessage.AccessSucceeded) {
                Toast.makeText(this, 2131951879, Toast.LENGTH_SHORT).show()
            } else if (userMessage == UserMessage.AccessFailed) {
                Toast.makeText(this, 2131951862, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Built on first show and reused; its single button dismisses the dialog and restarts the
     * activity through DialogDismissListener.
     */
    private val warningDialog by lazy {
        ContextDialog(
            this,
            null,
            getString(2131952154),
            false,
            app.dialog.MenuItem2(getString(2131952405), 2131231013, DialogDismissListener(this)),
            null,
            -111,
            null,
            null
        )
    }

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun initViews() {
        viewModel2.refresh()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        viewModel2.loadingState.value = isVisible
    }

    override fun setupListeners() {
        bindBottomNavigation(
            binding.divider as BottomNavigationView,
            navController,
            viewModel2.appStateRepository.valueState as MutableLiveData<AppState>,
            viewModel2.signedInUser as MutableLiveData<User>
        ) {
            viewModel2.navigateToSsoLogin()
        }
        // The sheet starts hidden; the analytics observer below expands it whenever the analytics
        // logger emits.
        hideBottomSheetAction()
        viewModel2.menuVisible.observe(this) { visible ->
            updateFabVisibility(binding, viewModel2.firebaseAnalytics, visible!!)
        }
        AnalyticsHolder.INSTANCE.analyticsLogger.observe(this) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Posted so the menu setup runs on a later main-thread message, after onCreate has
        // returned.
        binding.iconLeft.post {
            setupBottomSheet()
        }

        // Returning true while the sheet is expanded consumes touches on this view; returning
        // false otherwise lets them pass on.
        binding.blurTop.setOnTouchListener { _, _ -> isBottomSheetExpanded() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before inflation, or it would not
        // apply to the inflated views.
        setTheme(2132017918)
        super.onCreate(savedInstanceState)

        // An expanded bottom sheet is closed first; otherwise back is handled by the default dispatcher
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    hideBottomSheetAction() // close menu
                else {
                    // Disabling this callback before re-dispatching keeps the dispatcher from
                    // calling it again in a loop; re-enabling it afterwards lets the next press
                    // reach it first.
                    isEnabled = false // proceed with default behaviour
                    try {
                        onBackPressedDispatcher.onBackPressed()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    isEnabled = true
                }
            }
        })

        // Must run before setupListeners and before any use of bottomSheetBehavior, because both
        // read binding.
        binding = DataBindingUtil.setContentView<AppActivityBinding>(this, 2131558447)
            .apply {
                lifecycleOwner = this@AppActivity
                setViewModel(viewModel2)
            }
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onNavigationChanged(controller, destination, arguments)
        }
        viewModel2.accessMessages.observe(this, messageObserver)
        // Each sites emission shows the warning dialog unless it is already on screen, so repeated
        // emissions do not stack dialogs.
        viewModel2.sites.observe(this) {
            if (!warningDialog.isShowing) {
                warningDialog.show()
            }
        }

        // Each of these registers observers bound to this activity's lifecycle, so LiveData drops
        // them on destroy.
        observeLoading()
        setupListeners()
        observeSettings()
        observeUser()
        observeMessages()
        observeAppState()

        // When brivo is linked, the access library gets a callback that reaches the activity only
        // through a weak reference, so the library does not hold a destroyed activity, and it is
        // then told to resume access.
        if (SignedInUserStore.linkedProviders.find { it == AccessProvider.brivo } != null) {
            val activityRef = WeakReference(this)
            SharryAccess.activityCallback = { WeakReference(activityRef.get()) }
            SharryAccess.performAccessAction(AccessProvider.brivo, AccessCommand.ResumeAccess)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerListener in observeSettings so that install-state callbacks stop
        // reaching a destroyed activity.
        updateManager.unregisterListener(this)
        viewModel2.accessMessages.removeObservers(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel2.handleIntent(intent)
    }

    /**
     * Both outcomes clear the access message; only an accepted flow also hides it.
     */
    private fun onUpdateResult(result: ActivityResult) = if (result.resultCode == RESULT_OK) {
        viewModel2.setAccessMessageVisible(false)
        viewModel2.clearAccessMessage()
    } else {
        viewModel2.clearAccessMessage()
    }

    private fun onInstallResult(result: ActivityResult) {
        // Declining or failing an immediate update finishes the activity.
        if (result.resultCode == RESULT_OK) {
            val view = binding.coordinator
            val snackbar = Snackbar.make(view, view.context.resources.getText(2131952120), Snackbar.LENGTH_SHORT)
            snackbar.show()
        } else {
            finish()
        }
    }

    private fun onNavigationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only these six destinations are reported to tracking; menuIdState and the sheet are
        // updated for every destination.
        if (listOf(2131362489, 2131362487, 2131362485, 2131362494, 2131362486, 2131362490).contains(destination.id)) {
            viewModel2.trackNavigation(destination)
        }
        // Screenshots are blocked on this destination only
        if (destination.id == 24) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        viewModel2.menuIdState.value = destination.id
        hideBottomSheetAction()
    }

    private fun setupBottomSheet() {
        if (AppInfo.isBottomSheetEnabled) {
            setupFabMenu(
                binding,
                viewModel2.menuItems as LiveData<List<MenuItem2>>,
                bottomSheetBehavior,
                viewModel2.activityNavigator
            )
        }
    }

    private fun isBottomSheetExpanded(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeLoading() {
        viewModel2.loadingState.observe(this) { loading ->
            if (loading != null) {
                if (loading) {
                    showProgressDelayed()
                } else {
                    hideProgress()
                }
            }
        }
    }

    // Progress views appear only if loading is still active after a short delay
    private fun showProgressDelayed(): Job = lifecycleScope.launch {
        delay(100.milliseconds)
        // Example: loading turns true and then false within 80 ms; hideProgress runs first, this
        // check then reads false, and the views stay hidden.
        if (viewModel2.loadingState.value == true) {
            lifecycleScope.launch(Dispatchers.Main) {
                // ProgressHider's invoke makes visible the same progress bar and image that
                // hideProgress hides.
                ProgressHider(this@AppActivity)()
            }
        }
    }

    private fun hideProgress() {
        // Either view may be absent from the current layout; a null lookup is simply skipped.
        findViewById<ProgressBar>(2131362561)?.hide()
        findViewById<ImageView>(2131362560)?.hide()
    }

    private fun observeSettings() {
        // Every settings emission adds another version check to the cached update task; a null
        // settings value passes a null minimal version.
        viewModel2.settings.observe(this) { settings ->
            checkMinimalVersion(settings?.minimalAndroidVersion)
        }
        // Each update event attaches AccessResultHandler, which starts a flexible flow once the
        // update info is available.
        viewModel2.startUpdateEvent.observe(this) {
            taskRunner.addOnSuccessListener(AccessResultHandler(this))
        }
        // Registers this activity for install-state updates so that onStateUpdate sees when a
        // download finishes.
        updateManager.registerListener(this)
    }

    private fun checkMinimalVersion(minimalAndroidVersion: String?) {
        taskRunner.addOnSuccessListener(VersionCheckCallback(minimalAndroidVersion, this))
    }

    private fun observeUser() {
        // Runs on every signed-in user emission: all three home-screen widgets are asked to
        // refresh, and each linked provider receives an init command.
        viewModel2.signedInUser.observe(this) { _ ->
            // The access library starts (once) with the building's providers before they initialize.
            get<SharryAccess>()
            AppWidgetUpdater.Companion.requestUpdate(this, CybeRoProvider::class.java)
            AppWidgetUpdater.Companion.requestUpdate(this, ParkingWidgetProvider::class.java)
            AppWidgetUpdater.Companion.requestUpdate(this, QuickActionsWidgetProvider::class.java)
            SignedInUserStore.linkedProviders.find { it == AccessProvider.salto }?.let { SharryAccess.performAccessAction(it, AccessCommand.InitAccess) }
            SignedInUserStore.linkedProviders.forEach { SharryAccess.performAccessAction(it, AccessCommand.InitAccess) }
        }
    }

    private fun observeMessages() {
        ToastUtil.INSTANCE.toastQueue.observe(this) { event ->
            val (text, duration) = event as Pair<String, Int>
            val snackbar = Snackbar.make(
                window.decorView.findViewById<View>(android.R.id.content),
                text,
                duration
            )
            val textView = snackbar.view.findViewById<TextView>(2131362647)!!
            textView.setTextColor(ThemeColors.color(textView.context, 2131099790))
            // Lets long messages take up to ten lines.
            textView.maxLines = 10
            snackbar.view.setBackgroundColor(snackbar.context.getColor(2131099745))
            snackbar.show()
        }
    }

    private fun observeAppState() {
        // The graph is built only inside the token refresh callback and is assigned to the
        // controller at the end in every case.
        viewModel2.refreshTokenAndRun {
            val state = viewModel2.appStateRepository.currentState
            val controller = navController
            val graph = AppNavGraph.buildNavGraph(navController)
            // Cases: tutorial DEFAULT starts at destination 82; FINISHED and signed in keeps the
            // built start and hands the launching intent to handleIntent; FINISHED and signed out
            // starts at 5; any other state keeps the built start.
            when (state.tutorialState) {
                CompletionState.DEFAULT -> graph.setStartDestination(82)
                CompletionState.FINISHED -> if (state.authState.isAuthenticated()) {
                    viewModel2.handleIntent(intent)
                } else {
                    graph.setStartDestination(5)
                }
                else -> Unit
            }
            controller.graph = graph
        }
    }

    // Relaunches the app through an alarm and ends the process when the applied state is outdated
    private fun restartIfNeeded() {
        // Equal states mean there is nothing to apply, so the restart is skipped.
        if (RestartConfig.instance.requestedState == RestartConfig.instance.appliedState) {
            return
        }
        // FLAG_CANCEL_CURRENT replaces any pending intent already held under the same request
        // code, so only one relaunch is queued.
        val activity = PendingIntent.getActivity(
            this,
            123456,
            Intent(this, AppActivity::class.java),
            getPendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT)
        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The wall-clock alarm fires 100 ms later, after exitProcess has ended this process, and
        // starts a fresh AppActivity.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, activity)
        exitProcess(0)
    }

    private fun showRestartSnackbar() {
        val view = binding.coordinator
        val snackbar = Snackbar.make(view, view.context.resources.getText(2131952120), Snackbar.LENGTH_INDEFINITE)
        // completeUpdate installs the flexible update that has finished downloading.
        snackbar.setAction("RESTART") { updateManager.completeUpdate() }
        snackbar.setActionTextColor(snackbar.context.getColor(2131099790))
        snackbar.show()
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        // exitProcess never returns, so when a restart is needed the update check below does not
        // run.
        restartIfNeeded()
        taskRunner.addOnSuccessListener {
            when {
                // An immediate update that was already started is resumed with the launcher that
                // finishes the activity on failure; a downloaded flexible update gets the restart
                // snackbar instead.
                it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> updateManager.startUpdateFlowForResult(
                    it,
                    finishOnResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
                it.installStatus() == InstallStatus.DOWNLOADED -> showRestartSnackbar()
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Only the DOWNLOADED status matters here; every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }
}
