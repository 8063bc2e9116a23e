/*
 * Builds a Room log database encrypted through SQLCipher with the caller's key, and returns its
 * log DAO. Each call builds a new database instance.
 */
package app.logger.util;

import dao.LogDao;

import android.content.Context;

import com.mitanix.library_logger.database.LogDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import androidx.room.Room;

public abstract class LogDatabaseFactory {

    /**
     * fallbackToDestructiveMigration means a schema version change with no migration drops and
     * recreates the tables, losing stored logs.
     */
    public static final LogDao createLogDatabase(Context context, String databaseEncryptionKey) {
        // Encrypted database named after the app package
        LogDatabase database = (LogDatabase) Room.databaseBuilder(context, LogDatabase.class, context.getPackageName() + ".logger")
                .fallbackToDestructiveMigration()
                .openHelperFactory(new SupportFactory(SQLiteDatabase.getBytes(databaseEncryptionKey.toCharArray())))
                .build();

        return database.getLogDao();
    }
}
