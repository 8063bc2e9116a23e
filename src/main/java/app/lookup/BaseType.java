/*
 * Empty abstract base type with no members; subclasses supply everything.
 */
package app.lookup;

public abstract class BaseType {
}
