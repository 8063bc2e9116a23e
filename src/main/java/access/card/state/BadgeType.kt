/*
 * Two badge kinds; plastic has ordinal 0 and virtual ordinal 1.
 */
package access.card.state

/**
 * Kind of badge in the card-management API: a plastic card or a virtual (phone) card.
 */
enum class BadgeType {
    plastic,
    virtual
}
