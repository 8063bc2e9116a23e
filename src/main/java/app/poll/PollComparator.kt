/*
 * Orders polls by isVoted: null first, then false, then true.
 */
package app.poll

import app.poll2.Poll

class PollComparator : Comparator<Poll> {
    override fun compare(o1: Poll, o2: Poll): Int {
        return compareValues(o1.isVoted, o2.isVoted)
    }
}
