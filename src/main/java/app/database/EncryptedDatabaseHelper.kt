package app.database

import android.content.Context
import app.db.migration.DbVersion
import app.keystore.KeyStoreCipher.KeyAliasType
import app.keystore.KeyStoreCipher
import app.keystore.StoreKeyResult
import dbencryption.HexCharRanges
import java.security.SecureRandom

private const val SQLITE_KEY = "sqliteEncryptedKey"
private const val ENCRYPTED_KEY = "ENCRYPTED_KEY"

class EncryptedDatabaseHelper(context: Context) : net.sqlcipher.database.SQLiteOpenHelper(
    context, "eight_951_enc.db", null, 41
), DatabaseProvider {
    /**
     * Resolved lazily, so it must not be read before init has stored the key in HexCharRanges.
     */
    private val encryptionKey by lazy(EncryptionKeyProvider)

    init {
        val prefs = context.getSharedPreferences(SQLITE_KEY, Context.MODE_PRIVATE)
        // The empty default is what marks a first run with no saved key.
        var encryptedKey = prefs.getString(ENCRYPTED_KEY, "")!!
        val key = if (encryptedKey.isEmpty()) {
            // No stored key yet: generate a random 64-character key and keep it encrypted in the preferences
            val random = SecureRandom()
            val newKey = "x''" + (1..64)
                .map { HexCharRanges.hexRanges[random.nextInt(HexCharRanges.hexRanges.size)] }
                .joinToString("") + "''"
            // Only the keystore-encrypted form is persisted, and apply() writes it asynchronously.
            encryptedKey = KeyStoreCipher.encrypt(context, KeyAliasType.SQLITE, newKey)
            prefs.edit().putString(ENCRYPTED_KEY, encryptedKey).apply()
            newKey
        } else {
            KeyStoreCipher.decrypt(KeyAliasType.SQLITE, encryptedKey)
        }
        HexCharRanges.encryptionKey = StoreKeyResult.StoreKeyValue(key)
        // Loads the native SQLCipher libraries before any getReadableDatabase call needs them.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(context)
    }

    /**
     * Each call wraps the helper's database in a new SqlcipherDatabase; the database property
     * below does the same.
     */
    override fun openDatabase(): SqlDatabase =
        SqlcipherDatabase(super.getReadableDatabase(encryptionKey))

    override val database: SqlDatabase
        get() = SqlcipherDatabase(super.getReadableDatabase(encryptionKey))

    override fun onCreate(db: net.sqlcipher.database.SQLiteDatabase) {
        DatabaseSchema.createTables(SqlcipherDatabase(db))
    }

    override fun onOpen(db: net.sqlcipher.database.SQLiteDatabase?) {
        super.onOpen(db)

        val database = SqlcipherDatabase(db!!)
        database.rawQuery("PRAGMA busy_timeout = 30000;", null).use { it.moveToFirst() }
        // Foreign keys are switched on only when the connection can write.
        if (!database.db.isReadOnly) {
            database.execSQL("PRAGMA foreign_keys=ON;")
        }
    }

    override fun onUpgrade(db: net.sqlcipher.database.SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            // Applies one step per version, so an upgrade from 39 to 41 runs forVersion(39) then
            // forVersion(40). A downgrade runs nothing.
            for (i in oldVersion until newVersion) {
                DbVersion.forVersion(i).apply(SqlcipherDatabase(db!!))
            }
        }
    }
}
