/*
 * A Room database base class that exposes the log DAO.
 */
package com.mitanix.library_logger.database

import androidx.room.RoomDatabase
import dao.LogDao

internal abstract class LogDatabase : RoomDatabase() {
    abstract fun getLogDao(): LogDao
}
