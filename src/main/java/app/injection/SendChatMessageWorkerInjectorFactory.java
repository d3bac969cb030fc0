/*
 * Creates the injector for a SendChatMessageWorker from the AppComponent given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.services.SendChatMessageWorker;

public final class SendChatMessageWorkerInjectorFactory
    implements AndroidInjector.Factory<SendChatMessageWorker> {

  public final AppComponent appComponent;

  public SendChatMessageWorkerInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<SendChatMessageWorker> create(SendChatMessageWorker worker) {
    // Rejects a null worker with NullPointerException; the worker is not otherwise used, and each
    // call returns a new SendChatMessageInjector.
    Objects.requireNonNull(worker);
    return new SendChatMessageInjector(appComponent);
  }
}
