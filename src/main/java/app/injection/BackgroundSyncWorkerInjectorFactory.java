/*
 * Factory that returns a new BackgroundSyncWorkerInjector bound to the captured AppComponent
 * whenever it is asked to create an injector for a worker.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.BackgroundSyncWorker;

public final class BackgroundSyncWorkerInjectorFactory extends ChatRoomsActivityInjectorFactory {
    public final AppComponent component;

    public BackgroundSyncWorkerInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object worker) {
        // The cast and null check reject a null or non-worker argument, but the worker itself is
        // never handed to the injector.
        Objects.requireNonNull((BackgroundSyncWorker) worker);
        return new BackgroundSyncWorkerInjector(this.component);
    }
}
