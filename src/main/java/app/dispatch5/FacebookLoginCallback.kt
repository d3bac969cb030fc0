/*
 * Turns Facebook login callbacks into a stream. On success it sets the SDK's current access token
 * and then emits it. On cancel it emits a wrapper whose token is null. On error it terminates the
 * subject, so it delivers nothing after that.
 */
package app.dispatch5

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginCallback(val loginManager: LoginManager) : FacebookCallback<LoginResult> {
    data class FacebookAccessToken(val token: AccessToken? = null)

    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * A PublishSubject delivers only to observers subscribed at the time of each emission.
     */
    val results = io.reactivex.rxjava3.subjects.PublishSubject.create<FacebookAccessToken>()

    override fun onSuccess(result: LoginResult) {
        AccessToken.setCurrentAccessToken(result.accessToken)
        results.onNext(FacebookAccessToken(result.accessToken))
    }

    override fun onCancel() {
        results.onNext(FacebookAccessToken())
    }

    override fun onError(exception: FacebookException) {
        results.onError(exception)
    }
}
