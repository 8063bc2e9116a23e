/*
 * Three constants in the order active, inactive, activating, which fixes their ordinals at 0, 1
 * and 2.
 */
package access.card.state

/**
 * State of a badge or card as the card-management API sends it ("active", "inactive" ...); the
 * lowercased constant name is also what the app sends back when it changes a state.
 */
enum class CardState {
    active,
    inactive,
    activating
}
