/*
 * Room database implementation for two log tables: LogItem rows, and LogExtraItem rows that point
 * at a LogItem through logItemId. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates that schema, then hands it to the configured SQLite open-helper
 * factory. createInvalidationTracker lets observers follow writes to both tables. getLogDao lazily
 * builds one DAO bound to this database. clearAllTables empties both tables in one transaction and
 * then reclaims file space.
 */
package com.mitanix.library_logger.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDatabase_Impl extends LogDatabase {
    /**
     * Cached DAO; volatile so the unlocked read in getLogDao sees an instance fully published by
     * another thread.
     */
    private volatile dao.LogDao logDao;

    @Override // com.mitanix.library_logger.database.LogDatabase
    public dao.LogDao getLogDao() {
        // Fast path without locking once the DAO exists.
        if (this.logDao != null) {
            return this.logDao;
        }
        dao.LogDao logDao;
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one LogDaoImpl.
            if (this.logDao == null) {
                this.logDao = new dao.LogDaoImpl(this);
            }
            logDao = this.logDao;
        }
        return logDao;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; only the two named tables are tracked, so observers are
        // notified on writes to LogItem or LogExtraItem.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "LogItem", "LogExtraItem");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 41 is the schema version handed to the delegate; the two hash strings after the delegate
        // are what Room compares with the hash stored in room_master_table to notice a schema
        // change.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL and id is the text primary key; timestamp is the only
                // INTEGER column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LogItem` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `subComponent` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `version` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Deleting a LogItem cascades to its extras, while updates to LogItem.id take no
                // action.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LogExtraItem` (`id` TEXT NOT NULL, `logItemId` TEXT NOT NULL, `param` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`logItemId`) REFERENCES `LogItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the foreign-key column so cascade deletes and lookups by logItemId need
                // not scan all of LogExtraItem.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_LogExtraItem_logItemId` ON `LogExtraItem` (`logItemId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps the schema hash in one fixed row; INSERT OR REPLACE leaves a single row
                // when the tables are created again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9aa2396c3396847aed10b875233bf67d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LogItem`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LogExtraItem`");
                // mCallbacks may be null when no callbacks were registered; callbacks are told
                // only after both tables are dropped.
                List list = LogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Forwards creation to each registered callback after createAllTables has built
                // the schema.
                List list = LogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the opened connection on this database before the tracker setup and
                // callbacks below use it.
                LogDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // SQLite turns foreign keys off for each new connection, so this runs on every
                // open for the ON DELETE CASCADE on LogExtraItem to take effect.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection so writes to the tracked tables
                // can be observed.
                LogDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = LogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before migrations run; the schema created here
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds on disk; the first mismatch returns false with both descriptions in the
                // message.
                HashMap hashMap = new HashMap(8);
                // Arguments are name, type, not-null flag and primary-key position, which is 1 for
                // id and 0 for every other column.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap.put("subComponent", new TableInfo.Column("subComponent", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                hashMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                // LogItem is expected to have no foreign keys and no indices.
                TableInfo expectedLogItem = new TableInfo("LogItem", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingLogItem = TableInfo.read(supportSQLiteDatabase, "LogItem");
                if (!expectedLogItem.equals(existingLogItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "LogItem(com.mitanix.library_logger.entity.LogItem).\n Expected:\n" + expectedLogItem + "\n Found:\n" + existingLogItem);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("logItemId", new TableInfo.Column("logItemId", "TEXT", true, 0, null, 1));
                hashMap2.put("param", new TableInfo.Column("param", "TEXT", true, 0, null, 1));
                hashMap2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // Matches the CREATE TABLE clause: parent table LogItem, on delete CASCADE, on
                // update NO ACTION, child column logItemId mapped to parent column id.
                hashSet.add(new TableInfo.ForeignKey("LogItem", "CASCADE", "NO ACTION", Arrays.asList("logItemId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(1);
                // Non-unique ascending index, the same one createAllTables creates.
                hashSet2.add(new TableInfo.Index("index_LogExtraItem_logItemId", false, Arrays.asList("logItemId"), Arrays.asList("ASC")));
                TableInfo expectedLogExtraItem = new TableInfo("LogExtraItem", hashMap2, hashSet, hashSet2);
                TableInfo existingLogExtraItem = TableInfo.read(supportSQLiteDatabase, "LogExtraItem");
                // Validation succeeds only when both tables match.
                if (expectedLogExtraItem.equals(existingLogExtraItem)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "LogExtraItem(com.mitanix.library_logger.entity.LogExtraItem).\n Expected:\n" + expectedLogExtraItem + "\n Found:\n" + existingLogExtraItem);
            }
        }, "9aa2396c3396847aed10b875233bf67d", "48b312149b096dda84836f34bef868f2");
        // Opens through the factory from the configuration, with the configured database name and
        // the RoomOpenHelper as callback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed, since the deletes and
        // VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Extras go with their LogItem at commit, when the deferred foreign keys are checked.
            supportSQLiteDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            supportSQLiteDatabase.execSQL("DELETE FROM `LogItem`");
            supportSQLiteDatabase.execSQL("DELETE FROM `LogExtraItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the committed deletes back into the main file before
            // VACUUM; the cursor is closed at once.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so an empty list is returned.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO interface to the converters its implementation reports needing.
        hashMap.put(dao.LogDao.class, dao.LogDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
