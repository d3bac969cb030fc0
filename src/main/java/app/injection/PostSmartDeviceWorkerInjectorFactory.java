/*
 * Makes the injector for PostSmartDeviceWorker, overriding create from
 * ChatRoomsActivityInjectorFactory. A null argument fails requireNonNull and another type fails
 * the cast; otherwise a new PostSmartDeviceWorkerInjector for the AppComponent is returned.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;

public final class PostSmartDeviceWorkerInjectorFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  public PostSmartDeviceWorkerInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object worker){
    Objects.requireNonNull((PostSmartDeviceWorker)worker);
    return new PostSmartDeviceWorkerInjector(this.component);
  }
}
