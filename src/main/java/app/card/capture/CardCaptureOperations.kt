/*
 * Provides two use cases that save a camera side shoot-mode state into app preferences, one tagged
 * ManualCapture and one SequentialScan. Both share this object's dispatcher and preferences and
 * differ only in the capture type passed to saveShootModeState.
 */
package app.card.capture

import app.camera.CameraSideShootModeState
import app.camera.ShootModeStateStore
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.preferences.AppPreferences

class CardCaptureOperations(
    private val dispatcher: ScreenStateDispatcher,
    private val sharedPreferences: AppPreferences
) {

    /**
     * Created on first access and reused afterwards; Kotlin's default lazy mode synchronizes that
     * first creation.
     */
    val manualCaptureOperation: CaptureSideOperation by lazy {
        CaptureSideOperation(
            dispatcher = dispatcher,
            sharedPreferences = sharedPreferences,
            fragmentItem = ShootModeStateStore.ShootModeCaptureType.ManualCapture
        )
    }

    val sequentialScanOperation: CaptureSideOperation by lazy {
        CaptureSideOperation(
            dispatcher = dispatcher,
            sharedPreferences = sharedPreferences,
            fragmentItem = ShootModeStateStore.ShootModeCaptureType.SequentialScan
        )
    }

    class CaptureSideOperation(
        private val dispatcher: ScreenStateDispatcher,
        private val sharedPreferences: AppPreferences,
        private val fragmentItem: ShootModeStateStore.ShootModeCaptureType
    ) : OneArgUseCase<CameraSideShootModeState, Any> {

        /**
         * Nothing is written until the Single is subscribed. The write then runs on the io
         * scheduler, and each new subscription writes again.
         */
        override fun getSingle(arg: CameraSideShootModeState): io.reactivex.rxjava3.core.Single<Any> {
            return io.reactivex.rxjava3.core.Single.fromCallable<Any> {
                sharedPreferences.saveShootModeState(fragmentItem, arg)
            }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }

        override val scope: ScreenStateDispatcher get() = dispatcher
    }
}
