/*
 * Keeps the side shoot mode state for two capture types in app preferences as JSON. The store
 * creates one provider per capture type lazily. Each provider reads its own preference key and
 * falls back to a single-side, front-facing state when nothing usable is stored. It also re-emits
 * the parsed state whenever that key changes.
 */
package app.camera

import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode
import json.fromJson
import app.reactive.observeKey
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Observable
import app.webview.ValueSource

class ShootModeStateStore(private val sharedPreferences: AppPreferences) {

    /**
     * Built on first access and reused afterwards; both providers share the same preferences.
     */
    val sequentialScanState: Lazy<ShootModeStateProvider> = lazy {
        ShootModeStateProvider(sharedPreferences, ShootModeCaptureType.SequentialScan)
    }

    val manualCaptureState: Lazy<ShootModeStateProvider> = lazy {
        ShootModeStateProvider(sharedPreferences, ShootModeCaptureType.ManualCapture)
    }

    class ShootModeStateProvider(
            private val sharedPreferences: AppPreferences,
            private val fragmentItem: ShootModeCaptureType
    ) : ValueSource<CameraSideShootModeState> {
        override fun getValue(): CameraSideShootModeState {
                val serializedCameraState = sharedPreferences
                        .getString(fragmentItem.sharedPreferencesKey, "")
                // An empty string means no state was saved, so the default is returned without
                // parsing.
                if (serializedCameraState.isEmpty()) {
                    return CameraSideShootModeState(ScanSideMode.SINGLE, CameraFacing.FRONT)
                }
                // A null parse result falls back to the same default as an empty value.
                return fromJson(serializedCameraState,
                                sharedPreferences.gson,
                                CameraSideShootModeState::class.java) ?:
                        CameraSideShootModeState(ScanSideMode.SINGLE, CameraFacing.FRONT)
            }

        override fun observeChanges(): Observable<CameraSideShootModeState> =
                sharedPreferences.observeKey(fragmentItem.sharedPreferencesKey.name) { getValue() }
    }

    enum class ShootModeCaptureType(val sharedPreferencesKey: SharedKey) {
        ManualCapture(SharedKey.SHARED_KEY_MANUAL_CAPTURE_SIDE_SHOOT_MODE_STATE),
        SequentialScan(SharedKey.SHARED_KEY_SEQUENTIAL_SCAN_SIDE_SHOOT_MODE_STATE)
    }
}
