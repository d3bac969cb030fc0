/*
 * Calls NewsItemApi.sync and takes the service messages from the answer. It replaces every stored
 * NotificationRecord with them through ReplaceServiceMessagesTransaction, then emits Unit.
 */
package app.callbacks3

import api.client.ApiProvider
import api.client.NewsItemApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Single
class NewsSyncTask(
    private val scheduler: ScreenStateDispatcher,
    private val newsDatabaseProvider: ApiProvider<NewsItemApi>,
    private val transactionRunner: RealmProvider
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = scheduler

    /**
     * The write runs inside doOnSuccess, so an exception from it becomes the Single's error
     * instead of a success.
     */
    override fun getSingle(): Single<Unit> =
        newsDatabaseProvider.get().sync()
            .map { it.serviceMessagesList() }
            .doOnSuccess { serviceMessages ->
                transactionRunner.writeTransaction(ReplaceServiceMessagesTransaction(serviceMessages.toList()))
            }
            .map { }
}
