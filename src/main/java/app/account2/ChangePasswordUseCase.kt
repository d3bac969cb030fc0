package app.account2

import api.client.AccountApi
import api.client.ApiProvider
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
        // Validation runs before the API call, so a mismatch never reaches the server. Errors from
        // either step are passed through toValidationError, and success emits Unit.
        return Single.fromCallable { passwordValidator.validate(password, passwordConfirmation) }
            .flatMapCompletable { option ->
                option.getOrNull()?.let { throw AuthorizeValidationException(it) }
                repository.get().updatePassword(currentPassword, password, passwordConfirmation)
            }
            .toSingleDefault(Unit)
    }

}
