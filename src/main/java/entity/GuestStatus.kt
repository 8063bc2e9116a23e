/*
 * The four visit states a guest can be in, in declared order.
 */
package entity

/** A guest's visit state, as the invitations' "status" names it ("not-arrived" is NOT_ARRIVED). */
enum class GuestStatus {
    SCHEDULED,
    NOT_ARRIVED,
    ARRIVED,
    LEFT
}
