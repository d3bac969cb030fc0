package net.dorviria.app;

import android.app.Activity;

import net.dorviria.component.onboarding.ui.PreLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/** The start as the README's start command runs it: a fresh install opens the pre-login screen (sign up or log in). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = 35)
public class AppStartTest {

    @After
    public void reset() {
        TestApp.reset();
    }

    @Test
    public void freshInstallOpensPreLogin() throws Exception {
        final Activity shown = StartScreen.start("", "");
        assertEquals(PreLoginActivity.class, shown.getClass());
    }
}
