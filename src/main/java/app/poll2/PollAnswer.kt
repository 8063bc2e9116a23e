/*
 * Holds one poll answer, its vote count and its display state. It can be serialized, and its
 * equality ignores the question and the total count.
 */
package app.poll2

import java.io.Serializable
import java.util.Objects

data class PollAnswer(
    val answer: String? = null,
    val id: Long,
    val questionId: Long,
    val totalPollsByAnswer: Int? = null,
    var isVoted: Boolean = false,
    var answerPercentage: Int? = null,
    var showResult: Boolean = false,
) : Serializable {
    // questionId and totalPollsByAnswer are not compared
    override fun equals(other: Any?): Boolean =
        other is PollAnswer &&
            (id == other.id) and (answer == other.answer) and (isVoted == other.isVoted) and
            (answerPercentage == other.answerPercentage) and (showResult == other.showResult)

    /**
     * Hashes exactly the fields that equals compares, so equal answers hash alike. Changing
     * isVoted, answerPercentage or showResult changes the hash.
     */
    override fun hashCode(): Int =
        Objects.hash(id, answer, isVoted, answerPercentage, showResult)
}
