/*
 * Registers this device's push token with the smart-device API from a background work request,
 * sending the same generated device id each time. The outcome is kept only in preferences: a
 * failure sets the failed-to-send flag, and a success clears it and stores the sent version.
 * runWork returns success either way.
 */
package net.dorviria.common.component.worker.launch

import android.content.Context
import androidx.work.WorkerParameters
import api.client.ApiProvider
import api.client.SmartDeviceApi
import app.preferences.AppPreferences
import net.dorviria.base.di.DaggerWorker
import java.util.UUID
import javax.inject.Inject

class PostSmartDeviceWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject lateinit var apiProvider: ApiProvider<SmartDeviceApi>
    @Inject lateinit var sharedPreferences: AppPreferences

    override fun runWork(): Result {
        // A missing KEY_TOKEN throws instead of returning a Result, while a missing version falls
        // back to 0.
        val eightToken = inputData.getString("KEY_TOKEN") ?: throw IllegalStateException("KEY_TOKEN is null")
        val version = inputData.getInt("KEY_NOTIFICATION_VERSION", 0)

        val api = apiProvider.get()

        // Create the device id once and reuse it for every registration
        if (sharedPreferences.deviceUuid.isEmpty()) {
            sharedPreferences.deviceUuid = UUID.randomUUID().toString()
        }

        // toSingleDefault turns completion into a Single of true, so doOnSuccess runs only after a
        // successful call; the empty error handler swallows failures once doOnError has flagged
        // them.
        api
                .registerSmartDevice(
                        deviceCode = eightToken,
                        notificationVersion = version,
                        deviceIdentificationId = sharedPreferences.deviceUuid
                )
                .doOnError { _ ->
                    sharedPreferences.isFailedToSendFcmToken = true
                }
                .toSingleDefault(true)
                .doOnSuccess { _ ->
                    onSendSucceeded(version)
                }
                .subscribe({ _ -> }, { _ -> })

        return Result.success()
    }

    fun onSendSucceeded(version: Int) {
        sharedPreferences.isFailedToSendFcmToken = false
        sharedPreferences.lastSendingNotificationVersion = version
    }
}
