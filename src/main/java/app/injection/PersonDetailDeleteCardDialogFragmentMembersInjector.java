/*
 * Fills a PersonDetailDeleteCardDialogFragment's fields from an AppComponent and an
 * ActivityInjectorComponent3. The fragment's injector comes from the activity-level component. The
 * delete-card use case and the push messaging service come from the app component. Each
 * base-component value is null-checked, so a missing one stops injection with NullPointerException
 * after the earlier fields are set.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.PeopleApi;
import app.dispatch.PersonFavoriteUseCase;
import app.dispatcher.Dispatcher;
import app.sqlite.PersonDaoHolder;
import app.view.PushMessagingService;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;

public final class PersonDetailDeleteCardDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent3 subComponent;

    public PersonDetailDeleteCardDialogFragmentMembersInjector(AppComponent appComponent, ActivityInjectorComponent3 subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final void inject(Object o) {
        // Any other object type fails here with ClassCastException before a field is touched.
        PersonDetailDeleteCardDialogFragment target = (PersonDetailDeleteCardDialogFragment) o;
        target.androidInjector = subComponent.androidInjector();

        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> apiProvider = appComponent.peopleApiProvider();
        PersonDaoHolder daoHolder = appComponent.baseComponent.personDaoHolder();
        Objects.requireNonNull(daoHolder, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = appComponent.baseComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        // The use case gets a people API provider plus both the PersonDaoHolder and the PersonDao,
        // each fetched and checked separately from the base component.
        PersonFavoriteUseCase useCase = new PersonFavoriteUseCase(dispatcher, apiProvider, daoHolder, personDao);
        target.deleteCardUseCase = useCase;

        PushMessagingService airshipUtil = appComponent.baseComponent.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        target.airshipUtil = airshipUtil;
    }
}
