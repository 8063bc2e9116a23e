/*
 * Tells where a marker is in a drag: at its start, during it, or at rest.
 */
package app.map.state

/**
 * The drag state of a marker that [MarkerState] holds; a marker at rest is at END.
 */
enum class Anchor {
    START,
    DRAG,
    END
}
