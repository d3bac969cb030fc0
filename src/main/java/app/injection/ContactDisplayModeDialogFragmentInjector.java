/*
 * Fills a ContactDisplayModeDialogFragment's fields from the application component and from the
 * main-activity component passed in. inject casts the instance, then assigns the fields one by
 * one. A wrong type fails with ClassCastException before any field is set.
 */
package app.injection;

import app.usecase.DisplayModeUseCase;
import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment;

public final class ContactDisplayModeDialogFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public final MainActivityComponent module;

  public ContactDisplayModeDialogFragmentInjector(AppComponent component,
      MainActivityComponent module) {

    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(final Object instance) {
    final ContactDisplayModeDialogFragment cast = (ContactDisplayModeDialogFragment) instance;
    cast.androidInjector = module.buildActivityInjector();
    // Each component dependency goes through requireNonNull, so a null dependency ends injection
    // with a NullPointerException carrying this message, and fields assigned earlier stay set.
    cast.airshipUtil = Objects.requireNonNull(component.dependencies.getPushMessagingService(), "Cannot return null from a non-@Nullable component method");
    cast.actionLogger = AppComponent.createActionLogger(component);
    // A new display-mode use case is built on every inject. It pairs the screen-state dispatcher
    // with the contact menu store taken from the component's provider.
    cast.setContactDisplayModeUseCase = new DisplayModeUseCase(
        Objects.requireNonNull(component.dependencies.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), component.contactMenuStoreProvider.get()
    );
    cast.contactDisplayModeStore = component.contactDisplayModeStoreProvider.get();
    cast.contactsPagesStore = component.contactsPagesStoreProvider.get();
  }
}
