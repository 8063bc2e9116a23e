/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package app.metrics;

public abstract class EventSourceBase {
}
