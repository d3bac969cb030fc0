/*
 * Groups unrelated static helpers: toggling contacts sync for the app account, logging an action
 * only once per buffer, attaching Context-using handlers to Rx streams through a WeakReference,
 * checking whether an okio Buffer looks like plain text, and checking that a package is present.
 * As a BiFunction it joins two strings with "; "; CookieSetter uses it as the reducer that builds
 * its cookie string.
 */
package app.view;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.EOFException;
import java.lang.ref.WeakReference;

import app.actionlog.ActionLogBuffer;
import app.action2.ActionData;
import app.action2.ActionId;
import apps.ReactiveExtensions;
import okio.Buffer;
import format.TextJoiner;
import app.friendcard.EventDispatcher;
import io.reactivex.rxjava3.functions.BiFunction;
import input.TextField;
import net.eightapp.R;
import net.dorviria.net.account.EightNewAccountManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class AccountHelper implements BiFunction {

    @Override // functions.BiFunction
    public Object apply(Object obj, Object obj2) throws Throwable {
        return TextJoiner.join((String) obj, (String) obj2, "; ");
    }

    /**
     * Does nothing when the manager has no account. Otherwise it sets automatic sync for the
     * contacts authority and then adjusts the syncable flag to match. Enabling marks the authority
     * syncable (1) if it was not above zero. Disabling marks it not syncable (0) if it was above
     * zero.
     */
    public static final void setContactsSyncEnabled(EightNewAccountManager eightNewAccountManager, boolean z) {
        Intrinsics.checkNotNullParameter(eightNewAccountManager, "<this>");
        Account account = eightNewAccountManager.getAccount();
        if (account != null) {
            String string = eightNewAccountManager.context.getString(R.string.contacts_sync_content_authority);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…s_sync_content_authority)");
            ContentResolver.setSyncAutomatically(account, string, z);
            // getIsSyncable returns 0 or a negative value for not syncable or unknown, so only a
            // positive value counts as syncable here.
            boolean z2 = ContentResolver.getIsSyncable(account, string) > 0;
            if (z && !z2) {
                ContentResolver.setIsSyncable(account, string, 1);
            } else if (!z && z2) {
                ContentResolver.setIsSyncable(account, string, 0);
            }
        }
    }

    /** Logs actionId once per buffer: a repeat of the same action is not logged again. */
    public static final void logOnce(ActionLogBuffer actionLogBuffer, ActionId actionId) {
        addDisposable(actionLogBuffer, actionId);
    }

    /**
     * The logger runs only when adding to the pending items reports a change. The logged data
     * always carries an empty parameter map, so identical action ids build equal-looking data.
     */
    public static final void addDisposable(ActionLogBuffer actionLogBuffer, ActionId actionId) {
        Intrinsics.checkNotNullParameter(actionLogBuffer, "<this>");
        ActionData actionData = new ActionData(actionId, java.util.Collections.emptyMap());
        if (actionLogBuffer.getPendingItems().add(actionData)) {
            actionLogBuffer.getActionLogger().logEventWithParams(actionId, actionData.getParam());
        }
    }

    public static final Completable wrapWithWeakContext(Completable completable, Context context) {
        // A null context returns the stream unchanged. Otherwise the error handler gets the
        // context only as a WeakReference.
        if (context == null) {
            return completable;
        }
        WeakReference weakReference = new WeakReference(context);
        EventDispatcher eventDispatcher = new EventDispatcher(weakReference, 20);
        return completable.doOnError(eventDispatcher);
    }

    public static final <T> Observable<T> mapWithWeakContext(Observable<T> observable, Context context) {
        // Same rule as wrapWithWeakContext: a null context leaves the stream unmapped, and
        // otherwise the mapper is handed only a WeakReference to the context.
        if (context == null) {
            return observable;
        }
        WeakReference weakReference = new WeakReference(context);
        return observable.map(new TextField(weakReference, 15));
    }

    // Samples up to 16 code points from the first 64 bytes and rejects non-whitespace control characters.
    public static final boolean isPlainText(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer buffer2 = new Buffer();
            // Copies at most 64 bytes into a new buffer, so the caller's buffer keeps all its
            // data. For example, a 200-byte buffer yields a 64-byte sample, and an empty buffer is
            // exhausted at once and counts as plain text.
            buffer.copyTo(buffer2, 0L, buffer.size() > 64L ? 64L : buffer.size());
            int i = 16;
            while (true) {
                boolean z = false;
                if (i <= 0) {
                    break;
                }
                if (buffer2.exhausted()) {
                    break;
                }
                // A multi-byte character cut off by the 64-byte limit has too few bytes left, so
                // the read throws EOFException and the result is false.
                int readUtf8CodePoint = buffer2.readUtf8CodePoint();
                // Whitespace controls such as tab, newline and carriage return are allowed. Any
                // other ISO control, such as NUL, rejects the buffer.
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    z = true;
                }
                if (z) {
                    return false;
                }
                i--;
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    public static final boolean isPackageInstalled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            // Flag 128 is PackageManager.GET_META_DATA. The returned info is discarded; only
            // whether the lookup throws NameNotFoundException decides the result.
            context.getPackageManager().getPackageInfo(ReactiveExtensions.getPackageName(context), 128);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
