/*
 * A Runnable that, on whatever thread it runs, posts a call to the listener for the stored
 * RealmObject onto the main thread's looper.
 */
package app.model5;

import android.os.Handler;
import android.os.Looper;

import io.realm.RealmObject;
import io.realm.RealmObjectChangeListener;

public final class MainThreadNotifier implements Runnable {
    public final RealmObjectChangeListener listener;
    public final RealmObject realmObject;

    public MainThreadNotifier(final RealmObject realmObject, final RealmObjectChangeListener listener) {
        this.realmObject = realmObject;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final RealmObject realmObject = this.realmObject;
        final RealmObjectChangeListener realmObjectChangeListener = this.listener;
        // Hand the listener work over to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> realmObjectChangeListener.onChange(realmObject, null));
    }
}
