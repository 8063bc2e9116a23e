/*
 * A one-method contract: after changing a property the implementer displays, callers call
 * invalidate().
 */
package app.ui

/** Something that redraws itself when a property it shows changes. */
interface Invalidatable {
    fun invalidate()
}
