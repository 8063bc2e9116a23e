package session;

/**
 * The data collection state of one SDK, as {@link DataCollectionStatus} holds it.
 */
public final class NotificationConfigRepository {
}
