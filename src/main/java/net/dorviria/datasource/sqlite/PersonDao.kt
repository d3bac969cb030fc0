package net.dorviria.datasource.sqlite

import android.content.ContentValues
import android.database.Cursor
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import app.sqlite.SQLiteLabel
import com.jakewharton.rxrelay3.PublishRelay
import net.dorviria.domain.person.PersonId
import premium.PremiumStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes the PERSONS table, each person joined to its first-displayed card
 * (DISPLAY_ORDER = 1), and announces changes as CardEvents on relay.
 * A read with prefetch = true may answer from the persons read before; invalidate() drops one.
 */
class PersonDao(val helper: DatabaseProvider) {

    val databaseHelper: DatabaseProvider
        get() = helper

    // Every change sent through emitChange; the queries in SqliteQueries filter it.
    val relay: PublishRelay<CardEvent> = PublishRelay.create()

    private val cache = HashMap<Long, SQLitePerson>()

    /** The persons kept by reads with prefetch = true. A full sync empties it. */
    val cachedEntries: HashMap<Long, SQLitePerson>
        get() = cache

    enum class OrderBy {
        NAME,
        COMPANY,
        EXCHANGE,
        CREATED_AT,
        LAST_DISPLAY
    }

    /**
     * Column indexes of a PERSONS joined CARDS cursor, looked up once by name. A column the
     * cursor lacks gets -1.
     */
    class ColumnIndexCache(cursor: Cursor) {
        val personId = cursor.getColumnIndex("PERSON_ID")
        val personKind = cursor.getColumnIndex("PERSON_KIND")
        val premiumStatus = cursor.getColumnIndex("PREMIUM_STATUS")
        val facebookId = cursor.getColumnIndex("FACEBOOK_ID")
        val exchangeTimestamp = cursor.getColumnIndex("EXCHANGE_TIMESTAMP")
        val numericalExchangeTimestamp = cursor.getColumnIndex("NUMERICAL_EXCHANGE_TIMESTAMP")
        val photoUrl = cursor.getColumnIndex("PHOTO_URL")
        val contactId = cursor.getColumnIndex("CONTACT_ID")
        val cardId = cursor.getColumnIndex("CARD_ID")
        val cardKind = cursor.getColumnIndex("CARD_KIND")
        val cardColumns = CARD_TEXT_COLUMNS.map { cursor.getColumnIndex(it) }
        val displayOrder = cursor.getColumnIndex("DISPLAY_ORDER")
        val createdAt = cursor.getColumnIndex("CREATED_AT")
        val updatedAt = cursor.getColumnIndex("UPDATED_AT")
        val entryStatus = cursor.getColumnIndex("ENTRY_STATUS")
        val reEntryStatus = cursor.getColumnIndex("RE_ENTRY_STATUS")
        val fullEntryStatus = cursor.getColumnIndex("FULL_ENTRY_STATUS")
        val companyId = cursor.getColumnIndex("COMPANY_ID")
        val deliveryStatus = cursor.getColumnIndex("DELIVERY_STATUS")
        val jobStatus = cursor.getColumnIndex("JOB_STATUS")
        val isPrimary = cursor.getColumnIndex("IS_PRIMARY")
        val isActivated = cursor.getColumnIndex("IS_ACTIVATED")
    }

    fun emitChange(event: CardEvent) {
        relay.accept(event)
    }

    fun insertPerson(personId: PersonId) {
        invalidate(personId)
        emitChange(CardEvent.Created(personId))
    }

    fun updatePerson(personId: PersonId) {
        invalidate(personId)
        emitChange(CardEvent.Updated(personId))
    }

    fun invalidate(personId: PersonId) {
        synchronized(cache) { cache.remove(personId.value) }
    }

    /** Drops every person kept by earlier reads, so the next reads go to the database. */
    fun reset() {
        synchronized(cache) { cache.clear() }
    }

    /**
     * Called after a full sync has replaced the tables: the kept persons are dropped and, once
     * synced, observers get CardEvent.Initial and read everything again.
     */
    fun setSynced(synced: Boolean) {
        reset()
        if (synced) emitChange(CardEvent.Initial)
    }

    /**
     * Called after the own card changed on the server: with true, the kept own person is dropped
     * and observers are told it was updated.
     */
    fun setProfileUpdated(updated: Boolean) {
        if (updated) updatePerson(getMyPersonId(false))
    }

    /** Reads the person again from the database, replacing what was kept. */
    fun reloadPerson(personId: PersonId): SQLitePerson? = findPerson(personId.value, false)

    /** Null when PERSONS has no row for personId or the person has no first card. */
    fun findPerson(personId: Long, prefetch: Boolean): SQLitePerson? {
        if (prefetch) synchronized(cache) { cache[personId] }?.let { return it }
        val person = queryOne("PERSONS.PERSON_ID = ?", arrayOf(personId.toString()))
        synchronized(cache) { if (person == null) cache.remove(personId) else cache[personId] = person }
        return person
    }

    fun getPerson(personId: Long, prefetch: Boolean): SQLitePerson? = findPerson(personId, prefetch)

    fun find(personId: Long, prefetch: Boolean): SQLitePerson? = findPerson(personId, prefetch)

    /**
     * The user's own person (PERSON_KIND Profile). Before the profile is saved this is a blank
     * SQLitePerson whose personId is -1.
     */
    fun findMyPerson(prefetch: Boolean): SQLitePerson {
        if (prefetch) synchronized(cache) { cache.values.firstOrNull { it.personKind == SQLitePerson.PersonKind.Profile } }?.let { return it }
        val me = queryOne("PERSONS.PERSON_KIND = ?", arrayOf(SQLitePerson.PersonKind.Profile.value.toString()))
            ?: return SQLitePerson()
        synchronized(cache) { cache[me.personId] = me }
        return me
    }

    fun getMyPerson(prefetch: Boolean): SQLitePerson = findMyPerson(prefetch)

    fun findMe(prefetch: Boolean): SQLitePerson = findMyPerson(prefetch)

    fun getMyPersonId(prefetch: Boolean): PersonId = PersonId(findMyPerson(prefetch).personId)

    /**
     * Stores the signed-in user's premium status (as the user status from the server tells it) on
     * the own person, then announces the own person as updated.
     */
    fun setPremiumStatus(status: PremiumStatus) {
        val values = ContentValues().apply { put("PREMIUM_STATUS", status.value) }
        helper.database.update("PERSONS", values, "PERSON_KIND = ?", arrayOf(SQLitePerson.PersonKind.Profile.value.toString()))
        updatePerson(PersonId(findMyPerson(false).personId))
    }

    /** Number of persons other than the user's own. */
    fun count(): Int =
        helper.database.rawQuery(
            "SELECT COUNT(*) FROM PERSONS WHERE PERSON_KIND != ?",
            arrayOf(SQLitePerson.PersonKind.Profile.value.toString())
        ).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    /** Deletes every card of the kind and the persons of that kind, then announces the removal. */
    fun deleteByKind(kind: Card.CardKind) {
        val db = helper.database
        db.runInTransaction {
            it.delete("CARDS", "CARD_KIND = ?", arrayOf(kind.value.toString()))
            it.delete("PERSONS", "PERSON_KIND = ?", arrayOf(kind.value.toString()))
        }
        synchronized(cache) { cache.values.removeAll { it.personKind.value == kind.value } }
        emitChange(CardEvent.Removed)
    }

    /** Deletes the person's cards and its PERSONS row, then announces the removal. */
    fun deletePerson(personId: PersonId) {
        val id = arrayOf(personId.value.toString())
        helper.database.runInTransaction {
            it.delete("CARDS", "PERSON_ID = ?", id)
            it.delete("PERSONS", "PERSON_ID = ?", id)
        }
        invalidate(personId)
        emitChange(CardEvent.Removed)
    }

    /**
     * Clears what an import writes again for the person: its labellings and its memos (with their
     * image memos). The PERSONS row and the cards stay; the kept copy of the person is dropped.
     */
    fun resetPerson(personId: Long) {
        val id = arrayOf(personId.toString())
        val db = helper.database
        db.delete("LABELLING", "PERSON_ID = ?", id)
        db.delete("IMAGEMEMOS", "MEMO_ID IN (SELECT MEMO_ID FROM MEMOS WHERE PERSON_ID = ?)", id)
        db.delete("MEMOS", "PERSON_ID = ?", id)
        invalidate(PersonId(personId))
    }

    /** Every person with its first card; a label limits them to the persons with that label. */
    fun getPersons(label: SQLiteLabel?): ArrayList<SQLitePerson> {
        var sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where DISPLAY_ORDER = 1 ) AS CARDS" +
                " ON PERSONS.PERSON_ID = CARDS.PERSON_ID"
        if (label != null) sql += " WHERE PERSONS.PERSON_ID IN (SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = ?)"
        val args = if (label == null) null else arrayOf(label.labelIdValue.toString())
        val persons = ArrayList<SQLitePerson>()
        helper.database.rawQuery(sql, args).use { c ->
            val columns = ColumnIndexCache(c)
            while (c.moveToNext()) persons.add(readPerson(c, columns))
        }
        return persons
    }

    /**
     * Number of persons the label's list holds (the label rule of PersonCardQuery: a label id, or
     * a company name under LabelId.MINUS_EIGHT).
     */
    fun countPersonsByLabel(label: SQLiteLabel): Int {
        var count = 0
        app.sqlite.PersonCardQuery(helper).queryPersons(OrderBy.CREATED_AT, label) { count++ }
        return count
    }

    /** The persons found under one label, in the order asked for. */
    class LabelPersons(val label: SQLiteLabel, val persons: List<SQLitePerson>)

    /**
     * The persons under the label, the fixed ids (LabelId.EIGHT, RECENTLY, ...) included, as one
     * group for that label. The label rule and the order are PersonCardQuery's.
     */
    fun findPersonsByLabel(label: SQLiteLabel, orderBy: OrderBy): List<LabelPersons> {
        val ids = ArrayList<Long>()
        app.sqlite.PersonCardQuery(helper).queryPersons(orderBy, label) { c ->
            ids.add(c.getLong(c.getColumnIndexOrThrow("PERSON_ID")))
        }
        return listOf(LabelPersons(label, ids.mapNotNull { findPerson(it, false) }))
    }

    /**
     * Every person whose first card is of the kind, in the order asked for, cut into sections.
     * Ordered by exchange (EXCHANGE, COMPANY: newest first), a section holds the persons exchanged in
     * one month and is titled "yyyy/MM" (persons without an exchange time: ""); any other order
     * gives one untitled section (none when there are no persons). With prefetch, a person kept by
     * earlier reads is used as kept; each person read is kept.
     */
    fun loadAllPerson(kind: Card.CardKind, orderBy: OrderBy, prefetch: Boolean): List<sqlite.Partition> {
        val order = when (orderBy) {
            OrderBy.NAME -> "CARDS.NAME_FILTER_NUMERICAL_INDEX, CARDS.NAME_SORT_TEXT"
            OrderBy.COMPANY, OrderBy.EXCHANGE -> "PERSONS.EXCHANGE_TIMESTAMP DESC"
            OrderBy.CREATED_AT -> "CARDS.CREATED_AT DESC"
            OrderBy.LAST_DISPLAY -> "PERSONS.LAST_DISPLAY_DATETIME DESC"
        }
        val sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where DISPLAY_ORDER = 1 AND CARD_KIND = ? ) AS CARDS" +
                " ON PERSONS.PERSON_ID = CARDS.PERSON_ID ORDER BY " + order
        val persons = ArrayList<SQLitePerson>()
        helper.database.rawQuery(sql, arrayOf(kind.value.toString())).use { c ->
            val columns = ColumnIndexCache(c)
            while (c.moveToNext()) {
                val read = readPerson(c, columns)
                val person = if (prefetch) synchronized(cache) { cache[read.personId] } ?: read else read
                synchronized(cache) { cache[person.personId] = person }
                persons.add(person)
            }
        }
        if (orderBy != OrderBy.EXCHANGE && orderBy != OrderBy.COMPANY) {
            return if (persons.isEmpty()) emptyList() else listOf(sqlite.Partition("", persons))
        }
        val partitions = ArrayList<sqlite.Partition>()
        var month = -1L
        for (person in persons) {
            if (partitions.isEmpty() || person.exchangeYYYYMM != month) {
                month = person.exchangeYYYYMM
                val title = if (month <= 0L) "" else String.format(Locale.US, "%04d/%02d", month / 100, month % 100)
                partitions.add(sqlite.Partition(title, ArrayList()))
            }
            partitions[partitions.size - 1].contentList.add(person)
        }
        return partitions
    }

    /**
     * The companies of the persons' first cards (those with a company id), newest exchange first:
     * each with the month of its newest exchange ("yyyy/MM", as loadAllPerson titles it) and its
     * persons' names.
     */
    fun getCompanyPersons(): List<app.sqlite.CompanyPersons> {
        val sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where DISPLAY_ORDER = 1 AND COMPANY_ID <> ? ) AS CARDS" +
                " ON PERSONS.PERSON_ID = CARDS.PERSON_ID ORDER BY PERSONS.EXCHANGE_TIMESTAMP DESC"
        val persons = ArrayList<SQLitePerson>()
        helper.database.rawQuery(sql, arrayOf("")).use { c ->
            val columns = ColumnIndexCache(c)
            while (c.moveToNext()) persons.add(readPerson(c, columns))
        }
        return persons.groupBy { it.firstCard.companyId }.map { (companyId, people) ->
            val month = people[0].exchangeYYYYMM
            app.sqlite.CompanyPersons(companyId, if (month <= 0L) null else String.format(Locale.US, "%04d/%02d", month / 100, month % 100),
                people.map { it.firstCard.fullName })
        }
    }

    private fun queryOne(where: String, args: Array<String>): SQLitePerson? {
        val sql = "SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where DISPLAY_ORDER = 1 ) AS CARDS" +
                " ON PERSONS.PERSON_ID = CARDS.PERSON_ID WHERE " + where + " LIMIT 1;"
        return helper.database.rawQuery(sql, args).use { c ->
            if (c.moveToFirst()) readPerson(c, ColumnIndexCache(c)) else null
        }
    }

    companion object {
        private val CARD_TEXT_COLUMNS = listOf(
            "FRONT_FULL_NAME", "FRONT_FULL_NAME_READING", "FRONT_EMAIL", "FRONT_COMPANY_NAME",
            "FRONT_COMPANY_NAME_READING", "FRONT_DEPARTMENT", "FRONT_TITLE", "FRONT_POSTAL_CODE",
            "FRONT_ADDRESS", "FRONT_COMPANY_PHONE_NUMBER", "FRONT_DEPARTMENT_NUMBER",
            "FRONT_DIRECT_LINE_NUMBER", "FRONT_COMPANY_FAX_NUMBER", "FRONT_MOBILE_PHONE_NUMBER",
            "FRONT_URL1", "CARRIER_DATE_FROM", "CARRIER_DATE_TO"
        )

        private fun Cursor.text(index: Int): String = if (index < 0) "" else getString(index) ?: ""

        private fun Cursor.int(index: Int, default: Int): Int = if (index < 0 || isNull(index)) default else getInt(index)

        /** Reads the person and its first card from the cursor's current row. */
        @JvmStatic
        fun readPerson(cursor: Cursor, columns: ColumnIndexCache): SQLitePerson {
            val personId = cursor.getLong(columns.personId)
            val texts = columns.cardColumns.map { cursor.text(it) }
            val card = Card(
                personId, cursor.getLong(columns.cardId), Card.CardKind.of(cursor.getInt(columns.cardKind)),
                texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8],
                texts[9], texts[10], texts[11], texts[12], texts[13], texts[14], texts[15], texts[16],
                cursor.int(columns.displayOrder, 1), cursor.text(columns.createdAt), cursor.text(columns.updatedAt),
                EntryStatus.of(cursor.int(columns.entryStatus, EntryStatus.UNKNOWN.value)),
                cursor.int(columns.reEntryStatus, 0), cursor.int(columns.fullEntryStatus, 0),
                cursor.text(columns.companyId),
                DeliveryStatus.fromValue(cursor.int(columns.deliveryStatus, 0)),
                JobType.of(cursor.text(columns.jobStatus).ifEmpty { JobType.CURRENT_JOB.value }),
                cursor.int(columns.isPrimary, 0) == 1, cursor.int(columns.isActivated, 0) == 1
            )
            return SQLitePerson(
                personId = personId,
                premiumStatus = PremiumStatus.from(cursor.int(columns.premiumStatus, PremiumStatus.No.value)),
                personKind = SQLitePerson.PersonKind.of(cursor.int(columns.personKind, card.cardKind.value)),
                facebookId = cursor.text(columns.facebookId),
                exchangeTimeStamp = cursor.text(columns.exchangeTimestamp),
                exchangeYYYYMM = if (columns.numericalExchangeTimestamp < 0) 0L else cursor.getLong(columns.numericalExchangeTimestamp),
                firstCard = card,
                photoUrl = cursor.text(columns.photoUrl),
                contactId = if (columns.contactId < 0 || cursor.isNull(columns.contactId)) null else cursor.getLong(columns.contactId)
            )
        }

        /**
         * Writes the person's PERSONS row: inserts it when missing, otherwise updates its kind and
         * the given values. A null exchange time or Facebook id keeps the stored one; the photo URL
         * is always written, so null clears it.
         */
        @JvmStatic
        fun upsertPerson(db: SqlDatabase, personId: Long, kind: SQLitePerson.PersonKind, exchangeTimestamp: String?, facebookId: String?, photoUrl: String?) {
            val values = ContentValues()
            values.put("PERSON_KIND", kind.value)
            values.put("PHOTO_URL", photoUrl)
            if (exchangeTimestamp != null) {
                values.put("EXCHANGE_TIMESTAMP", exchangeTimestamp)
                values.put("NUMERICAL_EXCHANGE_TIMESTAMP", yearMonthOf(exchangeTimestamp))
            }
            if (facebookId != null) values.put("FACEBOOK_ID", facebookId)
            if (db.update("PERSONS", values, "PERSON_ID = ?", arrayOf(personId.toString())) == 0) {
                values.put("PERSON_ID", personId)
                values.put("FIRST_CARD_ENTRY_STATUS", EntryStatus.UNKNOWN.value)
                db.insert("PERSONS", values)
            }
        }

        /** Stores when the card of the person was exchanged (scanned), as text and as yyyyMM. */
        @JvmStatic
        fun setExchangeTime(db: SqlDatabase, personId: Long, exchangedAt: Date) {
            val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(exchangedAt)
            val values = ContentValues()
            values.put("EXCHANGE_TIMESTAMP", timestamp)
            values.put("NUMERICAL_EXCHANGE_TIMESTAMP", yearMonthOf(timestamp))
            db.update("PERSONS", values, "PERSON_ID = ?", arrayOf(personId.toString()))
        }

        /** "2021-04-05T..." gives 202104; text without a leading yyyy-MM gives 0. */
        private fun yearMonthOf(timestamp: String): Long {
            val year = timestamp.take(4).toLongOrNull() ?: return 0L
            val month = timestamp.drop(5).take(2).toLongOrNull() ?: return 0L
            return year * 100 + month
        }

        /** Deletes all cards of the person; the PERSONS row stays. */
        @JvmStatic
        fun deleteCards(db: SqlDatabase, personId: Long) {
            db.delete("CARDS", "PERSON_ID = ?", arrayOf(personId.toString()))
        }
    }
}
