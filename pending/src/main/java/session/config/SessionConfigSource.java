package session.config;

import Be.L_2;

public interface SessionConfigSource {

    // default implementation of fetchConfigs, which does nothing
    abstract class Defaults {
        /**
         * Ignores both arguments and always returns L_2.a.
         */
        public static Object fetchDefaults(SessionConfigSource sessionConfigSource, Fe.d_2 continuation) {
            return L_2.a;
        }
    }

    Object fetchConfigs(Fe.d_2 continuation);

    Boolean getSessionEnabled();

    jg.a_2 getSessionFlow();

    Double getSessionSamplingRate();
}
