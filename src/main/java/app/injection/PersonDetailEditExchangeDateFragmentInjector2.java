/*
 * Injects a PersonDetailEditExchangeDateFragment using two graphs. The ActivityInjectorComponent3
 * holder supplies the Android injector and the person id, while the app component supplies the
 * dispatcher, the people API provider and the person repository that make up the
 * UpdateExchangeDateUseCase.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import api.client.ApiProvider;
import api.client.PeopleApi;
import app.person.detail2.PersonRepository;
import persondetail.PersonIds;
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;

public final class PersonDetailEditExchangeDateFragmentInjector2 implements AndroidInjector {
    public final AppComponent component;
    /**
     * Enclosing person-detail scope; its personDetailModule is the source of the fragment's person
     * id.
     */
    public final ActivityInjectorComponent3 subcomponentHolder;

    public PersonDetailEditExchangeDateFragmentInjector2(AppComponent component, ActivityInjectorComponent3 subcomponentHolder) {
        this.component = component;
        this.subcomponentHolder = subcomponentHolder;
    }

    @Override
    public final void inject(Object instance) {
        PersonDetailEditExchangeDateFragment target = (PersonDetailEditExchangeDateFragment) instance;

        // The Android injector comes from the enclosing holder, not from
        // AppComponent.androidInjector as in the activity injectors.
        target.androidInjector = subcomponentHolder.androidInjector();

        target.personId = PersonIds.providePersonId(subcomponentHolder.personDetailModule);
        ScreenStateDispatcher dispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // Only the dispatcher is null-checked; the API provider and the repository come from
        // component methods without a check.
        ApiProvider<PeopleApi> peopleApiProvider = component.createPeopleApiProvider();
        PersonRepository personRepository = AppComponent.providePersonRepository(component);
        target.updateExchangeDateUseCase = new UpdateExchangeDateUseCase(
                dispatcher,
                peopleApiProvider,
                personRepository);
    }
}
