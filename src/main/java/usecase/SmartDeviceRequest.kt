package usecase

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker

/**
 * This device's FCM token and the notification version it is registered for. send hands both to
 * PostSmartDeviceWorker (its KEY_TOKEN and KEY_NOTIFICATION_VERSION input), which posts them to
 * SmartDeviceApi and records the outcome in the preferences.
 */
class SmartDeviceRequest(val token: String, val notificationVersion: Int) {

    /** Enqueues the registration; the Single succeeds once the work is handed to WorkManager. */
    fun send(context: Context): Single<Unit> = Single.fromCallable {
        val request = OneTimeWorkRequest.Builder(PostSmartDeviceWorker::class.java)
            .setInputData(workDataOf("KEY_TOKEN" to token, "KEY_NOTIFICATION_VERSION" to notificationVersion))
            .build()
        WorkManager.getInstance(context).enqueue(request)
        Unit
    }
}
