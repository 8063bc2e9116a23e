/*
 * Provider that assembles an e_2 from seven other providers. The constructor stores them, and each
 * get() pulls one value from every provider, casts it to the type newInstance expects and passes
 * the values on in the same positional order. The create and newInstance statics are thin wrappers
 * over the two constructors, so argument order is the only contract between them.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.perf.e_2;

public final class PerfComponentProvider implements xe.a_2 {
    private final xe.a_2 appProvider;

    private final xe.a_2 primaryProvider;

    private final xe.a_2 secondaryProvider;

    private final xe.a_2 tertiaryProvider;

    private final xe.a_2 remoteConfigProvider;

    private final xe.a_2 configProvider;

    private final xe.a_2 sessionManagerProvider;

    public PerfComponentProvider(xe.a_2 appProvider, xe.a_2 primaryProvider, xe.a_2 secondaryProvider, xe.a_2 tertiaryProvider, xe.a_2 remoteConfigProvider, xe.a_2 configProvider, xe.a_2 sessionManagerProvider) {
        this.appProvider = appProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static PerfComponentProvider create(xe.a_2 appProvider, xe.a_2 primaryProvider, xe.a_2 secondaryProvider, xe.a_2 tertiaryProvider, xe.a_2 remoteConfigProvider, xe.a_2 configProvider, xe.a_2 sessionManagerProvider) {
        return new PerfComponentProvider(appProvider, primaryProvider, secondaryProvider, tertiaryProvider, remoteConfigProvider, configProvider, sessionManagerProvider);
    }

    /**
     * Builds e_2 directly from values that are already resolved; get() delegates here, so every
     * call constructs a new e_2.
     */
    public static e_2 newInstance(L6.f_2 app, o7.b_2 primary, p7.e_2 traceSupplier, o7.b_2 tertiary, RemoteConfigManager remoteConfig, com.google.firebase.perf.config.a_2 configResolver, SessionManager sessionManager) {
        return new e_2(app, primary, traceSupplier, tertiary, remoteConfig, configResolver, sessionManager);
    }

    @Override
    public e_2 get() {
        // The casts are unchecked against the provider type, so a provider bound to the wrong slot
        // fails here with ClassCastException.
        return newInstance((L6.f_2) this.appProvider.get(), (o7.b_2) this.primaryProvider.get(), (p7.e_2) this.secondaryProvider.get(), (o7.b_2) this.tertiaryProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (com.google.firebase.perf.config.a_2) this.configProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
