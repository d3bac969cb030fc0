/*
 * Registers the device for push by fetching the FCM token, pairing it with the given Int argument
 * in a SmartDeviceRequest and sending it, then completes with Unit. The coroutine flow is bridged
 * to RxJava so that callers see a Single. A failed token fetch or a failed send fails that Single.
 */
package usecase

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

class PostSmartDeviceUseCase @Inject constructor(private val scheduler: ScreenStateDispatcher, private val context: Context) : OneArgUseCase<Int, Unit> {
    override val scope: ScreenStateDispatcher get() = stateDispatcher()

    fun stateDispatcher(): ScreenStateDispatcher {
        return scheduler
    }

    override fun getSingle(argument: Int): Single<Unit> {

        // FCM トークンを IO スレッドで取得してから送信する
        return flow {
            // The token is awaited off the main thread on Dispatchers.IO, and the flow emits it
            // exactly once for firstOrError to take.
            val token = withContext(Dispatchers.IO) {
                FirebaseMessaging.getInstance().token.await()
            }
            emit(token)
        }.asObservable().firstOrError()
                .map { token -> SmartDeviceRequest(token, argument) }
                .flatMap { request -> request.send(context) }
                .map { Unit }
    }
}
