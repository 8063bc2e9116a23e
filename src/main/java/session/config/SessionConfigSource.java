/*
 * Exposes three nullable session settings through getters and a fetchConfigs call that takes a
 * Kotlin Continuation.
 */
package session.config;

import kotlin.Unit;

public interface SessionConfigSource {

    // default implementation of fetchConfigs, which does nothing
    abstract class Defaults {
        /**
         * Ignores both arguments and returns Unit at once.
         */
        public static Object fetchDefaults(SessionConfigSource sessionConfigSource, kotlin.coroutines.Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    Object fetchConfigs(kotlin.coroutines.Continuation continuation);

    Boolean getSessionEnabled();

    kotlin.time.Duration getSessionFlow();

    Double getSessionSamplingRate();
}
