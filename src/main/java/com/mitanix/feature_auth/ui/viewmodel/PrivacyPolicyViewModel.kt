/*
 * Shows a policy from PrivacyPolicyRepository as a title, HTML text, optional action buttons and
 * popup button labels. Each is mapped from the repository's LiveData, so all update whenever it
 * emits. Construction starts a fetch and refresh repeats it. onContinue accepts the policy through
 * one of two use cases, chosen by whether an e-mail was given. A failed use case shows a toast; a
 * successful one navigates.
 */
package com.mitanix.feature_auth.ui.viewmodel

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.PrivacyPolicyAcceptance
import app.auth.RequestChallengeCodeAction
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.ui.actions.ScreenActions
import app.policy.PrivacyPolicyRepository
import app.work.HtmlUtilsKt
import app.util.ToastUtil

internal class PrivacyPolicyViewModel(
    private val userEmail: String?,
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val showActionButtons: Boolean?,
    private val showPopup: Boolean?,
    private val authNavigator: ScreenActions,
    private val decidePrivacyPolicyUseCase: RequestChallengeCodeAction,
    private val decideUpdatePrivacyPolicyUseCase: PrivacyPolicyAcceptance
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress

    /**
     * Null data or null content maps to null, so the view has no body text until content arrives.
     */
    private val htmlText = privacyPolicyRepository.getPolicy().map { data ->
        data?.content?.let { HtmlUtilsKt.toSpanned(it) }
    }

    private val titleText = privacyPolicyRepository.getPolicy().map { data ->
        data?.title
    }

    private val acceptedState = privacyPolicyRepository.getAccepted().map {
        it!!
    }

    /**
     * Example: an acceptance of false or null with showActionButtons true shows the buttons. Once
     * accepted, or when showActionButtons is false or null, they stay hidden.
     */
    private val showActions = privacyPolicyRepository.getAccepted().map {
        it != true && showActionButtons == true
    }

    /**
     * Without the popup flag both labels are null, whatever the policy holds. With it, each label
     * is null whenever the data is.
     */
    private val buttonTexts = privacyPolicyRepository.getPolicy().map { data ->
        if (showPopup == true) {
            data?.primaryButtonText to data?.secondaryButtonText
        } else {
            Pair<String?, String?>(null, null)
        }
    }

    init {
        mergeProgress(
            privacyPolicyRepository.getProgress(),
            decidePrivacyPolicyUseCase.state,
            decideUpdatePrivacyPolicyUseCase.state
        )
        // Runs once per instance, after the progress sources are registered.
        privacyPolicyRepository.fetch()
    }

    private fun decidePrivacyPolicy() {
        // onContinue calls this only when userEmail is non-null. The company and floor ids are
        // read from the repository at call time, not at construction.
        val userEmailValue = this.userEmail!!
        val companyId = privacyPolicyRepository.getCompanyId()
        val floorId = privacyPolicyRepository.getFloorId()
        decidePrivacyPolicyUseCase.execute(
            RequestChallengeCodeAction.Input(true, userEmailValue, companyId, floorId)
        ) {
            when (it) {
                is RequestChallengeCodeAction.ChallengeCodeResult.ErrorMessage -> {
                    ToastUtil.INSTANCE.show(it.errorMessage, null)
                }

                is RequestChallengeCodeAction.ChallengeCodeResult.Success -> {
                    // The same e-mail is passed on to showMessage. An error shows a toast and
                    // keeps the user on this screen.
                    authNavigator.showMessage(userEmail)
                }
            }
        }
    }

    private fun decideUpdatePrivacyPolicy() {
        decideUpdatePrivacyPolicyUseCase.execute(
            PrivacyPolicyAcceptance.Input(true)
        ) {
            when (it) {
                is PrivacyPolicyAcceptance.PrivacyPolicyResult.ErrorMessage -> {
                    ToastUtil.INSTANCE.show(it.errorMessage, null)
                }

                is PrivacyPolicyAcceptance.PrivacyPolicyResult.Success -> {
                    // Confirms the updated policy. No e-mail is involved on this path.
                    authNavigator.onConfirm()
                }
            }
        }
    }

    fun getShowActions(): LiveData<Boolean> {
        return this.showActions
    }

    fun getButtonTexts(): LiveData<Pair<String?, String?>> {
        return this.buttonTexts
    }

    fun getAcceptedState(): LiveData<Boolean> {
        return this.acceptedState
    }

    fun getTitleText(): LiveData<String?> {
        return this.titleText
    }

    fun getHtmlText(): LiveData<Spanned?> {
        return this.htmlText
    }

    // With a user e-mail the policy is accepted during sign-in, otherwise an updated policy is accepted
    fun onContinue() {
        if (userEmail != null) {
            decidePrivacyPolicy()
        } else {
            decideUpdatePrivacyPolicy()
        }
    }

    fun refresh() {
        this.privacyPolicyRepository.fetch()
    }
}
