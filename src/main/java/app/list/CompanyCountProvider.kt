/*
 * Counts the distinct companies on stored cards with raw SQL and republishes the count after cards
 * are created, updated or removed; all observers share one pipeline.
 */
package app.list

import android.database.Cursor
import app.company.vp.CountObservable
import app.datasource.query.filterRecords as observe2
import app.rx.dispatch.applySchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao

class CompanyCountProvider(
        private val dataSource: PersonDao
) : CountObservable {
    override fun observeChanges(): Observable<Int> = countUpdates
    /**
     * startWithItem yields a first count at subscription without waiting for a card event.
     * subscribeOn runs that subscription, and so the first query, on a new thread.
     */
    private val countUpdates: Observable<Int> = dataSource
            .observe2 { event ->
                // Selects the card events that trigger a recount.
                when (event) {
                    CardEvent.Initial, is CardEvent.ExchangeDate -> false
                    CardEvent.Removed, is CardEvent.Updated, is CardEvent.Created -> true
                }
            }
            .map { Unit }
            .startWithItem(Unit)
            .subscribeOn(Schedulers.newThread())
            .map { getValue() }
            .applySchedulers()
            .share()

    /**
     * The number of distinct companies of the cards, excluding the user's own company.
     */
    override fun getValue(): Int
        {
            // The excluded id comes from the lowest-display-order card of the person returned by
            // findMyPerson(false); an empty id means no company is excluded.
            val excludedCompanyId = dataSource.findMyPerson(false).lowestDisplayOrderCard.companyId
            val builder = StringBuilder("SELECT ")
            builder.append("COMPANY_ID")
            builder.append(" FROM ")
            builder.append("PERSONS")
            // The subquery keeps cards whose kind is not 0, whose display order is 1 and whose
            // company id is non-empty. The join to PERSONS, grouped by COMPANY_ID, yields one row
            // per company. For example, cards for A, A and B with excluded company B leave one
            // row, so the count is 1.
            builder.append(" INNER JOIN ( select * from ")
            builder.append("CARDS").append(" where ").append("CARD_KIND").append(" != 0 AND ")
            builder.append("DISPLAY_ORDER").append(" =1").append(" AND ").append("COMPANY_ID")
            builder.append(" IS NOT NULL").append(" AND ").append("COMPANY_ID").append(" != ''")
            // The id is bound as an argument; without an id, args is null and no placeholder is
            // added.
            val args = if (excludedCompanyId.isNotEmpty()) {
                builder.append(" AND ")
                builder.append("COMPANY_ID")
                builder.append(" != ?")
                arrayOf(excludedCompanyId)
            } else {
                null
            }
            builder.append(") AS ").append("CARDS").append(" ON ").append("PERSONS")
            builder.append(".").append("PERSON_ID").append(" = ").append("CARDS")
            builder.append(".").append("PERSON_ID").append(" GROUP BY ").append("COMPANY_ID")
            val database = dataSource.databaseHelper.database
            var cursor: Cursor? = null
            try {
                database.beginTransaction()
                cursor = database.rawQuery(builder.toString(), args)
                database.setTransactionSuccessful()
                // The count is read before finally closes the cursor and ends the transaction.
                return cursor.count
            } finally {
                cursor?.close()
                database.endTransaction()
            }
        }
}
