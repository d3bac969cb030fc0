/*
 * Reads the saved camera flash mode from app preferences and re-reads it whenever that preference
 * key changes, so subscribers get the current mode.
 */
package app.camera

import app.reactive.observeKey
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Observable
import app.webview.ValueSource

class CameraFlashModeProvider(
    private val sharedPreferences: AppPreferences
) : ValueSource<CameraFlashMode> {

    override fun getValue(): CameraFlashMode {
            val state = sharedPreferences.getString(
                SharedKey.SHARED_KEY_PROFILE_CARD_CAMERA_FLASH_VIEW_STATE,
                CameraFlashMode.AUTO.name
            )

            // The stored name must match a constant exactly, otherwise this throws.
            return CameraFlashMode.values()
                .firstOrNull { it.name == state } ?: throw IllegalArgumentException()
        }

    override fun observeChanges(): Observable<CameraFlashMode> =
        sharedPreferences.observeKey(SharedKey.SHARED_KEY_PROFILE_CARD_CAMERA_FLASH_VIEW_STATE.name) { getValue() }
}
