/*
 * Bridges incoming Firebase Cloud Messaging messages and deep links into the Airship SDK.
 * processFcmMessage wraps the message data in a PushMessage, runs Airship's IncomingPushRunnable
 * on the PushManager executor, and blocks the calling thread until that run finishes.
 * handleDeepLink starts Airship if needed, then runs a DeepLinkAction once Airship is ready,
 * either at once or by queueing it with other pending requests.
 */
package push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.CancelableOperation;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.IncomingPushRunnable;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.fcm.FcmPushProvider;

import deeplink.DeepLinkAction;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;


public final class PushDispatcher {
    public static void processFcmMessage(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        PushMessage pushMessage = new PushMessage(remoteMessage.getData());
        final CountDownLatch waitForAction = new CountDownLatch(1);
        IncomingPushRunnable.Builder builder = new IncomingPushRunnable.Builder(context);
        builder.setMessage(pushMessage);
        builder.setProviderClass(FcmPushProvider.class.toString());
        Future<?> future = PushManager.PUSH_EXECUTOR.submit(builder.build());

        try {
            // lets the TimeoutException handler below compile
            if (false) {
                throw (TimeoutException) null;
            }
            // This blocks with no time limit until the runnable completes. Failures are logged,
            // not rethrown.
            future.get();
        } catch (TimeoutException e) {
            UALog.w("Application took too long to process push. App may get closed.");
        } catch (Exception e) {
            UALog.e(e, "Failed to wait for notification");
        }

        waitForAction.countDown();

        try {
            waitForAction.await();
        } catch (InterruptedException e) {
            UALog.e(e, "Failed to wait for push.");
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public static void handleDeepLink(@NonNull Context context, @Nullable String url) {
        // If Airship is neither flying nor taking off after this call, the block below is skipped
        // and the url is not acted on.
        Autopilot.automaticTakeOff(context);

        if (UAirship.isFlying() || UAirship.isTakingOff()) {
            final DeepLinkAction deepLinkAction = new DeepLinkAction(url);
            CancelableOperation pendingAction = new CancelableOperation() {
                @Override
                protected void onRun() {
                    deepLinkAction.onAirshipReady(UAirship.shared());
                }
            };
            ArrayList pendingActions = UAirship.pendingAirshipRequests;
            // The queue flag is read under the same lock that guards the pending list, so the
            // check and the add cannot interleave with another thread holding that lock.
            synchronized (pendingActions) {
                if (UAirship.queuePendingAirshipRequests) {
                    pendingActions.add(pendingAction);
                } else {
                    pendingAction.run();
                }
            }
        }
    }
}
