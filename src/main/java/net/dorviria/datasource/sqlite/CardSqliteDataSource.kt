/*
 * Reads and writes rows of the CARDS table and tells subscribers which cards changed. The data
 * source runs read queries inside database transactions and turns each row into a Card through the
 * shared CardStore. CardStore writes rows from JSON nodes or from Card objects, and it derives
 * name and company search keys with SearchIndexHelper. Write methods take the SqlDatabase as a
 * parameter and emit no events, so change notices go out only through emitChanges or
 * emitSingleChange on changesRelay. The CardStore, the search indexer and the katakana-to-hiragana
 * table are single instances held in companion objects and shared by every data source.
 */
package net.dorviria.datasource.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import app.card.getIntOrDefault
import app.card.getStringOrDefault
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.database.SqlStatement
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
/**
 * Each read opens its own transaction on databaseHelper.database. The write helpers work on
 * whatever SqlDatabase the caller passes in.
 */
class CardSqliteDataSource(val databaseHelper: DatabaseProvider) {
    // emitChanges() で送ったイベントを getChanges の Observable で受け取る
    val changesRelay = PublishRelay.create<CardSourceEvent>()

    /**
     * Looks up one card by id and kind through store.findCard inside a transaction. It returns
     * null unless exactly one row matches.
     */
    fun getCard(
        cardId: Long,
        cardKind: Card.CardKind
    ): Card? {
        with(databaseHelper.database) {
            return runInTransaction {
                store.findCard(this, cardId, cardKind)
            }
        }
    }

    /**
     * Returns the person's card with the lowest DISPLAY_ORDER, or null when the person has no
     * rows.
     */
    fun getFirstCard(personId: Long): Card? {
        val db = databaseHelper.database

        return db.runInTransaction {
            val cursor = db.rawQuery(
                """
            select * from CARDS where PERSON_ID=?
            ORDER BY DISPLAY_ORDER;
            """,
                arrayOf(personId.toString())
            )
            // use closes the cursor even if mapping the row throws, and runInTransaction then
            // returns the lambda's value.
            cursor.use {
                when {
                    // An empty result makes moveToFirst false, so the method returns null.
                    // Otherwise only the first row in display order is mapped.
                    !cursor.moveToFirst() -> null
                    else -> store.fromCursorByName(cursor)
                }
            }
        }
    }

    /**
     * Returns every row whose CARD_KIND is the literal 0, across all persons, in DISPLAY_ORDER. An
     * empty table gives an empty list, never null.
     */
    fun getProfileCards(): ArrayList<Card> {
        with(databaseHelper.database) {
            return runInTransaction {
                val cursor = rawQuery(
                    """
                    select * from CARDS where CARD_KIND=0
                    ORDER BY DISPLAY_ORDER;
                    """, null
                )
                val contents = ArrayList<Card>()
                cursor.use {
                    while (cursor.moveToNext()) {
                        contents.add(store.fromCursorByName(cursor))
                    }
                }
                contents
            }
        }
    }

    /**
     * Returns the person's rows whose JOB_STATUS column holds the text current_job, in display
     * order. The result is empty when none match.
     */
    fun getCurrentJobCards(personId: Long): ArrayList<Card> {
        with(databaseHelper.database) {
            return runInTransaction {
                val cursor = rawQuery(
                    """
                select * from CARDS 
                where JOB_STATUS="current_job"
                AND PERSON_ID=?
                ORDER BY DISPLAY_ORDER;
            """,
                    arrayOf(personId.toString())
                )
                val contents = ArrayList<Card>()
                cursor.use {
                    while (cursor.moveToNext()) {
                        contents.add(store.fromCursorByName(cursor))
                    }
                }
                contents
            }
        }
    }

    /**
     * Every card of the person (the current jobs' and the past ones'), in display order: the
     * career history of a person's profile (ProfileCardItemsStore).
     */
    fun getCards(personId: Long): ArrayList<Card> {
        with(databaseHelper.database) {
            return runInTransaction {
                val cursor = rawQuery(
                    """
                select * from CARDS
                where PERSON_ID=?
                ORDER BY DISPLAY_ORDER;
            """,
                    arrayOf(personId.toString())
                )
                val contents = ArrayList<Card>()
                cursor.use {
                    while (cursor.moveToNext()) {
                        contents.add(store.fromCursorByName(cursor))
                    }
                }
                contents
            }
        }
    }

    /**
     * Rewrites DISPLAY_ORDER and IS_PRIMARY for Profile-kind rows, following the order of cardIds.
     * It uses the db passed in, so it joins whatever transaction the caller holds, and it emits no
     * change event. Example: cardIds [7, 3, 9] with primaryCardId 3 gives card 7 order 1 and
     * primary 0, card 3 order 2 and primary 1, and card 9 order 3 and primary 0.
     */
    fun updateDisplayOrderAndPrimary(
        db: SqlDatabase,
        cardIds: List<Long>,
        primaryCardId: Long
    ) {
        // One compiled statement is reused for every id. Only its bindings change between
        // executions.
        val statement = db.compileStatement(
            "UPDATE CARDS SET DISPLAY_ORDER = ?, IS_PRIMARY = ? WHERE CARD_KIND =? AND CARD_ID =?"
        )
        try {
            cardIds.forEachIndexed { index, id ->
                statement.bindLong(1, (index + 1).toLong())
                // At most the rows whose id equals primaryCardId get 1. If primaryCardId is not in
                // the list, every listed row gets 0.
                statement.bindLong(2, if (id == primaryCardId) 1 else 0)
                // Kind and id are bound as strings, and the WHERE clause compares them with the
                // CARD_KIND and CARD_ID columns. Ids missing from the table update nothing.
                statement.bindString(3, Card.CardKind.Profile.value.toString())
                statement.bindString(4, id.toString())
                statement.execute()
            }
        } finally {
            // The statement is closed in finally, so a failing execute does not leak it.
            statement.close()
        }
    }

    /**
     * Read-only view of changesRelay: hide() keeps subscribers from pushing events into the relay.
     * A PublishRelay replays nothing, so a subscriber sees only events emitted after it
     * subscribes.
     */
    val changes: Observable<CardSourceEvent>
        get() = this.changesRelay.hide()

    /**
     * Wraps one id in a list so single and batch changes reach subscribers as the same
     * CardSourceUpdate shape.
     */
    fun emitSingleChange(cardKind: Card.CardKind, cardId: Long) {
        emitChanges(cardKind, listOf(cardId))
    }

    /**
     * Pushes one CardSourceUpdate onto changesRelay. It sends the event even when the list is
     * empty.
     */
    fun emitChanges(
        cardKind: Card.CardKind,
        cardIds: List<Long>
    ) {
        changesRelay.accept(CardSourceUpdate(cardKind, cardIds))
    }

    /**
     * Base type of the events on changes. CardSourceUpdate names a kind and its ids, and
     * CardSourceReset carries no data.
     */
    abstract class CardSourceEvent(
    )
    class CardSourceUpdate(
        val kind: Card.CardKind,
        val cardIds: List<Long>
    ) : CardSourceEvent()

    /**
     * Nothing in this class emits a reset; only CardSourceUpdate is sent by emitChanges.
     */
    class CardSourceReset : CardSourceEvent()

    /**
     * Maps between CARDS rows, JSON nodes and Card objects. It holds no state, and one shared
     * instance lives in the companion object.
     */
    class CardStore {
        /**
         * Reads one card from a JSON node, binds its fields to the caller's compiled insert
         * statement and executes it. The statement is not closed here, so the caller owns its
         * lifetime. The returned Card is built only when displayOrder is 1.
         */
        fun insertCardFromJson(
            stmp: SqlStatement,
            node: JsonNode,
            cardKind: Card.CardKind
        ): Card? {
            val card: Card?
            val cardId = node.get("id").asLong()
            // Eight and Profile cards take their owner from person_id. Every other kind takes it
            // from object_person_id.
            val personId = if (cardKind == Card.CardKind.Eight || cardKind == Card.CardKind.Profile) {
                node.get("person_id").asLong()
            } else {
                node.get("object_person_id").asLong()
            }
            val frontFullName = node.get("front_full_name").asText()
            val frontFullNameReading = node.get("front_full_name_reading").asText()
            val frontEmail = node.get("front_email").asText()
            val frontCompanyName = node.get("front_company_name").asText()
            val frontCompanyNameReading = node.get("front_company_name_reading").asText()
            val frontDepartment = node.get("front_department").asText()
            val frontTitle = node.get("front_title").asText()
            val frontPostalCode = node.get("front_postal_code").asText()
            val frontAddress = node.get("front_address").asText()
            val frontCompanyPhoneNumber = node.get("front_company_phone_number").asText()
            val frontDepartmentNumber = node.get("front_department_number").asText()
            val frontDirectLineNumber = node.get("front_direct_line_number").asText()
            val frontCompanyFaxNumber = node.get("front_company_fax_number").asText()
            val frontMobilePhoneNumber = node.get("front_mobile_phone_number").asText()
            // A missing company_id becomes the empty string. The other front_* keys are read with
            // get(), with no presence check.
            val companyId =
                if (node.has("company_id")) node.get("company_id").asText() else ""
            val frontUrl1 = node.get("front_url1").asText()
            // asInt falls back to EntryStatus.UNKNOWN's value when entry_status cannot be read as
            // an int.
            val entryStatus =
                EntryStatus.of(node.get("entry_status").asInt(EntryStatus.UNKNOWN.value))
            val careerDateFrom: String
            val careerDateTo: String
            val displayOrder: Int
            // Only Eight and Profile nodes carry display order and career dates. Other kinds are
            // fixed at order 1 with empty dates, so they always produce a Card below.
            if (cardKind == Card.CardKind.Eight || cardKind == Card.CardKind.Profile) {
                displayOrder = node.get("display_order").asInt(1)
                careerDateFrom = node.getStringOrDefault("career_date_from", "")
                careerDateTo = node.getStringOrDefault("career_date_to", "")
            } else {
                displayOrder = 1
                careerDateFrom = ""
                careerDateTo = ""
            }
            val createdAt = node.get("created_at").asText()
            val updatedAt = node.get("updated_at").asText()

            // Both flags stay 0 unless the kind is Friend.
            var reEntryStatus = 0
            var fullEntryStatus = 0
            if (cardKind == Card.CardKind.Friend) {
                reEntryStatus = node.get("reentry_flag").asInt()
                fullEntryStatus = node.get("full_entry_flag").asInt()
            }

            val deliveryStatus =
                DeliveryStatus.fromValue(
                    node.getIntOrDefault(
                        "delivery_status",
                        DeliveryStatus.UNKNOWN.toInt()
                    )
                )

            // Friend cards are always stored as the current job, whatever job_status the node
            // holds. Other kinds parse job_status, with an empty string when the key is absent.
            val jobStatus = if (cardKind == Card.CardKind.Friend) {
                JobType.CURRENT_JOB
            } else {
                JobType.of(node.getStringOrDefault("job_status", ""))
            }

            // Friend cards are always primary. Other kinds default to 0 when is_primary is absent.
            val isPrimary = if (cardKind == Card.CardKind.Friend) {
                1
            } else {
                node.getIntOrDefault("is_primary", 0)
            }

            // Only Profile cards read is_activated; every other kind is stored as not activated.
            val isActivated =
                if (cardKind == Card.CardKind.Profile) node.getIntOrDefault(
                    "is_activated",
                    0
                ) else 0

            // The row is written for every card, whether or not a Card object is returned below.
            bindInsertArgs(
                stmp,
                personId,
                cardId,
                cardKind,
                frontFullName,
                frontFullNameReading,
                frontEmail,
                frontCompanyName,
                frontCompanyNameReading,
                frontDepartment,
                frontTitle,
                frontPostalCode,
                frontAddress,
                frontCompanyPhoneNumber,
                frontDepartmentNumber,
                frontDirectLineNumber,
                frontCompanyFaxNumber,
                frontMobilePhoneNumber,
                frontUrl1,
                displayOrder,
                careerDateFrom,
                careerDateTo,
                createdAt,
                updatedAt,
                entryStatus,
                reEntryStatus,
                fullEntryStatus,
                companyId,
                deliveryStatus,
                jobStatus,
                isPrimary,
                isActivated
            )
            stmp.execute()

            // 2番目以降の名刺が含まれるので、1番目のみcardを代入して以降はnull(初期値)を代入
            card = when (displayOrder == 1) {
                // Example: a Profile node with display_order 2 still inserts its row, but the
                // method returns null. With display_order 1 it returns the Card. The two ints
                // become booleans by comparing them with 1.
                true -> Card(
                    personId,
                    cardId,
                    cardKind,
                    frontFullName,
                    frontFullNameReading,
                    frontEmail,
                    frontCompanyName,
                    frontCompanyNameReading,
                    frontDepartment,
                    frontTitle,
                    frontPostalCode,
                    frontAddress,
                    frontCompanyPhoneNumber,
                    frontDepartmentNumber,
                    frontDirectLineNumber,
                    frontCompanyFaxNumber,
                    frontMobilePhoneNumber,
                    frontUrl1,
                    careerDateFrom,
                    careerDateTo,
                    displayOrder,
                    createdAt,
                    updatedAt,
                    entryStatus,
                    reEntryStatus,
                    fullEntryStatus,
                    companyId,
                    deliveryStatus,
                    jobStatus,
                    isPrimary == 1,
                    isActivated == 1
                )

                else -> null
            }

            return card
        }

        /**
         * Queries by CARD_ID and CARD_KIND and maps the row by column name.
         */
        fun findCard(
            db: SqlDatabase,
            cardId: Long,
            cardKind: Card.CardKind
        ): Card? {
            db.query(
                "CARDS",
                null,
                "CARD_ID = ? AND CARD_KIND=?",
                arrayOf(cardId.toString(), cardKind.value.toString()),
                null
            ).use {
                // Both zero rows and more than one matching row give null, so duplicates are never
                // resolved by picking one.
                if (it.count != 1 || !it.moveToFirst()) {
                    return null
                }

                return store.fromCursorByName(it)
            }
        }

        /**
         * Resolves each column index by name and passes them all to fromCursorIndexes. The cursor
         * must already sit on a row. Column order in the query does not matter, but the parameter
         * order of fromCursorIndexes does.
         */
        fun fromCursorByName(cr: Cursor): Card {
            return fromCursorIndexes(
                cr,
                cr.getColumnIndex("PERSON_ID"),
                cr.getColumnIndex("CARD_ID"),
                cr.getColumnIndex("CARD_KIND"),
                cr.getColumnIndex("FRONT_FULL_NAME"),
                cr.getColumnIndex("FRONT_FULL_NAME_READING"),
                cr.getColumnIndex("FRONT_COMPANY_NAME"),
                cr.getColumnIndex("FRONT_COMPANY_NAME_READING"),
                cr.getColumnIndex("FRONT_EMAIL"),
                cr.getColumnIndex("FRONT_DEPARTMENT"),
                cr.getColumnIndex("FRONT_TITLE"),
                cr.getColumnIndex("FRONT_POSTAL_CODE"),
                cr.getColumnIndex("FRONT_ADDRESS"),
                cr.getColumnIndex("FRONT_COMPANY_PHONE_NUMBER"),
                cr.getColumnIndex("FRONT_DEPARTMENT_NUMBER"),
                cr.getColumnIndex("FRONT_DIRECT_LINE_NUMBER"),
                cr.getColumnIndex("FRONT_COMPANY_FAX_NUMBER"),
                cr.getColumnIndex("FRONT_MOBILE_PHONE_NUMBER"),
                cr.getColumnIndex("FRONT_URL1"),
                cr.getColumnIndex("CARRIER_DATE_FROM"),
                cr.getColumnIndex("CARRIER_DATE_TO"),
                cr.getColumnIndex("DISPLAY_ORDER"),
                cr.getColumnIndex("CREATED_AT"),
                cr.getColumnIndex("UPDATED_AT"),
                cr.getColumnIndex("ENTRY_STATUS"),
                cr.getColumnIndex("RE_ENTRY_STATUS"),
                cr.getColumnIndex("FULL_ENTRY_STATUS"),
                cr.getColumnIndex("COMPANY_ID"),
                cr.getColumnIndex("DELIVERY_STATUS"),
                cr.getColumnIndex("JOB_STATUS"),
                cr.getColumnIndex("IS_PRIMARY"),
                cr.getColumnIndex("IS_ACTIVATED")
            )
        }

        /**
         * Builds a Card from the cursor's current row using indexes the caller already resolved. A
         * loop can therefore resolve the indexes once and call this for each row.
         */
        fun fromCursorIndexes(
            cr: Cursor,
            personIdIndex: Int,
            cardIdIndex: Int,
            cardKindIndex: Int,
            fullNameIndex: Int,
            fullNameReadingIndex: Int,
            companyNameIndex: Int,
            companyNameReadingIndex: Int,
            emailIndex: Int,
            departmentNameIndex: Int,
            titleIndex: Int,
            postalCodeIndex: Int,
            addressIndex: Int,
            companyPhoneNumberIndex: Int,
            departmentNumberIndex: Int,
            directLineNumberIndex: Int,
            companyFaxNumberIndex: Int,
            mobilePhoneNumberIndex: Int,
            urlIndex: Int,
            careerDateFromIndex: Int,
            careerDateToIndex: Int,
            displayOrderIndex: Int,
            createdAtIndex: Int,
            updatedAtIndex: Int,
            entryStatusIndex: Int,
            reEntryStatusIndex: Int,
            getFullEntryStatusIndex: Int,
            companyIdIndex: Int,
            deliveryStatusIndex: Int,
            jobStatusColumn: Int,
            isPrimaryIndex: Int,
            isActivatedIndex: Int
        ): Card {
            val personId: Long = cr.getLong(personIdIndex)
            val cardId: Long = cr.getLong(cardIdIndex)
            // The kind is stored as its integer value and mapped back with CardKind.of.
            val cardKind: Card.CardKind = Card.CardKind.of(cr.getInt(cardKindIndex))
            // A NULL text column becomes the empty string, so the Card never carries null text
            // fields from here.
            val fullName: String = cr.getString(fullNameIndex) ?: ""
            val fullNameReading: String = cr.getString(fullNameReadingIndex) ?: ""
            val email: String = cr.getString(emailIndex) ?: ""
            val companyName: String = cr.getString(companyNameIndex) ?: ""
            val companyNameReading: String = cr.getString(companyNameReadingIndex) ?: ""
            val departmentName: String = cr.getString(departmentNameIndex) ?: ""
            val title: String = cr.getString(titleIndex) ?: ""
            val postalCode: String = cr.getString(postalCodeIndex) ?: ""
            val address: String = cr.getString(addressIndex) ?: ""
            val companyPhoneNumber: String = cr.getString(companyPhoneNumberIndex) ?: ""
            val departmentNumber: String = cr.getString(departmentNumberIndex) ?: ""
            val directLineNumber: String = cr.getString(directLineNumberIndex) ?: ""
            val companyFaxNumber: String = cr.getString(companyFaxNumberIndex) ?: ""
            val mobilePhoneNumber: String = cr.getString(mobilePhoneNumberIndex) ?: ""
            val url: String = cr.getString(urlIndex) ?: ""
            val careerDateFrom: String = cr.getString(careerDateFromIndex) ?: ""
            val careerDateTo: String = cr.getString(careerDateToIndex) ?: ""
            // Integer columns are read directly, with no null handling like the text columns get.
            val displayOrder: Int = cr.getInt(displayOrderIndex)
            val createdAt: String = cr.getString(createdAtIndex) ?: ""
            val updatedAt: String = cr.getString(updatedAtIndex) ?: ""
            val entryStatus: EntryStatus = EntryStatus.of(cr.getInt(entryStatusIndex))
            val reEntryStatus = cr.getInt(reEntryStatusIndex)
            val fullEntryStatus = cr.getInt(getFullEntryStatusIndex)
            val companyId: String = cr.getString(companyIdIndex) ?: ""
            val deliveryStatus: DeliveryStatus =
                DeliveryStatus.fromValue(cr.getInt(deliveryStatusIndex))
            // JOB_STATUS is passed to JobType.of as read, with no empty-string fallback.
            val jobStatus: JobType = JobType.of(cr.getString(jobStatusColumn))
            // Stored ints become booleans: only 1 counts as true.
            val isPrimary = (cr.getInt(isPrimaryIndex) == 1)
            val isActivated = (cr.getInt(isActivatedIndex) == 1)
            return Card(
                personId,
                cardId,
                cardKind,
                fullName,
                fullNameReading,
                email,
                companyName,
                companyNameReading,
                departmentName,
                title,
                postalCode,
                address,
                companyPhoneNumber,
                departmentNumber,
                directLineNumber,
                companyFaxNumber,
                mobilePhoneNumber,
                url,
                careerDateFrom,
                careerDateTo,
                displayOrder,
                createdAt,
                updatedAt,
                entryStatus,
                reEntryStatus,
                fullEntryStatus,
                companyId,
                deliveryStatus,
                jobStatus,
                isPrimary,
                isActivated
            )
        }

        /**
         * Writes a Card's editable fields and search keys onto an existing row matched by CARD_ID
         * and CARD_KIND, plus kind-specific columns. Friend rows also get ENTRY_STATUS 40, and
         * Profile rows get career dates.
         */
        fun insertCard(
            db: SqlDatabase,
            card: Card
        ) {
            val fullName = card.fullName
            val fullNameReading = card.fullNameReading
            // Chooses the text that drives name search and sorting. An empty or null name gives
            // "". A name for which isLetter holds is used as is. Otherwise the reading is used, or
            // "" when it is null.
            val nameFilterSourceText: String = if (fullName == null || fullName.length == 0) {
                ""
            } else if (isLetter(fullName)) {
                fullName
            } else if (fullNameReading != null) {
                fullNameReading
            } else {
                ""
            }
            // The filter index is the normalized first character of that text. For example, empty
            // text gives index "" and numerical index -1.
            val nameFilterIndex: String = SearchIndexHelper.indexer.getIndexString(nameFilterSourceText)
            // Numerical form of the index: the code point of its normalized first character.
            val nameFilterNumericalIndex =
                SearchIndexHelper.indexer.getNumericalIndex(nameFilterIndex)
            val values = ContentValues()
            values.put("FRONT_FULL_NAME", fullName)
            values.put("FRONT_FULL_NAME_READING", fullNameReading)
            values.put("FRONT_COMPANY_NAME", card.companyName)
            values.put("FRONT_COMPANY_NAME_READING", card.companyNameReading)
            values.put("FRONT_EMAIL", card.email)
            values.put("FRONT_DEPARTMENT", card.department)
            values.put("FRONT_TITLE", card.title)
            values.put("FRONT_POSTAL_CODE", card.postalCode)
            values.put("FRONT_ADDRESS", card.address)
            values.put("FRONT_COMPANY_PHONE_NUMBER", card.companyPhoneNumber)
            values.put("FRONT_DEPARTMENT_NUMBER", card.departmentNumber)
            values.put("FRONT_DIRECT_LINE_NUMBER", card.directLineNumber)
            values.put("FRONT_COMPANY_FAX_NUMBER", card.companyFaxNumber)
            values.put("FRONT_MOBILE_PHONE_NUMBER", card.mobilePhoneNumber)
            values.put("FRONT_URL1", card.url)
            values.put("NAME_FILTER_INDEX", nameFilterIndex)
            values.put("NAME_FILTER_NUMERICAL_INDEX", nameFilterNumericalIndex)
            values.put(
                "COMPANY_FILTER_INDEX",
                SearchIndexHelper.indexer.getIndexString(card.companyNameReading)
            )
            // Only Friend and Profile cards may be passed here. Card.CardKind.Eight throws at run
            // time.
            when (card.cardKind) {
                Card.CardKind.Friend -> values.put(
                    "ENTRY_STATUS",
                    40
                )
                Card.CardKind.Eight -> TODO("現状 Card.CardKind.Eight での呼び出しを考慮していません。必要になったら実装してください。")
                Card.CardKind.Profile -> {
                    values.put("CARRIER_DATE_FROM", card.careerDateFrom)
                    values.put("CARRIER_DATE_TO", card.careerDateTo)
                }
            }
            // The sort text is stored raw, not normalized like the filter index.
            values.put("NAME_SORT_TEXT", nameFilterSourceText)
            // This is an update on CARD_ID and CARD_KIND, so a row must already exist. When none
            // matches, nothing is written.
            db.update(
                "CARDS",
                values,
                "CARD_ID = ? AND CARD_KIND = ?",
                arrayOf(card.cardId.toString(), card.cardKind.value.toString())
            )
        }

        /**
         * Overwrites a Friend-kind row's fields, search keys and status columns from the Card. It
         * chooses name text the same way insertCard does.
         */
        fun updateCard(
            db: SqlDatabase,
            card: Card
        ) {
            val fullName = card.fullName
            val fullNameReading = card.fullNameReading
            // The result is never null, because every branch yields a String and a null reading
            // falls back to "".
            var nameFilterSourceText: String? = if (fullName == null || fullName.length == 0) {
                ""
            } else if (isLetter(fullName)) {
                fullName
            } else {
                fullNameReading ?: ""
            }
            val nameIndexString: String =
                SearchIndexHelper.indexer.getIndexString(nameFilterSourceText)
            val numericalIndex =
                SearchIndexHelper.indexer.getNumericalIndex(nameIndexString)
            val values = ContentValues()
            values.put("FRONT_FULL_NAME", fullName)
            values.put("FRONT_FULL_NAME_READING", fullNameReading)
            values.put("FRONT_COMPANY_NAME", card.companyName)
            values.put("FRONT_COMPANY_NAME_READING", card.companyNameReading)
            values.put("FRONT_EMAIL", card.email)
            values.put("FRONT_DEPARTMENT", card.department)
            values.put("FRONT_TITLE", card.title)
            values.put("FRONT_POSTAL_CODE", card.postalCode)
            values.put("FRONT_ADDRESS", card.address)
            values.put("FRONT_COMPANY_PHONE_NUMBER", card.companyPhoneNumber)
            values.put("FRONT_DEPARTMENT_NUMBER", card.departmentNumber)
            values.put("FRONT_DIRECT_LINE_NUMBER", card.directLineNumber)
            values.put("FRONT_COMPANY_FAX_NUMBER", card.companyFaxNumber)
            values.put("FRONT_MOBILE_PHONE_NUMBER", card.mobilePhoneNumber)
            values.put("FRONT_URL1", card.url)
            values.put("NAME_FILTER_INDEX", nameIndexString)
            values.put("NAME_FILTER_NUMERICAL_INDEX", numericalIndex)
            values.put(
                "COMPANY_FILTER_INDEX",
                SearchIndexHelper.indexer.getIndexString(card.companyNameReading)
            )
            values.put("COMPANY_ID", card.companyId)
            values.put("ENTRY_STATUS", card.entryStatus.value)
            values.put("UPDATED_AT", card.updatedAt)
            values.put("RE_ENTRY_STATUS", card.reEntryFlag)
            values.put("FULL_ENTRY_STATUS", card.fullEntryStatus)
            values.put("DELIVERY_STATUS", card.cardDeliveryStatus!!.toInt())
            values.put("NAME_SORT_TEXT", nameFilterSourceText)
            // The kind in the WHERE clause is fixed to Friend whatever card.cardKind is, so a card
            // of any other kind updates no row.
            db.update(
                "CARDS",
                values,
                "CARD_ID = ? AND CARD_KIND = " + Card.CardKind.Friend.value,
                arrayOf(card.cardId.toString())
            )
        }

        /**
         * Removes every CARDS row of the person, whatever its kind, in the caller's db.
         */
        fun deleteByPersonId(db: SqlDatabase, personId: Long) {
            db.delete("CARDS", "PERSON_ID=?", arrayOf(personId.toString()))
        }
    }

    /**
     * Groups the indexer that turns text into single-character search keys. One shared instance
     * sits in its companion object.
     */
    @VisibleForTesting
    class SearchIndexHelper {
        /**
         * Holds no state, so the one shared instance can be reused by every caller.
         */
        class SearchIndexer {

            /**
             * Only the first character matters, and null or empty text gives "". Example: katakana
             * 'カ' as the first character gives 'か'.
             */
            fun getIndexString(sourceText: String?): String {
                return if (TextUtils.isEmpty(sourceText)) {
                    ""
                } else normalizeChar(sourceText!!.get(0))
            }

            /**
             * Normalizes one character for search. Katakana in the table's range maps to hiragana
             * through hiraganaTable. The characters ヵ, ヶ and ヴ have fixed mappings. A character
             * for which isLetter holds is upper-cased. Anything else passes through unchanged.
             */
            fun normalizeChar(index: Char): String {
                val sb = StringBuilder()
                // The upper bound is exclusive, so 'ヴ' never reaches the table and is handled
                // below. The offset from 'ァ' is the table index: 'カ' minus 'ァ' is 10, which
                // selects 'か'.
                if (index >= 'ァ' && index < 'ヴ') {
                    sb.append(hiraganaTable[(index - 'ァ')])
                } else if (index == 'ヵ'.toChar()) {
                    sb.append('か')
                } else if (index == 'ヶ'.toChar()) {
                    sb.append('け')
                } else if (index == 'ヴ'.toChar()) {
                    sb.append('う')
                } else if (isLetter(index.toString())) {
                    sb.append(index.toString().uppercase())
                } else {
                    sb.append(index)
                }
                return sb.toString()
            }

            /**
             * Returns -1 for an empty index. Otherwise it takes the code point of the first
             * character, normalized again.
             */
            fun getNumericalIndex(indexString: String): Int {
                return if (TextUtils.isEmpty(indexString)) {
                    -1
                } else {
                    // The input usually comes from getIndexString and is already normalized, so
                    // this returns that character's code point.
                    normalizeChar(indexString.get(0)).codePointAt(0)
                }
            }
        }

        companion object {
            val indexer = SearchIndexer()
        }
    }

    companion object {
        /**
         * CardStore is stateless, so one instance serves both the data source and findCard's own
         * lookups.
         */
        val store = CardStore()

        /**
         * Indexed by a katakana character's offset from 'ァ' in normalizeChar. Each entry is the
         * hiragana key stored for that character.
         */
        val hiraganaTable = charArrayOf(
            'あ', 'あ', 'い', 'い', 'う', 'う', 'え', 'え', 'お', 'お',
            'か', 'か', 'き', 'き', 'く', 'く', 'け', 'け', 'こ', 'こ',
            'さ', 'さ', 'し', 'し', 'す', 'す', 'せ', 'せ', 'そ', 'そ',
            'た', 'た', 'ち', 'ち', 'つ', 'つ', 'つ', 'て', 'て', 'と',
            'と', 'な', 'に', 'ぬ', 'ね', 'の',
            'は', 'は', 'は',
            'ひ', 'ひ', 'ひ',
            'ふ', 'ふ', 'ふ',
            'へ', 'へ', 'へ',
            'ほ', 'ほ', 'ほ',
            'ま', 'み', 'む', 'め', 'も',
            'や', 'や', 'ゆ', 'ゆ', 'よ',
            'よ', 'ら', 'り', 'る', 'れ', 'ろ',
            'わ', 'わ', 'ゐ', 'ゑ', 'を', 'ん',
            'う', 'か', 'け'
        )
    }
}
