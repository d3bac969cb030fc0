/*
 * Injects a HiringRequirementsWebViewActivity using only the application component. It builds two
 * requirement use cases, a hash fetcher and an applier. Each receives the screen-state dispatcher
 * and a requirement API provider obtained separately for it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.requirement.RequirementApplier;
import net.dorviria.requirement.RequirementHashFetcher;

import java.util.Objects;

import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;

public final class HiringRequirementsWebViewActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public HiringRequirementsWebViewActivityInjector(final AppComponent component) {

    this.component = component;
  }

  @Override
  public void inject(final Object instance) {
    final HiringRequirementsWebViewActivity cast = (HiringRequirementsWebViewActivity) instance;
    // The activity's own injector comes from the application component's static injectorFactory
    // helper.
    cast.androidInjector = AppComponent.injectorFactory(this.component);
    cast.useCaseDispatcher = Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method");
    // createRequirementApiProvider is called once for the fetcher and again for the applier, so
    // each gets whatever that helper returns on its own call.
    cast.loadRequirementsUseCase = new RequirementHashFetcher(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.createRequirementApiProvider(component)
    );
    cast.entryRequirementUseCase = new RequirementApplier(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.createRequirementApiProvider(component)
    );
    // The environment configuration is assigned last. A null here leaves the two use cases already
    // set.
    cast.environmentConfiguration = Objects.requireNonNull(component.dependencies.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method");
  }
}
