package net.dorviria.component.createPost.ui

import android.app.Activity
import io.reactivex.rxjava3.core.Single
import net.dorviria.app.DeviceKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The post screen closes, answering OK, once its post has been sent (the send use case's success). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CreatePostActivityTest {

    @Test
    fun closesOnceThePostIsSent() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        // Signed in with an entered card: the screen shows the own profile card's name and may post.
        val component = app.di.ComponentHolder.getComponent()
        val preferences = app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
        val before = preferences.getUserStatus()
        preferences.setUserStatus(component.fileStorage.value.copy(firstMyCardEntryStatus = app.userstatus.MyCardEntryStatus.FINISHED_ENTRY))
        component.cardSqliteDataSource().databaseHelper.database.insert("CARDS", android.content.ContentValues().apply {
            put("CARD_ID", 1L); put("PERSON_ID", 7L); put("CARD_KIND", 0); put("DISPLAY_ORDER", 1); put("FRONT_FULL_NAME", "Taro Yamada")
            put("CREATED_AT", "2026-01-01T00:00:00+09:00"); put("UPDATED_AT", "2026-01-01T00:00:00+09:00"); put("ENTRY_STATUS", 40); put("COMPANY_ID", ""); put("JOB_STATUS", "current_job")
        })
        val controller = Robolectric.buildActivity(CreatePostActivity::class.java).setup()
        val activity = controller.get()
        val send = activity.sendPostUseCase

        // The send use case reports on its own dispatcher, as it does once the post API answers.
        val events = send.scope.stateFlow().test()
        send.scope.dispatch(send, Single.just(Unit))
        events.awaitCount(2)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
        preferences.setUserStatus(before)
    }
}
