/*
 * Creates the injector for a ProcessFirebaseMessagingWorker. createInjector checks the argument's
 * type and null status, then returns a new ProcessFirebaseMessagingWorkerInjector bound to the
 * stored AppComponent.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import app.injector.ApplyStarterPackActivityInjectorFactory;

// dagger.android形式のFirebaseMessagingWorker用Injectorを提供する
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProcessFirebaseMessagingWorkerSubcomponentFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent component;

    public ProcessFirebaseMessagingWorkerSubcomponentFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector createInjector(Object worker) {
        // The cast throws for a non-worker argument and requireNonNull throws for null; the worker
        // itself is not handed to the injector.
        Objects.requireNonNull((ProcessFirebaseMessagingWorker) worker);
        return new ProcessFirebaseMessagingWorkerInjector(component);
    }
}
