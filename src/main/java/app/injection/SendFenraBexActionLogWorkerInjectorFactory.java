/*
 * Makes the injector for SendFenraBexActionLogWorker, overriding create from
 * ChatRoomListFragmentInjectorFactory. The argument is cast and null-checked, then a new
 * SendFenraBexActionLogWorkerInjector bound to the AppComponent is returned on each call.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomListFragmentInjectorFactory;
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;

public final class SendFenraBexActionLogWorkerInjectorFactory extends ChatRoomListFragmentInjectorFactory {
  public final AppComponent component;

  public SendFenraBexActionLogWorkerInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object worker){
    Objects.requireNonNull((SendFenraBexActionLogWorker)worker);
    return new SendFenraBexActionLogWorkerInjector(this.component);
  }
}
