/*
 * Opens the app's encrypted Realm database and wraps access to it: one-shot reads, write
 * transactions, a change stream, wiping and file deletion. Construction initializes Realm, builds
 * the configuration (loading or generating the key through EncryptionKeyStore) and installs it as
 * the default, so later getDefaultInstance calls open that encrypted file. Each helper opens its
 * own instance and closes it when done. Lambdas get the shared RealmQueriesImpl as receiver, so
 * lookups run against the Realm passed in. seedDefaults creates the fixed-ID records that several
 * lookups expect.
 */
package app.model5

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model.Booking
import app.model.CountRecord
import app.model.EducationEntry
import app.model.GroupRecord
import app.model.GroupRecordAlt
import app.model.ItemGroup2
import app.model.PersonProfile
import app.model.PersonShareRecord
import app.model.Roster
import app.model.TagRecord
import app.model.Team
import app.model.ThreadRecord
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import app.keystore.KeyStoreCipher
import app.model3.FeedPost
import app.job.mapping.isMe
import app.job.mapping.lacksSelfMember
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import post.FeedPostMapper
import app.model4.ShareScope

/**
 * Must be constructed before other code calls Realm.getDefaultInstance, since this init block sets
 * the default configuration.
 */
class RealmManager(
    context: Context,
    private val keyStore: EncryptionKeyStore,
) : RealmProvider {
    init {
        // The lock on the Realm class keeps concurrent constructions from running Realm.init at
        // the same time.
        synchronized(Realm::class.java) {
            Realm.init(context)
        }
        val config = getOrCreateConfiguration()
        // configがnullなことはありえない
        Realm.setDefaultConfiguration(config)
    }

    /**
     * Each call returns a new reference-counted instance that the caller must close, which the
     * helpers below do with use.
     */
    override fun getDefaultRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    /**
     * Probes the database by opening and immediately closing an instance; any exception while
     * opening is recorded to Crashlytics and reported as true.
     */
    override fun hasError(): Boolean {
        return try {
            getDefaultRealm().use { }
            false
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            true
        }
    }

    /**
     * A managed RealmObject result is only recorded to Crashlytics, not thrown, and is still
     * returned after use has closed the realm.
     */
    override fun <R> readQuery(query: RealmQueries.(Realm) -> R): R {
        return getDefaultRealm().use {
            val res = query(queries, it)
            if (res is RealmObject && res is RealmObjectProxy) {
                // 関数実行後にはrealmをcloseしているためRealmObjectをそのまま返却することはできない
                val ex =
                    IllegalArgumentException("このメソッドの実行後にはrealmをcloseしてしまうのでquery" +
                                             "の戻り値にRealmObjectを指定することはできません")
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            res
        }
    }

    /**
     * Realm refuses to delete the file while instances of this configuration are still open.
     */
    override fun deleteRealmFile() {
        Realm.deleteRealm(getOrCreateConfiguration())
    }

    override fun observeRealm(
        doOnSubscribe: RealmQueries.(Realm) -> Unit,
        doFinally: () -> Unit
    ): Observable<Realm> {
        return createObservable(doOnSubscribe, doFinally).toObservable()
    }

    /**
     * Realm commits when the block returns, or cancels and rethrows if it throws; use closes the
     * instance either way.
     */
    override fun executeTransaction(transaction: Realm.Transaction) {
        getDefaultRealm().use {
            it.executeTransaction(transaction)
        }
    }

    /**
     * Wraps the lambda as a Realm.Transaction so query helpers are in scope inside the write.
     */
    override fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit) {
        executeTransaction(Realm.Transaction { transaction(queries, it) })
    }

    private fun createObservable(
        doOnSubscribe: RealmQueries.(Realm) -> Unit,
        doFinally: () -> Unit
    ): Flowable<Realm> {
        // The instance is opened here, on the calling thread, when the stream is built;
        // doOnSubscribe, the listener and the final close all use this same instance.
        val realm: Realm = getDefaultRealm()
        // BUFFER keeps every emitted Realm until the subscriber requests it, so no change
        // notification is dropped.
        return Flowable.create(FlowableOnSubscribe<Realm> { emitter ->
            // Emits the Realm once at subscription and again on each change, until disposed.
            @Suppress("UNCHECKED_CAST")
            val listener = SingleEmitterRealmListener(emitter) as io.realm.RealmChangeListener<Realm>
            realm.addChangeListener(listener)
            // Cancelling the subscription removes the listener, so the realm stops notifying it.
            emitter.setDisposable(Disposable.fromRunnable { realm.removeChangeListener(listener) })
            emitter.onNext(realm)
        }, BackpressureStrategy.BUFFER)
            .doOnSubscribe { doOnSubscribe(queries, realm) }
            .doFinally { doFinally() }
            .doFinally { realm.close() }
    }

    /**
     * The configuration is cached in the companion object, so later calls, including
     * deleteRealmFile, reuse it.
     */
    private fun getOrCreateConfiguration(): RealmConfiguration {
        if (defaultConfiguration == null) {
            // An empty string, including a missing entry, means no key exists yet, so a new one is
            // generated and saved.
            val encryptionKey = keyStore.prefs.getString(KEY_ENCRYPTED_KEY, "")!!.let {
                if (it.isEmpty()) {
                    keyStore.generateKey()
                } else {
                    try {
                        KeyStoreCipher.decrypt(KeyStoreCipher.KeyAliasType.REALM, keyStore.prefs.getString(KEY_ENCRYPTED_KEY, "")!!)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // After a failed decryption the REALM keystore alias is dropped and a new
                        // random key is generated, which differs from whatever key an existing
                        // file was encrypted with.
                        KeyStoreCipher.removeKeyStore(KeyStoreCipher.KeyAliasType.REALM)
                        keyStore.generateKey()
                    }
                }
            }

            // toByteArray turns the 64 single-byte characters into the 64-byte key Realm requires;
            // initialData runs seedDefaults only when the file is first created.
            val realmConfiguration =
                RealmConfiguration.Builder()
                    .schemaVersion(52)
                    .encryptionKey(encryptionKey.toByteArray())
                    .name("eight_enc_951.realm")
                    .migration(RealmMigrationImpl())
                    .initialData { seedDefaults(it) }
                    .build()
            defaultConfiguration = realmConfiguration
        }
        return defaultConfiguration!!
    }

    /**
     * Deleting and reseeding in one transaction means the fixed-ID records exist again when it
     * commits.
     */
    override fun clearAll(): Unit = writeTransaction {
        it.deleteAll()
        seedDefaults(it)
    }

    override fun getQueries(): RealmQueries = queries

    /**
     * A single instance with no state, shared by every helper and returned by getQueries.
     */
    private val queries: RealmQueries = RealmQueriesImpl()

    companion object {
        // Must match the preference key that EncryptionKeyStore.generateKey writes.
        private const val KEY_ENCRYPTED_KEY = "ENCRYPTED_KEY"
        // Lives in the companion, so every RealmManager in the process shares it.
        private var defaultConfiguration: RealmConfiguration? = null

        // copyToRealmOrUpdate replaces any existing object with the same primary key; copyToRealm
        // inserts new objects. The IDs match lookups below, such as ID_FEED for requireFeed and
        // ID_GLOBAL_SEARCH_RESULT for findGlobalSearchResult.
        fun seedDefaults(realm: Realm) {
            Roster().apply {
                name = "ID_FEED"
                entries.add(FeedPostMapper.createSentinelPost(true))
            }.let(realm::copyToRealmOrUpdate)

            Team(id = "ID_RECOMMENDED_PERSONS").also(realm::copyToRealmOrUpdate)

            ItemGroup2().apply {
                id = "ID_SEARCH_PERSONAL"
                count = 0
                items = RealmList()
            }.also(realm::copyToRealmOrUpdate)

            Team(id = "ID_GLOBAL_SEARCH_RESULT").also(realm::copyToRealmOrUpdate)

            ItemGroup2().apply {
                id = "ID_SEARCH_GLOBAL"
                count = 0
                items = RealmList()
            }.also(realm::copyToRealmOrUpdate)

            GroupRecordAlt().also(realm::copyToRealm)

            GroupRecord().also(realm::copyToRealm)

            TagRecord().apply {
                name = "ID_VISIBLE"
                items = RealmList()
            }.also(realm::copyToRealmOrUpdate)

            TagRecord().apply {
                name = "ID_INVISIBLE"
                items = RealmList()
            }.also(realm::copyToRealmOrUpdate)

            CountRecord().also(realm::copyToRealm)
        }
    }

    /**
     * Find methods return managed objects tied to the Realm passed in, usable only while it stays
     * open.
     */
    class RealmQueriesImpl : RealmQueries {
        override fun findProfileById(receiver: Realm, l: Long): Booking? {
            return receiver.where(Booking::class.java)
                .equalTo("id", l)
                .findFirst()
        }
        /**
         * Clears all invite attachments, then attaches each member other than self to the last
         * invite, in list order, whose timestamp is at or before the member's lastSeen. With
         * invites at 10, 20, 30 and lastSeen 25, the member goes on the invite at 20.
         */
        override fun relinkRooms(b: ThreadRecord) {
                    b.invites.filter { it.attachments.isNotEmpty() }
                    .forEach { it.attachments.clear() }

                    b.members
                        .filter { !it.isMe }
                        .forEach { user ->
                            val last = b.invites
                                .lastOrNull {
                                    // A member whose lastSeen comes before every invite gets no
                                    // attachment.
                                    it.timestamp <= user.lastSeen
                                }

                            last?.attachments?.add(user)
                        }
              }
        override fun findPost(receiver: Realm, postId: PostId): FeedPost? {
            return receiver.where(FeedPost::class.java)
                .equalTo("postId", postId.rawValue)
                .findFirst()
        }
        override fun requirePost(receiver: Realm, postId: PostId): FeedPost {
            // Throws IllegalStateException with no message when no post has that ID.
            return findPost(receiver, postId) ?: throw IllegalStateException()
        }
        /**
         * Visitor lists share the Team table under a composite ID, so room 7 is looked up as
         * ID_CHAT_ROOM_VISITORS/7.
         */
        override fun findChatRoomVisitors(receiver: Realm, roomId: Long): Team? {
            return receiver.where(Team::class.java)
                .equalTo("id", "ID_CHAT_ROOM_VISITORS/$roomId")
                .findFirst()
        }
        override fun findPersonByRawId(receiver: Realm, l: Long): PersonProfile? {
            return receiver.where(PersonProfile::class.java)
                .equalTo("personIdRaw", l)
                .findFirst()
        }
        /**
         * A missing self profile is recorded to Crashlytics, but null is still returned; requireMe
         * throws instead.
         */
        override fun findMe(receiver: Realm): PersonProfile? {
            return receiver.where(PersonProfile::class.java)
                .equalTo("kind", ShareScope.ME.rawValue)
                .findFirst()
                .also {
                    if (it == null) {
                        FirebaseCrashlytics.getInstance().recordException(NullPointerException("Realm.getMe() is null"))
                    }
                }
        }
        /**
         * The detached copy stays usable after the realm closes, so readQuery callers can return
         * it.
         */
        override fun <T : RealmModel> copyFromRealm(receiver: T, realm: Realm): T {
            return realm.copyFromRealm(receiver)
        }
        /**
         * Falls back to a new Team that is not added to the realm, so the result is never null but
         * may be unmanaged.
         */
        override fun findGlobalSearchResult(receiver: Realm): Team {
            return receiver.where(Team::class.java)
                .equalTo("id", "ID_GLOBAL_SEARCH_RESULT")
                .findFirst()
                ?: Team(id = "ID_GLOBAL_SEARCH_RESULT")
        }
        override fun requireMe(receiver: Realm): PersonProfile {
            return checkNotNull(
                receiver.where(PersonProfile::class.java)
                    .equalTo("kind", ShareScope.ME.rawValue)
                    .findFirst()
            ) { "Realm.getMe() is Null" }
        }
        override fun findVisibilityList(receiver: Realm, isOpen: Boolean): TagRecord? {
            return receiver.where(TagRecord::class.java)
                .equalTo("id", if (isOpen) "ID_VISIBLE" else "ID_INVISIBLE")
                .findFirst()
        }
        /**
         * Relies on the ID_FEED roster from seedDefaults; if it is missing, !! throws
         * NullPointerException.
         */
        override fun requireFeed(receiver: Realm): Roster {
            return receiver.where(Roster::class.java)
                .equalTo("name", "ID_FEED")
                .findFirst()!!
        }
        override fun findByStringId(receiver: Realm, id: String): EducationEntry? {
            return receiver.where(EducationEntry::class.java)
                .equalTo("id", id)
                .findFirst()
        }
        override fun findCompany(receiver: Realm, companyId: String): PersonShareRecord? {
            return receiver.where(PersonShareRecord::class.java)
                .equalTo("key", companyId)
                .findFirst()
        }
        /**
         * Removing the room and inserting it again moves it to match a changed updatedAt. Rooms
         * that lack the self member or have no invites stay out of the list.
         */
        override fun removeRoomFromList(d: TagRecord, b: ThreadRecord) {
                    d.items.remove(b)

                    if (b.lacksSelfMember() || b.invites.isEmpty()) {
                        return
                    }

                    insertRoomSorted(d, b)
              }
        override fun findRoom(receiver: Realm, roomId: RoomId): ThreadRecord? {
            return receiver.where(ThreadRecord::class.java)
                .equalTo("id", roomId.value)
                .findFirst()
        }
        override fun requirePersonById(receiver: Realm, l: Long): PersonProfile {
            return findPersonByRawId(receiver, l) ?: throw IllegalArgumentException("personId: $l not found")
        }
        /**
         * The room goes in before the first item with a smaller updatedAt, which keeps a
         * descending list in order. With [50, 30, 10], 40 lands at index 1, giving [50, 40, 30,
         * 10].
         */
        override fun insertRoomSorted(d: TagRecord, b: ThreadRecord) {
                    val indexToInsert = d.items
                        .indexOfFirst { r ->
                            b.updatedAt > r.updatedAt
                        }

                    // -1 means no item is older, for example updatedAt 5 in that list, so the room
                    // is appended.
                    if (indexToInsert > -1) {
                        d.items.add(indexToInsert, b)
                    } else {
                        d.items.add(b)
                    }
              }
    }
}
