/*
 * Builds the sign-in screen for an email-based SSO login, with the work delegated to
 * SignInViewModel. onViewCreated wires the view model's error message into the email field, then
 * sets up the legal links, click and editor listeners, a debounced email watcher, the optional
 * logo and a managed-config email prefill. Typing calls checkCompany only after one second with no
 * further edits. The sign-in button and the keyboard's send action both start the SSO login, which
 * opens the returned link in a custom tab. Tabs are set up in onViewCreated and cleared in
 * onDestroyView, and the app bar offset fades the logo.
 */
package com.mitanix.feature_auth.ui.view

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import app.databinding4.AbstractSignInFragmentBinding
import tabs.TabHostFragment
import brand.BrandPlus
import app.config.FeatureFlags
import auth.AppStrings
import auth.BindingIds
import auth.ColorIds
import auth.DrawableIds
import res.ViewIds
import analytics.AnalyticsLabel
import time.secondsToMillis
import browser.CustomTabs
import screen.ScreenRegistry
import app.util2.SsoLinkValidator
import extensions.hideKeyboard
import extensions.prepare
import extensions.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignInFragment : BaseFragment<AbstractSignInFragmentBinding>(BindingIds.signInFragment), TabHostFragment {

    /**
     * Koin builds the view model with the fragment arguments Bundle as its parameter when
     * arguments exist, and with no parameters otherwise.
     */
    override val viewModel: SignInViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: AnalyticsLabel.Screen = AnalyticsLabel.Screen.NONE

    /**
     * Computed once when the fragment is constructed. It is null whenever the dashboard type is
     * CUSTOM or SIMPLE, or the splash type is "custom". Otherwise it is logoCustom only when
     * hasLogo is true and isCustomLogo is false, and logoDefault in every other case. For example,
     * a SIMPLE dashboard yields null whatever the logo flags are.
     */
    override val logoResId: Int? =
        if (
            !listOf(
                BrandPlus.DashboardType.CUSTOM,
                BrandPlus.DashboardType.SIMPLE,
            )
                .contains(
                    FeatureFlags.brandPlus.dashboardType,
                ) &&
            FeatureFlags.splashScreenType != "custom"
        ) {
            if (FeatureFlags.hasLogo && !FeatureFlags.isCustomLogo) {
                AppStrings.logoCustom
            } else {
                AppStrings.logoDefault
            }
        } else {
            null
        }

    /**
     * Starts false, and nothing in this class changes it.
     */
    override var isSsoEnabled: Boolean = false

    /**
     * Holds the most recently posted company check so the next edit can cancel it; the handler is
     * created in addEmailTextWatcher.
     */
    private var pendingRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * The suffix is joined with "&", so it is added to a query string already on the link.
     * requireContext throws if the fragment is detached when the view model invokes this.
     */
    private val ssoLinkHandler: (String) -> Unit = { ssoLink ->
        CustomTabs.launch(requireContext(), "$ssoLink&mode=modal")
    }

    // Managed app configuration (MDM) of the device
    private val restrictions by lazy {
        // Read lazily on first access, which is prefillEmail, and then cached for the fragment's
        // lifetime; it needs an attached activity.
        requireActivity().getSystemService(Context.RESTRICTIONS_SERVICE)
            .let { it as RestrictionsManager }
            .applicationRestrictions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(this, view)
        // Tied to viewLifecycleOwner so it stops with the view. A null message clears the field
        // error, and a non-null one is a string resource id resolved through getString.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { message ->
            view.findViewById<TextInputLayout>(ViewIds.emailLayout).error = message?.let {
                getString(it)
            }
        }
        // Registration comes before setup, and both run after setupTabs.
        ScreenRegistry.register(this)
        ScreenRegistry.setup(view)
        setupLegalLinks()
        bindClickListeners()
        addEmailTextWatcher()
        if (FeatureFlags.isCustomLogo) {
            loadLogo()
        }
        // Runs last, so the email field may be disabled after all its listeners are already
        // attached.
        prefillEmail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setupTabs in onViewCreated.
        clearTabs(this)
    }

    override fun Fragment.onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        updateTabsOffset(this, appBarLayout, verticalOffset)

        if (viewModel.shouldShowLogo()) {
            view?.findViewById<ImageView>(ViewIds.logoImage)?.apply {
                // The logo fades across the first 100 px of collapse. For example, offset -40
                // gives alpha 0.6, and offset -96 gives 0.04, which hides it. Past -100 the alpha
                // goes negative and the logo stays hidden.
                alpha = (100 - kotlin.math.abs(verticalOffset)) / 100f
                setVisible(alpha > 0.05f)
            }
        }
    }

    private fun addEmailTextWatcher() {
        // Created with the thread's looper, which is the main thread here, so the posted runnables
        // run on the UI thread.
        handler = Handler()

        view
            ?.findViewById<TextInputEditText>(ViewIds.emailInput)
            ?.addTextChangedListener(
                object : TextWatcher {

                    // For each edit, onTextChanged cancels the previous runnable before this
                    // method posts a new one, so only the runnable from the last edit fires.
                    // hasInput stays true until that runnable runs.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.getHasInput().value = true
                        // Looks up the company only once typing has paused
                        pendingRunnable = Runnable {
                            // The email is read from the view model, not from the Editable, and
                            // checkCompany runs only when it is not blank.
                            val email = viewModel.getEmail().value
                            if (email != null && SsoLinkValidator.isNotNullOrBlank(email)) {
                                viewModel.checkCompany()
                            }
                            viewModel.getHasInput().value = false
                        }
                        handler?.postDelayed(
                            pendingRunnable!!,
                            1.secondsToMillis,
                        )
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Removing the pending check here is what turns the one-second delay into
                        // a debounce.
                        pendingRunnable?.also {
                            handler?.removeCallbacks(it)
                        }
                    }
                },
            )
    }

    private fun bindClickListeners() {
        view?.findViewById<MaterialButton>(ViewIds.signInButton)?.setOnClickListener {
            // This is the same entry point as the keyboard send action, with the same link
            // handler.
            viewModel.startSsoLogin(ssoLinkHandler)
        }
        view?.findViewById<TextInputEditText>(ViewIds.emailInput)?.apply {
            setOnClickListener { resetScroll() }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    view?.findViewById<NestedScrollView>(ViewIds.scrollView)
                        ?.apply {
                            // The scroll is reset 300 ms after focus is gained rather than
                            // immediately.
                            postDelayed({ resetScroll() }, 300)
                        }
                }
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    viewModel.startSsoLogin(ssoLinkHandler)
                    requireActivity().hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun loadLogo() {
        view?.findViewById<ImageView>(ViewIds.logoImage)?.apply {
            // prepare() runs before Glide loads into the view. Glide is scoped to this fragment,
            // so the request follows its lifecycle.
            prepare()
            Glide.with(this@SignInFragment)
                .asDrawable()
                .load(DrawableIds.logo)
                .into(this)
        }
    }

    private fun setupLegalLinks() {
        val termsText = getString(AppStrings.termsLabel)
        val privacyText = getString(AppStrings.privacyLabel)
        // Both spans drop the underline and use the link color.
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The terms of use (6, action 300)
                viewModel.openSignUp()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                // The color is applied only while the fragment still has a view.
                view?.context?.also {
                    ds.color = it.getColor(ColorIds.link)
                }
                ds.color = requireContext().getColor(ColorIds.link)
            }
        }
        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The privacy policy (9, action 310)
                viewModel.openSupport()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                view?.context?.also {
                    ds.color = it.getColor(ColorIds.link)
                }
            }
        }
        view?.findViewById<TextView>(ViewIds.legalText)?.apply {
            val spannableString =
                SpannableString(getString(AppStrings.legalFormat, termsText, privacyText))
            // Each span covers the first occurrence of its label in the formatted text. For
            // example, a label of length 5 found at index 12 spans 12 to 17. The flags value is 0.
            spannableString.setSpan(
                termsClick,
                spannableString.toString().indexOf(termsText),
                spannableString.toString().indexOf(termsText) + termsText.length,
                0,
            )
            spannableString.setSpan(
                privacyClick,
                spannableString.toString().indexOf(privacyText),
                spannableString.toString().indexOf(privacyText) + privacyText.length,
                0,
            )
            text = spannableString
            // LinkMovementMethod is what makes the ClickableSpan onClick calls fire.
            // highlightColor sets the tint shown while a link is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = requireContext().getColor(ColorIds.link)
        }
    }

    private fun prefillEmail() {
        // Applies only when the managed configuration has a non-blank "EmailAddress".
        if (restrictions.containsKey("EmailAddress") &&
            SsoLinkValidator.isNotNullOrBlank(restrictions.getString("EmailAddress"))
        ) {
            view?.findViewById<TextInputEditText>(ViewIds.emailInput)?.apply {
                // The email goes straight to the view model through onEmailChanged with zero
                // offsets, and the field is then locked against edits.
                viewModel.onEmailChanged(restrictions.getString("EmailAddress")!!, 0, 0, 0)
                isEnabled = false
            }
        }
    }

    private fun resetScroll() {
        view
            ?.findViewById<AppBarLayout>(ViewIds.appBar)
            ?.apply {
                // Collapses the app bar.
                setExpanded(false)
            }
        view
            ?.findViewById<NestedScrollView>(ViewIds.scrollView)
            ?.apply {
                // Int.MAX_VALUE scrolls to the end of the content, because the scroll position is
                // clamped to the maximum range.
                smoothScrollTo(Int.MAX_VALUE, Int.MAX_VALUE)
            }
    }
}
