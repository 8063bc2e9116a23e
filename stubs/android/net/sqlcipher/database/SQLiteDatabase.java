/*
 * Stand-in for SQLCipher for Android (net.sqlcipher.database.SQLiteDatabase): its native library
 * can't be loaded on the JVM host that runs this build (Robolectric), so the log database is kept
 * in plain framework SQLite (see SupportFactory). Only the member the app calls is here.
 */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /** The UTF-8 bytes of a passphrase, as SQLCipher takes them. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(bytes.array(), bytes.limit());
    }
}
