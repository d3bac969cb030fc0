/*
 * Counts a person's activated cards that have a given job status.
 */
package app.sqlite

import app.database.SqlDatabase
import app.profile.card.JobType

class CardCountQuery(private val database: SqlDatabase, private val jobStatus: JobType, private val personId: Long) :
    (SqlDatabase) -> Int {
    override fun invoke(transaction: SqlDatabase): Int {
        val targetSql = """
                select count(*) from CARDS 
                where JOB_STATUS=?
                AND PERSON_ID=?
                AND IS_ACTIVATED=1;
            """
        // The arguments fill the placeholders in order, and use closes the cursor.
        database.rawQuery(targetSql, arrayOf(jobStatus.value, personId.toString())).use {
            // count(*) yields one row, so the 0 fallback covers only an empty cursor.
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }
}
