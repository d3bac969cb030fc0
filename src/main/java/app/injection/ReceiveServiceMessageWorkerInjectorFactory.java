/*
 * Subclass of ChatRoomListFragmentInjectorFactory whose create method returns a new
 * ReceiveServiceMessageWorkerInjector for the stored application component once the argument
 * passes the type check.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker;

public final class ReceiveServiceMessageWorkerInjectorFactory extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent appComponent;

    public ReceiveServiceMessageWorkerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object o) {
        // A null argument fails requireNonNull and any other type fails the cast; the worker
        // itself is not handed to the injector.
        Objects.requireNonNull((ReceiveServiceMessageWorker) o);
        return new ReceiveServiceMessageWorkerInjector(appComponent);
    }
}
