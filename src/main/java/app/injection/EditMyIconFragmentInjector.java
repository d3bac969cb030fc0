/*
 * Injects an EditMyIconFragment. Some fields come from the icon activity's component and others
 * from the application component's dependencies. The delete-photo use case is a ProfileImageLoader
 * assembled here from the dispatcher, the profile API provider, the context, the worker
 * dependencies and the bitmap cache.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.domain.usecase.ProfileImageLoader;

import java.util.Objects;

import net.dorviria.common.ui.fragments.EditMyIconFragment;

public final class EditMyIconFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public final MyIconActivityComponent viewModule;

  public EditMyIconFragmentInjector(AppComponent component, MyIconActivityComponent viewModule) {

    this.component = component;
    this.viewModule = viewModule;
  }

  @Override
  public void inject(final Object instance) {
    final EditMyIconFragment cast = (EditMyIconFragment) instance;
    // The child injector and the update-photo use case both come from the icon activity component
    // given to the constructor.
    cast.androidInjector = viewModule.createInjector();
    cast.updateProfilePhotoUseCase = viewModule.createUpdateProfilePhotoUseCase();
    // A new ProfileImageLoader is made on every inject. A null dependency throws
    // NullPointerException before this field is assigned.
    cast.deleteProfilePhotoUseCase = new ProfileImageLoader(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        AppComponent.createProfileApiProvider(component),
        Objects.requireNonNull(component.dependencies.getContext(), "Cannot return null from a non-@Nullable component method"),
        viewModule.createWorkerDependencies(),
        Objects.requireNonNull(component.dependencies.getBitmapCache(), "Cannot return null from a non-@Nullable component method")
    );
    // The screen-state dispatcher is fetched again here and assigned directly, apart from the one
    // handed to the loader.
    cast.useCaseDispatcher = Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method");
    cast.activityIntentResolver = Objects.requireNonNull(component.dependencies.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
    cast.actionLogger = AppComponent.createActionLogger(component);
  }
}
