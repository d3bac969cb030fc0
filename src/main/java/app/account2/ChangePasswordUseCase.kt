/*
 * Changes the account password in two stages. The new password and its confirmation are first
 * checked locally. Only if they pass is the update sent to the account API. Every failure, local
 * or remote, passes through toValidationError before it reaches the subscriber. Success emits
 * Unit.
 */
package app.account2

import api.client.AccountApi
import api.client.ApiException
import api.client.ApiProvider
import app.account.settings.AuthorizeError
import app.account.settings.PasswordValidator
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Completable
import net.dorviria.domain.setting.AuthorizeValidationException
import io.reactivex.rxjava3.core.Single

internal class ChangePasswordUseCase(
    override val scope: UseCaseDispatcher,
    private val repository: ApiProvider<AccountApi>,
    private val passwordValidator: PasswordValidator
) : ThreeArgUseCase<String, String, String, Unit> {

    override fun getSingle(
        currentPassword: String,
        password: String,
        passwordConfirmation: String
    ): Single<Unit> {
        // fromCallable defers validation until subscription. A present value in the returned
        // option is a validation error and is thrown, which skips the API call.
        return Single.fromCallable { passwordValidator.validate(password, passwordConfirmation) }
            .flatMapCompletable { option ->
                option.getOrNull()?.let { throw AuthorizeValidationException(it) }
                repository.get().updatePassword(currentPassword, password, passwordConfirmation)
            }
            .onErrorResumeNext { th -> Completable.error(toValidationError(th)) }
            .toSingleDefault(Unit)
    }

    /** A refusal of the server (400: by its error code, 404: not found) as the screen's validation error. */
    private fun toValidationError(th: Throwable): Throwable = when {
        // The locally thrown validation exception also lands here and passes through unchanged.
        th !is ApiException -> th
        th.statusCode == 400 -> AuthorizeValidationException(AuthorizeError.fromCode(th.errorCode))
        th.statusCode == 404 -> AuthorizeValidationException(AuthorizeError.NOT_FOUND)
        else -> AuthorizeValidationException(AuthorizeError.UNKNOWN)
    }

}
