/*
 * Hides one stored message by running HideMessageById in a write transaction, only once the
 * returned Single is subscribed; no server call is made.
 */
package app.chat2

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider

/**
 * メッセージを削除する。
 */
class DeleteMessageUseCase(
    override val scope: UseCaseDispatcher,
    val messageStore: RealmProvider,
) : OneArgUseCase<String, Unit> {

    override fun getSingle(messageId: String): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable { messageStore.writeTransaction(HideMessageById(messageId)) }
}
