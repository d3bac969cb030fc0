package net.dorviria.app

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.ComponentHolder
import com.google.firebase.FirebaseApp
import net.dorviria.net.account.EightNewAccountManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The process of a signed-in device, for the tests of push messages and log out: what a device's
 * process start runs, on line (the manifest's providers: Firebase from its options, WorkManager as its
 * initializer makes it), then the account, the own person and own card as the sign-in and the
 * first sync store them. [reset] drops the process-wide parts again (they outlive one test's application).
 */
object SignedInDevice {

    fun start(): Application {
        DeviceKeyStore.install()
        reset()
        val app = RuntimeEnvironment.getApplication()
        // A device's package manager names the app's process after its package (the manifest names
        // no other); WorkManager runs work only there, and Robolectric leaves the name empty
        app.applicationInfo.processName = app.packageName
        // On line (its network validated, which WorkManager's network constraint asks for)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        StartScreen.firebase()
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        EightNewAccountManager.getInstance(app).saveAccount("Eight", "at", "rt")
        val db = ComponentHolder.getComponent().personDao().helper.database
        db.execSQL("INSERT INTO PERSONS (PERSON_ID, PERSON_KIND, FIRST_CARD_ENTRY_STATUS, PREMIUM_STATUS) VALUES (7, 0, 40, 1)")
        db.execSQL("INSERT INTO CARDS (PERSON_ID, CARD_ID, CARD_KIND, DISPLAY_ORDER, CREATED_AT, UPDATED_AT, ENTRY_STATUS, COMPANY_ID) VALUES (7, 70, 0, 1, '', '', 40, '')")
        return app
    }

    /**
     * Google Play services as a device has them (com.google.android.gms, allowed to send push
     * messages): its instance-ID service, which Firebase Messaging binds to for this app
     * instance's push token (Rpc, what 1), answers each request with a registration id of the
     * app instance (its Firebase installation id) for the sender asked for.
     */
    fun playServices() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GMS
            longVersionCode = 24_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        val service = Messenger(Handler(Looper.getMainLooper()) { request ->
            val asked = request.data.getBundle("data")!!
            val answer = Message.obtain(null, request.what, request.arg1, 0)
            answer.data = Bundle().apply {
                putBundle("data", Bundle().apply { putString("registration_id", asked.getString("appid") + ":" + asked.getString("sender")) })
            }
            request.replyTo.send(answer)
            true
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GMS), ComponentName(GMS, "$GMS.iid.InstanceIdService"), service.binder
        )
    }

    private const val GMS = "com.google.android.gms"

    fun reset() {
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl.setDelegate(null)
        ComponentHolder.component = null
        EightNewAccountManager.instance = null
    }
}
