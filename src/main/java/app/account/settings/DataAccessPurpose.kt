/*
 * Names three data access purposes, each carrying no extra value.
 */
package app.account.settings

enum class DataAccessPurpose {
    EXTERNAL_SERVICE,
    DATA_DOWNLOAD,
    CONTACTS_SYNC
}
