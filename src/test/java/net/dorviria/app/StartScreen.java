package net.dorviria.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a device would, and is run by the README's start command
 * (surefire, -Dtest=StartScreen; its name keeps it out of the plain test run): the server
 * replacement (stubs/server) is started first and the app's end points set to it (app.server);
 * Robolectric creates the application that the manifest names and calls its onCreate(); then the
 * activity that the manifest marks MAIN/LAUNCHER is started (or the one named by -Dstart.activity,
 * with -Dstart.extras=key=value,... as string extras, as `am start` does). With
 * -Dstart.login=ID:PASSWORD the start logs in as a user does (TestApp.logIn) and follows the app to
 * the screen it shows after the first sync; -Dstart.activity then opens in the logged-in app. While the shown activity
 * finishes itself after starting another one, the started one is brought up in turn. The runner
 * prints the application and each activity that shows, and saves a PNG of the last one's screen to
 * -Dstart.png (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = 35)
public class StartScreen {

    @Test
    public void start() throws Exception {
        final String activity = System.getProperty("start.activity", "");
        final String extras = System.getProperty("start.extras", "");
        final String login = System.getProperty("start.login", "");
        Activity shown;
        if (login.isEmpty()) {
            shown = start(activity, extras);
        } else {
            // -Dstart.login=ID:PASSWORD: logged in as a user does, then -Dstart.activity opens in the logged-in app
            final int colon = login.indexOf(':');
            shown = TestApp.logIn(login.substring(0, colon), login.substring(colon + 1));
            // the user leaves the app and opens it again: it loads the user status on coming to the foreground
            TestApp.leaveAndReturn();
            if (!activity.isEmpty()) {
                shown = follow(intent(RuntimeEnvironment.getApplication(), activity, extras), null);
            }
            // the screen's own loads (its tabs' lists) go on in the background for a moment
            for (int i = 0; i < 30; i++) {
                TestApp.idle();
                // the main looper's clock goes on with the time passed (the screen's delayed loads)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
        }
        final File png = new File(System.getProperty("start.png", "target/start.png"));
        savePng(shown, png);
        System.out.println("START: screen saved to " + png.getAbsolutePath());
    }

    /** The activities brought up (follow), oldest first, for TestApp.leaveAndReturn. */
    static final java.util.List<ActivityController<? extends Activity>> brought = new java.util.ArrayList<>();

    /** The application whose activities the process lifecycle follows. */
    private static Application lifecycleOf;

    /** Starts the given activity (the launcher activity when empty) and returns the one that shows. */
    static Activity start(final String activityClass, final String extras) throws ClassNotFoundException {
        DeviceKeyStore.install();
        // the app's end points point at the server replacement, started before the app
        System.setProperty("app.server", server.Server.start().url());
        // a process starts with no graph or account manager built (both are process-wide), once a test
        TestApp.startProcess();
        final Application app = RuntimeEnvironment.getApplication();
        System.out.println("START: application " + app.getClass().getName());
        // The device's network is up and validated (WorkManager's network constraint asks for both).
        final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        final NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        firebase();
        // What the manifest's startup provider does at the process start (Robolectric creates
        // providers only when asked): WorkManager set up over this application, its queue in memory.
        final Configuration work = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(work.getTaskExecutor()), true));
        // The same provider's ProcessLifecycleInitializer: the process lifecycle follows this
        // application's activities, so the app's observers hear it come to the foreground.
        if (lifecycleOf != app) {
            // once for the application, as its provider runs once
            lifecycleOf = app;
            LifecycleDispatcher.init(app);
            ProcessLifecycleOwner.Companion.init$lifecycle_process_release(app);
        }
        return follow(intent(app, activityClass, extras), null);
    }

    /**
     * What the manifest's FirebaseInitProvider does at a process start (Robolectric creates providers
     * only when asked): Firebase started from its options over this application (a process starts with none).
     */
    static void firebase() {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "net.eightapp.firebaseinitprovider");
    }

    /** The launcher's intent (activityClass empty) or one for the named activity, with the string extras. */
    static Intent intent(final Application app, final String activityClass, final String extras) {
        final Intent intent;
        if (activityClass.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest marks no activity MAIN/LAUNCHER");
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, activityClass));
        }
        for (final String pair : extras.split(",")) {
            final int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    /**
     * Brings up the activity of the intent; while the one brought up finishes itself after starting
     * another, that one in turn (a few hops at most). Returns the last one brought up (or the given
     * one, when the intent names a screen that is not in the build).
     */
    public static Activity follow(Intent intent, Activity activity) throws ClassNotFoundException {
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            final Class<? extends Activity> cls;
            try {
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (final ClassNotFoundException e) {
                if (activity == null) {
                    throw e;
                }
                // The forwarded-to screen is not in the build: the last one brought up stays.
                System.out.println("START: activity " + intent.getComponent().getClassName() + " is not in the build");
                break;
            }
            final int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
            if ((intent.getFlags() & clearTask) == clearTask) {
                // as a device's activity manager does (CLEAR_TASK needs NEW_TASK), the task's activities
                // end first (Robolectric leaves them up)
                for (final ActivityController<? extends Activity> task : brought) {
                    final Lifecycle.State state = task.get() instanceof LifecycleOwner
                        ? ((LifecycleOwner) task.get()).getLifecycle().getCurrentState() : Lifecycle.State.DESTROYED;
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                        task.pause();
                    }
                    if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        task.stop();
                    }
                    if (state.isAtLeast(Lifecycle.State.CREATED)) {
                        task.destroy();
                    }
                }
                brought.clear();
            }
            // as on a device, one that finishes itself in onCreate is not started or resumed (Robolectric's
            // setup() would resume it, and a broadcast then handled would take it for the screen shown)
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            brought.add(controller);
            activity = controller.get();
            System.out.println("START: activity " + cls.getName() + (activity.isFinishing() ? " (finished)" : " shows"));
            // what one that stays up started is left for the caller
            final Intent next = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            intent = next != null && next.getComponent() != null ? next : null;
        }
        return activity;
    }

    static void savePng(final Activity activity, final File file) throws Exception {
        final View root = activity.getWindow().getDecorView();
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
