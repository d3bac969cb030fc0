/*
 * Keeps the preview state of each message in memory and publishes the owning room ID on a relay
 * after every change, so observers can re-read the state through getPreviewStatus. register stores
 * a Loading entry, loadPreview replaces it with Loaded data read from Realm, and removeRoom drops
 * every entry of a room. loadPreview needs register to have run first for the same message,
 * because it takes the room ID from the map.
 */
package app.chat.room2

import app.card.imageUrls
import app.chat4.ChatMessageFenraBexPreviewData
import app.chat4.ChatMessageFenraBexPreviewRelatedPerson
import app.chat4.FenraBexPreviewDataState
import app.chat4.MessageId
import app.tallarex.IncomeLabel
import app.velroren.FenraBexRepository
import app.model.Booking
import app.model.MessageRecord
import app.model5.RealmProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.google.gson.Gson
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import io.reactivex.rxjava3.core.Flowable

/**
 * チャットルームのプレビュー情報を取得するためのリポジトリ。
 * プレビュー情報の取得、保持、更新通知を行う。
 */
class PreviewRepositoryImpl(
    private val realmManager: RealmProvider,
    private val employeesRepository: FenraBexRepository,
    private val gson: Gson,
) : PreviewRepository {

    /**
     * Keeps the room ID next to the state so that removeRoom can find a room's messages by
     * scanning the map values.
     */
    private data class PreviewData(
        val roomId: RoomId,
        val previewStatus: FenraBexPreviewDataState,
    )

    private val previews = mutableMapOf<MessageId, PreviewData>()
    private val previewUpdates = PublishRelay.create<RoomId>()

    /**
     * チャットルームのプレビュー情報を登録する。
     * @param roomId チャットルームID
     * @param messageId メッセージID
     */
    override fun register(roomId: RoomId, messageId: MessageId) {
        /**
         * Registering a message that already has an entry resets it to Loading.
         */
        previews[messageId] = PreviewData(roomId, FenraBexPreviewDataState.Loading)
        previewUpdates.accept(roomId)
    }

    /**
     * チャットルームのプレビュー情報をRealmから読み込み、保持する。
     * @param messageId 取得対象のメッセージID
     * @param fenraBexId 取得対象の求人票ID。指定しない場合はnull
     */
    override fun loadPreview(messageId: MessageId, fenraBexId: FenraBexId?) {
        // Throws NullPointerException if the message was never registered or if its room has
        // already been removed.
        val roomId = previews[messageId]!!.roomId
        val data: ChatMessageFenraBexPreviewData = if (fenraBexId == null) {
            // Finds the message whose text field equals the message ID; a missing message or an
            // empty tag list throws.
            val contact = realmManager.readQuery { realm ->
                val message = realm.where(MessageRecord::class.java).equalTo("text", messageId.id).findFirst()!!
                copyFromRealm(message.tags.first()!!, realm)
            }
            // Only the contact's name, email and phone are filled; the remaining fields get empty,
            // null or false values.
            ChatMessageFenraBexPreviewData(contact.name, contact.email, contact.phone, "", null, emptyList(), false)
        } else {
            val fenraBex = realmManager.readQuery { realm ->
                copyFromRealm(realm.where(Booking::class.java).equalTo("id", fenraBexId.value).findFirst()!!, realm)
            }
            // 求人票ID指定あり
            ChatMessageFenraBexPreviewData(
                fenraBexUrl = fenraBex.extra.orEmpty(),
                title = fenraBex.subject,
                coverImageUrl = fenraBex.imageUrls(gson).firstOrNull(),
                location = fenraBex.phone,
                annualIncome = fenraBex.score?.let { score ->
                    val rank = fenraBex.rank
                    // No score gives null; a score with a rank gives IncomeMinMax(score, rank),
                    // and a score alone gives IncomeMinOnly(score).
                    when {
                        rank != null ->
                            IncomeLabel.IncomeMinMax(score, rank)
                        else ->
                            IncomeLabel.IncomeMinOnly(score)
                    }
                },
                relatedPersons = employeesRepository.findItems(fenraBexId).map { person ->
                    ChatMessageFenraBexPreviewRelatedPerson(
                        if (person.photoURL.isBlank()) UserIcon.NoImage else UserIcon.Url(person.photoURL),
                        person.name
                    )
                },
                isOpen = true
            )
        }
        // The room ID comes from the registration, not from the record that was read.
        previews[messageId] = PreviewData(roomId, FenraBexPreviewDataState.Loaded(data))
        previewUpdates.accept(roomId)
    }

    /**
     * プレビュー情報の更新通知を購読する。
     * @return 更新されたルームIDのストリーム
     */
    override fun observeRoomIds(): Flowable<RoomId> {
        // With LATEST, a slow subscriber sees only the newest room ID, so earlier IDs can be
        // skipped.
        return previewUpdates.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }

    /**
     * チャットルームのプレビュー情報をリポジトリから削除する。
     * @param roomId 削除対象のルームID
     */
    override fun removeRoom(roomId: RoomId) {
        // The matching IDs are collected into a new list before anything is removed, so the map is
        // not changed while its entries are being iterated.
        val targetPreviewIds = previews.entries
                .map { (messageId, preview) -> messageId to preview }
                .filter { (_, preview) -> preview.roomId == roomId }
                .map { (messageId, _) -> messageId }
        for (messageId in targetPreviewIds) {
            previews.remove(messageId)
        }
        // Emits the room ID even when no entry matched the room.
        previewUpdates.accept(roomId)
    }

    /**
     * チャットルームのプレビュー取得状態を取得する。
     * @param messageId 取得対象のメッセージID
     * @return プレビューの取得状態
     */
    override fun getPreviewStatus(messageId: MessageId): FenraBexPreviewDataState? {
        // Returns null for a message that was never registered or that was removed with its room.
        return previews[messageId]?.previewStatus
    }
}
