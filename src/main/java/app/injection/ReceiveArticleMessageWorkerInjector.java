/*
 * Sets a ReceiveArticleMessageWorker's context, image loader and intent resolver; unlike the
 * activity injectors it assigns no androidInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;

public final class ReceiveArticleMessageWorkerInjector implements AndroidInjector {
  public final AppComponent component;

  public ReceiveArticleMessageWorkerInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    ReceiveArticleMessageWorker injectInstance = (ReceiveArticleMessageWorker) instance;
    // Context and resolver pass through requireNonNull, so a null from the component stops
    // injection with NullPointerException; the image loader from createImageLoader is not checked.
    injectInstance.context = Objects.requireNonNull(component.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    injectInstance.eightImageLoader = component.createImageLoader();
    injectInstance.activityIntentResolver = Objects.requireNonNull(component.appComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
  }
}
