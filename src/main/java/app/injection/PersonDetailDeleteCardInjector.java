/*
 * Supplies PersonDetailDeleteCardFragment's dependencies. It takes the activity injector and
 * person id from the detail component. It builds a DeleteCardUseCase from a dispatcher, the people
 * API provider and two person stores drawn from the app component, then sets an Airship helper.
 * Each value taken from the component's dependencies is null-checked first, so a null fails
 * injection at once with a NullPointerException.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;

import api.client.ApiProvider;
import api.client.PeopleApi;
import app.deletecard.DeleteCardUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.modules.Application2Module;
import app.push.AirshipUtil;
import app.sqlite.PersonDaoHolder;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.datasource.sqlite.PersonDao;

// Fills the injected fields of PersonDetailDeleteCardFragment.
public final class PersonDetailDeleteCardInjector implements AndroidInjector {
    /**
     * App-wide graph that provides the shared dependencies.
     */
    public final AppComponent component;
    /**
     * Per-screen component that supplies the activity injector and the person id.
     */
    public final FriendCardDetailComponent module;

    public PersonDetailDeleteCardInjector(AppComponent component, FriendCardDetailComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object instance) {
        // The instance must be this fragment; any other type fails the cast.
        PersonDetailDeleteCardFragment fragment = (PersonDetailDeleteCardFragment) instance;
        fragment.androidInjector = module.activityInjector();
        fragment.personId = Application2Module.providePersonId(module.contextModule);
        ScreenStateDispatcher dispatcher = component.dependencies.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApiProvider = component.peopleApiProvider();
        PersonDaoHolder personDaoHolder = component.dependencies.personDaoHolder();
        Objects.requireNonNull(personDaoHolder, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        // Argument order matters to the constructor: dispatcher, API provider, holder, then DAO.
        fragment.deleteCardUseCase = new DeleteCardUseCase(dispatcher, peopleApiProvider, personDaoHolder, personDao);
        AirshipUtil airshipUtil = component.dependencies.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        fragment.airshipUtil = airshipUtil;
    }
}
