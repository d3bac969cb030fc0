/*
 * Hands out injectors for LoadUserStatusWorker: create casts its argument to that worker type,
 * null-checks it, and returns a new LoadUserStatusWorkerInjector built from the stored app
 * component.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.LoadUserStatusWorker;

public final class LoadUserStatusWorkerInjectorFactory extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent appComponent;

    public LoadUserStatusWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((LoadUserStatusWorker) instance);
        return new LoadUserStatusWorkerInjector(appComponent);
    }
}
