package push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.b_2;
import com.urbanairship.push.fcm.FcmPushProvider;

import deeplink.DeepLinkAction;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import pushsupport.Logger;
import pushsupport.PendingAction;

/**
 * Entry point that hands an FCM message to the push library and blocks the calling thread until
 * that processing finishes.
 */
public final class PushDispatcher {
    public static void processFcmMessage(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        PushMessage pushMessage = new PushMessage(remoteMessage.Y());
        final CountDownLatch waitForAction = new CountDownLatch(1);
        com.urbanairship.push.a_2.a_3 builder = new com.urbanairship.push.a_2.a_3(context);
        builder.b = pushMessage;
        builder.c = FcmPushProvider.class.toString();
        // The work runs on the library's executor; this thread only waits on the returned future.
        Future<?> future = b_2.x.submit(builder.a());

        try {
            // lets the TimeoutException handler below compile
            if (false) {
                throw (TimeoutException) null;
            }
            // Blocks with no time limit, so a slow handler holds the caller for as long as it
            // runs.
            future.get();
        } catch (TimeoutException e) {
            // A timeout is only logged; the method still returns normally.
            Logger.warn("Application took too long to process push. App may get closed.");
        } catch (Exception e) {
            Logger.error(e, "Failed to wait for notification");
        }

        // The latch is released just after being created, so the await below returns at once
        // unless the thread is interrupted.
        waitForAction.countDown();

        try {
            waitForAction.await();
        } catch (InterruptedException e) {
            Logger.error(e, "Failed to wait for push.");
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs a deep link through the push library, either at once or queued until the library allows
     * pending actions to run.
     */
    public static void handleDeepLink(@NonNull Context context, @Nullable String url) {
        Autopilot.c(context);

        if (UAirship.v || UAirship.w) {
            DeepLinkAction deepLinkAction = new DeepLinkAction(url);
            PendingAction pendingAction = new com.urbanairship.a_2(deepLinkAction);
            ArrayList pendingActions = UAirship.z;
            // Locking the pending list makes the check of UAirship.A and the add-or-run one atomic
            // step.
            synchronized (pendingActions) {
                if (UAirship.A) {
                    pendingActions.add(pendingAction);
                } else {
                    pendingAction.run();
                }
            }
        }
    }
}
