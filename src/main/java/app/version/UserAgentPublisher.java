/*
 * Builds a user-agent string from the LibraryVersion set injected into its component. component
 * declares the set dependency. create pulls that set and the HeartBeatInfoStorage singleton. The
 * constructor formats the set once into name/version tokens separated by spaces. getUserAgent
 * returns that stored string and, when the storage holds entries, appends them in the same format.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements HeartBeatInfo {

    private final HeartBeatInfoStorage heartBeatInfo;

    private final String userAgent;

    UserAgentPublisher(
            final Set<LibraryVersion> libraries,
            final HeartBeatInfoStorage heartBeatInfo
    ) {
        this.userAgent = formatLibraryVersions(libraries);
        this.heartBeatInfo = heartBeatInfo;
    }

    public static Component component() {

        return Component

                .builder(HeartBeatInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> create(container))
                .build();
    }

    private static HeartBeatInfo create(ComponentContainer container) {

        return new UserAgentPublisher(
                container.setOf(LibraryVersion.class),
                HeartBeatInfoStorage.getInstance()
        );
    }

    /**
     * For entries (alpha, 1) and (beta, 2) the result is "alpha/1 beta/2", ordered by the set's
     * iteration order. An empty set yields an empty string.
     */
    private static String formatLibraryVersions(
            final Set<LibraryVersion> libraries
    ) {

        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryVersion> iterator = libraries.iterator();

        while (iterator.hasNext()) {
            final LibraryVersion version = iterator.next();

            sb.append(version.getLibraryName())
                    .append('/')
                    .append(version.getVersion());

            // A space is added only when another entry follows, so there is no trailing space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        final Set<LibraryVersion> heartBeats = heartBeatInfo.getHeartBeats();

        // With no heartbeats the stored string is returned as is, without an extra separator.
        if (heartBeats.isEmpty()) {
            return userAgent;
        }

        // The heartbeats are formatted again on every call, so later changes to the storage are
        // reflected.
        return userAgent + " " + formatLibraryVersions(heartBeats);

    }
}
