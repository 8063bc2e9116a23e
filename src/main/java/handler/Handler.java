package handler;

/**
 * What {@link app.lookup.TypeBindings} binds to each type.
 */
public interface Handler {
}
