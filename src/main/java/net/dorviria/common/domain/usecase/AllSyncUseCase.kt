/*
 * Exposes a full sync as a Single-returning use case, keeping the constructor's dispatcher as its
 * scope and passing the stored context to each sync.
 */
package net.dorviria.common.domain.usecase

import android.content.Context
import app.dispatch5.SingleUseCase as NoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * 全ての同期処理を行う
 */
class AllSyncUseCase(
    dispatcher: UseCaseDispatcher,
    private val context: Context,
) : NoArgUseCase<Unit> {

    override val scope: UseCaseDispatcher = dispatcher
    /**
     * fromCallable defers the work, so nothing syncs until subscription, and each subscription
     * runs a fresh SyncManager.
     */
    override fun getSingle(): Single<Unit> = Single.fromCallable<Unit> { SyncManager().sync(context) }
    /** The sync as the last step of app.sync.AllSyncTask. */
    fun sync(): Single<Unit> = getSingle()

    class ServerMaintenance : Exception()
    class Failed : Exception()
}
