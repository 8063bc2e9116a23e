/*
 * Shows one forum item with its comment thread and reply box, driven by a Koin-injected
 * ForumDetailViewModel that gets the fragment arguments. onViewCreated builds the comment adapter
 * and list, subscribes to the view model's LiveData, and then wires the click, touch and text
 * listeners. Observers copy view model state into the binding's views. Clicks either call view
 * model actions directly or first open a yes/no dialog. The send card is the submit control, and
 * it is enabled only while the input holds text.
 */
package com.mitanix.feature_forum.ui.view

import app.forum.adapter.ThreadItemAdapter
import app.analytics4.ForumScreen as ScreenName
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel
import com.mitanix.component_forum.domain.entity.ForumComment
import app.forum.databinding.ForumDetailBinding
import app.dialog.buildDialog
import extensions.hideKeyboard
import extensions.visibleIf
import attachments.AttachmentSupport as ForumHost
import extensions.dialPhone
import extensions.sendEmail
import app.ui.animation.openUrl as openLink
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.ForumBindingIds
import resources.ForumIcons
import strings.ForumStrings
import resources.ViewIds
import helpers.AttachmentHelper.showAttachments as setupSelection

class ForumDetailFragment :
    BaseFragment<ForumDetailBinding>(ForumBindingIds.fragment_forum_detail),
    ForumHost {

    /**
     * Assigned in initCommentAdapter during onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentAdapter: ThreadItemAdapter

    override val screenName = ScreenName.Detail

    /**
     * Built from the current view on each access. The gallery view is added only if the item
     * already has images at that moment.
     */
    private val listOfTitleViews get() = run {
        mutableListOf<View>(
            binding.countText,
            binding.statusText,
            binding.bodyText,
            binding.deleteButton
        ).apply {
            // Comparing with true means a null item or null image list also leaves the gallery
            // view out.
            if (viewModel.forumItem.value?.images?.isNotEmpty() == true) {
                add(binding.imageGallery.findViewById(ViewIds.gallery_view))
            }
        }
    }

    override val screenAttachmentButtonId: Boolean = false

    /**
     * Reads the getter each time, so the list matches whether the current item has images.
     */
    override val attachmentViews: List<View> get() = listOfTitleViews

    /**
     * Passes the arguments bundle as the only Koin parameter when it exists, and no parameters
     * otherwise.
     */
    override val viewModel by viewModel<ForumDetailViewModel>(
        parameters = {
            arguments?.let { parametersOf(it) } ?: parametersOf()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachLifecycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachHeader(view)
        // Order matters: the adapter must exist before setupCommentList attaches it and before the
        // commentItems observer calls setData on it.
        initCommentAdapter()
        setupCommentList()
        // observeViewModel ends by disabling the send card, so it must run before the text watcher
        // in setupListeners is added.
        observeViewModel()
        setupListeners()
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // The second callback argument is ignored. The dialog gets whatever image list the view
        // model holds at click time, which may be null.
        binding.imageGallery.onImageClickListener = { image, _ ->
            GalleryDialogFragment.newInstance(this, childFragmentManager, image, viewModel.images.value)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    private fun sendMessage() {
        viewModel.createComment(binding.inputText.text.toString())
        // Clearing the text fires onTextChanged with empty text, which disables the send card
        // again.
        binding.inputText.setText("")
    }

    private fun initCommentAdapter() {
        // The first callback opens the comment author's profile, skipping deleted authors. The
        // second callback does nothing.
        commentAdapter = ThreadItemAdapter(
            { model: ForumComment ->
                if (!model.authorIsDeleted) {
                    viewModel.openAuthorProfile(model.author)
                }
            },
            { }
        )
    }

    private fun setupCommentList() {
        with(binding.recyclerView) {
            val layoutManager = LinearLayoutManager(context).apply {
                // Reversed, so the adapter's first item is drawn at the bottom and the list fills
                // upward.
                reverseLayout = true
            }
            this.layoutManager = layoutManager
            // The list sits inside scrollView, which does the scrolling (see the hasComments
            // observer).
            this.isNestedScrollingEnabled = false
            // No item animations run when setData replaces the comments.
            itemAnimator = null
            adapter = commentAdapter
        }
    }

    private fun setupListeners() = with(binding) {
        tertiaryButton.setOnClickListener {
            showEditPostDialog()
        }
        cancelButton.setOnClickListener {
            showRedeemDialog()
        }
        titleText.setOnClickListener {
            viewModel.refreshComments()
        }
        // Each contact card is looked up in the fragment view and gets no listener if absent. A
        // click acts only if the current item has that field, so with url null the website card
        // does nothing.
        view?.findViewById<MaterialCardView>(ViewIds.card_website)?.setOnClickListener {
            viewModel.forumItem.value?.url?.let {
                requireContext().openLink(it)
            }
        }
        view?.findViewById<MaterialCardView>(ViewIds.card_phone)?.setOnClickListener {
            viewModel.forumItem.value?.phone?.let {
                requireContext().dialPhone(it)
            }
        }
        view?.findViewById<MaterialCardView>(ViewIds.card_email)?.setOnClickListener {
            viewModel.forumItem.value?.email?.let {
                requireContext().sendEmail(it)
            }
        }
        view?.findViewById<MaterialCardView>(ViewIds.card_facebook)?.setOnClickListener {
            viewModel.forumItem.value?.facebook?.let {
                requireContext().openLink(it)
            }
        }
        // The send card posts the comment and closes the keyboard.
        card.setOnClickListener {
            sendMessage()
            requireActivity().hideKeyboard()
        }

        // Returns true for every action, so non-send actions are consumed too. Send only goes
        // through while the card is enabled, i.e. the input has text.
        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (card.isEnabled) {
                    sendMessage()
                    requireActivity().hideKeyboard()
                }
            }
            true
        }

        // Consumes every touch event on the layout, including down, move and up, asking the input
        // method manager to show the keyboard for inputText each time.
        inputLayout.setOnTouchListener { _, _ ->
            val imm: InputMethodManager? = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            imm?.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
            true
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.card.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        primaryButton.setOnClickListener {
            viewModel.openForumItem()
        }
        secondaryButton.setOnClickListener {
            showDeletePostDialog()
        }
    }
    private fun observeViewModel() {
        viewModel.forumItem.observe(
            viewLifecycleOwner,
            Observer {
                // Null items are ignored. The movement method is needed for the author-name span's
                // click to fire.
                it?.let { item ->
                    binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
                    binding.bodyText.text =
                        item.buildAuthorSpannable(
                            context = binding.bodyText.context,
                            clickedOnAuthorName = {
                                viewModel.openAuthorProfile(item.author)
                            }
                        )
                }
            }
        )
        viewModel.categoryLabel.observe(
            viewLifecycleOwner,
            Observer {
                // A null label leaves the current status text unchanged.
                it?.let { count ->
                    binding.statusText.setText(count)
                }
            }
        )
        viewModel.isOwnPostEditable.observe(
            viewLifecycleOwner,
            Observer {
                // Any change, whatever its value, makes the activity rebuild its options menu.
                requireActivity().invalidateOptionsMenu()
            }
        )
        viewModel.images.observe(
            viewLifecycleOwner,
            Observer {
                binding.imageGallery.images = it
            }
        )
        // A true state shows the progress bar. The content group changes only once commentsLoading
        // has a value, and it is shown only when the state is exactly false and loading is false.
        // With a null state, the content stays hidden.
        viewModel.commentsState.observe(
            viewLifecycleOwner,
            Observer { commentsState ->
                binding.progressBar.visibleIf(commentsState == true)
                val commentsLoading = viewModel.commentsLoading.value
                if (commentsLoading != null) {
                    binding.contentGroup.visibleIf(commentsState == false && !commentsLoading)
                }
            }
        )
        viewModel.commentsError.observe(
            viewLifecycleOwner,
            Observer { error ->
                binding.progressBar.visibleIf(error!!)
                val commentsLoading = viewModel.commentsLoading.value
                if (commentsLoading != null) {
                    binding.contentGroup.visibleIf(!error && !commentsLoading)
                }
            }
        )
        viewModel.commentItems.observe(
            viewLifecycleOwner,
            Observer {
                // Deferred to the list's message queue so setData runs after the current frame. It
                // requires a non-null list.
                binding.recyclerView.post {
                    commentAdapter.setData(it!!)
                }
            }
        )
        viewModel.hasComments.observe(
            viewLifecycleOwner,
            Observer {
                // When comments exist, the app bar collapses and the scroll is posted so it runs
                // after layout has sized the new content.
                if (it!!) {
                    binding.appBar.setExpanded(false)
                    // 130 is View.FOCUS_DOWN
                    binding.scrollView.post { binding.scrollView.fullScroll(130) }
                }
            }
        )
        viewModel.canComment.observe(
            viewLifecycleOwner,
            Observer {
                // The reply footer is shown only while commenting is allowed. It requires a
                // non-null value.
                binding.footerContainer.visibleIf(it!!)
            }
        )
        viewModel.isBookmarked.observe(
            viewLifecycleOwner,
            Observer {
                // The progress indicator follows isBookmarked. It requires a non-null value.
                binding.progressIndicator.visibleIf(it!!)
            }
        )
        viewModel.customLinks.observe(
            viewLifecycleOwner,
            Observer { links ->
                setupSelection(this, ViewIds.selection_container, links, {
                    viewModel.navigator.openLink(it)
                }, {
                    viewModel.navigator.onLinkOpened(it)
                })
            }
        )
        // Starts disabled so an empty comment cannot be sent before anything is typed.
        binding.card.isEnabled = false
    }

    /**
     * Cancelable confirmation: yes deletes the item through the view model, and no only dismisses.
     */
    private fun showDeletePostDialog() {
        requireActivity().buildDialog(
            title = getString(ForumStrings.delete_post_title),
            message = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(ForumStrings.dialog_yes),
                ForumIcons.confirm,
                {
                    viewModel.deleteForumItem()
                }
            ),
            negative = Triple(
                getString(ForumStrings.dialog_no),
                ForumIcons.cancel,
                {
                }
            )
        ).show()
    }

    /**
     * Opened by the tertiary button. Confirming calls endMarket, and cancel only dismisses.
     */
    private fun showEditPostDialog() {
        requireActivity().buildDialog(
            title = getString(ForumStrings.end_market_title),
            message = getString(ForumStrings.end_market_message),
            cancelable = true,
            positive = Triple(
                getString(ForumStrings.end_market_confirm),
                ForumIcons.confirm,
                {
                    viewModel.endMarket()
                }
            ),
            negative = Triple(
                getString(ForumStrings.end_market_cancel),
                ForumIcons.cancel,
                {
                }
            )
        ).show()
    }



    /**
     * Opened by the cancel button. Yes redeems the special offer, and no only dismisses.
     */
    private fun showRedeemDialog() {
        requireActivity().buildDialog(
            title = getString(ForumStrings.redeem_title),
            message = getString(ForumStrings.redeem_message),
            cancelable = true,
            positive = Triple(
                getString(ForumStrings.dialog_yes),
                ForumIcons.confirm,
                {
                    viewModel.redeemSpecialOffer()
                }
            ),
            negative = Triple(
                getString(ForumStrings.dialog_no),
                ForumIcons.cancel,
                {
                }
            )
        ).show()
    }
}
