package app.account

import android.content.Context
import api.client.ApiProvider
import api.client.OAuthApi
import app.dispatch5.ProgressType
import app.dispatch5.ProgressUseCase
import app.dispatch5.ScreenStateDispatcher
import app.environment.EnvironmentConfig
import app.preferences.AppPreferences
import app.view.PushMessagingService
import home.card.DisplayFlag
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import lifecycle.Lifecycle2
import net.dorviria.domain.onboarding.LoginError
import net.dorviria.domain.session.SessionManager
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import usecase.PostSmartDeviceUseCase

/**
 * ID(メールアドレス)とパスワードでログインする.
 *
 * The password grant of OAuthApi gives the tokens; the account is stored with the refresh token in
 * its password slot (as AccountAuthenticator reads it back), then the session starts as
 * OAuthUseCase's caller starts it after a Facebook login: no longer a temporary user, the "log_in"
 * topic subscribed, the device posted for push messages. The third argument is the code sent for
 * an authentication (null on the login screen); the fourth is false there and is not read here:
 * what else a code screen passes in it the tree does not show. The user status is loaded again
 * (the process's periodic synchronizer, reset as SendProfileCardUseCase resets it), now that
 * there is a session: its last load, before the login, had none.
 */
class PasswordLoginUseCase(
    override val scope: ScreenStateDispatcher,
    val context: Context,
    val loginApi: ApiProvider<OAuthApi>,
    val accountManager: EightNewAccountManager,
    val environmentConfig: EnvironmentConfig,
    val preferences: AppPreferences,
    val postSmartDeviceUseCase: PostSmartDeviceUseCase,
    val sessionManager: SessionManager,
    val pushMessagingService: PushMessagingService,
    val displayFlag: DisplayFlag,
    val userStatusSynchronizer: Lifecycle2
) : ProgressUseCase<String, String, String?, Boolean, Unit> {

    override fun createSingle(userName: String, password: String, otp: String?, option: Boolean): Single<Unit> =
        loginApi.get()
            .requestTokenByPassword(
                userName,
                password,
                otp ?: "",
                environmentConfig.oAuthId,
                environmentConfig.oAuthKey,
                "password"
            )
            .map { node ->
                accountManager.saveAccount(userName, node.get("access_token").asText(), node.get("refresh_token").asText())
                sessionManager.resetSession()
                preferences.isTemporaryUser = false
                pushMessagingService.subscribeTopic("log_in")
                postSmartDeviceUseCase.execute(context.resources.getInteger(R.integer.fcm_notification_version))
                userStatusSynchronizer.reset()
                Unit
            }
            // 通信できないときはNoInternetとして返す
            .onErrorResumeNext { error ->
                Single.error(if (error is IOException) LoginError.NoInternet(error) else error)
            }

    override fun executeWithProgress(
        t1: String,
        t2: String,
        t3: String?,
        t4: Boolean,
        progressType: ProgressType,
        setProgressIndicator: Boolean
    ): Disposable = ProgressUseCase.ProgressUseCaseDefaults.executeWithProgress(this, t1, t2, t3, t4, progressType, setProgressIndicator)
}
