package app.account3

import api.client.AccountApi
import api.client.ApiProvider
import app.account.settings.EmailValidator
import app.account.settings.PasswordValidator
import app.account2.refreshSelfPerson
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import app.account.settings.AuthorizeError
import app.preferences.AppPreferences
import net.dorviria.net.account.EightNewAccountManager
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.setting.AuthorizeValidationException

/**
 * Validates the sign-up input, performs the sign-up, then renames the stored account to the address
 * and marks the user as registered, emitting Unit on success.
 */
class SignUpUseCase(
    private val executor: ScreenStateDispatcher,
    val realmProvider: ApiProvider<AccountApi>,
    private val accountManager: EightNewAccountManager,
    private val loginApi: EmailValidator,
    private val signUpApi: PasswordValidator,
    private val validator: AppPreferences,
) : ThreeArgUseCase<String, String, String, Unit> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(email: String, password: String, passwordCheck: String): Single<Unit> =
        signUp(email, password, passwordCheck)

    private fun signUp(email: String, password: String, passwordCheck: String): Single<Unit> {
        // Validation runs first inside the deferred source, so invalid input fails the Single
        // before any sign-up request is made.
        return Single.fromCallable { validate(email, password, passwordCheck) }
            .flatMapCompletable { realmProvider.get().registerLoginAccount(email, password, passwordCheck) }
            .doOnComplete { accountManager.renameAccount(email) }
            .andThen(validator.refreshSelfPerson())
    }

    /**
     * Checks the input before anything is sent: an empty or malformed address first, then the
     * password rules; the first error fails the Single with AuthorizeValidationException.
     */
    private fun validate(email: String, password: String, passwordCheck: String) {
        val error = when {
            email.isEmpty() -> AuthorizeError.MAIL_ADDRESS_EMPTY
            !EmailValidator.emailPattern.matcher(email).matches() -> AuthorizeError.MAIL_ADDRESS_FORMAT_INVALID
            else -> signUpApi.validate(password, passwordCheck).getOrNull()
        }
        if (error != null) throw AuthorizeValidationException(error)
    }
}
