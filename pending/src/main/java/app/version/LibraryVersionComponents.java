package app.version;

import Q6.q_2;

import android.content.Context;

public abstract class LibraryVersionComponents {

    public interface VersionProvider {
        String getVersion(Object resources);
    }

    /**
     * The LibraryVersion is built now, so a null name or version throws at this call.
     */
    public static Q6.c_2 fromVersion(String name, String version) {
        return Q6.c_2.l(LibraryVersion.create(name, version), LibraryVersion.class
        );
    }

    /**
     * Building waits until the container runs the factory. A null from versionProvider throws
     * then.
     */
    public static Q6.c_2 withVersionProvider(String name, VersionProvider versionProvider) {

        return Q6.c_2
                .m(LibraryVersion.class)
                .b(q_2.k(Context.class))
                .f(container -> {
                    return versionFromContext(name, versionProvider, container);
                })
                .d();
    }

    private static LibraryVersion versionFromContext(
            String name,
            VersionProvider versionProvider,
            Q6.d_2 container
    ) {
        // The Context from the container reaches the provider typed as Object.
        Context context = (Context) container.a(Context.class);
        return LibraryVersion.create(name, versionProvider.getVersion(context));
    }
}
