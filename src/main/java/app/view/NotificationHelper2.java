/*
 * Mixed static helpers centred on notifications, plus impression-listener registration, AppsFlyer
 * event logging, argument checks and a reducer that builds a map. buildDefaultNotification and
 * buildNotificationObject both go through buildNotificationWithDefaults to buildNotification,
 * which makes a big-text notification that is cancelled when tapped. buildAppNameNotification goes
 * to buildOthersNotification, which makes an ongoing notification on the OTHERS channel. As a
 * BiFunction it folds string-part arrays into a HashMap one key at a time.
 */
package app.view;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Unit;
import net.eightapp.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NotificationHelper2 implements BiFunction {

    public static final void addImpressionListener(View view, ViewTreeObserverHandle viewTreeObserverHandle) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Without a callback no listener is registered. Otherwise the listener is stored on the
        // handle before it is added, so ImpressionListener can find it and remove it later.
        Function0<Unit> function0 = viewTreeObserverHandle.getOnReady();
        if (function0 != null) {
            viewTreeObserverHandle.listener = new ImpressionListener(view, viewTreeObserverHandle, function0);
            view.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserverHandle.listener);
        }
    }

    public static NotificationCompat.Builder buildAppNameNotification(Context context, PendingIntent pendingIntent, String str) {
        String string = context.getString(R.string.app_name_string);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name_string)");
        return buildOthersNotification(context, pendingIntent, str, string);
    }

    public static Notification buildDefaultNotification(Context context, PendingIntent pendingIntent, String str) {
        // Passes GENERAL explicitly; buildNotificationObject then applies the app-name title
        // default.
        return buildNotificationObject(context, pendingIntent, str, NotificationChannels.ChannelId.GENERAL);
    }

    public static final Notification buildNotificationObject(Context context, PendingIntent pendingIntent, String str, NotificationChannels.ChannelId channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "contentText");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Mask 16 sets only the title bit, so the given channel is kept and the null title is
        // replaced by the app name before buildNotification sees it.
        Notification build = buildNotificationWithDefaults(context, pendingIntent, str, channelId, null, 16).build();
        Intrinsics.checkNotNullExpressionValue(build, "builder(context, content…tText, channelId).build()");
        return build;
    }

    public static final NotificationCompat.Builder buildOthersNotification(Context context, PendingIntent pendingIntent, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str2, "title");
        // Marked ongoing and not auto-cancelled, so tapping it opens the content intent without
        // removing it. The content text is not null-checked here.
        NotificationCompat.Builder ongoing = new NotificationCompat.Builder(context, NotificationChannels.ChannelId.OTHERS.getValue()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.eight_logo_48)).setSmallIcon(R.drawable.notification_icon).setWhen(System.currentTimeMillis()).setContentTitle(str2).setContentText(str).setAutoCancel(false).setOngoing(true).setContentIntent(pendingIntent);
        Intrinsics.checkNotNullExpressionValue(ongoing, "Builder(context, EightNo…tentIntent(contentIntent)");
        return ongoing;
    }

    public static final NotificationCompat.Builder buildNotification(Context context, PendingIntent pendingIntent, String str, NotificationChannels.ChannelId channelId, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "contentText");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(str2, "contentTitle");
        // The content text is used both as the collapsed text and as the expanded big-text body,
        // and auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder contentIntent = new NotificationCompat.Builder(context, channelId.getValue()).setSmallIcon(R.drawable.notification_icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.eight_logo_48)).setWhen(System.currentTimeMillis()).setContentTitle(str2).setContentText(str).setStyle(new NotificationCompat.BigTextStyle().bigText(str)).setAutoCancel(true).setContentIntent(pendingIntent);
        Intrinsics.checkNotNullExpressionValue(contentIntent, "Builder(context, channel…tentIntent(contentIntent)");
        return contentIntent;
    }

    // Bit 8 defaults the channel to GENERAL, bit 16 defaults the title to the app name.
    public static NotificationCompat.Builder buildNotificationWithDefaults(Context context, PendingIntent pendingIntent, String str, NotificationChannels.ChannelId channelId, String str2, int i) {
        // Mask 24 sets both bits, replacing both the channel and the title, while mask 16 keeps
        // the caller's channel. Without bit 16 the caller's title must be non-null, since
        // buildNotification null-checks it.
        if ((i & 8) != 0) {
            channelId = NotificationChannels.ChannelId.GENERAL;
        }
        if ((i & 16) != 0) {
            str2 = context.getString(R.string.app_name_string);
            Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.string.app_name_string)");
        }
        return buildNotification(context, pendingIntent, str, channelId, str2);
    }

    public static final void logAppsFlyerEvent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.apps_flyer_dev_key);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.apps_flyer_dev_key)");
        // Events are sent only when the dev key resource is non-empty, and they carry a null value
        // map.
        if (!(string.length() == 0)) {
            AppsFlyerLib.getInstance().trackEvent(context, str, null);
        }
    }

    public static Object requireNonNull(String str, Object obj) {
        if (obj != null) {
            return obj;
        }
        // The message is the given name followed by " can not be null", for example "token can not
        // be null".
        throw new IllegalArgumentException(Intrinsics.stringPlus(str, " can not be null"));
    }

    @Override // functions.BiFunction
    public Object apply(Object obj, Object obj2) throws Throwable {
        HashMap map = (HashMap) obj;
        String[] strArr = (String[]) obj2;
        // Each array is a key with an optional value, both trimmed. For example, ["sid ", " abc"]
        // stores sid→abc, ["flag"] stores flag→"", and a blank key is skipped. An array of three
        // or more parts stores an empty value, and a repeated key overwrites the earlier one. The
        // same map is changed and returned.
        String str = strArr[0].trim();
        if (!str.isEmpty()) {
            map.put(str, strArr.length == 2 ? strArr[1].trim() : "");
        }
        return map;
    }

    public static void checkState(boolean z) {
        // Any false condition throws with this same fixed message, whatever the caller actually
        // checked.
        if (!z) {
            throw new IllegalArgumentException("state should be: buffer.remaining() >=12");
        }
    }
}
