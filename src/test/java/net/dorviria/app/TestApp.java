package net.dorviria.app;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.android.volley.NetworkDispatcher;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.FirebaseApp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.net.account.EightNewAccountManager;
import net.eightapp.R;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.impl.WorkManagerImpl;

import app.di.ComponentHolder;
import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the jobs' tests and the start run it: the server replacement (stubs/server) running and
 * the app's end points pointed at it, a user logged in through the app's own screens.
 */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Starts the server replacement (once per JVM) and points the app at it (app.server); call it
     * before the application is created. The graph and the account manager are process-wide: they
     * are built anew over this test's application, once (startProcess).
     */
    public static Server startServer() {
        startProcess();
        DeviceKeyStore.install();
        final Server server = Server.start();
        System.setProperty("app.server", server.url());
        // the user allows notifications (sign-up and login ask before they go on)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return server;
    }

    /**
     * What a test that started the app leaves for the next ones, taken back: the setting, the
     * process-wide graph and account manager, WorkManager and Firebase over this test's application, and the
     * server (the next test's starts anew, so that work this test left running can't reach it), and
     * the graphs' request queues' workers, ended as the process's threads end (left running, they sent this
     * test's queued requests on and built the next test's account manager over this test's application).
     */
    public static void reset() {
        Server.stop();
        try {
            for (final Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof NetworkDispatcher) {
                    ((NetworkDispatcher) thread).quit();
                    thread.join();
                }
            }
        } catch (final InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.clearProperty("app.server");
        ComponentHolder.component = null;
        EightNewAccountManager.instance = null;
        WorkManagerImpl.setDelegate(null);
        FirebaseApp.clearInstancesForTest();
        endProcess();
        processStarted = false;
    }

    /** Whether this test's process began (startProcess, until reset). */
    private static boolean processStarted;

    /**
     * This test's process begins (once, until reset), before its application is created, as a device's
     * process does: the process lifecycle new, no graph or account manager built (both are process-wide).
     */
    static void startProcess() {
        if (!processStarted) {
            endProcess();
            ComponentHolder.component = null;
            EightNewAccountManager.instance = null;
            processStarted = true;
        }
    }

    /**
     * The process lifecycle (one owner for the JVM) as a new process finds it: earlier
     * applications' observers stopped and gone, no activity counted as started.
     */
    static void endProcess() {
        final Object owner = ProcessLifecycleOwner.get();
        final LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (registry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            // observers of an earlier test's application that never came to the foreground
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        registry.setCurrentState(Lifecycle.State.INITIALIZED);
        // the windows of the screens brought up go with the process (left, the next test's frames drew them too)
        for (final org.robolectric.android.controller.ActivityController<? extends Activity> screen : StartScreen.brought) {
            final android.view.View window = screen.get().getWindow().getDecorView();
            if (window.isAttachedToWindow()) {
                screen.get().getWindowManager().removeViewImmediate(window);
            }
        }
        StartScreen.brought.clear();
        try {
            for (final String counter : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
                final java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(owner, 0);
                } else {
                    field.setBoolean(owner, true);
                }
            }
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as the data file's account (its first user); see {@link #logIn(String, String)}. */
    public static Activity logIn() throws Exception {
        final JsonNode user = startServer().state.table("users").get(0);
        return logIn(user.path("mail_address").asText(), user.path("password").asText());
    }

    /**
     * Logs in as a user does: the app started (the pre-login screen), its log-in button, the ID and
     * password typed into the login screen's fields, its log-in button tapped. Waits while the login
     * and the first full sync run in the background, then follows the app to the screen it shows
     * (normally MainActivity); a failed login returns the login screen with its error.
     */
    public static Activity logIn(final String id, final String password) throws Exception {
        startServer();
        final Activity preLogin = StartScreen.start("", "");
        preLogin.findViewById(R.id.activity_pre_login_login_button).performClick();
        final Activity login = StartScreen.follow(shadowOf(preLogin).getNextStartedActivity(), preLogin);
        ((EditText) login.findViewById(R.id.activity_login_userid_text)).setText(id);
        ((EditText) login.findViewById(R.id.activity_login_password_text)).setText(password);
        login.findViewById(R.id.activity_login_login_button).performClick();
        for (int i = 0; i < 600 && !login.isFinishing(); i++) {
            idle();
            for (final Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginErrorDialogFragment) {
                    return login;
                }
            }
        }
        return StartScreen.follow(shadowOf(login).getNextStartedActivity(), login);
    }

    /**
     * The user leaves the app (Home) and opens it again: the screens brought up stop, the process
     * lifecycle tells of the background after its delay, then the last screen starts again and the
     * process comes to the foreground (the app's observer loads the user status). Call it while the
     * screens that logIn brought up are the only ones.
     */
    public static void leaveAndReturn() throws InterruptedException {
        final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> brought = StartScreen.brought;
        for (final org.robolectric.android.controller.ActivityController<? extends Activity> screen : brought) {
            // each that was resumed stays so under Robolectric, the finished ones too (not one that finished in onCreate)
            if (!(screen.get() instanceof androidx.lifecycle.LifecycleOwner)
                || ((androidx.lifecycle.LifecycleOwner) screen.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause().stop();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        final Activity shown = brought.get(brought.size() - 1).restart().resume().get();
        // as a device does after each resume, the screen shown again is laid out and drawn in the next frame
        // (a layout listener its resume added runs then, while it is resumed, not at the next stop)
        shown.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
        idle();
    }

    /**
     * Runs the main looper's due work, then lets the background work go on for a tenth of a second; the app's clock
     * moves on by that tenth too (Robolectric's only moves while an animation runs), so work it posted with a delay,
     * such as the image loader's batched delivery, comes due as on a device.
     */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(100);
    }
}
