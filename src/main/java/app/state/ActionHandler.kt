/*
 * Declares handlers that check whether they accept a LazyHolder action and then handle it.
 */
package app.state

sealed class ActionHandler {
    abstract fun accepts(action: LazyHolder): Boolean

    abstract fun handle(action: LazyHolder): Any?
}
