/*
 * Holds one poll, lets the user toggle answers and sends the selected answer ids, then swaps in
 * the poll returned on success. All changes flow through pollItem: toggleAnswer and a successful
 * submit assign it, and answersLiveData remaps from it, adding percentages once the poll is voted
 * or expired. submitPoll reads the selection from answersLiveData, whose value is only kept
 * current while it is observed.
 */
package com.mitanix.component_poll.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import util.Nullables.invokeIfBothNotNull
import org.koin.core.component.KoinComponent
import app.poll3.PollAnswerViewModel
import app.poll2.Poll
import app.poll2.PollAnswer
import app.poll2.PollType
import app.res.ThemeRes
import app.result.Result
import app.util.ToastUtil
import app.analytics2.ActionEvent
import app.analytics2.ContentEvent
import app.analytics2.PollEvent
import app.analytics2.PollScreen

class PollItemViewModel(
    defaultPollItem: Poll,
    private val sendPollUseCase: PollAnswerViewModel,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, KoinComponent {

    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progressData

    val pollItem = MutableLiveData(defaultPollItem)

    /**
     * Percentages are written into the answer objects themselves before that same list is emitted;
     * polls neither voted nor expired pass through untouched.
     */
    val answersLiveData = pollItem.map {
        if ((it.isVoted == true) or (it.isExpired == true)) {
            it.answers?.let { pollAnswerList -> computePercentages(it, pollAnswerList) }
        }
        return@map it.answers
    }

    /**
     * Gives each answer its share of the summed counts, with null counted as 0 and the result
     * truncated: counts 1 and 2 make a total of 3 and give 33 and 66. If every count is 0 or null,
     * 0/0 is NaN and becomes 0. Answers that share an id all take the first one's count.
     */
    private fun computePercentages(actualPoll: Poll, pollAnswerList: List<PollAnswer>) {
        val total = pollAnswerList.sumOf { it -> it.totalPollsByAnswer ?: 0 }
        pollAnswerList.forEach { innerAnswer ->
            pollAnswerList.first { outerAnswer ->
                outerAnswer.id == innerAnswer.id
            }.let { matchingAnswer ->
                innerAnswer.answerPercentage =
                    (matchingAnswer.totalPollsByAnswer?.toFloat()?.div(total)?.times(100))?.toInt() ?: 0
                // Only an explicit true hides results; null shows them.
                innerAnswer.showResult = (actualPoll.keepResultsForMyself != true)
            }
        }
    }

    fun toggleAnswer(answerId: Long) {
        // Builds a fresh list of copy() results; with no poll or no answers the call returns
        // early.
        val newPollAnswers = pollItem.value?.answers?.toMutableList()?.map { it.copy() } ?: return
        // Single-choice polls: deselect every other answer
        if (pollItem.value?.options == PollType.SINGLE) {
            newPollAnswers.forEach { if (it.id != answerId) it.isVoted = false }
        }
        // Throws if answerId is not in the list; the assignment below notifies observers and
        // reruns the answers mapping.
        newPollAnswers.first { it.id == answerId }.apply { isVoted = !isVoted }
        pollItem.value = pollItem.value.apply { this?.answers = newPollAnswers }
    }

    fun submitPoll() {
        // Receives the poll id and the ids of voted answers; an empty selection is still a list,
        // not null. When this call yields null, a resource toast is shown instead.
        invokeIfBothNotNull(
            pollItem.value?.id,
            answersLiveData.value?.filter { it.isVoted }?.map { poll -> poll.id }) { pollId, optionVoteList ->
            sendPollUseCase.execute(PollAnswerViewModel.Input(pollId, optionVoteList)) {
                when (it) {
                    is PollAnswerViewModel.Result.Success -> {
                        // Replacing the poll reruns answersLiveData, so the percentages appear.
                        pollItem.value = it.updatedPoll
                    }
                    is PollAnswerViewModel.Result.Error -> {
                        it.exception.message?.also { msg -> ToastUtil.INSTANCE.show(msg, null) }
                    }
                    is PollAnswerViewModel.Result.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(ThemeRes.themeStyleRes, null)
                    }
                }
            }
        } ?: ToastUtil.INSTANCE.showRes(ThemeRes.themeOverlayRes, null)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Logs the poll id as text, or null when the poll has none.
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            pollItem.value?.id?.toString(),
            ActionEvent.DetailView,
            PollEvent.Poll,
            ContentEvent.Content,
            PollScreen.PollDetail
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
    }
}
