package net.dorviria.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.net.account.EightNewAccountManager;
import net.dorviria.ui.login.LoginActivity;
import net.eightapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.di.ComponentHolder;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's jobs from the start, on the server replacement: log in, sign up, start while logged in, forced logout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = 35)
public class AccountJobsTest {

    @After
    public void reset() {
        TestApp.reset();
    }

    @Test
    public void logInSyncsTheContactsAndShowsTheMainScreen() throws Exception {
        final Activity shown = TestApp.logIn();

        assertEquals(MainActivity.class, shown.getClass());
        // the first sync stored the data file's three contacts, two friend cards' contacts and their cards
        assertEquals(5, ComponentHolder.getComponent().personDao().count());
        assertEquals(1, ComponentHolder.getComponent().cardSqliteDataSource().getCards(102).size());
    }

    /** The error path the login screen checks: a wrong password. */
    @Test
    public void aWrongPasswordShowsTheLoginError() throws Exception {
        final Activity shown = TestApp.logIn("taro.yamada@example.com", "wrong");

        assertEquals(LoginActivity.class, shown.getClass());
        assertTrue(((FragmentActivity) shown).getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof LoginErrorDialogFragment));
    }

    /** Sign-up makes a temporary user: the main screen opens the set-user-id screen at once, whose mail and password the server holds. */
    @Test
    public void signUpLeadsToTheUserIdThatTheServerHolds() throws Exception {
        final Server server = TestApp.startServer();
        final int users = server.state.table("users").size();
        final Activity preLogin = StartScreen.start("", "");
        preLogin.findViewById(R.id.activity_pre_login_register_button).performClick();
        for (int i = 0; i < 300 && !preLogin.isFinishing(); i++) {
            TestApp.idle();
        }
        final Activity main = StartScreen.follow(shadowOf(preLogin).getNextStartedActivity(), preLogin);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(users + 1, server.state.table("users").size());

        // the sign-up loaded the user status with its session: a temporary user, with no leave-and-return
        for (int i = 0; i < 300 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            TestApp.idle();
        }
        final Activity setUserId = StartScreen.follow(shadowOf(main).getNextStartedActivity(), main);
        assertEquals(SetUserIdActivity.class, setUserId.getClass());
        ((EditText) setUserId.findViewById(R.id.set_user_id_mail)).setText("jiro.sato@example.com");
        ((EditText) setUserId.findViewById(R.id.set_user_id_password)).setText("eight-pass2");
        ((EditText) setUserId.findViewById(R.id.set_user_id_password_confirm)).setText("eight-pass2");
        setUserId.findViewById(R.id.set_user_id_register_button).performClick();
        for (int i = 0; i < 300 && !setUserId.isFinishing(); i++) {
            TestApp.idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(setUserId).getResultCode());
        final JsonNode user = server.state.table("users").get(users);
        assertEquals("jiro.sato@example.com", user.path("mail_address").asText());
        assertEquals("eight-pass2", user.path("password").asText());
        assertFalse(user.path("temporary_use").asBoolean());
    }

    @Test
    public void aStartWhileLoggedInOpensTheMainScreen() throws Exception {
        TestApp.logIn();

        assertEquals(MainActivity.class, StartScreen.start("", "").getClass());
    }

    /** The server refuses the token: the re-auth screen clears the account, its OK leads through the splash to the login screen. */
    @Test
    public void aRefusedTokenEndsOnTheLoginScreenWithTheAccountGone() throws Exception {
        final Server server = TestApp.startServer();
        TestApp.logIn();
        server.state.revokeTokensOf(server.state.table("users").get(0).path("id").asText());

        Activity shown = StartScreen.start("", "");
        if (!(shown instanceof ReAuthActivity)) {
            // the status load as the app comes to the foreground is refused
            for (int i = 0; i < 300 && shadowOf(shown).peekNextStartedActivity() == null; i++) {
                TestApp.idle();
            }
            shown = StartScreen.follow(shadowOf(shown).getNextStartedActivity(), shown);
        }
        final FragmentActivity reAuth = (FragmentActivity) shown;
        assertEquals(ReAuthActivity.class, reAuth.getClass());
        for (int i = 0; i < 300 && reAuth.getSupportFragmentManager().findFragmentByTag("") == null; i++) {
            TestApp.idle();
        }
        assertNull(shadowOf(reAuth).getNextStartedActivity()); // one re-auth screen, however many requests were refused
        final DialogFragment prompt = (DialogFragment) reAuth.getSupportFragmentManager().findFragmentByTag("");
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        final Activity preLogin = StartScreen.follow(shadowOf(reAuth).getNextStartedActivity(), reAuth);
        assertTrue(reAuth.isDestroyed()); // the OK cleared the task
        assertEquals(PreLoginActivity.class, preLogin.getClass());
        preLogin.findViewById(R.id.activity_pre_login_login_button).performClick();
        final Activity login = StartScreen.follow(shadowOf(preLogin).getNextStartedActivity(), preLogin);

        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(EightNewAccountManager.getInstance(login).hasAccount());
    }
}
