/*
 * Changes the login mail address through the account API, which also checks the current password.
 * On success it renames the local account to the new address. API failures are mapped by status
 * code to ChangeEmailUseCaseException reasons, and the result is Unit once both steps are done.
 */
package net.dorviria.common.domain.usecase.setting

import net.dorviria.net.account.EightNewAccountManager

import api.client.ApiProvider
import api.client.AccountApi
import api.client.ApiException

import app.dispatch5.UseCaseDispatcher
import app.dispatch5.TwoArgUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ChangeEmailUseCase(
    override val scope: UseCaseDispatcher,
    private val accountServiceProvider: ApiProvider<AccountApi>,
    private val accountManager: EightNewAccountManager
) : TwoArgUseCase<String, String, Unit> {

    class ChangeEmailUseCaseException(val reason: ChangeEmailFailureReason) : Exception() {
        enum class ChangeEmailFailureReason {
            MAIL_DUPLICATED, // 既存ユーザーIDとの重複
            MAIL_INCORRECT_FORMAT, // 有効なメールアドレスを入力してください
            NOT_MATCH_CURRENT_PASSWORD
        }
    }

    /**
     * renameAccount runs only after the server accepts the change, so a rejected change leaves the
     * local account name as it was. An exception thrown by renameAccount reaches
     * onErrorResumeNext; since it is not an ApiException, it passes through unchanged.
     */
    override fun getSingle(email: String, password: String): Single<Unit> {
        return accountServiceProvider
            .get()
            .updateLoginMailAddress(email, password)
            .doOnComplete { accountManager.renameAccount(email) }
            .onErrorResumeNext { e ->
                // A 403 is a taken address, a 400 a wrong current password (by its message) or else
                // a bad format; any other failure passes through.
                Completable.error(
                    when {
                        e is ApiException && e.isStatus(403) -> ChangeEmailUseCaseException(ChangeEmailUseCaseException.ChangeEmailFailureReason.MAIL_DUPLICATED)
                        // This check must stay before the plain 400 case, or a wrong password
                        // would be reported as a bad format. Example: a 400 with message
                        // not_match_to_current_password gives NOT_MATCH_CURRENT_PASSWORD; a 400
                        // with any other message gives MAIL_INCORRECT_FORMAT.
                        e is ApiException && e.hasStatusAndMessage(400, "not_match_to_current_password") -> ChangeEmailUseCaseException(ChangeEmailUseCaseException.ChangeEmailFailureReason.NOT_MATCH_CURRENT_PASSWORD)
                        e is ApiException && e.isStatus(400) -> ChangeEmailUseCaseException(ChangeEmailUseCaseException.ChangeEmailFailureReason.MAIL_INCORRECT_FORMAT)
                        else -> e
                    }
                )
            }
            .toSingleDefault(Unit)
    }
}
