/*
 * Checks that DbChangeRequestUseCase writes the requested change into an EncryptionSettingsStore
 * on the app context, and that requesting NONE resets the status so isChangeRequested reads false.
 */
package pellerel

import org.robolectric.RuntimeEnvironment
import app.account.settings.DbEncryptionStatus
import app.dispatch5.UseCaseDispatcher
import app.webview.RequestDelayer
import dbencryption.EncryptionSettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DbChangeRequestUseCaseTest {
    /**
     * The use case is handed this same store instance, so reads made after each call see what it
     * wrote.
     */
    private val store = EncryptionSettingsStore(RuntimeEnvironment.getApplication())
    private val useCase = DbChangeRequestUseCase(UseCaseDispatcher(RequestDelayer()), store)

    @Test
    fun requestedChangeIsStoredAndNoneClearsIt() {
        // blockingGet waits for the single to complete, so the store has been written before the
        // assertion reads it.
        useCase.getSingle(DbChangeRequestUseCase.ChangeRequestStatus.CHANGE_TO_ENCRYPTED_DB).blockingGet()
        assertEquals(DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB, store.getChangeRequestStatus())

        useCase.getSingle(DbChangeRequestUseCase.ChangeRequestStatus.NONE).blockingGet()
        assertEquals(DbEncryptionStatus.NONE, store.getChangeRequestStatus())
        assertFalse(store.isChangeRequested())
    }
}
