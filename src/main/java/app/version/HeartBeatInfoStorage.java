/*
 * Process-wide singleton holding a LibraryVersion set. getInstance creates it lazily with
 * double-checked locking, and getHeartBeats returns a read-only view taken under the set's own
 * lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HeartBeatInfoStorage {

    /**
     * volatile lets the unlocked first read see a fully built instance.
     */
    private static volatile HeartBeatInfoStorage instance;

    private final Set<LibraryVersion> heartBeats = new HashSet<>();

    HeartBeatInfoStorage() {
    }

    public static HeartBeatInfoStorage getInstance() {

        final HeartBeatInfoStorage result = instance;

        if (result != null) {
            return result;
        }

        synchronized (HeartBeatInfoStorage.class) {

            if (instance == null) {
                instance = new HeartBeatInfoStorage();
            }

            return instance;
        }
    }

    Set<LibraryVersion> getHeartBeats() {
        synchronized (heartBeats) {
            // The view is backed by the live set, so later changes show through it.
            return Collections.unmodifiableSet(heartBeats);
        }
    }
}
