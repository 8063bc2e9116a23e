package app.error2;

/**
 * Exception wrapping an {@link IllegalAccessException}.
 */
public final class AccessDeniedException extends Exception {
    /**
     * Exception(Throwable) makes the message cause.toString(), or null when cause is null.
     */
    public AccessDeniedException(IllegalAccessException cause) {
        super(cause);
    }
}
