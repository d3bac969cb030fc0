/*
 * Injects a PersonDetailSentLinkRequestMenuFragment using both the AppComponent and its parent
 * PersonDetailActivitySubcomponent. The parent supplies the fragment's injector and the person id.
 * The AppComponent supplies the resend and cancel use cases, each built from a dispatcher, the
 * people API provider and the person repository.
 */
package app.injection;

import java.util.Objects;

import app.di.providers.ActivityDataProvider;
import api.client.ApiProvider;
import api.client.PeopleApi;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import person.query.PersonQuery;
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase;
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;
import app.person.detail2.PersonRepository;

public final class PersonDetailSentLinkRequestMenuFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final PersonDetailActivitySubcomponent fragmentModule;

    public PersonDetailSentLinkRequestMenuFragmentInjector(AppComponent appComponent, PersonDetailActivitySubcomponent personDetailActivitySubcomponent) {
        this.component = appComponent;
        this.fragmentModule = personDetailActivitySubcomponent;
    }

    @Override
    public final void inject(Object instance) {
        PersonDetailSentLinkRequestMenuFragment fragment = (PersonDetailSentLinkRequestMenuFragment) instance;
        // The injector comes from the parent activity subcomponent, not the AppComponent, so the
        // fragment's children resolve through the person detail activity graph.
        fragment.androidInjector = fragmentModule.androidInjector();
        // The person id is read from the parent's activity module, so the fragment always targets
        // the same person as its host activity.
        fragment.personId = ActivityDataProvider.providePersonId(fragmentModule.activityModule);
        // The resend use case takes the dispatcher, the people API and the repository, in that
        // order.
        fragment.resendLinkRequestUseCase = new ResendLinkRequestUseCase(
                Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                component.peopleApiProvider(),
                AppComponent.personRepository(component)
        );
        {
            // The cancel use case is a PersonQuery built from the same three kinds of dependency,
            // each fetched again from the component.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            ApiProvider<PeopleApi> peopleApiProvider = component.peopleApiProvider();
            PersonRepository personRepository = AppComponent.personRepository(component);
            fragment.cancelLinkRequestUseCase = new PersonQuery(dispatcher, peopleApiProvider, personRepository);
        }
    }
}
