/*
 * Fills a PersonDetailEditExchangeDateFragment from two graphs. The fragment's injector and person
 * id come from the friend card detail subcomponent. The update exchange date use case is built
 * from the app component's person repository, its people API provider and its screen state
 * dispatcher.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;

import app.di.providers.SwitchingProvider;
import app.person.detail2.PersonRepository;
import dagger.android.AndroidInjector;

public final class PersonDetailEditExchangeDateFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailComponent subcomponent;

    public PersonDetailEditExchangeDateFragmentInjector(AppComponent appComponent, FriendCardDetailComponent friendCardDetailComponent) {
        this.component = appComponent;
        this.subcomponent = friendCardDetailComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type. Fields are set in order, so a
        // null person repository fails after the injector and the person id are already assigned.
        PersonDetailEditExchangeDateFragment personDetailEditExchangeDateFragment = (PersonDetailEditExchangeDateFragment) obj;
        personDetailEditExchangeDateFragment.androidInjector = this.subcomponent.activityInjector();
        personDetailEditExchangeDateFragment.personId = SwitchingProvider.providePersonId(this.subcomponent.contextModule);
        PersonRepository personRepository = this.component.appDependencies.personRepository();
        Objects.requireNonNull(personRepository, "Cannot return null from a non-@Nullable component method");
        personDetailEditExchangeDateFragment.updateExchangeDateUseCase = new UpdateExchangeDateUseCase(personRepository, this.component.peopleApiProvider(), AppComponent.screenStateDispatcher(this.component));
    }
}
