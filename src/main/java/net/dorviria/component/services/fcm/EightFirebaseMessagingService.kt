/*
 * Firebase Cloud Messaging entry point. onCreate injects the four fields through the application's
 * HasAndroidInjector before the base class runs. onMessageReceived always hands the message to
 * airshipUtil; only when an account exists does it log a sync event and process the payload.
 * onNewToken forwards the new token to airshipUtil and AppsFlyer, and only when an account exists
 * does it call postSmartDeviceUseCase with the configured notification version.
 */
package net.dorviria.component.services.fcm

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.view.PushMessagingService as AirshipUtil
import app.view.EventLogger
import dagger.android.HasAndroidInjector
import app.sync2.FcmNotificationEvent as SyncStarted
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.net.account.EightNewAccountManager
import app.notification.FirebaseMessage
import app.image.ImageLoader2 as ProcessFirebaseMessagingUseCase
import usecase.PostSmartDeviceUseCase

/**
 * Eightサービス用Firebaseメッセージングサービスクラス。
 */
class EightFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    internal lateinit var eightNewAccountManager: EightNewAccountManager

    @Inject
    internal lateinit var postSmartDeviceUseCase: PostSmartDeviceUseCase

    @Inject
    internal lateinit var processFirebaseMessagingUseCase: ProcessFirebaseMessagingUseCase

    @Inject
    internal lateinit var airshipUtil: AirshipUtil

    /**
     * サービス作成時処理。
     */
    override fun onCreate() {
        // Injection must happen before super.onCreate so the fields exist when callbacks arrive;
        // an application lacking HasAndroidInjector fails fast.
        val application = application
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        (application as HasAndroidInjector).androidInjector().inject(this)
        super.onCreate()
    }

    /**
     * プッシュ通知受信時の処理を行います。
     *
     * @param remoteMessage プッシュ通知で受信したメッセージを含むRemoteMessage.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This runs before the account check, so airshipUtil sees every push even when no account
        // exists.
        airshipUtil.onMessageReceived(this, remoteMessage)
        if (!EightNewAccountManager.getInstance(applicationContext).hasAccount()) {
            return
        }
        // The event is logged before parsing, so it is recorded even for payloads that later fail.
        EventLogger.log(SyncStarted())
        try {
            // FirebaseMessage.create builds the message from the raw data map. If it or execute
            // throws IllegalArgumentException, the message is dropped without rethrowing.
            val firebaseMessage = FirebaseMessage.create(remoteMessage.data)
            processFirebaseMessagingUseCase.execute(firebaseMessage)
        } catch (e: IllegalArgumentException) {
            // ignore
        }
    }

    /**
     * プッシュ通知トークン更新時の処理を行います。
     *
     * @param token プッシュ通知用トークン.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // These two updates happen whatever the account state; only the server call below needs an
        // account.
        airshipUtil.showNotification(this)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        if (!eightNewAccountManager.hasAccount()) {
            return
        }
        // The version sent comes from an integer resource, so it is fixed per build.
        val apiVersion = resources.getInteger(R.integer.fcm_notification_version)
        postSmartDeviceUseCase.execute(apiVersion)
    }
}
