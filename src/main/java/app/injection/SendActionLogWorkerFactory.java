/*
 * Creates a SendActionLogWorkerInjector from the AppComponent for each SendActionLogWorker passed
 * to create(). The worker itself is only checked for type and null.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;

public final class SendActionLogWorkerFactory extends ChatRoomsActivityInjectorFactory {
    public final AppComponent component;

    public SendActionLogWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A wrong type throws ClassCastException and null throws NullPointerException; neither
        // case returns an injector.
        Objects.requireNonNull(
                ((SendActionLogWorker) instance));
        return new SendActionLogWorkerInjector(component);
    }
}
