package app.card.capture

import app.camera.CameraSideShootModeState
import app.camera.ShootModeStateStore
import app.preferences.AppPreferences

/**
 * Stores the side/shoot state as JSON under the capture type's own key, where
 * ShootModeStateStore reads it back.
 */
fun AppPreferences.saveShootModeState(captureType: ShootModeStateStore.ShootModeCaptureType, state: CameraSideShootModeState) =
    setSetting(captureType.sharedPreferencesKey, toJsonOrNull(state, CameraSideShootModeState::class.java))
