/*
 * Fills the dependency fields of a ContactsFragment from two sources. The child injector comes
 * from the MainActivityComponent, and the stores and services come from the app component and its
 * core component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.usecase.DisplayModeUseCase;
import net.dorviria.component.main.ui.main.contact.ContactsFragment;

public final class ContactsFragmentInjector implements AndroidInjector {

	public final AppComponent component;

	public final MainActivityComponent fragmentModule;

	public ContactsFragmentInjector(AppComponent component, MainActivityComponent fragmentModule) {
		this.component = component;
		this.fragmentModule = fragmentModule;
	}

	@Override
	public void inject(Object object) {
		// Any object other than a ContactsFragment makes this cast throw ClassCastException.
		final ContactsFragment instance = (ContactsFragment) object;
		instance.androidInjector = fragmentModule.buildActivityInjector();
		instance.contactDisplayModeStore = component.contactDisplayModeStore.get();
		instance.contactsDisplayModeIndexStore = component.contactsDisplayModeIndexStore.get();
		// requireNonNull throws NullPointerException at injection time if the core component
		// returns null, so the field is never left empty.
		instance.airshipUtil = Objects.requireNonNull(component.coreComponent.getPushMessagingService(), "Cannot return null from a non-@Nullable component method");
		instance.contactsPagesStore = component.contactsPagesStore.get();
		// A new DisplayModeUseCase is built on every inject call, using the core dispatcher and
		// the contact menu store.
		instance.setContactDisplayModeUseCase = new DisplayModeUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				component.contactMenuStore.get()
		);
	}

}
