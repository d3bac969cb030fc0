/*
 * Injector factory for a LoadLatestMessageWorker. It extends
 * ApplyStarterPackActivityInjectorFactory and keeps the application component, which create passes
 * to each new LoadLatestMessageWorkerInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ApplyStarterPackActivityInjectorFactory;

import java.util.Objects;

import net.dorviria.common.component.worker.LoadLatestMessageWorker;

public final class LoadLatestMessageWorkerInjectorFactory extends ApplyStarterPackActivityInjectorFactory {
  public final AppComponent component;

  public LoadLatestMessageWorkerInjectorFactory(final AppComponent component) {
    super();

    this.component = component;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // The cast rejects other types and requireNonNull rejects null. The instance is not passed on,
    // since the injector is built from the component alone.
    Objects.requireNonNull((LoadLatestMessageWorker) instance);
    return new LoadLatestMessageWorkerInjector(component);
  }
}
