/*
 * Exposes one SharedPreferences file and a Gson instance as typed app settings. Most settings are
 * Kotlin properties delegated to BooleanPrefDelegate, IntPrefDelegate, LongPrefDelegate,
 * StringPreference or NullableStringPreference. Each is bound to a SharedKey name and a default,
 * so a read goes to the file and a write goes through the delegate. Structured values are stored
 * as Gson JSON strings under their key and read back through fromJson, with a default when nothing
 * comes back. These include room members, the OCR result, user status and the CSV download status.
 * Several private properties are reached only through a forwarding property or a method, and
 * observeChanges streams key changes from the same file.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.card.getStringOrDefault
import app.card.putBoolean
import app.card.putString
import app.card.remove
import app.contacts.ContactSortOrder
import app.csvdownload.CsvDownloadStatus
import app.deeplink.AppVersion
import app.userstatus.UserStatus
import app.scan.ScanMode
import time.range.TimeRange
import com.google.gson.Gson
import json.fromJson
import ocr2.OCRResult
import io.reactivex.rxjava3.core.Observable
/**
 * The Boolean, Int and Long delegated properties below call the file on every access and keep no
 * cached copy, so two instances over the same SharedPreferences see each other's writes.
 */
class AppPreferences(private val sharedPreferences: SharedPreferences, val gson: Gson) {
    /**
     * Defaults to true, so a fresh file counts the user as temporary until
     * updateTemporaryUser(false) is stored.
     */
    var isTemporaryUser by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_TEMPORARYUSER.name, defaultValue = true)
    var isDataSynced by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_DATA_SYNCED.name, defaultValue = false)
    /**
     * Reads -1 while no status has been stored.
     */
    var lastAllSyncStatus by IntPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_ALL_SYNC_STATUS.name, defaultValue = -1)
    /**
     * Private backing value for the public cookie property below, which only forwards reads and
     * writes to it.
     */
    private var nikkeiCookie by NullableStringPreference(sharedPreferences, SharedKey.SHARED_KEY_NIKKEI_SPECIAL_COOKIE.name)
    /** The Nikkei partner's cookie value that NikkeiUseCase sets before an article is opened; null until saved. */
    var nikkeiSpecialCookie: String?
        get() = nikkeiCookie
        set(value) { nikkeiCookie = value }
    /**
     * Written only by setApplicationVersion, which stores AppVersion.toString().
     */
    private var applicationVersionRaw by StringPreference(sharedPreferences, SharedKey.SHARED_KEY_LAST_VERSION.name, "4.0.0")
    /**
     * Reads 0 while the key is absent; resetDbVersion writes a fixed value instead of removing the
     * key.
     */
    var dbVersion by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_DATABASE_VERSION.name, defaultValue = 0)
    private var temporaryPersonId by NullableStringPreference(sharedPreferences, SharedKey.SHARED_KEY_TEMPORARY_PERSON_ID.name)
    /**
     * Reads -1 while no person id has been stored.
     */
    var personId by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_PERSON_ID.name, defaultValue = -1)
    /**
     * Reads 0 while no sync time has been stored.
     */
    var lastSyncDateTime by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_SYNC_DATETIME.name, defaultValue = 0)
    private var lastUptime by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_UPTIME.name, defaultValue = 0)
    // When DailyRefreshUseCase last sent the launch refresh, in epoch milliseconds; 0 means never.
    var lastDailyRefreshTime by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_DAILY_REFRESH_TIME.name, defaultValue = 0)
    private var firstProfileSetting by StringPreference(sharedPreferences, SharedKey.SHARED_KEY_FIRST_PROFILE_SETTING_STATE.name, "")
    /**
     * Defaults to TimeRange.ALL.name; cardCheckListFilterMode forwards to it without checking that
     * a written value is a TimeRange name.
     */
    private var cardCheckListFilterModeRow by StringPreference(
        sharedPreferences,
        SharedKey.SHARED_KEY_CHECK_FRIEND_LIST_FILTER_MODE.name,
        TimeRange.ALL.name
    )
    /**
     * Stored under the SHARED_KEY_DISPLAY_MESSAGE_SENDER_PERSON_ID key; reads -1 while nothing is
     * stored.
     */
    var displayingChatRoomId by LongPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_DISPLAY_MESSAGE_SENDER_PERSON_ID.name, -1)
    private var isSendInviteMail by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_INVITE.name, false)
    /**
     * Private; only updateContactsSyncEnabled writes it and loadContactsSyncEnabled reads it, with
     * false when absent.
     */
    private var isContactsSyncEnabled by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_CONTACTS_SYNC.name, false)
    var chatTemplate by StringPreference(sharedPreferences, SharedKey.SHARED_KEY_CHAT_TEMPLATE.name, "")
    var isTookPhotoOfBusinessCard by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_TOOK_PHOTO_OF_BUSINESS_CARD.name, false)
    /**
     * Reads -1 while no count has been stored.
     */
    var csvDownloadableCount by IntPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_CSV_DOWNLOADABLE_COUNT.name, -1)
    var isStudentBusinessCardCreationFlow by BooleanPrefDelegate(
        sharedPreferences,
        SharedKey.SHARED_KEY_STUDENT_BUSINESS_CARD_CREATION_FLOW.name,
        false
    )
    /**
     * Empty until a value is written; nothing in this class generates one.
     */
    var deviceUuid by StringPreference(sharedPreferences, SharedKey.SHARED_KEY_UUID.name, "")
    var isFailedToSendFcmToken by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_FAILED_TO_SEND_FCM_TOKEN.name, false)
    /**
     * Reads 0 while no version has been stored.
     */
    var lastSendingNotificationVersion by IntPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_LAST_SENDING_NOTIFICATION_VERSION.name, 0)
    /**
     * Only a read-only view is public, so no code in this class writes this key; reads give -1
     * until it holds a value.
     */
    private var receiveScoutMessageStateRaw by IntPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE.name, -1)
    /** The stored RequirementResponse value of the scout-message setting; -1 (UNKNOWN) until set. */
    val receiveScoutMessageState: Int get() = receiveScoutMessageStateRaw
    /**
     * Defaults to ScanMode.QUICK_SCAN.value, the mode the friend-card camera opens in before any
     * choice is stored.
     */
    private var lastSelectedCameraActivityNavigationItemForFriendCardRaw by IntPrefDelegate(
        sharedPreferences,
        SharedKey.SHARED_KEY_LAST_SELECTED_CAMERA_ACTIVITY_NAVIGATION_ITEM_FOR_FRIEND_CARD.name,
        ScanMode.QUICK_SCAN.value
    )
    /** The friend-card camera's last scan mode (a ScanMode.value); the camera reopens in it. */
    var scanModeKey: Int
        get() = lastSelectedCameraActivityNavigationItemForFriendCardRaw
        set(value) { lastSelectedCameraActivityNavigationItemForFriendCardRaw = value }
    /**
     * Defaults to true while the key is absent.
     */
    var firstStartState by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_FIRST_START.name, true)
    var isNeedToCreateCompanyAccountItem by BooleanPrefDelegate(
        sharedPreferences,
        SharedKey.SHARED_KEY_DISPLAYED_CREATE_COMPANY_ACCOUNT_ITEM.name,
        false
    )
    private var isNeedToCareerRecommendsUpdatedDialog by BooleanPrefDelegate(
        sharedPreferences,
        SharedKey.SHARED_KAY_DISPLAYED_CAREER_RECOMMENDS_UPDATED_DIALOG_FLAG.name,
        false
    )
    private var isNeedToCareerRecommendsAllNotMyCompanyDialog by BooleanPrefDelegate(
        sharedPreferences,
        SharedKey.SHARED_KAY_DISPLAYED_CAREER_RECOMMENDS_ALL_NOT_MY_COMPANY_DIALOG_FLAG.name,
        false
    )
    var isNeedToTutorial by BooleanPrefDelegate(sharedPreferences, SharedKey.SHARED_KEY_TUTORIAL.name, false)
    private var myPagePremiumPromoteTooltipDateTime by StringPreference(
        sharedPreferences,
        SharedKey.SHARED_KEY_MY_PAGE_PREMIUM_PROMOTE_TOOLTIP_DATETIME.name, ""
    )

    /**
     * One PreferencesProvider is shared by all callers of providePreferences, whose result is the
     * SharedPreferences an AppPreferences is built over.
     */
    companion object {
        private val provider = PreferencesProvider()

        fun providePreferences(context: Context): SharedPreferences = provider.provide(context)
    }

    /**
     * Opens the named file in MODE_PRIVATE; within one process Android hands back the same
     * SharedPreferences object for the same name, so every caller shares one in-memory copy.
     */
    class PreferencesProvider {
        fun provide(context: Context): SharedPreferences = context.getSharedPreferences("EightST", Context.MODE_PRIVATE)
    }

    fun updateTemporaryUser(isTemporaryUser: Boolean) {
        this.isTemporaryUser = isTemporaryUser
    }

    fun updateContactsSyncEnabled(isEnabled: Boolean) {
        isContactsSyncEnabled = isEnabled
    }

    fun loadContactsSyncEnabled(): Boolean = this.isContactsSyncEnabled

    fun setApplicationVersion(applicationVersion: AppVersion) {
        applicationVersionRaw = applicationVersion.toString()
    }

    /**
     * Writes 41 rather than the delegate default 0, so after a reset dbVersion reads 41, not 0.
     */
    fun resetDbVersion() {
        dbVersion = 41
    }

    /**
     * Accepts null and hands it to putString unchanged; this class has no typed getter for the
     * country code.
     */
    fun setCountryCode(countryCode: String?) {
        putString(sharedPreferences, SharedKey.SHARED_KEY_COUNTRY_CODE.name, countryCode)
    }

    /**
     * An absent key feeds EXCHANGED_DATE.value to ContactSortOrder.fromValue.
     */
    fun getSharedContactSortOrder(): ContactSortOrder =
        ContactSortOrder.fromValue(getInt(SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER, ContactSortOrder.EXCHANGED_DATE.value))

    /**
     * Parses the JSON that setCheckRoomMembers writes; a null from fromJson becomes an empty
     * array, so the result is never null.
     */
    fun getCheckRoomMembers(): Array<Long> =
        fromJson(
            getString(SharedKey.SHARED_KEY_CHECK_ROOM_MEMBERS_LIST, ""),
            gson,
            Array<Long>::class.java
        ) ?: emptyArray()

    /**
     * Non-null read through getStringOrDefault; the one-argument overload below returns null for
     * an absent key instead.
     */
    fun getString(key: SharedKey, defValue: String): String = getStringOrDefault(sharedPreferences, key.name, defValue)

    /**
     * Stores the array as Gson JSON: for example members 3 and 7 are written as the text [3,7],
     * which getCheckRoomMembers parses back to the same two values.
     */
    fun setCheckRoomMembers(roomMembers: Array<Long>) =
        putString(sharedPreferences, SharedKey.SHARED_KEY_CHECK_ROOM_MEMBERS_LIST.name, gson.toJson(roomMembers))

    /**
     * Stored as Gson JSON like the room member list; this class has no reader for this key.
     */
    fun setCheckFriendList(friends: Array<Long>) =
        putString(sharedPreferences, SharedKey.SHARED_KEY_CHECK_FRIEND_LIST.name, gson.toJson(friends))

    fun setHasProfileImage(hasProfileImage: Boolean) =
        putBoolean(sharedPreferences, SharedKey.SHARED_KEY_HAS_PROFILE_IMAGE.name, hasProfileImage)

    /**
     * A null result deletes the key instead of storing JSON, so a later read finds no entry at
     * all.
     */
    fun setOcrResult(ocrResult: OCRResult?) {
        if (ocrResult != null) {
            putString(sharedPreferences, SharedKey.SHARED_KEY_OCR_RESULT.name, gson.toJson(ocrResult))
        } else {
            remove(sharedPreferences, SharedKey.SHARED_KEY_OCR_RESULT.name)
        }
    }

    fun loadChatTemplate(): String = chatTemplate

    /**
     * An absent key returns null before any parsing, and any exception thrown while parsing is
     * caught and also yields null. A corrupt stored string therefore reads the same as no status.
     */
    fun getUserStatus(): UserStatus? {
        val json = getString(SharedKey.SHARED_KEY_USER_STATUS) ?: return null
        return try {
            fromJson(
                json,
                gson,
                UserStatus::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the raw string with a null default, unlike the two-argument overload.
     */
    fun getString(key: SharedKey): String? = sharedPreferences.getString(key.name, null)

    /**
     * A null status is passed to putString as a null string through toJsonOrNull.
     */
    fun setUserStatus(userStatus: UserStatus?) {
        putString(sharedPreferences, SharedKey.SHARED_KEY_USER_STATUS.name, toJsonOrNull(userStatus, UserStatus::class.java))
    }

    /**
     * Returns null for a null value instead of Gson's text for null. It serializes with the given
     * clazz, so the declared type, not the runtime subclass, decides which fields are written.
     */
    fun <T> toJsonOrNull(value: T?, clazz: Class<T>): String? = if (value == null) null else gson.toJson(value, clazz)

    /** Reads JSON written by [toJsonOrNull]; null when it does not parse to a value. */
    fun <T> fromJson(json: String, clazz: Class<T>): T? = fromJson(json, gson, clazz)

    /**
     * When fromJson gives null, falls back to Status.None with a null second argument, so callers
     * always receive a status.
     */
    fun getCsvDownloadStatus(): CsvDownloadStatus =
        fromJson(getString(SharedKey.SHARED_KEY_CSV_DOWNLOAD_STATUS, ""), gson, CsvDownloadStatus::class.java)
            ?: CsvDownloadStatus(CsvDownloadStatus.Status.None, null)

    fun setCsvDownloadStatus(status: CsvDownloadStatus) =
        putString(sharedPreferences, SharedKey.SHARED_KEY_CSV_DOWNLOAD_STATUS.name, gson.toJson(status, CsvDownloadStatus::class.java))

    /**
     * Hands the same SharedPreferences to app.card.observePreferences; each item pairs the file
     * with a key name.
     */
    fun observeChanges(): Observable<Pair<SharedPreferences, String>> = app.card.observePreferences(sharedPreferences)

    /**
     * Untyped access by SharedKey to the same file the delegated properties use, so a key written
     * here is the very entry a property with that key reads.
     */
    fun setSetting(key: SharedKey, value: String?) = putString(sharedPreferences, key.name, value)
    fun removeSetting(key: SharedKey) = remove(sharedPreferences, key.name)
    fun getInt(key: SharedKey, fallback: Int) = sharedPreferences.getInt(key.name, fallback)
    /**
     * Uses apply(), so the new value is visible in memory at once and reaches disk asynchronously.
     */
    fun putInt(key: SharedKey, value: Int) = sharedPreferences.edit().putInt(key.name, value).apply()

    /**
     * Marks the first profile setting as under way once the sign-up mail is confirmed (BooleanRetryTask):
     * SessionManager keeps the session alive while this key is stored.
     */
    fun startFirstProfileSetting() {
        firstProfileSetting = ""
    }

    /** The card check list's filter, a TimeRange name (ALL until one is chosen). */
    var cardCheckListFilterMode: String
        get() = cardCheckListFilterModeRow
        set(value) {
            cardCheckListFilterModeRow = value
        }

    /** The preferences file itself, for one-key reads and writes by key name. */
    val preferences: SharedPreferences
        get() = sharedPreferences

    /** Serializes [value] as [clazz] with this file's Gson. */
    fun <T> toJson(value: T, clazz: Class<T>): String = gson.toJson(value, clazz)

    /**
     * Keeps the starter pack code the scanner operator API issued (app.account2.LoadCachedProfileUseCase)
     * where app.starterpack.StarterPackCodeProvider reads it. The answer's keys "code" and
     * "expires_at" (Unix seconds) are a GUESS from StarterPackCode's fields.
     */
    fun saveProfile(requester: com.fasterxml.jackson.databind.JsonNode) = setSetting(
        SharedKey.SHARED_KEY_STARTER_PACK_CODE,
        gson.toJson(starterpack2.StarterPackCode(requester.path("code").asText(""), requester.path("expires_at").asLong(0L)))
    )
}
