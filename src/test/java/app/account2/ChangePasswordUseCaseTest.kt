/*
 * Checks that ChangePasswordUseCase runs PasswordValidator on the new password and its
 * confirmation first. Its Single then fails with an AuthorizeValidationException that carries the
 * broken rule.
 */
package app.account2

import api.client.AccountApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.account.settings.AuthorizeError
import app.account.settings.PasswordValidator
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import net.dorviria.domain.setting.AuthorizeValidationException
import org.junit.Test
import retrofit2.Retrofit

class ChangePasswordUseCaseTest {
    // The builder has no base URL, so building the client would fail with another error: a
    // rejected password must never reach the server.
    private val api = ApiProvider(Retrofit.Builder(), AccountApi::class.java, object : ErrorHandler {
        override fun onError(throwable: Throwable) = Unit
    })

    private val useCase = ChangePasswordUseCase(UseCaseDispatcher(RequestDelayer()), api, PasswordValidator)

    @Test
    fun aTooShortPasswordFailsWithItsValidationErrorBeforeAnyRequest() {
        // aB1 matches its confirmation but is too short, so the length error is the one reported.
        useCase.getSingle("old-Pass1", "aB1", "aB1").test()
            .assertError { it is AuthorizeValidationException && it.error == AuthorizeError.PASSWORD_LENGTH_INVALID }
    }

    @Test
    fun aMismatchedConfirmationIsReportedOnlyAfterLengthAndKindPass() {
        // abcdefG1 passes length and has lower, upper and digit kinds, so only the mismatch with
        // abcdefG2 is left to report.
        useCase.getSingle("old-Pass1", "abcdefG1", "abcdefG2").test()
            .assertError { it is AuthorizeValidationException && it.error == AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM }
    }
}
