/*
 * Opens the app's SQLite file at schema version 41, creating tables through DatabaseSchema on
 * first run and upgrading by applying DbVersion steps in order. Each open sets a 30-second busy
 * timeout and, on writable connections only, turns foreign keys on. Callers receive the connection
 * wrapped as an AndroidDatabase.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.migration.DbVersion

internal class EightDatabaseHelper(
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), DatabaseProvider {

    override fun openDatabase(): SqlDatabase {
        return AndroidDatabase(writableDatabase)
    }

    override val database: SqlDatabase
        get() = AndroidDatabase(readableDatabase)

    override fun onCreate(db: SQLiteDatabase) {
        DatabaseSchema.createTables(AndroidDatabase(db))
    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        val queryable = AndroidDatabase(db!!)
        // The cursor is stepped because rawQuery only runs the statement once rows are read; use
        // closes it afterwards.
        db.rawQuery("PRAGMA busy_timeout = 30000;", null).use { it.moveToFirst() }

        // In the case of an open to read only database
        if (db.isReadOnly) {
            return
        }
        queryable.execSQL("PRAGMA foreign_keys=ON;")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            // Example: from 38 to 41, DbVersion.forVersion is asked for 38, 39 and 40, and each
            // result is applied in that order.
            val dbVersion = AndroidDatabase(db!!)

            (oldVersion until newVersion)
                    .asSequence()
                    .map { DbVersion.forVersion(it) }
                    .forEach { it.apply(dbVersion) }
        }
    }

    companion object {
        private const val DATABASE_VERSION = 41
        private const val DATABASE_NAME = "eight_951.db"
    }
}
