/*
 * Creates the injector for a PostEightAdImpressionWorker from the AppComponent given at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.component.worker.PostEightAdImpressionWorker;

public final class PostEightAdImpressionWorkerInjectorFactory
    implements AndroidInjector.Factory<PostEightAdImpressionWorker> {

  public final AppComponent appComponent;

  public PostEightAdImpressionWorkerInjectorFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector<PostEightAdImpressionWorker> create(PostEightAdImpressionWorker worker) {
    // A null worker throws NullPointerException; otherwise the worker itself is not passed on, and
    // each call returns a new PostEightAdImpressionInjector.
    Objects.requireNonNull(worker);
    return new PostEightAdImpressionInjector(appComponent);
  }
}
