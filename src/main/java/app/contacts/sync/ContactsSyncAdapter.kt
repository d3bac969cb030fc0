/*
 * Keeps the device contacts provider in step with the locally stored persons for one sync account.
 * onPerformSync reads the sync type from the extras that makeSyncArgs writes. It then does one of
 * three things: rebuild every contact, refresh or create one person's contact, or wipe the
 * account's contacts and turn syncing off. syncPerson turns one person's first card into a batch
 * of ContentProviderOperations. The PERSONS table's CONTACT_ID column holds the link to a raw
 * contact: deleteRawContacts clears it, and the full and single paths write it back after their
 * provider batches have been applied.
 */
package app.contacts.sync

import android.accounts.Account
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.ContactsContract
import androidx.core.app.NotificationCompat
import app.navigation3.NavigationIntents
import app.sqlite.PersonContactId
import app.view.NotificationHelper2
import app.view.ReleaseFeatureGate
import app.view.AccountHelper
import net.eightapp.R
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.sync.EightApiMapper
import text2.ContextHelper

/**
 * Passing true as autoInitialize lets the base class handle a sync request that carries the
 * initialize extra by marking the account syncable itself. Every other request reaches
 * onPerformSync on the base class's background sync thread.
 */
class ContactsSyncAdapter(
    private val service: Service,
    private val contactsDb: PersonDao,
    private val accountManager: EightNewAccountManager,
    private val syncSettings: ReleaseFeatureGate,
    private val navigator: NavigationIntents
) : AbstractThreadedSyncAdapter(service, true) {

    /**
     * context here is the base class's context, which is the service passed to the constructor.
     */
    private val contentResolver: ContentResolver = context.contentResolver
    private val contactHelper = ContextHelper(context)
    /**
     * Built on the first showProgress call only, then reused so that each progress update changes
     * this one builder and re-posts it. Tapping the notification opens the splash intent.
     */
    private val notificationBuilder: Lazy<NotificationCompat.Builder> = lazy {
        val intent = navigator.mainIntents.newSplashIntent()
        // The request code is the current time truncated to an Int, which may be negative. Because
        // the builder is lazy, this runs at most once per adapter instance.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        NotificationHelper2.buildOthersNotification(
            context, pendingIntent,
            context.getString(R.string.v8_notification_contacts_all_sync_string),
            context.getString(R.string.app_name_string)
        )
    }

    /**
     * Sets a determinate bar of progress out of max and calls startForeground with the same
     * notification id on each call. The first call moves the service to the foreground for the
     * long full sync, and later calls replace the shown bar.
     */
    private fun showProgress(progress: Int, max: Int) {
        notificationBuilder.value.setProgress(max, progress, false)
        service.startForeground(
            context.resources.getInteger(R.integer.notification_id_contacts_all_sync),
            notificationBuilder.value.build()
        )
    }

    /**
     * Removes everything this account owns in the provider, in three steps: the Data rows of each
     * raw contact in batches, then the raw contacts themselves, then every local CONTACT_ID link.
     * The order matters, because the Data delete looks up the raw contact ids that the second step
     * removes.
     */
    private fun deleteRawContacts(account: Account) {
        val query = contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(BaseColumns._ID),
            "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND ${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
            arrayOf(account.type, account.name),
            null
        )

        val batchUpdates = mutableListOf<ContentProviderOperation>()
        // A null cursor makes the condition false, so a failed query skips straight to the raw
        // contact delete.
        while (query?.moveToNext() == true) {
            val id = query.getString(0)
            // A row with a null id is skipped rather than turned into a delete with a null
            // argument.
            if (id == null) continue

            batchUpdates.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("${ContactsContract.Data.RAW_CONTACT_ID} = ?", arrayOf(id))
                    .build()
            )

            // Flushes every 100 operations to bound the batch size. With 250 raw contacts this
            // applies 100, then 100, and the last 50 go through the check below the loop. The list
            // is copied because applyBatch takes an ArrayList and this list is cleared right
            // after.
            if (batchUpdates.size >= 100) {
                contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(batchUpdates))
                batchUpdates.clear()
            }
        }
        query?.close()

        // Applies the remainder left over from the 100-operation flushes, if any.
        if (batchUpdates.size > 0) {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(batchUpdates))
        }

        // With caller_is_syncadapter set, the provider removes the raw contacts outright instead
        // of only flagging them as deleted for a later sync.
        val rawContactUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
            .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
            .build()
        contentResolver.delete(
            rawContactUri,
            "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND ${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
            arrayOf(account.type, account.name)
        )

        // Clears the link of every person whose PERSON_ID is not null, so that no person still
        // points at a raw contact deleted above. If execSQL throws, setTransactionSuccessful is
        // never reached and endTransaction rolls the update back.
        val db = contactsDb.databaseHelper.database
        try {
            db.beginTransaction()
            db.execSQL("UPDATE  PERSONS SET CONTACT_ID = NULL  WHERE PERSON_ID IS NOT NULL ")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Takes one of two paths, chosen by whether the person already has a contact id. A linked
     * person with a non-empty full name gets one update-or-delete operation per field, applied as
     * a single batch, and the method returns null because the link already exists. An unlinked
     * person with a non-empty name gets a new raw contact owned by the account plus insert rows
     * for the non-empty fields only, and the method returns the new link. It also returns null
     * when the name is empty or the raw contact insert yields no URI.
     */
    private fun syncPerson(account: Account, person: SQLitePerson): PersonContactId? {
        val androidContactId = person.contactId
        val card = person.firstCard

        // In this path the stored contact id is used as the RAW_CONTACT_ID in every Data selection
        // built below.
        if (androidContactId != null) {
            // 既にAndroidアプリを持っている場合は更新
            val contactId = androidContactId

            // 名前
            if (card.fullName.isEmpty()) return null

            // Every field below is added unconditionally. buildDataOperation turns an empty value
            // into a delete of the matching rows, so a cleared card field removes the old row.
            val batchOps = mutableListOf<ContentProviderOperation>()
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                    card.fullName,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
            )

            // Guarded because an empty value would become a delete whose selection (raw contact id
            // plus StructuredName mime type) matches the whole name row, including the display
            // name updated just before.
            if (card.fullNameReading.isNotEmpty()) batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                    card.fullNameReading,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
            )

            // Company
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Organization.COMPANY,
                    card.companyName,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK.toString())
                    )
                )
            )

            // Title
            batchOps.add(
                buildDataOperation(
                    contactId, ContactsContract.CommonDataKinds.Organization.TITLE,
                    EightApiMapper.formatCardName(card, contactHelper),
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK.toString())
                    )
                )
            )


            // Email
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Email.ADDRESS,
                    card.email,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK.toString())
                    )
                )
            )

            // 電話
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    card.companyPhoneNumber,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK.toString())
                    )
                )
            )

            // 部門直通
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    card.departmentNumber,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM.toString()),
                        Pair(ContactsContract.CommonDataKinds.Phone.LABEL, context.getString(R.string.v8_contact_sync_department_phone_label))
                    )
                )
            )

            // 直通
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    card.directLineNumber,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM.toString()),
                        Pair(ContactsContract.CommonDataKinds.Phone.LABEL, context.getString(R.string.v8_contact_sync_direct_phone_label))
                    )
                )
            )

            // Mobile
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    card.mobilePhoneNumber,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE.toString())
                    )
                )
            )

            // Fax
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, card.companyFaxNumber,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK.toString())
                    )
                )
            )

            // 住所
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                    card.postalCode,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK.toString())
                    )
                )
            )

            // Uses the same selection as the postal code operation above: raw contact,
            // StructuredPostal mime type and work type.
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.StructuredPostal.REGION, card.address,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK.toString())
                    )
                )
            )

            // URL
            batchOps.add(
                buildDataOperation(
                    contactId,
                    ContactsContract.CommonDataKinds.Website.URL,
                    card.url,
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                    listOf(
                        Pair(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_WORK.toString())
                    )
                )
            )

            // All field changes for this person are applied as one batch. The method still returns
            // null after it, because the link is already stored.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(batchOps))
        } else if (card.fullName.isNotEmpty()) {
            // Android Contactアプリが持ってなくて名前があるカードは追加する
            val contentValues = ContentValues().apply {
                // Tagging the raw contact with the account type and name is what lets
                // deleteRawContacts find it again by account.
                put(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
                put(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
            }

            // 追加して Android Contactアプリから RowId を取得する
            val uri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, contentValues)
            // A null URI means no raw contact was created. Nothing else is written, and null is
            // returned.
            if (uri != null) {
                // The new raw contact id is read from the last path segment of the returned URI
                // and used for every Data row below.
                val androidContactId = ContentUris.parseId(uri)

                // Android Contactアプリにデータを詰める
                val batchOps = mutableListOf<ContentProviderOperation>()

                // 名前
                batchOps.add(
                    newRawContactInsert(androidContactId)
                        .withMimeType(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            card.fullName
                        )
                        .build()
                )

                // カナ
                if (card.fullNameReading.isNotEmpty()) {
                    // The reading is a separate StructuredName row holding only the phonetic given
                    // name, added only when it is non-empty.
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                                card.fullNameReading
                            )
                            .build()
                    )
                }

                // 会社
                if (card.companyName.isNotEmpty() || card.department.isNotEmpty() || card.title.isNotEmpty()) {
                    // The formatted card name goes into TITLE. The block is entered when any of
                    // company, department or title is non-empty, but each column is set only if
                    // its own value is non-empty.
                    val formattedName = EightApiMapper.formatCardName(card, contactHelper)
                    newRawContactInsert(androidContactId)
                        .withMimeType(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .apply {
                            withValue(
                                ContactsContract.CommonDataKinds.Organization.TYPE,
                                ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                            )

                            if (card.companyName.isNotEmpty())
                                withValue(
                                    ContactsContract.CommonDataKinds.Organization.COMPANY,
                                    card.companyName
                                )
                            if (formattedName.isNotEmpty())
                                withValue(
                                    ContactsContract.CommonDataKinds.Organization.TITLE,
                                    formattedName
                                )
                            // The operation is built and added inside apply, so no Organization
                            // row is queued when the enclosing condition fails.
                            batchOps.add(build())
                        }
                }

                // Email
                if (card.email.isNotEmpty()) {
                    // Each optional field gets its own Data row only when its value is non-empty,
                    // so a new contact never receives empty rows.
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Email.TYPE,
                                ContactsContract.CommonDataKinds.Email.TYPE_WORK
                            )
                            .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, card.email)
                            .build()
                    )
                }

                // 会社TEL
                if (card.companyPhoneNumber.isNotEmpty()) {
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                card.companyPhoneNumber
                            )
                            .build()
                    )
                }

                // 部門直通
                if (card.departmentNumber.isNotEmpty()) {
                    // TYPE_CUSTOM rows carry their display label in Phone.LABEL, so the department
                    // and direct line numbers show the resource strings instead of a built-in type
                    // name.
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.LABEL,
                                context.getString(R.string.v8_contact_sync_department_phone_label)
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                card.departmentNumber
                            )
                            .build()
                    )
                }

                // 直通
                if (card.directLineNumber.isNotEmpty()) {
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.LABEL,
                                context.getString(R.string.v8_contact_sync_direct_phone_label)
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                card.directLineNumber
                            )
                            .build()
                    )
                }

                // 携帯
                if (card.mobilePhoneNumber.isNotEmpty()) {
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                card.mobilePhoneNumber
                            )
                            .build()
                    )
                }

                // Fax
                if (card.companyFaxNumber.isNotEmpty()) {
                    // The fax number is stored as a Phone row typed as work fax.
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                card.companyFaxNumber
                            )
                            .build()
                    )
                }

                // 住所
                if (card.postalCode.isNotEmpty()) {
                    // The postal code and the address become two separate StructuredPostal rows,
                    // both typed as work.
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                                ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                                card.postalCode
                            )
                            .build()
                    )
                }
                if (card.address.isNotEmpty()) {
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                                ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                                card.address
                            )
                            .build()
                    )
                }

                // URL
                if (card.url.isNotEmpty()) {
                    batchOps.add(
                        newRawContactInsert(androidContactId)
                            .withMimeType(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                            .withValue(
                                ContactsContract.CommonDataKinds.Website.TYPE,
                                ContactsContract.CommonDataKinds.Website.TYPE_WORK
                            )
                            .withValue(ContactsContract.CommonDataKinds.Website.URL, card.url)
                            .build()
                    )
                }

                // The name row is always queued in this branch, so the check passes whenever the
                // raw contact insert succeeded. The link pairs the card's personId with the new
                // raw contact id.
                if (batchOps.size > 0) {
                    contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(batchOps))
                    return PersonContactId(card.personId, androidContactId)
                }
            }
        }
        // Reached after every update-path sync, for a person with an empty name, and when the raw
        // contact insert returned null.
        return null
    }


    /**
     * Does nothing unless syncSettings.isUpdateInfoNeeded is true and the extras carry
     * PARAM_SYNC_TYPE. A type value that matches no SyncType gives null from from() and ends in
     * the else branch.
     */
    override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
        if (!syncSettings.isUpdateInfoNeeded) return

        if (extras.containsKey("PARAM_SYNC_TYPE")) {
            val type = ContactsSyncService.SyncType.Companion.from(extras.getInt("PARAM_SYNC_TYPE"))
            when (type) {
                // Rebuilds the account from scratch: it deletes all raw contacts, recreates one
                // per person, stores the new links in one transaction, then swaps the progress
                // notification for a completion notification.
                ContactsSyncService.SyncType.SYNC_ALL -> {
                    deleteRawContacts(account)

                    // The persons are loaded after deleteRawContacts has cleared CONTACT_ID, so
                    // each person whose PERSON_ID is not null takes the insert path in syncPerson.
                    val persons = contactsDb.getPersons(null)
                    val contactIds = mutableListOf<PersonContactId?>()

                    // Shows the notification at zero before the loop, so the service is in the
                    // foreground before the per-person work starts.
                    showProgress(0, persons.size)

                    for ((index, person) in persons.withIndex()) {
                        contactIds.add(syncPerson(account, person))

                        showProgress(index, persons.size)
                    }

                    // Link each person to the Android contact created for it
                    val db = contactsDb.databaseHelper.database
                    // A single compiled statement is rebound and executed for each link, all
                    // inside one transaction. If any execute throws, none of the links are kept.
                    val statement = db.compileStatement("UPDATE  PERSONS SET CONTACT_ID = ? WHERE PERSON_ID = ?")
                    try {
                        db.beginTransaction()
                        // Persons for which syncPerson returned null (empty name or failed insert)
                        // get no link and keep CONTACT_ID null.
                        for (personContactId in contactIds.filterNotNull()) {
                            statement.bindLong(1, personContactId.contactId)
                            statement.bindLong(2, personContactId.personId)
                            statement.execute()
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }

                    // Passing true removes the progress notification as well as leaving the
                    // foreground state.
                    service.stopForeground(true)

                    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val intent = navigator.mainIntents.newSplashIntent()
                    val pIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE)
                    val notification: Notification = NotificationHelper2.buildDefaultNotification(
                        context, pIntent,
                        context.getString(R.string.v8_notification_contacts_all_sync_complete_string)
                    )
                    // The completion notice uses the tag EIGHT and a notification id of its own,
                    // so it stays visible after the progress notification is removed.
                    nm.notify("EIGHT", context.resources.getInteger(R.integer.notification_id_contacts_all_sync_complete), notification)
                }
                ContactsSyncService.SyncType.SYNC_SINGLE -> {
                    // makeSyncArgs always writes PARAM_PERSON_ID. This check covers extras built
                    // some other way.
                    if (!extras.containsKey("PARAM_PERSON_ID")) return
                    // The single-person path refreshes or creates the contact; a returned link is
                    // saved here.
                    val syncPerson = contactsDb.findPerson(extras.getLong("PARAM_PERSON_ID"), true)
                    if (syncPerson == null) return

                    // A person who is already linked takes the update path, which returns null, so
                    // only a newly created contact leads to a write here.
                    val link = syncPerson(account, syncPerson)
                    if (link != null) {
                        contactsDb.databaseHelper.database.update(
                            "PERSONS", ContentValues().apply { put("CONTACT_ID", link.contactId) },
                            "PERSON_ID = ?", arrayOf(link.personId.toString())
                        )
                    }
                }
                // Removes the account's contacts and links, then calls setContactsSyncEnabled with
                // false.
                ContactsSyncService.SyncType.DELETE_ALL -> {
                    deleteRawContacts(account)
                    AccountHelper.setContactsSyncEnabled(accountManager, false)
                }
                else -> return
            }
        }
    }

    companion object {
        /** The extras that onPerformSync reads back: the sync type and the person id. */
        fun makeSyncArgs(syncType: ContactsSyncService.SyncType, personId: Long): Bundle {
            val args = Bundle()
            // The int stored here is the same type value that SyncType.from matches in
            // onPerformSync.
            args.putInt("PARAM_SYNC_TYPE", syncType.type)
            args.putLong("PARAM_PERSON_ID", personId)
            return args
        }

        /**
         * Starts a Data insert tied to one raw contact. Callers add the mime type and the column
         * values before build.
         */
        private fun newRawContactInsert(androidContactId: Long) =
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, androidContactId)

        /**
         * Sets the Data MIMETYPE column, which tells the provider which CommonDataKinds table the
         * row belongs to.
         */
        private fun ContentProviderOperation.Builder.withMimeType(mimeType: String) =
            this.withValue(ContactsContract.Data.MIMETYPE, mimeType)

        /**
         * Builds one operation on the Data rows of a raw contact that match the mime type plus
         * each extra column/value pair. For example, rawContactId 42, Phone, and the pair (TYPE,
         * "2") give the selection "raw_contact_id = ? AND mimetype = ? AND data2 = ?" with the
         * args ["42", "vnd.android.cursor.item/phone_v2", "2"].
         */
        private fun buildDataOperation(
            rawContactId: Long,
            columnName: String,
            value: String,
            mimeType: String,
            whereValues: List<Pair<String, String>> = listOf()
        ): ContentProviderOperation {
            // The column names and the selection args are built in the same order, so each "?"
            // lines up with its value.
            val selection = (arrayOf(
                ContactsContract.Data.RAW_CONTACT_ID,
                ContactsContract.Data.MIMETYPE
            ) + whereValues.map { it.first })
                .map { "$it = ?" }
                .joinToString(separator = " AND ")

            // where句の値
            val selectionArgs = arrayOf(rawContactId.toString(), mimeType) + whereValues.map { it.second }

            // A non-empty value updates only rows that already match; if none match, nothing is
            // inserted.
            if (value.isNotEmpty()) {
                return ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(selection, selectionArgs)
                    .withValue(columnName, value)
                    .build()
            } else {
                // An empty value deletes every matching row, which can be more than one row of the
                // same mime type and type.
                return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(selection, selectionArgs)
                    .build()
            }
        }
    }
}

/** The sync type whose value is [type]; null for an unknown value. */
fun ContactsSyncService.SyncType.Companion.from(type: Int): ContactsSyncService.SyncType? =
    ContactsSyncService.SyncType.values().firstOrNull { it.type == type }
