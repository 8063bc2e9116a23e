/*
 * Shows poll answers in a RecyclerView, each row with answer text, a status icon and a percentage
 * bar. setAnswers replaces the list and redraws every row, and selectionMode picks radio or
 * checkbox icons. An answer with no percentage is still open: its row is clickable and sends the
 * answer id to the click callback. Once an answer has a percentage, its row stops reacting to
 * clicks; if getShowResult is true, the text and bar show the result.
 */
package app.poll;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import views.ProgressUtils;

import pollresources.PollDrawables;
import pollresources.ViewIds;
import pollresources.PollBR;

import kotlin.jvm.internal.Intrinsics;

import app.poll2.PollAnswer;
import app.poll2.PollType;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.progressview.ProgressView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PollAnswerAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is only ever replaced whole by setAnswers. Adapter positions index straight
     * into it.
     */
    private List answers;
    private final Function1 onAnswerClick;
    /**
     * Defaults to SINGLE and is read only while binding rows.
     */
    private PollType selectionMode;

    /**
     * Holds the row view and its three child views, looked up once when the row is created so
     * binding does not search the view tree again.
     */
    public static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final ProgressView progressView;
        private final View rootView;
        private final TextView textView;

        public AnswerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            // Each lookup is checked for null, so a row layout missing any of the three ids fails
            // here with a NullPointerException instead of later during binding.
            View findViewById = view.findViewById(ViewIds.answerIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.iconView = (ImageView)findViewById;
            View findViewById2 = view.findViewById(ViewIds.answerProgress);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.progressView = (ProgressView)findViewById2;
            View findViewById3 = view.findViewById(ViewIds.answerText);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.textView = (TextView)findViewById3;
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final ProgressView getProgressView() {
            return this.progressView;
        }

        public final View getRootView() {
            return this.rootView;
        }
    }

    public PollAnswerAdapter(Function1 function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "onClickAnswer");
        this.onAnswerClick = function1;
        this.answers = CollectionsKt.emptyList();
        this.selectionMode = PollType.SINGLE;
    }

    private final void bindStatusIcon(AnswerViewHolder answerViewHolder, PollAnswer pollAnswer) {
        // Shows the icon first because rows are recycled; a row made invisible for an earlier
        // answer would otherwise stay hidden.
        ProgressUtils.show(answerViewHolder.getIconView());
        ImageView iconView = answerViewHolder.getIconView();
        int i;
        // In either mode, a voted answer with a percentage gets the voted-result icon, a voted one
        // without a percentage gets the checked radio or checkbox, and an unvoted one gets the
        // unchecked icon. For example, in MULTIPLE mode an unvoted answer at 40% gets
        // checkboxUnchecked, but the icon is passed to ProgressUtils.invisible.
        switch (this.selectionMode) {
            case SINGLE: {
                if (pollAnswer.isVoted()) {
                    if (pollAnswer.getAnswerPercentage() != null) {
                        i = PollDrawables.answerVotedResult;
                    } else {
                        i = PollDrawables.radioChecked;
                    }
                    break;
                }
                if (pollAnswer.getAnswerPercentage() != null) {
                    ProgressUtils.invisible(answerViewHolder.getIconView());
                }
                i = PollDrawables.radioUnchecked;
                break;
            }
            case MULTIPLE: {
                if (pollAnswer.isVoted()) {
                    if (pollAnswer.getAnswerPercentage() != null) {
                        i = PollDrawables.answerVotedResult;
                    } else {
                        i = PollDrawables.checkboxChecked;
                    }
                    break;
                }
                if (pollAnswer.getAnswerPercentage() != null) {
                    ProgressUtils.invisible(answerViewHolder.getIconView());
                }
                i = PollDrawables.checkboxUnchecked;
                break;
            }
            default: {
                // Reached only by a PollType constant other than SINGLE or MULTIPLE.
                throw new NoWhenBranchMatchedException();
            }
        }
        iconView.setImageResource(i);
    }

    private final void bindProgress(AnswerViewHolder answerViewHolder, PollAnswer pollAnswer) {
        // A non-null percentage puts the row in result state; null means the answer can still be
        // picked.
        Number answerPercentage = pollAnswer.getAnswerPercentage();
        if (answerPercentage != null) {
            // intValue drops any fraction, so 42.7 is shown and drawn as 42.
            int intValue = answerPercentage.intValue();
            if (pollAnswer.getShowResult()) {
                // Replaces the plain text set in bindItem; for example, answer "Yes" at 42 becomes
                // "Yes - 42%".
                answerViewHolder.getTextView().setText(pollAnswer.getAnswer() + " - " + intValue + "%");
                ProgressView progressView = answerViewHolder.getProgressView();
                ProgressUtils.show(progressView);
                progressView.setProgress((float)intValue);
            } else {
                ProgressUtils.hide(answerViewHolder.getProgressView());
            }
            View rootView = answerViewHolder.getRootView();
            // Clears both the listener and clickability, since a recycled row may still hold the
            // click listener it had as an open answer.
            rootView.setOnClickListener(null);
            rootView.setClickable(false);
        } else {
            ProgressUtils.hide(answerViewHolder.getProgressView());
            // Sends only the answer id, captured from this pollAnswer at bind time, to the
            // callback. The adapter itself neither changes the list nor marks the vote.
            answerViewHolder.getRootView().setOnClickListener((view) -> PollAnswerAdapter.bindProgress$lambda$1(this, pollAnswer, view));
        }
    }

    private static final void bindProgress$lambda$1(PollAnswerAdapter pollAnswerAdapter, PollAnswer pollAnswer, View view) {
        Intrinsics.checkNotNullParameter(pollAnswerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(pollAnswer, "$pollAnswer");
        pollAnswerAdapter.onAnswerClick.invoke(pollAnswer.getId());
    }

    /**
     * Order matters: the text is set before bindProgress, which may overwrite it with the
     * percentage form.
     */
    public void bindItem(AnswerViewHolder answerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(answerViewHolder, "holder");
        PollAnswer pollAnswer = (PollAnswer)this.answers.get(i);
        answerViewHolder.getTextView().setText(pollAnswer.getAnswer());
        this.bindStatusIcon(answerViewHolder, pollAnswer);
        this.bindProgress(answerViewHolder, pollAnswer);
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(PollBR.itemPollAnswer, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new AnswerViewHolder(view);
    }

    /**
     * Stores the caller's list object as given, and notifyDataSetChanged rebinds every visible
     * row.
     */
    public final void setAnswers(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.answers = list;
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so existing rows keep their old icons until they are bound
     * again, for example after setAnswers.
     */
    public final void setSelectionMode(PollType pollType) {
        Intrinsics.checkNotNullParameter(pollType, "<set-?>");
        this.selectionMode = pollType;
    }

    @Override
    public int getItemCount() {
        return this.answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates AnswerViewHolder instances.
        this.bindItem((AnswerViewHolder)viewHolder, i);
    }
}
