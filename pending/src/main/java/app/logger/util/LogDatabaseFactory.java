package app.logger.util;

import app.logger.dao.LogDao;

import android.content.Context;

import com.mitanix.library_logger.database.LogDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import v2.p_2;

public abstract class LogDatabaseFactory {

    /**
     * The key's characters become bytes for the SQLCipher factory, and a null key throws before
     * the database is built. For example, package a.b gives the database name a.b.logger.
     */
    public static final LogDao createLogDatabase(Context context, String databaseEncryptionKey) {
        // Encrypted database named after the app package
        LogDatabase database = (LogDatabase) p_2.a(context, LogDatabase.class, context.getPackageName() + ".logger")
                .e()
                .f(new SupportFactory(SQLiteDatabase.getBytes(databaseEncryptionKey.toCharArray())))
                .d();

        return database.getLogDao();
    }
}
