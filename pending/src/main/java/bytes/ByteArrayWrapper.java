/*
 * Wraps a byte array in an immutable value that keeps its own copy and compares and hashes by
 * content, so two wrappers over equal bytes act as the same map key; toString shows the bytes
 * through ByteEncoding.
 */
package bytes;

import encoding.ByteEncoding;

import java.util.Arrays;

public final class ByteArrayWrapper {
    private final byte[] bytes;

    private ByteArrayWrapper(byte[] data, int start, int end) {
        byte[] copy = new byte[end];
        // Because of the copy, later writes to the caller's array cannot change this wrapper's
        // equality or hash.
        this.bytes = copy;
        System.arraycopy(data, start, copy, 0, end);
    }

    public static ByteArrayWrapper of(byte[] data) {
        if (data != null) {
            return ofRange(data, 0, data.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    public static ByteArrayWrapper ofRange(byte[] data, int start, int end) {
        if (data != null) {
            return new ByteArrayWrapper(data, start, end);
        }
        throw new NullPointerException("data must be non-null");
    }

    public int size() {
        return this.bytes.length;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and yields false.
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return "Bytes(" + ByteEncoding.encode(this.bytes) + ")";
    }
}
