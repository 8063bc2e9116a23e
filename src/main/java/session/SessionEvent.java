package session;

/**
 * An event about a session, passed to {@link SessionEventListener}.
 */
public final class SessionEvent {
}
