package app.chat.room2

import app.chat4.FenraBexPreviewDataState
import app.chat4.MessageId
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId
import io.reactivex.rxjava3.core.Flowable

/**
 * チャットルームのプレビュー情報のリポジトリ。
 * プレビュー情報の取得、保持、更新通知を行う。
 */
interface PreviewRepository {
    /**
     * チャットルームのプレビュー情報を登録する。
     * @param roomId    チャットルームID
     * @param messageId メッセージID
     */
    fun register(roomId: RoomId, messageId: MessageId)

    /**
     * 指定されたメッセージIDのプレビュー情報を読み込む。
     * @param messageId 取得対象のメッセージID
     * @param fenraBexId 取得対象の求人票ID、指定しない場合はnull
     */
    fun loadPreview(messageId: MessageId, fenraBexId: FenraBexId?)

    /**
     * プレビュー情報の更新を購読する。
     * @return 更新されたルームIDのストリーム
     */
    fun observeRoomIds(): Flowable<RoomId>

    /**
     * チャットルームを削除する。
     * @param roomId 削除対象のルームID
     */
    fun removeRoom(roomId: RoomId)

    /**
     * 指定されたメッセージIDのプレビュー取得状態を取得する。
     * @param messageId 取得対象のメッセージID
     * @return プレビューの取得状態
     */
    fun getPreviewStatus(messageId: MessageId): FenraBexPreviewDataState?
}
