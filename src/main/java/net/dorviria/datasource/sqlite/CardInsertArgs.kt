/*
 * Binds the values of one CARDS row to a prepared replace-into statement. isLetter decides whether
 * a name sorts by itself or by its reading, and bindInsertArgs derives the index columns from that
 * choice through CardSqliteDataSource.SearchIndexHelper's indexer. bindInsertArgs only binds;
 * running the statement is left to its caller.
 */
package net.dorviria.datasource.sqlite

import app.database.SqlStatement
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus
import app.profile.card.JobType

/**
 * True when the text starts with a Latin letter (A-Z, a-z). Such names are indexed and sorted by
 * their own first letter; others by their reading.
 */
fun isLetter(text: String): Boolean = text.isNotEmpty() && (text[0] in 'A'..'Z' || text[0] in 'a'..'z')

/**
 * Binds all 36 arguments of "replace into CARDS(PERSON_ID, ..., IS_ACTIVATED) values(?, ...)" in
 * its column order. The name, company and sort columns are worked out the way
 * CardSqliteDataSource.CardStore.insertCard does.
 */
fun bindInsertArgs(
    stmt: SqlStatement,
    personId: Long,
    cardId: Long,
    cardKind: Card.CardKind,
    fullName: String,
    fullNameReading: String,
    email: String,
    companyName: String,
    companyNameReading: String,
    department: String,
    title: String,
    postalCode: String,
    address: String,
    companyPhoneNumber: String,
    departmentNumber: String,
    directLineNumber: String,
    companyFaxNumber: String,
    mobilePhoneNumber: String,
    url: String,
    displayOrder: Int,
    careerDateFrom: String,
    careerDateTo: String,
    createdAt: String,
    updatedAt: String,
    entryStatus: EntryStatus,
    reEntryStatus: Int,
    fullEntryStatus: Int,
    companyId: String,
    deliveryStatus: DeliveryStatus,
    jobStatus: JobType,
    isPrimary: Int,
    isActivated: Int
) {
    val indexer = CardSqliteDataSource.SearchIndexHelper.indexer
    // For example, "Alice" sorts as "Alice", a name starting with any other character sorts as
    // fullNameReading, and an empty name gives "" whatever its reading.
    val nameSortText = if (fullName.isEmpty()) "" else if (isLetter(fullName)) fullName else fullNameReading
    // The name index comes from the chosen sort text, not from fullName, so it follows the same
    // letter-or-reading rule.
    val nameIndex = indexer.getIndexString(nameSortText)
    // The company is always indexed by its reading, even when companyName starts with a Latin
    // letter.
    val companyIndex = indexer.getIndexString(companyNameReading)
    // Positions are 1-based and must follow the statement's column order; a shifted index lands
    // values in the wrong columns without any error.
    stmt.bindLong(1, personId)
    stmt.bindLong(2, cardId)
    stmt.bindLong(3, cardKind.value.toLong())
    stmt.bindString(4, fullName)
    stmt.bindString(5, fullNameReading)
    stmt.bindString(6, email)
    stmt.bindString(7, companyName)
    stmt.bindString(8, companyNameReading)
    stmt.bindString(9, department)
    stmt.bindString(10, title)
    stmt.bindString(11, postalCode)
    stmt.bindString(12, address)
    stmt.bindString(13, companyPhoneNumber)
    stmt.bindString(14, departmentNumber)
    stmt.bindString(15, directLineNumber)
    stmt.bindString(16, companyFaxNumber)
    stmt.bindString(17, mobilePhoneNumber)
    stmt.bindString(18, url)
    stmt.bindLong(19, displayOrder.toLong())
    stmt.bindString(20, careerDateFrom)
    stmt.bindString(21, careerDateTo)
    stmt.bindString(22, createdAt)
    stmt.bindString(23, updatedAt)
    stmt.bindLong(24, entryStatus.value.toLong())
    stmt.bindString(25, nameIndex)
    // Each numeric index is computed from the string index bound just before it, so the two
    // columns always agree.
    stmt.bindLong(26, indexer.getNumericalIndex(nameIndex).toLong())
    stmt.bindString(27, companyIndex)
    stmt.bindLong(28, indexer.getNumericalIndex(companyIndex).toLong())
    stmt.bindLong(29, reEntryStatus.toLong())
    stmt.bindLong(30, fullEntryStatus.toLong())
    stmt.bindString(31, companyId)
    stmt.bindLong(32, deliveryStatus.toLong())
    // The sort text chosen above is stored too, so the row keeps the text its index was built
    // from.
    stmt.bindString(33, nameSortText)
    stmt.bindString(34, jobStatus.value)
    stmt.bindLong(35, isPrimary.toLong())
    stmt.bindLong(36, isActivated.toLong())
}
