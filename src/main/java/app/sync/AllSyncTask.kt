/*
 * Runs the full sync as one Single with four steps in order: account load, local sync, remote
 * sync, then the general sync. Single.concat subscribes to each step only after the previous one
 * succeeds, so an error stops the chain and is passed on. lastOrError then emits the value of the
 * final step.
 */
package app.sync

import app.background.AccountProvider
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.mapping2.LocalRepository
import app.mapping2.SqLiteMigrationUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.AllSyncUseCase

class AllSyncTask(
        private val dispatcher: ScreenStateDispatcher,
        private val accountProvider: AccountProvider,
        private val syncUseCase: AllSyncUseCase,
        private val localRepository: LocalRepository,
        private val remoteRepository: SqLiteMigrationUseCase
) : SingleUseCase<Unit> {
    override val scope: ScreenStateDispatcher get() =
            dispatcher

    override fun getSingle(): Single<Unit> =
        Single.concat(
                accountProvider.loadAccount(),
                localRepository.syncLocal(),
                remoteRepository.syncRemote(),
                syncUseCase.sync()
        ).lastOrError()
}
