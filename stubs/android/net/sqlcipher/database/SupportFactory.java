/*
 * Stand-in for SQLCipher for Android's Room open-helper factory (net.sqlcipher.database.
 * SupportFactory): SQLCipher's native library can't be loaded on the JVM host that runs this build
 * (Robolectric), so the database opens through the framework's SQLite, unencrypted; the passphrase
 * is kept but not applied.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The passphrase array is never zeroed, while the library's factory clears it after
        // opening by default.
        return delegate.create(configuration);
    }
}
