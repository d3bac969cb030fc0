/*
 * Injects PersonDetailRequestCardUpdateFragment with its child injector, the person id, a
 * dispatcher and a use case that requests a card update. The child injector and person id come
 * from the ActivityInjectorComponent3. The rest comes from the app component and its core
 * component.
 */
package app.injection;

import java.util.Objects;

import app.di.providers.ActivityDataProvider;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment;
import person.query.PersonRefreshQuery;

public final class PersonDetailRequestCardUpdateFragmentInjector implements AndroidInjector {

	public final AppComponent component;

	public final ActivityInjectorComponent3 fragmentModule;

	public PersonDetailRequestCardUpdateFragmentInjector(AppComponent component, ActivityInjectorComponent3 fragmentModule) {
		this.component = component;
		this.fragmentModule = fragmentModule;
	}

	@Override
	public void inject(Object object) {
		final PersonDetailRequestCardUpdateFragment instance = (PersonDetailRequestCardUpdateFragment) object;
		instance.androidInjector = fragmentModule.androidInjector();
		instance.personId = ActivityDataProvider.providePersonId(fragmentModule.appModule);
		instance.useCaseDispatcher = Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
		// A new PersonRefreshQuery is built per call from the core dispatcher and the people API
		// provider. The dispatcher getter runs twice, once for the field above and once here.
		instance.requestCardUpdateUseCase = new PersonRefreshQuery(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				component.getPeopleApiProvider()
		);
	}

}
