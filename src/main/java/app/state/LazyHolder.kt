/*
 * Holds a factory lambda that returns a nullable value each time it runs.
 */
package app.state

sealed class LazyHolder(val factory: () -> Any?)
