/*
 * Shows an about screen with a banner logo, a developer and partner subtitle, and a version
 * footer. Its actions open the website, compose a feedback email, list open-source licences and
 * show a legal notice. The view model supplies the company name, partner data, owner logo,
 * settings and signed-in user. The fragment observes these with viewLifecycleOwner, so the
 * observers stop when the view is destroyed. All setup happens in onViewCreated after the base
 * class and the delegate have prepared the view, and saved view state goes back through the
 * delegate.
 */
package com.mitanix.feature_about.ui.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import app.databinding3.AbstractAboutAppBinding
import app.analytics5.AboutScreen
import app.ui.animation.openUrl
import views.load
import dialogs.Dialog2
import alerts.showAlertDialog
import permissions.requestNotificationPermission
import app.config.FeatureFlags
import app.work.formatDate
import coroutine.launchCoroutine as launch
import mail.sendEmail
import analytics.troubleshootingInfo
import res.LayoutIds
import res.RawIds
import res.StringIds
import res.DrawableIds
import res.ViewIds
import delegate.FragmentDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AboutAppFragment : BaseFragment<AbstractAboutAppBinding>(LayoutIds.fragmentAboutApp), FragmentDelegate {
    /**
     * Fragment arguments are passed to the Koin view model factory when they exist; otherwise it
     * gets an empty parameter list.
     */
    override val viewModel: AboutAppViewModel by viewModel(parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() })
    override val screenName = AboutScreen.AboutApp

    override val items : List<*>? = null
    private fun bindClickListeners() {
        binding.bannerImage.setOnClickListener { onLogoClick(it) }
        binding.actionButton.setOnClickListener { onFeedbackClick(it) }
        // These cards are looked up through the nullable root view, so a missing view or card
        // leaves the click listener unset without crashing.
        view?.findViewById<MaterialCardView>(ViewIds.cardLicenses)?.setOnClickListener { onLicensesClick(it) }
        view?.findViewById<MaterialCardView>(ViewIds.cardLegalNotice)?.setOnClickListener { showLegalNotice(it) }
    }

    private fun onLogoClick(view: android.view.View) {
        binding.bannerImage.context.openUrl(FeatureFlags.websiteUrl())
    }

    private fun onFeedbackClick(view: android.view.View) {
        viewModel.trackAppOpen()
        // The address falls back to the default feedback string resource when the settings are not
        // yet loaded or have no generalValue. The troubleshooting info receives a null id when no
        // user is signed in.
        launch {
            val context = binding.actionButton.context
            val settings = viewModel.getSettings().value
            val feedbackEmail = settings?.generalValue ?: getString(StringIds.defaultFeedbackEmail)
            sendEmail(context, feedbackEmail, getString(StringIds.feedbackSubject, FeatureFlags.brandName()),  troubleshootingInfo(viewModel.getSignedInUser().value?.id?.toString()))
        }
    }

    private fun onLicensesClick(view: android.view.View) {
        OssLicensesMenuActivity.setActivityTitle(getString(StringIds.licensesTitle))
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    private fun showLegalNotice(view: android.view.View) {
        // The whole raw resource is read into memory and decoded as UTF-8 before the dialog is
        // built.
        val licensesText = resources.openRawResource(RawIds.legalNotice).readBytes().toString(Charsets.UTF_8)
        requireActivity().showAlertDialog(
            title = context?.getString(StringIds.legalNoticeTitle),
            description = licensesText,
            isScrollable = true,
            positiveButtonClickListener = Triple(getString(StringIds.close), DrawableIds.icDialogButton, { dialog: Dialog2? ->
                dialog?.dismiss()
            })
        ).show()
    }

    /**
     * Each of the two observers reads the other LiveData's current value, so the subtitle is
     * rebuilt whenever either name changes. A value that has not arrived yet is passed on as null.
     */
    private fun observeData() {
        viewModel.getCompanyName().observe(viewLifecycleOwner) {
            val partnerName = viewModel.partnerName.value
            bindDeveloperText(it, partnerName?.name)
        }

        binding.logoImage.load(viewModel.ownerLogo)

        viewModel.partnerName.observe(viewLifecycleOwner) { partner ->
            val developerName = viewModel.getCompanyName().value
            bindDeveloperText(developerName, partner?.name)

            // A dark or light logo is chosen from the current night-mode setting. If that logo is
            // null, the banner keeps whatever it showed before.
            val logo = if (isNightMode(requireContext())) partner?.darkLogo else partner?.lightLogo
            logo?.let {
                binding.bannerImage.load(
                    Image(url = logo),
                    colorFilter = AppCompatResources.getDrawable(requireContext(), DrawableIds.logoPlaceholder)
                )
            }
        }
    }

    private fun setupToolbar() {
        view?.findViewById<CollapsingToolbarLayout>(ViewIds.collapsingToolbar)?.title = " "
        binding.contentLayout.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
        // The footer combines the app version with the formatted build date.
        binding.footerView.text = getString(StringIds.versionInfo, FeatureFlags.appVersion(), FeatureFlags.buildDate().formatDate())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including when the fragment is recreated.
        requestNotificationPermission()
    }

    /**
     * Listeners and observers are attached only after setUpView and setupToolbar, because they
     * need the binding and viewLifecycleOwner that exist only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView(this, view)
        setupToolbar()
        bindClickListeners()
        observeData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreViewState(this, savedInstanceState)
    }

    private fun bindDeveloperText(developerName: String?, partnerName: String?) {
        // With a partner, the partner-aware string takes the partner name first and then the
        // developer name. Without one, only the developer name is used, and it may still be null.
        if(partnerName!=null) {
            binding.subtitleView.text = getString(StringIds.developedByWithPartner, partnerName, developerName)
        } else binding.subtitleView.text = getString(StringIds.developedBy, developerName)
    }

    private fun isNightMode(context: Context): Boolean {
        // The night bits of uiMode are masked out; only UI_MODE_NIGHT_YES counts as night, so
        // NIGHT_NO and UNDEFINED both give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

}
