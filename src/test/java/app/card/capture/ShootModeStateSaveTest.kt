/*
 * Checks that the manual capture operation of CardCaptureOperations writes its shoot mode state
 * where a separate ShootModeStateStore, over the same preferences, reads it. It also checks that
 * this state is kept apart from the sequential scan state.
 */
package app.card.capture

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.camera.CameraSideShootModeState
import app.camera.ShootModeStateStore
import app.dispatch5.ScreenStateDispatcher
import app.preferences.AppPreferences
import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode
import app.webview.RequestDelayer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ShootModeStateSaveTest {

    @Test
    fun savedStateIsReadBackForItsOwnCaptureTypeOnly() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Operations and store share this one preferences object over one SharedPreferences file,
        // which is how the saved state reaches the store.
        val preferences = AppPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE), Gson())
        val operations = CardCaptureOperations(ScreenStateDispatcher(RequestDelayer()), preferences)
        val store = ShootModeStateStore(preferences)

        val saved = CameraSideShootModeState(ScanSideMode.DOUBLE, CameraFacing.BACK)
        // blockingGet waits for the save to finish before the store is read.
        operations.manualCaptureOperation.getSingle(saved).blockingGet()

        // DOUBLE and BACK differ from the sequential scan default checked next, so a mix-up
        // between the two keys would show.
        assertEquals(saved, store.manualCaptureState.value.getValue())
        // Nothing was saved for sequential scan, so it reads the single-side front default.
        assertEquals(CameraSideShootModeState(ScanSideMode.SINGLE, CameraFacing.FRONT), store.sequentialScanState.value.getValue())
    }
}
