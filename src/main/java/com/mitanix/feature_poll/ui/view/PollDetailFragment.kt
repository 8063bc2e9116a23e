/*
 * Shows one poll with its answers and a submit button, driven by a view model built from the
 * fragment arguments. Hooks are attached in onCreate, bound to the view in onViewCreated and
 * restored in onViewStateRestored, in fragment lifecycle order. One observer uses the poll item to
 * set the toolbar, title text and selection mode, and another fills the adapter from the answer
 * list and decides whether the button and vote summary are visible.
 */
package com.mitanix.feature_poll.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import decoration.ListDividerDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.poll.PollAnswerAdapter
import app.poll.databinding.PollItemBindingBase as PollDetailBinding
import app.poll2.PollType
import pollresources.PollDimen
import pollresources.PollDrawables as PollDrawable
import pollresources.ViewIds as PollId
import pollresources.PollBR as PollLayout
import pollresources.FragmentBindingBase as PollString
import app.analytics2.PollScreen
import hooks.FragmentHooks
import extensions.setVisible

/**
 * Fragment displaying a poll and its answers.
 */
class PollDetailFragment :
    BaseFragment<PollDetailBinding>(PollLayout.pollDetail),
    FragmentHooks {

    /**
     * Passes the arguments bundle as the single parameter when present, otherwise no parameters.
     */
    override val viewModel: PollItemViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: PollScreen.PollDetail = PollScreen.PollDetail

    override val views: List<TextView>? get() = run {
        // return@run null leaves the run block, so the property is null when there is no view or
        // no poll text view in it.
        listOf(view?.findViewById(PollId.pollText) ?: return@run null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachHooks(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHooks(this, view)
        binding.recyclerView.apply {
            adapter = PollAnswerAdapter { viewModel.toggleAnswer(it as Long) }
            // Clears earlier decorations so exactly one divider is present however often this runs
            // on the same list.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            val divider = ListDividerDecoration(context, RecyclerView.VERTICAL).also {
                it.setDrawableResource(context, PollDrawable.divider)
            }
            addItemDecoration(divider)
        }
        observeViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreHooks(this, savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel.pollItem.observe(viewLifecycleOwner) { poll ->
            if (poll?.question?.length ?: 0 > 50)
                // Runs only when the question is over 50 characters, e.g. 60; a null poll or
                // question counts as 0. Nothing resets these settings for a later, shorter
                // question.
                view?.findViewById<CollapsingToolbarLayout>(PollId.collapsingToolbar)?.apply {
                    expandedTitleTextSize = this@PollDetailFragment.context!!.resources
                        .getDimension(PollDimen.expandedTitleSize)
                    setMaxLines(6)
                }
            // Already voted takes priority over multiple choice; anything else, including null
            // options, shows single choice.
            binding.titleText.text = when {
                poll.isVoted == true -> getString(PollString.alreadyVoted)
                poll.options == PollType.MULTIPLE -> getString(PollString.multipleChoice)
                else -> getString(PollString.singleChoice)
            }
            poll.options?.let { type ->
                (binding.recyclerView.adapter as PollAnswerAdapter).setSelectionMode(type)
            }
        }
        viewModel.answersLiveData.observe(viewLifecycleOwner) { list ->
            list?.let { (binding.recyclerView.adapter as PollAnswerAdapter).setAnswers(it) }
            val showResults = list?.map { it.isVoted }?.contains(true) ?: false
            // True when every answer already carries a percentage
            val hasResults = list?.all { it.answerPercentage != null } ?: false
            // Visible when exactly one holds: an answer is marked but not every percentage exists,
            // or every percentage exists with no mark. An empty list gives false xor true, so the
            // button shows; a null list hides it.
            val showButton = showResults.xor(hasResults)
            binding.button.setVisible(showButton)
            binding.descriptionText.apply {
                // Only an explicit false shows the count, read from the poll item at the moment
                // the answers change; a null count shows as 0.
                text = if (viewModel.pollItem.value?.keepResultsForMyself == false) {
                    val count = viewModel.pollItem.value?.totalPollsByQuestion ?: 0
                    getString(PollString.totalVotes, count.toString())
                } else {
                    getString(PollString.resultsHidden)
                }
                setVisible(hasResults)
            }
        }
        binding.button.setOnClickListener { viewModel.submitPoll() }
    }
}
