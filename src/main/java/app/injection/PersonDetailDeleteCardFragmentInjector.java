/*
 * Fills a PersonDetailDeleteCardFragment from two sources: the fragment-level
 * ActivityInjectorComponent3 supplies its Android injector and person id, while the AppComponent
 * supplies the parts of the delete-card use case and the push messaging service. Each value read
 * from component.dependencies is null-checked, so a missing binding stops inject with a
 * NullPointerException before the field that needs it is set.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.PeopleApi;
import app.dispatch5.ScreenStateDispatcher;
import app.persondetail.PersonDetailModule;
import app.dispatch.PersonFavoriteUseCase;
import app.sqlite.PersonDaoHolder;
import app.view.PushMessagingService;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.datasource.sqlite.PersonDao;

public final class PersonDetailDeleteCardFragmentInjector implements AndroidInjector<PersonDetailDeleteCardFragment> {
    public final AppComponent component;
    /**
     * Fragment-level component; both the Android injector and the person id are read through it.
     */
    public final ActivityInjectorComponent3 fragmentModule;

    public PersonDetailDeleteCardFragmentInjector(AppComponent appComponent, ActivityInjectorComponent3 fragmentModule1) {
        component = appComponent;
        fragmentModule = fragmentModule1;
    }

    @Override
    public final void inject(PersonDetailDeleteCardFragment instance) {
        // The Android injector comes from the fragment module rather than the AppComponent, so
        // child injection follows that module's bindings.
        instance.androidInjector = fragmentModule.androidInjector();
        // The person id is derived from the module's appModule through
        // PersonDetailModule.provideInstance.
        instance.personId = PersonDetailModule.provideInstance(fragmentModule.appModule);
        ScreenStateDispatcher dispatcher = component.dependencies.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApiProvider = component.peopleApiProvider();
        PersonDaoHolder personDaoHolder = component.dependencies.personDaoHolder();
        Objects.requireNonNull(personDaoHolder, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        // Dispatcher, API, the DAO holder and the person DAO all have to be non-null before the use
        // case is built.
        instance.deleteCardUseCase = new PersonFavoriteUseCase(dispatcher, peopleApiProvider, personDaoHolder,
                personDao);
        // A null service fails here, after deleteCardUseCase has already been assigned.
        PushMessagingService pushMessagingService = component.dependencies.pushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        instance.airshipUtil = pushMessagingService;
    }
}
