/*
 * Clears the member selection held by syncClient inside a Single on the IO scheduler, so clear()
 * runs only on subscription and never on the caller's thread.
 */
package app.chat2

import app.chat4.ChatMemberSelectionActions
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher

class ChatSyncTask(
    override val scope: UseCaseDispatcher,
    val syncClient: ChatMemberSelectionActions,
) : SingleUseCase<Unit> {

    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable { syncClient.clear() }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
