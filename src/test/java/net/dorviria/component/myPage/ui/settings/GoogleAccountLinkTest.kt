package net.dorviria.component.myPage.ui.settings

import android.app.Activity
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.ui.gmailUsers.GmailUsersActivity
import net.dorviria.ui.settings.sns.GoogleAuthActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Linking a Google account (its screen opened in the logged-in app, as the start's -Dstart.activity
 * opens it; the online card menu's mail button shows only once the user's status is loaded):
 * Google's sign-in says it is unavailable (its client id stays hidden) and hands back a cancel, so
 * the link screen closes with nothing linked.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class GoogleAccountLinkTest {

    @After
    fun reset() = TestApp.reset()

    @Test
    fun theGoogleSignInSaysItIsUnavailable() {
        TestApp.logIn()
        val link = org.robolectric.Robolectric.buildActivity(GmailUsersActivity::class.java).setup().get()

        val signIn = MyPageSession.open(link, GoogleAuthActivity::class.java)
        assertEquals(signIn.getString(R.string.sns_google_auth_unavailable), ShadowToast.getTextOfLatestToast())
        assertTrue(signIn.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).resultCode)
        shadowOf(link).receiveResult(android.content.Intent(link, GoogleAuthActivity::class.java), Activity.RESULT_CANCELED, null)
        assertTrue(link.isFinishing)
    }

    @Test
    fun aLinkThatEndsAfterARotationStillClosesTheScreen() {
        TestApp.logIn()
        val controller = org.robolectric.Robolectric.buildActivity(GmailUsersActivity::class.java).setup()
        val signedIn = android.content.Intent().putExtra("RECEIVE_KEY_ACCESS_TOKEN", "token")
            .putExtra("RECEIVE_KEY_REFRESH_TOKEN", "refresh").putExtra("RECEIVE_KEY_MAIL_ADDRESS", "me@gmail.com")
        shadowOf(controller.get()).receiveResult(android.content.Intent(controller.get(), GoogleAuthActivity::class.java), Activity.RESULT_OK, signedIn)
        MyPageSession.waitFinished(controller.recreate().get())
        assertEquals("me@gmail.com", server.Server.start().state.table("social_accounts").last().path("address").asText())
    }
}
