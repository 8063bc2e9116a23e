/*
 * Keeps a copy of key bytes, made only when a non-null KeyAccess is passed; that object is checked
 * but not stored, and null bytes throw from ByteArrayWrapper.of.
 */
package bytes;

import keys.KeyAccess;

public final class KeyBytesHolder {
    private final ByteArrayWrapper bytesHolder;

    private KeyBytesHolder(ByteArrayWrapper byteArrayWrapper) {
        this.bytesHolder = byteArrayWrapper;
    }

    public static KeyBytesHolder create(byte[] keyBytes, KeyAccess access) {
        if (access != null) {
            return new KeyBytesHolder(ByteArrayWrapper.of(keyBytes));
        }
        throw new NullPointerException("SecretKeyAccess required");
    }

    public int size() {
        return this.bytesHolder.size();
    }
}
