/*
 * Builds SQLite full-text queries over the person index and keeps that index filled. toFtsQuery
 * turns typed text into a MATCH expression. FtsIndexer.buildSearchSql wraps that expression and
 * its normalized variants in a query that joins PERSONS with each person's first card, which
 * search and searchPersons then run. On the write side, indexCard and indexPerson both go through
 * one shared FtsIndexer. It folds a person's normalized fields and memos into one PERSONFTS row
 * and adds a COMPANYFTS row when the company name is non-empty.
 */
package app.sqlite

import android.database.Cursor
import android.database.DatabaseUtils
import android.text.TextUtils
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.database.SqlStatement
import app.deeplink.SearchTextNormalizer
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.PersonDao.OrderBy
import net.dorviria.datasource.sqlite.SQLitePerson

class FullTextSearch(
        private val databaseHelper: DatabaseProvider
) {

    // 先頭13文字までを1文字ずつ引用し、同じ単語内の文字は NEAR/0 で連結する
    fun toFtsQuery(sequence: CharSequence): String {
        // Example: "ab c" gives "a" NEAR/0 "b" "c". 'a' opens a word, 'b' follows in the same word
        // so NEAR/0 goes first, the space closes the word, and 'c' opens the next. Empty input
        // gives an empty string.
        val builder = StringBuilder()
        // The 13 counts raw characters, spaces and dropped quotes included, so spaces shorten the
        // part that is searched.
        val length = Math.min(sequence.length, 13)
        var wordHead = true

        for (i in 0 until length) {
            val ch = sequence[i]

            // Double quotes are dropped because each kept character is wrapped in quotes below. A
            // dropped quote does not end the word, so a"b still gives "a" NEAR/0 "b".
            when (ch) {
                ' ', '\u3000' -> {
                    builder.append(" ")
                    wordHead = true
                }
                '"' -> continue
                else -> {
                    if (!wordHead) {
                        builder.append(" NEAR/0 ")
                    } else {
                        wordHead = false
                    }

                    builder.append("\"").append(ch).append("\"")
                }
            }
        }

        return builder.toString()
    }

    companion object {
        /**
         * FtsIndexer has no fields, so this one instance serves every caller.
         */
        private val indexer: FtsIndexer = FtsIndexer()

        /** Indexes the card's person again (PERSONFTS and COMPANYFTS rows), with the memos if given. */
        @JvmStatic
        fun indexCard(db: SqlDatabase, card: Card, memos: ArrayList<SQLiteMemo>?) = indexer.indexCard(db, card, memos)

        /**
         * Unlike indexCard, this deletes nothing first and leaves the statements open, so the
         * caller clears old PERSONFTS rows and closes both statements.
         */
        internal fun indexPerson(personInfoFtsInsertStatement: SqlStatement,
                          companyNameFtsInsertStatement: SqlStatement,
                          personId: Long,
                          fullName: String?,
                          fullNameReading: String?,
                          email: String?,
                          companyName: String?,
                          companyNameReading: String?,
                          departmentName: String?,
                          title: String?,
                          postalCode: String?,
                          address: String?,
                          companyPhoneNumber: String?,
                          phoneNumberMulti1: String?,
                          phoneNumberMulti2: String?,
                          companyFaxNumber: String?,
                          mobilePhoneNumber: String?,
                          url: String?,
                          memos: ArrayList<SQLiteMemo>?) {
            indexer.insertIndexRows(personInfoFtsInsertStatement, companyNameFtsInsertStatement, personId, fullName, fullNameReading, email, companyName, companyNameReading, departmentName, title, postalCode, address, companyPhoneNumber, phoneNumberMulti1, phoneNumberMulti2, companyFaxNumber, mobilePhoneNumber, url, memos)
        }
    }

    class FtsIndexer{

        internal fun indexCard(db: SqlDatabase, card: Card, memos: ArrayList<SQLiteMemo>?) {
            // If anything in the try throws, both statements are still closed in finally.
            val personInfoFtsInsertStatement = db.compileStatement("insert into PERSONFTS(PERSON_ID,WORDS) values(?,?);")
            val companyNameFtsInsertStatement = db.compileStatement("insert into COMPANYFTS(COMPANY_NAME,WORDS) values(?,?);")
            try {
                // The person's old PERSONFTS rows are removed first, so re-indexing leaves a
                // single row. personId is a Long, so concatenating it keeps the clause numeric.
                db.delete("PERSONFTS", "PERSON_ID=" + card.personId, null)
                val multi2 = card.departmentNumber
                insertIndexRows(personInfoFtsInsertStatement, companyNameFtsInsertStatement, card.personId, card.fullName, card.fullNameReading, card.email, card.companyName, card.companyNameReading, card.department, card.title, card.postalCode, card.address, card.companyPhoneNumber, multi2, multi2, card.companyFaxNumber, card.mobilePhoneNumber, card.url, memos)
            } finally {
                personInfoFtsInsertStatement.close()
                companyNameFtsInsertStatement.close()
            }
        }

        internal fun insertIndexRows(
                personInfoFtsInsertStatement: SqlStatement,
                companyNameFtsInsertStatement: SqlStatement,
                personId: Long,
                fullName: String?,
                fullNameReading: String?,
                email: String?,
                rawCompanyName: String?,
                rawCompanyNameReading: String?,
                departmentName: String?,
                title: String?,
                postalCode: String?,
                address: String?,
                companyPhoneNumber: String?,
                phoneNumberMulti1: String?,
                phoneNumberMulti2: String?,
                companyFaxNumber: String?,
                mobilePhoneNumber: String?,
                url: String?,
                memos: ArrayList<SQLiteMemo>?
        ) {
            // All fields go into one WORDS value in this fixed order. No separator is added here,
            // so any spacing between fields comes from SearchTextNormalizer.
            val stringBuilder = StringBuilder()

            SearchTextNormalizer.appendNormalized(stringBuilder, fullName)
            SearchTextNormalizer.appendNormalized(stringBuilder, fullNameReading)
            SearchTextNormalizer.appendNormalized(stringBuilder, email)

            // The company name and its reading are normalized once and used twice: appended here
            // and concatenated again for the COMPANYFTS row below.
            val companyName = SearchTextNormalizer.normalize(rawCompanyName)
            stringBuilder.append(companyName)

            val companyNameReading = SearchTextNormalizer.normalize(rawCompanyNameReading)
            stringBuilder.append(companyNameReading)

            SearchTextNormalizer.appendNormalized(stringBuilder, departmentName)
            SearchTextNormalizer.appendNormalized(stringBuilder, title)
            SearchTextNormalizer.appendNormalized(stringBuilder, postalCode)
            SearchTextNormalizer.appendNormalized(stringBuilder, address)
            SearchTextNormalizer.appendNormalized(stringBuilder, companyPhoneNumber)
            SearchTextNormalizer.appendNormalized(stringBuilder, phoneNumberMulti1)
            SearchTextNormalizer.appendNormalized(stringBuilder, phoneNumberMulti2)
            SearchTextNormalizer.appendNormalized(stringBuilder, companyFaxNumber)
            SearchTextNormalizer.appendNormalized(stringBuilder, mobilePhoneNumber)
            SearchTextNormalizer.appendNormalized(stringBuilder, url)

            if (!memos.isNullOrEmpty()) {
                memos.forEach {
                    SearchTextNormalizer.appendNormalized(stringBuilder, it.text)
                }
            }

            // Every parameter is rebound before each execute, so statements reused across persons
            // carry no value over.
            personInfoFtsInsertStatement.bindLong(1, personId)
            personInfoFtsInsertStatement.bindString(2, stringBuilder.toString())
            personInfoFtsInsertStatement.execute()

            // The COMPANYFTS row is keyed by the company name exactly as given, while its WORDS
            // hold the normalized name plus reading. A null or empty name skips the row.
            if (!TextUtils.isEmpty(rawCompanyName)) {
                companyNameFtsInsertStatement.bindString(1, rawCompanyName!!)
                companyNameFtsInsertStatement.bindString(2, companyName + companyNameReading)
                companyNameFtsInsertStatement.execute()
            }
        }

        /**
         * words is searched as given and again in its normalized-words and normalized-digits
         * forms. A person matching any of them is returned.
         */
        fun buildSearchSql(words: String, orderBy: OrderBy): String {
            val stringBuilder = StringBuilder("SELECT * FROM PERSONS")

            stringBuilder
                    .append(" INNER JOIN ")
                    .append("( select * from CARDS where ")

            val normalizedWords = SearchTextNormalizer.normalizeWords(words)
            val normalizedDigits = SearchTextNormalizer.normalizeDigits(words)

            // Only cards whose CARD_KIND is not 0 count. Dots are backslash-escaped, then
            // sqlEscapeString wraps the text in single quotes and doubles any quote inside, so the
            // expression is a SQL string literal.
            stringBuilder
                    .append("CARD_KIND != 0 AND ")
                    .append("PERSON_ID IN ")
                    .append("(").append("SELECT ").append("PERSON_ID")
                    .append(" FROM ").append("PERSONFTS")
                    .append(" WHERE ").append("WORDS")
                    .append(" MATCH ").append(DatabaseUtils.sqlEscapeString(words.replace(".", "\\.")))
                    .append(" ");

            // A variant is added only when it differs from words, so an already-normalized query
            // runs one MATCH. union drops a person found by more than one variant.
            if (words != normalizedWords) {
                stringBuilder.append(" union SELECT ").append("PERSON_ID")
                        .append(" FROM ").append("PERSONFTS")
                        .append(" WHERE ").append("WORDS")
                        .append(" MATCH ").append(DatabaseUtils.sqlEscapeString(normalizedWords.replace(".", "\\.")))
                        .append(" ");
            }

            if (words != normalizedDigits) {
                stringBuilder.append(" union SELECT ").append("PERSON_ID")
                        .append(" FROM ").append("PERSONFTS")
                        .append(" WHERE ").append("WORDS")
                        .append(" MATCH ").append(DatabaseUtils.sqlEscapeString(normalizedDigits.replace(".", "\\.")))
                        .append(" ");
            }

            // DISPLAY_ORDER = 1 limits the join to each person's first card instead of every card.
            stringBuilder.append(")")
                    .append(" AND ").append("DISPLAY_ORDER").append(" = 1 )")
                    .append(" AS ").append("CARDS")
                    .append(" ON ").append("PERSONS").append(".").append("PERSON_ID")
                    .append(" = ").append("CARDS").append(".").append("PERSON_ID")
                    .append(" ORDER BY ")

            // NAME and COMPANY sort on the numeric filter index, with the reading as tiebreak.
            // EXCHANGE sorts newest first on both timestamps, then by front full name. CREATED_AT
            // and LAST_DISPLAY sort descending on one column.
            when (orderBy) {
                OrderBy.NAME -> {
                    stringBuilder.append("CARDS").append(".").append("NAME_FILTER_NUMERICAL_INDEX")
                            .append(" , ")
                            .append("CARDS").append(".").append("FRONT_FULL_NAME_READING")
                            .append(" ;")
                }
                OrderBy.COMPANY -> {
                    stringBuilder.append("CARDS").append(".").append("COMPANY_FILTER_NUMERICAL_INDEX")
                            .append(" , ")
                            .append("CARDS").append(".").append("FRONT_COMPANY_NAME_READING")
                            .append(" ;")
                }
                OrderBy.EXCHANGE -> {
                    stringBuilder.append("PERSONS").append(".").append("NUMERICAL_EXCHANGE_TIMESTAMP").append(" DESC")
                            .append(" , ")
                            .append("PERSONS").append(".").append("EXCHANGE_TIMESTAMP").append(" DESC, ")
                            .append("CARDS").append(".").append("FRONT_FULL_NAME")
                            .append(" ;")
                }
                OrderBy.CREATED_AT -> {
                    stringBuilder.append("CARDS").append(".").append("CREATED_AT")
                            .append(" DESC;")
                }
                OrderBy.LAST_DISPLAY -> {
                    stringBuilder.append("PERSONS").append(".").append("LAST_DISPLAY_DATETIME")
                            .append(" DESC;")
                }
            }

            return stringBuilder.toString()
        }
    }

    /**
     * The persons matching [query], read as [searchPersons] reads them (PERSONS joined with the
     * first card), the latest exchanged first, as a cursor the caller reads with
     * PersonDao.readPerson and closes (the person search's local results, app.list.PersonCursorList).
     */
    fun search(query: app.search2.SearchQuery): Cursor =
        databaseHelper.database.rawQuery(indexer.buildSearchSql(toFtsQuery(query.value), OrderBy.EXCHANGE), null)

    /**
     * Runs the same SQL as search but reads every row inside a transaction. finally closes the
     * cursor and ends the transaction even if reading fails. setTransactionSuccessful is reached
     * only after all rows are read.
     */
    fun searchPersons(words: CharSequence, orderBy: OrderBy): List<SQLitePerson> {
        val ftsQuery = toFtsQuery(words)
        val sql: String = indexer.buildSearchSql(ftsQuery, orderBy)

        return databaseHelper.database.run {
            var cursor: Cursor? = null
            try {
                beginTransaction()
                cursor = rawQuery(sql, null)
                val sqLitePersons = arrayListOf<SQLitePerson>()
                // Column indexes are looked up once and reused for every row.
                val columnIndexCache = PersonDao.ColumnIndexCache(cursor)
                while (cursor.moveToNext()) {
                    sqLitePersons.add(PersonDao.readPerson(cursor, columnIndexCache))
                }

                setTransactionSuccessful()
                sqLitePersons
            } finally {
                cursor?.close()
                endTransaction()
            }
        }
    }
}
