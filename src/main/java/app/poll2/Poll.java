/*
 * Holds one poll: its question, answers, type, validity and voting state, plus counts and date
 * values kept as plain strings. Every field but the answer list is final, and setAnswers replaces
 * that list in place. Equality, hashing and toString cover all fifteen fields, so two polls are
 * equal only when every value, the answers included, matches.
 */
package app.poll2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Instances are Serializable; the enum options field is serialized by constant name.
 */
public final class Poll implements Serializable {
   /**
    * The only non-final field; replacing it changes equals and hashCode, so a poll stored as a
    * hash key must not have its answers swapped while it is stored.
    */
   private List<PollAnswer> answers;
   /**
    * answersTotal, canModify, company, validFrom, validTo and voteDate have no getter here; in
    * this class they only feed equality, hashing and toString.
    */
   private final Integer answersTotal;
   private final Boolean canModify;
   private final String company;
   private final long id;
   private final Boolean isExpired;
   private final Boolean isValid;
   private final Boolean isVoted;
   private final Boolean keepResultsForMyself;
   private final PollType options;
   private final String question;
   private final Integer totalPollsByQuestion;
   private final String validFrom;
   private final String validTo;
   private final String voteDate;

   /**
    * Stores each argument as given, with no checks and no copying; every reference argument may be
    * null, and the answers list is the caller's own object.
    */
   public Poll(List answers, Integer answersTotal, Boolean canModify, String company, long id, Boolean isExpired, Boolean isValid, Boolean isVoted, Boolean keepResultsForMyself, PollType options, String question, Integer totalPollsByQuestion, String validFrom, String validTo, String voteDate) {
      this.answers = answers;
      this.answersTotal = answersTotal;
      this.canModify = canModify;
      this.company = company;
      this.id = id;
      this.isExpired = isExpired;
      this.isValid = isValid;
      this.isVoted = isVoted;
      this.keepResultsForMyself = keepResultsForMyself;
      this.options = options;
      this.question = question;
      this.totalPollsByQuestion = totalPollsByQuestion;
      this.validFrom = validFrom;
      this.validTo = validTo;
      this.voteDate = voteDate;
   }

   public final List<PollAnswer> getAnswers() {
      return this.answers;
   }

   /**
    * Stores the given list itself, so later edits by the caller show through getAnswers and affect
    * equality.
    */
   public final void setAnswers(List<PollAnswer> answers) {
      this.answers = answers;
   }

   public final long getId() {
      return this.id;
   }

   public final Boolean getKeepResultsForMyself() {
      return this.keepResultsForMyself;
   }

   public final PollType getOptions() {
      return this.options;
   }

   public final String getQuestion() {
      return this.question;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Poll)) {
         return false;
      } else {
         Poll poll = (Poll)other;
         if (!Intrinsics.areEqual(this.answers, poll.answers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answersTotal, poll.answersTotal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.canModify, poll.canModify)) {
            return false;
         } else if (!Intrinsics.areEqual(this.company, poll.company)) {
            return false;
         } else if (this.id != poll.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.isExpired, poll.isExpired)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isValid, poll.isValid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isVoted, poll.isVoted)) {
            return false;
         } else if (!Intrinsics.areEqual(this.keepResultsForMyself, poll.keepResultsForMyself)) {
            return false;
         } else if (this.options != poll.options) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, poll.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.totalPollsByQuestion, poll.totalPollsByQuestion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.validFrom, poll.validFrom)) {
            return false;
         } else if (!Intrinsics.areEqual(this.validTo, poll.validTo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.voteDate, poll.voteDate);
         }
      }
   }

   public final Integer getTotalPollsByQuestion() {
      return this.totalPollsByQuestion;
   }

   @Override
   public int hashCode() {
      int result = this.answers == null ? 0 : this.answers.hashCode();
      result = result * 31 + (this.answersTotal == null ? 0 : this.answersTotal.hashCode());
      result = result * 31 + (this.canModify == null ? 0 : this.canModify.hashCode());
      result = result * 31 + (this.company == null ? 0 : this.company.hashCode());
      result = result * 31 + Long.hashCode(this.id);
      result = result * 31 + (this.isExpired == null ? 0 : this.isExpired.hashCode());
      result = result * 31 + (this.isValid == null ? 0 : this.isValid.hashCode());
      result = result * 31 + (this.isVoted == null ? 0 : this.isVoted.hashCode());
      result = result * 31 + (this.keepResultsForMyself == null ? 0 : this.keepResultsForMyself.hashCode());
      result = result * 31 + (this.options == null ? 0 : this.options.hashCode());
      result = result * 31 + (this.question == null ? 0 : this.question.hashCode());
      result = result * 31 + (this.totalPollsByQuestion == null ? 0 : this.totalPollsByQuestion.hashCode());
      result = result * 31 + (this.validFrom == null ? 0 : this.validFrom.hashCode());
      result = result * 31 + (this.validTo == null ? 0 : this.validTo.hashCode());
      return result * 31 + (this.voteDate == null ? 0 : this.voteDate.hashCode());
   }

   /**
    * These boxed flags return null when the poll was built with null, which callers must tell
    * apart from false.
    */
   public final Boolean isExpired() {
      return this.isExpired;
   }

   public final Boolean isValid() {
      return this.isValid;
   }

   public final Boolean isVoted() {
      return this.isVoted;
   }

   @Override
   public String toString() {
      List answers = this.answers;
      Integer answersTotal = this.answersTotal;
      Boolean canModify = this.canModify;
      String company = this.company;
      long id = this.id;
      Boolean isExpired = this.isExpired;
      Boolean isValid = this.isValid;
      Boolean isVoted = this.isVoted;
      Boolean keepResultsForMyself = this.keepResultsForMyself;
      PollType options = this.options;
      String question = this.question;
      Integer totalPollsByQuestion = this.totalPollsByQuestion;
      String validFrom = this.validFrom;
      String validTo = this.validTo;
      String voteDate = this.voteDate;
      StringBuilder builder = new StringBuilder();
      builder.append("Poll(answers=");
      builder.append(answers);
      builder.append(", answersTotal=");
      builder.append(answersTotal);
      builder.append(", canModify=");
      builder.append(canModify);
      builder.append(", company=");
      builder.append(company);
      builder.append(", id=");
      builder.append(id);
      builder.append(", isExpired=");
      builder.append(isExpired);
      builder.append(", isValid=");
      builder.append(isValid);
      builder.append(", isVoted=");
      builder.append(isVoted);
      builder.append(", keepResultsForMyself=");
      builder.append(keepResultsForMyself);
      builder.append(", options=");
      builder.append(options);
      builder.append(", question=");
      builder.append(question);
      builder.append(", totalPollsByQuestion=");
      builder.append(totalPollsByQuestion);
      builder.append(", validFrom=");
      builder.append(validFrom);
      builder.append(", validTo=");
      builder.append(validTo);
      builder.append(", voteDate=");
      builder.append(voteDate);
      builder.append(")");
      return builder.toString();
   }
}
