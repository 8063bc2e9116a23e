/*
 * Stores and reads log entries and their extras through Room, turning LogItem's enum fields into
 * strings on the way in and back into enums on the way out. Writes go through two insertion
 * adapters built in the constructor, and each write runs in its own transaction. getAllLogs reads
 * every LogItem, then asks __fetchRelationshipLogExtraItem for the extras of those ids and pairs
 * each log with its list. deleteLogs and the extras lookup both split id lists longer than Room's
 * bind-parameter limit into chunks and recurse on each chunk.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logger.util.LogEnumConverter;
import app.logging.LogExtraItem;
import app.logging.LogItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LogDao over the LogItem and LogExtraItem tables of LogDatabase_Impl, written the way Room's
 * annotation processor writes a DAO (no annotation processing runs in this build). Enum columns go
 * through LogEnumConverter.
 */
public final class LogDaoImpl implements LogDao {
    /**
     * Every public method first checks it is not inside a suspending transaction, then opens its
     * own transaction on this database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LogItem> __insertionAdapterOfLogItem;

    /**
     * The one converter used both to write enums (stateToString, levelToString) and to read them
     * back (stateFromString, levelFromString), so stored strings round-trip.
     */
    private final LogEnumConverter __logEnumConverter = new LogEnumConverter();

    private final EntityInsertionAdapter<LogExtraItem> __insertionAdapterOfLogExtraItem;

    public LogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary
        // key replaces it instead of failing. Placeholders are 1-based and follow the column list
        // in order.
        this.__insertionAdapterOfLogItem = new EntityInsertionAdapter<LogItem>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `LogItem` (`id`,`userId`,`subComponent`,`timestamp`,`level`,`message`,`version`,`packageName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LogItem entity) {
                // Every column is bound with bindString or bindLong, and the framework's
                // bindString rejects null, so each string field of the entity must be non-null.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getUserId());
                statement.bindString(3, __logEnumConverter.stateToString(entity.getSubComponent()));
                statement.bindLong(4, entity.getTimestamp());
                statement.bindString(5, __logEnumConverter.levelToString(entity.getLevel()));
                statement.bindString(6, entity.getMessage());
                statement.bindString(7, entity.getVersion());
                statement.bindString(8, entity.getPackageName());
            }
        };
        // Same pattern for extras: four columns bound in the listed order, with clashing rows
        // replaced.
        this.__insertionAdapterOfLogExtraItem = new EntityInsertionAdapter<LogExtraItem>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `LogExtraItem` (`id`,`logItemId`,`param`,`data`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LogExtraItem entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getLogItemId());
                statement.bindString(3, entity.getParam());
                statement.bindString(4, entity.getData());
            }
        };
    }

    @Override
    public void insert(LogItem logItem) {
        // Room's check that this blocking call is not made from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            __insertionAdapterOfLogItem.insert(logItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<LogExtraItem> extras) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so one failing row leaves none of the extras
            // written. An empty list writes nothing.
            __insertionAdapterOfLogExtraItem.insert(extras);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LogItemWithExtras> getAllLogs() {
        final String _sql = "SELECT * FROM LogItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // One transaction covers both the LogItem scan and the extras query, so they read the same
        // state of the database.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Column positions are looked up once by name before the loop. A column missing
                // from the result throws here.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfSubComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "subComponent");
                final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                final List<LogItem> _items = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _items.add(new LogItem(
                            _cursor.getString(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfUserId),
                            __logEnumConverter.stateFromString(_cursor.getString(_cursorIndexOfSubComponent)),
                            _cursor.getLong(_cursorIndexOfTimestamp),
                            __logEnumConverter.levelFromString(_cursor.getString(_cursorIndexOfLevel)),
                            _cursor.getString(_cursorIndexOfMessage),
                            _cursor.getString(_cursorIndexOfVersion),
                            _cursor.getString(_cursorIndexOfPackageName)));
                }
                // The extras query runs while this cursor is still open and inside the same
                // transaction.
                final Map<String, List<LogExtraItem>> _extras = __fetchRelationshipLogExtraItem(_items);
                final List<LogItemWithExtras> _result = new ArrayList<>(_items.size());
                for (LogItem _item : _items) {
                    final List<LogExtraItem> _itemExtras = _extras.get(_item.getId());
                    // A log with no extras gets an empty list, never null. With extras only for
                    // log A, A gets its list and B gets an empty one.
                    _result.add(new LogItemWithExtras(_item, _itemExtras != null ? _itemExtras : new ArrayList<LogExtraItem>()));
                }
                // Marked successful before returning. The inner finally closes the cursor and
                // releases the statement before the outer finally ends the transaction.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLogs(List<String> ids) {
        // Above the limit, the ids are deleted in chunks by recursion. With a limit of 999, 2,500
        // ids go as 999, 999 and 502. Each chunk has its own transaction, so a later chunk's
        // failure does not undo earlier ones.
        if (ids.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            for (int _start = 0; _start < ids.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                deleteLogs(ids.subList(_start, Math.min(_start + RoomDatabase.MAX_BIND_PARAMETER_CNT, ids.size())));
            }
            return;
        }
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM LogItem WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled with one placeholder per id, then bound 1 to n in list order.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** The extras of the given logs, by log id (the @Relation of getAllLogs). */
    private Map<String, List<LogExtraItem>> __fetchRelationshipLogExtraItem(List<LogItem> items) {
        // No logs means no query at all.
        final Map<String, List<LogExtraItem>> _map = new HashMap<>();
        if (items.isEmpty()) {
            return _map;
        }
        // Chunked the same way as deleteLogs. Each chunk returns its own map, and putAll merges
        // them.
        if (items.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            for (int _start = 0; _start < items.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                final int _end = Math.min(_start + RoomDatabase.MAX_BIND_PARAMETER_CNT, items.size());
                _map.putAll(__fetchRelationshipLogExtraItem(items.subList(_start, _end)));
            }
            return _map;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`logItemId`,`param`,`data` FROM `LogExtraItem` WHERE `logItemId` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, items.size());
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), items.size());
        int _argIndex = 1;
        for (LogItem _item : items) {
            _stmt.bindString(_argIndex, _item.getId());
            _argIndex++;
        }
        // Runs inside the caller's transaction in getAllLogs.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Columns are read by position 0 to 3, which matches the order of the explicit
                // SELECT list.
                final LogExtraItem _extra = new LogExtraItem(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3));
                // Groups extras by logItemId. Extras e1 and e2 of log A and e3 of log B give A
                // mapped to [e1, e2] and B mapped to [e3].
                List<LogExtraItem> _list = _map.get(_extra.getLogItemId());
                if (_list == null) {
                    _list = new ArrayList<>();
                    _map.put(_extra.getLogItemId(), _list);
                }
                _list.add(_extra);
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
        return _map;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
