/*
 * Builds components that add LibraryVersion entries to the set registered under
 * LibraryVersion.class. fromVersion adds a fixed name and version. withVersionProvider declares a
 * required Context; when the container runs its factory, it fetches that Context and asks the
 * provider for the version string. UserAgentPublisher reads these sets.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class LibraryVersionComponents {

    public interface VersionProvider {
        String getVersion(Object resources);
    }

    public static Component fromVersion(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class
        );
    }

    public static Component withVersionProvider(String name, VersionProvider versionProvider) {

        return Component
                .intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> {
                    return versionFromContext(name, versionProvider, container);
                })
                .build();
    }

    private static LibraryVersion versionFromContext(
            String name,
            VersionProvider versionProvider,
            ComponentContainer container
    ) {
        Context context = (Context) container.get(Context.class);
        // A null version from the provider makes create throw NullPointerException while the
        // component is being built.
        return LibraryVersion.create(name, versionProvider.getVersion(context));
    }
}
