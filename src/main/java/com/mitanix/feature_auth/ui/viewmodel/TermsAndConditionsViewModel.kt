/*
 * Exposes terms-and-conditions screen state from a repository and lets the user accept the terms.
 * Terms are fetched at construction and again on reload(). The title, the HTML body and the popup
 * content all come from the same terms stream, while the repository's acceptance state drives
 * isAccepted and acceptEnabled. Progress from the repository's loading state and from the
 * acceptance use case feeds one progress flag. Accepting runs the use case and then either shows
 * the error as a toast or dismisses the dialog.
 */
package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.TermsAcceptance
import app.ui.actions.ScreenActions
import app.util.ToastUtil
import app.work.HtmlUtilsKt
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import terms.data.TermsAndConditionsRepository

class TermsAndConditionsViewModel(
    private val showActionButtons: Boolean?,
    private val showPopup: Boolean?,
    private val authNavigator: ScreenActions,
    private val termsAndConditionsRepository: TermsAndConditionsRepository,
    private val decideUpdateTermsAndConditionsUseCase: TermsAcceptance,
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progress

    private val terms = termsAndConditionsRepository.terms()
    val contentHtml = terms.map { it?.text?.let { html -> HtmlUtilsKt.toSpanned(html) } }
    val title = terms.map { it?.title }

    val isAccepted = termsAndConditionsRepository.accepted().map { isAccepted ->
        isAccepted!!
    }

    val acceptEnabled = termsAndConditionsRepository.accepted()
        .map {
            // Enabled only while the terms are not yet accepted and action buttons were requested;
            // a null showActionButtons counts as false.
            !it && showActionButtons == true
        }


    // Popup title and text, only filled when the popup is to be shown
    val popupContent = terms.map {
        // A null showPopup counts as false, and then the pair holds two nulls rather than being
        // null itself.
        if (showPopup == true) {
            it?.popupTitle to it?.popupText
        } else {
            null to null
        }
    }




    /**
     * Both progress sources are merged before fetch() starts the first load.
     */
    init {
        mergeProgress(termsAndConditionsRepository.loadingState())
        mergeProgress(decideUpdateTermsAndConditionsUseCase.progress())

        termsAndConditionsRepository.fetch()
    }

    fun accept() {
        decideUpdateTermsAndConditionsUseCase.execute(TermsAcceptance.Input(true)){
            when(it){
                is TermsAcceptance.TermsResult.ErrorMessage -> {
                    ToastUtil.INSTANCE.show(it.errorMessage, null)
                }
                is TermsAcceptance.TermsResult.Success ->{
                    // The dialog is dismissed only on success; on an error it stays open so the
                    // user can try again.
                    authNavigator.dismissDialog()
                }
            }
        }
    }

    fun reload() {
        termsAndConditionsRepository.fetch()
    }
}
