/*
 * Reads and deletes rows of the UNSENTACTIONLOGS table, each operation inside one transaction on a
 * database taken from the provider. loadActionLogs turns every row into an ActionLog using five
 * named columns. deleteActionLogs removes the rows that match each given log's action id and
 * creation time.
 */
package app.sqlite;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseHolder {

    public final DatabaseProvider database;


    public DatabaseHolder(DatabaseProvider database) {
        this.database = database;
    }

    public final void deleteActionLogs(List<ActionLog> actionLogs) {
        SqlDatabase database = this.database.openDatabase();
        try {
            database.beginTransaction();
            for (ActionLog actionLog : actionLogs) {
                // Rows must match both the action id and the creation time, so one log removes
                // every row sharing those two values. An empty list commits a transaction that
                // changes nothing.
                database.delete("UNSENTACTIONLOGS", "ACTION_ID = ? AND CREATE_AT = ?", new String[] { String.valueOf(actionLog.getActionId()), String.valueOf(actionLog.getActionDateTime()) });
            }
            database.setTransactionSuccessful();
        } finally {
            // If any delete throws, setTransactionSuccessful is skipped, but the transaction is
            // still ended here.
            database.endTransaction();
        }
    }

    @NonNull
    public final ArrayList<ActionLog> loadActionLogs() {
        SqlDatabase database = this.database.getDatabase();
        ArrayList<ActionLog> actionLogs = new ArrayList<>();
        Cursor cursor = null;
        try {
            database.beginTransaction();
            cursor = database.rawQuery("select * from UNSENTACTIONLOGS", null);
            while (cursor.moveToNext()) {
                actionLogs.add(new ActionLog(cursor.getLong(cursor.getColumnIndex("ACTION_ID")), cursor.getLong(cursor.getColumnIndex("TRANSACTION_KIND_ID")), cursor.getLong(cursor.getColumnIndex("CREATE_AT")), cursor.getInt(cursor.getColumnIndex("SCENARIO_ACTION")), cursor.getString(cursor.getColumnIndex("PROPERTY"))));
            }
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            throw e;
        }
        cursor.close();
        database.endTransaction();
        return actionLogs;
    }

}
