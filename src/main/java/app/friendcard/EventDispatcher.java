package app.friendcard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;
import java.lang.ref.Reference;

import io.reactivex.rxjava3.functions.Consumer;
import net.eightapp.R;

/**
 * Error consumer of a stream tied to a screen, picked by kind. Kind 20 (AccountHelper.wrapWithWeakContext)
 * holds the context weakly: while it lives the error is shown as a toast (no connection for an
 * IOException, a server error otherwise); once it has been collected nothing is shown.
 */
public final class EventDispatcher implements Consumer<Throwable> {
    private final Object holder;
    private final int kind;

    public EventDispatcher(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 20:
            default:
                Object held = holder instanceof Reference ? ((Reference<?>) holder).get() : holder;
                if (!(held instanceof Context)) {
                    return;
                }
                Context context = (Context) held;
                int message = throwable instanceof IOException
                        ? R.string.v8_common_error_no_internet_connection
                        : R.string.v8_toast_error_server_error_string;
                new Handler(Looper.getMainLooper()).post(
                        () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
