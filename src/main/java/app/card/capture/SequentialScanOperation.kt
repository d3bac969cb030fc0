/*
 * Saves the camera flash mode as a preference. Subscribing to the returned Single writes the enum
 * constant's name under the profile card flash key on the io scheduler, so renaming a
 * CameraFlashMode constant changes the stored value.
 */
package app.card.capture

import app.camera.CameraFlashMode
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.preferences.AppPreferences
import app.preferences.SharedKey

class SequentialScanOperation(
    private val dispatcher: ScreenStateDispatcher,
    private val sharedPreferences: AppPreferences
) : OneArgUseCase<CameraFlashMode, Any> {

    override fun getSingle(arg: CameraFlashMode): io.reactivex.rxjava3.core.Single<Any> {
        return io.reactivex.rxjava3.core.Single.fromCallable<Any> {
            sharedPreferences.setSetting(SharedKey.SHARED_KEY_PROFILE_CARD_CAMERA_FLASH_VIEW_STATE, arg.name)
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() = dispatcher
}
