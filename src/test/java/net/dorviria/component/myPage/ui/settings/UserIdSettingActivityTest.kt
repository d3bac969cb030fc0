package net.dorviria.component.myPage.ui.settings

import api.client.AccountApi
import api.client.ApiProvider
import api.client.ErrorHandler
import app.dispatch5.UseCase.UseCaseEvent
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase
import net.dorviria.net.account.EightNewAccountManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UserIdSettingActivityTest {

    private val activity = Robolectric.buildActivity(UserIdSettingActivity::class.java).get()

    private val changeEmail = ChangeEmailUseCase(
        UseCaseDispatcher(RequestDelayer()),
        ApiProvider(Retrofit.Builder(), AccountApi::class.java, object : ErrorHandler {
            override fun onError(throwable: Throwable) = Unit
        }),
        EightNewAccountManager(RuntimeEnvironment.getApplication()),
    )

    @Test
    fun theChangeIsOfferedOnlyForTheSameAddressTypedTwice() {
        assertTrue(UserIdSettingActivity.combineInputs(activity, "me@example.com", "me@example.com"))
        assertFalse(UserIdSettingActivity.combineInputs(activity, "me@example.com", "me@example.org"))
        assertFalse(UserIdSettingActivity.combineInputs(activity, " ", " "))
    }

    @Test
    fun onlyFinishedChangesOfTheAddressAreResults() {
        assertTrue(UserIdSettingActivity.isEmailChangeResult(UseCaseEvent.Success(changeEmail, Unit)))
        assertTrue(UserIdSettingActivity.isEmailChangeResult(UseCaseEvent.Error(changeEmail, IllegalStateException())))
        assertFalse(UserIdSettingActivity.isEmailChangeResult(UseCaseEvent.Executed(changeEmail)))
    }
}
