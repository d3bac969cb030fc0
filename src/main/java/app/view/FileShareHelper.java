/*
 * Helpers for letting a camera app write into a file in the external cache directory through a
 * FileProvider content URI, plus permission, impression and string-splitting helpers.
 * createImageCaptureIntent builds the content URI with getFileUri, points the capture intent's
 * output at it and grants access to each matching app. getTemporaryFileUri later revokes those
 * grants and returns a plain file URI for the same file. As a Function it trims a string and
 * splits it on "=".
 */
package app.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FileShareHelper implements Function {
    public static final Intent createImageCaptureIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        Uri fileUri = getFileUri(context, str);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", fileUri);
        // 65536 is MATCH_DEFAULT_ONLY, so only activities that accept the capture intent as a
        // default action are listed.
        Iterable iterable = context.getPackageManager().queryIntentActivities(intent, 65536);
        Intrinsics.checkNotNullExpressionValue(iterable, "context.packageManager.q…nager.MATCH_DEFAULT_ONLY)");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ResolveInfo info : (Iterable<ResolveInfo>) iterable) {
            list.add(info.activityInfo.packageName);
        }
        for (String str2 : (ArrayList<String>) list) {
            // Flag 3 combines read and write URI permission, letting each listed camera package
            // write the photo to the content URI.
            context.grantUriPermission(str2, fileUri, 3);
        }
        return intent;
    }

    public static final Uri getFileUri(Context context, String str) {
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException unless that authority names a declared FileProvider whose paths
        // cover the external cache directory.
        Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(context.getExternalCacheDir(), str));
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, c…yFile(context, fileName))");
        return uriForFile;
    }

    public static final Uri getTemporaryFileUri(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "fileName");
        context.revokeUriPermission(getFileUri(context, str), 3);
        Uri fromFile = Uri.fromFile(new File(context.getExternalCacheDir(), str));
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(temporaryFile(context, fileName))");
        return fromFile;
    }

    public static final boolean hasPermission(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static void setupImpressionTracking(View view, ViewGroup viewGroup, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(view, "receiver");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(function0, "onImpress");
        // The callback is wrapped and placed on a handle together with the container.
        // ImpressionListener later decides on each layout pass whether to call it.
        NotificationHelper2.addImpressionListener(view, new ViewTreeObserverHandle(viewGroup, new ActionInvoker(function0)));
    }

    @Override // functions.Function
    public Object apply(Object obj) throws Throwable {
        // Only the ends are trimmed, and split drops trailing empty parts. For example, "sid =
        // abc" gives ["sid ", " abc"], "key=" gives ["key"] and "a=b=c" gives three parts.
        return ((String) obj).trim().split("=");
    }
}
