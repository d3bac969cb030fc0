package app.db.migration

import app.database.SqlDatabase

/**
 * One upgrade step of the SQLite schema: forVersion(v).apply(db) takes a database of version v to
 * version v + 1. EightDatabaseHelper and EncryptedDatabaseHelper run one step per version crossed,
 * up to the current version 41. A new database is created at the current version
 * (app.database.DatabaseSchema) and needs no step; the steps that upgraded databases of earlier
 * versions are not in this source, so applying one fails and the database open reports it.
 */
class DbVersion private constructor(val version: Int) {

    fun apply(db: SqlDatabase) {
        throw IllegalStateException("no upgrade step from database version $version to ${version + 1}")
    }

    companion object {
        fun forVersion(version: Int): DbVersion = DbVersion(version)
    }
}
