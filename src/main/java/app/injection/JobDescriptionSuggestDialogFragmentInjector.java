/*
 * Injects a JobDescriptionSuggestDialogFragment with two use cases, one that reads job-description
 * events and one that updates the job description. The reader wraps a NaviReadRepository built
 * over the profile API provider and the dispatcher. The updater combines the dispatcher, a
 * job-description API provider and a person field setter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.account3.JobDescriptionReadUseCase;
import app.account3.NaviReadRepository;
import app.domain.usecase.JobDescriptionUpdater;

import java.util.Objects;

import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment;

public final class JobDescriptionSuggestDialogFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public final MainActivityComponent module;

  public JobDescriptionSuggestDialogFragmentInjector(AppComponent component,
      MainActivityComponent module) {

    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(final Object instance) {
    final JobDescriptionSuggestDialogFragment cast = (JobDescriptionSuggestDialogFragment) instance;
    // The fragment's child injector comes from the main-activity component given at construction.
    cast.androidInjector = module.buildActivityInjector();
    // The repository and its use case are new on each inject. The screen-state dispatcher is
    // fetched twice, once for the repository and once for the use case, along with the default
    // display state.
    cast.jobDescriptionSuggestDialogEventUseCase = new JobDescriptionReadUseCase(
        new NaviReadRepository(
            AppComponent.createProfileApiProvider(component),
            Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method")
        ),
        Objects.requireNonNull(component.dependencies.getDefaultDisplayState(), "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method")
    );
    // All three updater arguments come from the application component. A null dispatcher fails
    // with the component message before the updater is assigned.
    cast.updateJobDescriptionUseCase = new JobDescriptionUpdater(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.createJobDescriptionApiProvider(component),
        AppComponent.createPersonFieldSetter(component)
    );
    // The action logger is assigned last, after both use cases have been built.
    cast.actionLogger = AppComponent.createActionLogger(component);
  }
}
