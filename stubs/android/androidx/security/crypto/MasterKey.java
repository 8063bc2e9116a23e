/*
 * Stand-in for androidx.security:security-crypto's MasterKey (the library is not served to this
 * build). It only carries the chosen key scheme; no key is made in a keystore.
 */
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    private final KeyScheme keyScheme;

    private MasterKey(KeyScheme keyScheme) {
        this.keyScheme = keyScheme;
    }

    public KeyScheme getKeyScheme() {
        return keyScheme;
    }

    public static final class Builder {
        private KeyScheme keyScheme = KeyScheme.AES256_GCM;

        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        /**
         * Declares no checked exceptions and cannot fail, unlike the library's build, which may
         * throw GeneralSecurityException or IOException.
         */
        public MasterKey build() {
            return new MasterKey(keyScheme);
        }
    }
}
