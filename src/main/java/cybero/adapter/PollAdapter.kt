/*
 * Shows polls, each row with its own nested list of answers and a vote button. Each bind gets a
 * PollItemViewModel from Koin, built with a bundle that holds the poll item. It installs a fresh
 * answer adapter whose toggles go to that view model and observes the poll and answer LiveData
 * with the provided lifecycle owner. The holder keeps a callback that removes the previous bind's
 * observers, and it runs before the new observers are added. Votes are submitted through the view
 * model.
 */
package cybero.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.poll.PollAnswerAdapter
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import decoration.ListDividerDecoration as DividerDecoration
import extensions.setVisible
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import resources.DashboardBindingIds
import pollresources.PollDrawables as ResIds
import res.StringIds
import res.ViewIds

class PollAdapter(
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
    private val pool: RecyclerView.RecycledViewPool,
    private val actionListener: NavigationActions,
) : BaseListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindPoll(holder as PollViewHolder, position)

    fun bindPoll(holder: PollViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // inject returns a Lazy, so the lookup happens at the first value read, at the observe
        // call below. Past the end of the list, getOrNull puts null under "pollItem".
        val viewModel = inject<PollItemViewModel> {
            parametersOf(bundleOf("pollItem" to items?.getOrNull(position)))
        }
        holder.apply {
            answerList.apply {
                // Each bind gets a new adapter. A toggled value that is not a Long makes the cast
                // throw.
                adapter = PollAnswerAdapter { viewModel.value.toggleAnswer(it as Long) }

                // The holder is reused, so old decorations are cleared first. Otherwise each
                // rebind would add one more divider.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    DividerDecoration(
                        context,
                        RecyclerView.VERTICAL,
                    ).apply {
                        setDrawableResource(
                            context,
                            ResIds.divider,
                        )
                    },
                )
            }

            // Observers are registered on every bind; those from this holder's previous bind are
            // removed first, and the rest stop when the provided lifecycle ends.
            clearObservers?.invoke()
            val owner = lifecycleOwnerProvider()
            // On each update, sets the question and passes the options to the answer adapter's
            // selection mode.
            viewModel.value.pollItem.observe(
                owner,
                Observer { poll ->
                    titleView.text = poll?.question
                    poll.options?.let { options ->
                        (answerList.adapter as PollAnswerAdapter).setSelectionMode(options)
                    }
                },
            )

            viewModel.value.answersLiveData.observe(
                owner,
                Observer { answers ->
                    answers?.also { 
                        (answerList.adapter as PollAnswerAdapter).setAnswers(it)
                    }
                    // True when any answer is voted. A null list gives false.
                    val hasUserAnswers = answers?.map { it.isVoted }?.contains(true) ?: false
                    // all is true for an empty list, so an empty answer list counts as having
                    // percentages, while a null list gives false.
                    val hasAnswersPercentage = answers?.all { it.answerPercentage != null } ?: false
                    // Shown only when exactly one flag is true. Voted without percentages gives
                    // true xor false, so the button is visible. Voted with percentages gives true
                    // xor true, so it is hidden.
                    voteButton.setVisible(hasUserAnswers.xor(hasAnswersPercentage))
                    resultView.apply {
                        // The count is shown only when keepResultsForMyself is exactly false, with
                        // a null total shown as "0". A true or null flag, or no poll loaded yet,
                        // gives the hidden-results text.
                        text = viewModel.value.pollItem.value?.let { poll ->
                            if (poll.keepResultsForMyself == false) {
                                context.getString(
                                    StringIds.pollResultsCount,
                                    (poll.totalPollsByQuestion ?: 0).toString(),
                                )
                            } else {
                                context.getString(StringIds.pollResultsHidden)
                            }
                        } ?: context.getString(StringIds.pollResultsHidden)
                    }
                    // The results line is visible exactly when hasAnswersPercentage is true.
                    resultView.setVisible(hasAnswersPercentage)
                },
            )

            // Captures this bind's view model and owner so the next bind of this holder removes
            // every observer tied to that owner on both LiveData.
            clearObservers = {
                viewModel.value.pollItem.removeObservers(owner)
                viewModel.value.answersLiveData.removeObservers(owner)
            }

            // Replaced on each bind, so the click submits through the view model from the latest
            // bind.
            voteButton.setOnClickListener { onVoteClick(viewModel, it) }

            answerContainer.apply {
                // A new transition each bind animates size changes of the container's children,
                // and setAnimateParentHierarchy(false) keeps the animation from spreading to
                // ancestor layouts.
                layoutTransition = LayoutTransition().apply {
                    setAnimateParentHierarchy(false)
                    enableTransitionType(LayoutTransition.CHANGING)
                }
            }
        }
    }

    /**
     * Submits the poll through the view model of the bind that set the listener.
     */
    private fun onVoteClick(viewModel: Lazy<PollItemViewModel>, view: View) {
        viewModel.value.submitPoll()
    }

    class PollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerContainer: LinearLayout = itemView.findViewById(ViewIds.pollAnswerContainer)
        val answerList: RecyclerView = itemView.findViewById(ViewIds.pollAnswers)
        val titleView: TextView = itemView.findViewById(ViewIds.pollQuestion)
        val resultView: TextView = itemView.findViewById(ViewIds.pollResults)
        val voteButton: Button = itemView.findViewById(ViewIds.voteButton)
        /**
         * Null until the first bind, then holds the removal of the observers from the latest bind.
         */
        var clearObservers: (() -> Unit)? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PollViewHolder(inflater.inflate(DashboardBindingIds.itemPoll, parent, false))
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
