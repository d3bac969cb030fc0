package app.account3

import api.client.AccountApi
import api.client.ApiProvider
import app.account.settings.EmailValidator
import app.account.settings.PasswordValidator
import app.dispatch2.ActionDispatcher
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import app.logging2.EmailEventHandler
import app.preferences.AppPreferences
import net.dorviria.net.account.EightNewAccountManager
import io.reactivex.rxjava3.core.Single

/**
 * Validates the sign-up input, performs the sign-up, then runs the email event handler and the
 * dispatcher step, emitting Unit on success.
 */
class SignUpUseCase(
    private val executor: ScreenStateDispatcher,
    private val realmProvider: ApiProvider<AccountApi>,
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
        // before any sign-up request is made; the final mapping discards the result for Unit.
        return Single.fromCallable(ValidationTask(this, email, password, passwordCheck, 0))
            .k(SignUpMapper(this, email, password, passwordCheck))
            .e(EmailEventHandler(this, email, 1))
            .h(ActionDispatcher(this, 1))
            .k(Unit)
    }
}
