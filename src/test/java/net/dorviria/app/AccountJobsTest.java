package net.dorviria.app;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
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

    @Test
    public void signUpHoldsTheNewAccount() throws Exception {
        final Server server = TestApp.startServer();
        final int users = server.state.table("users").size();
        final Activity preLogin = StartScreen.start("", "");
        preLogin.findViewById(R.id.activity_pre_login_register_button).performClick();
        for (int i = 0; i < 300 && !preLogin.isFinishing(); i++) {
            TestApp.idle();
        }
        final Activity shown = StartScreen.follow(shadowOf(preLogin).getNextStartedActivity(), preLogin);

        assertEquals(MainActivity.class, shown.getClass());
        assertEquals(users + 1, server.state.table("users").size());
    }

    @Test
    public void aStartWhileLoggedInOpensTheMainScreen() throws Exception {
        TestApp.logIn();

        assertEquals(MainActivity.class, StartScreen.start("", "").getClass());
    }

    @Test
    public void aRefusedTokenOpensTheReAuthScreen() throws Exception {
        final Server server = TestApp.startServer();
        TestApp.logIn();
        server.state.revokeTokensOf(server.state.table("users").get(0).path("id").asText());

        final Activity shown = StartScreen.start("", "");
        if (shown instanceof ReAuthActivity) {
            // refused while the splash showed (the status load as the app comes to the foreground)
            return;
        }
        for (int i = 0; i < 100 && shadowOf(shown).peekNextStartedActivity() == null; i++) {
            TestApp.idle();
        }
        assertEquals(ReAuthActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }
}
