/*
 * Fills a PersonDetailOpenLinkRequestMenuFragment from three sources. The application component
 * supplies shared services, the ActivityInjectorComponent3 supplies the injector and the module
 * holding the person id, and the ActivityScopeModule builds the request-accept store. The person
 * id is read from the activity module twice, once for the fragment field and once for that store.
 * Any null core-component getter aborts inject with a NullPointerException part way through.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.di.providers.ActivityDataProvider;
import app.di.scope.ActivityScopeModule;
import app.flow.BooleanFlowFactory;
import app.person4.PersonSearchSource;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment;

public final class PersonDetailOpenLinkRequestMenuFragmentInjector implements AndroidInjector<PersonDetailOpenLinkRequestMenuFragment> {
    public final ActivityScopeModule dependency;

    public final AppComponent daggerComponent;

    public final ActivityInjectorComponent3 module;

    public PersonDetailOpenLinkRequestMenuFragmentInjector(AppComponent daggerComponent,
                                            ActivityInjectorComponent3 module,
                                            ActivityScopeModule dependency) {
        this.daggerComponent = daggerComponent;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public void inject(PersonDetailOpenLinkRequestMenuFragment fragment) {
        // The fragment's injector comes from the activity-level component, not from
        // AppComponent.injectorFactory as in the activity injectors.
        fragment.androidInjector = module.androidInjector();

        fragment.personId = ActivityDataProvider.providePersonId(module.appModule);

        fragment.activityIntentResolver = Objects.requireNonNull(daggerComponent.coreComponent.navigationIntents(),
                "Cannot return null from a non-@Nullable component method");
        // sendLinkRequestUseCase is a new PersonSearchSource over the dispatcher, the people API
        // provider and a person repository built for this call.
        fragment.sendLinkRequestUseCase = new PersonSearchSource(
                Objects.requireNonNull(daggerComponent.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                daggerComponent.createPeopleApiProvider(),
                AppComponent.createPersonRepository(daggerComponent));

        fragment.useCaseDispatcher = Objects.requireNonNull(daggerComponent.coreComponent.screenStateDispatcher(),
                "Cannot return null from a non-@Nullable component method");
        // The dialog flag store and its use case are built independently. The BooleanFlowFactory
        // gets a flag setter from the component, not the store assigned here.
        fragment.shouldSentLinkRequestDialogShowStore = AppComponent.createShouldSentLinkRequestDialogShowStore(daggerComponent);
        fragment.shouldSentLinkRequestDialogShowUseCase = new BooleanFlowFactory(
                Objects.requireNonNull(daggerComponent.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.createFlagSetter(daggerComponent));

        // The ActivityScopeModule produces the request-accept store from a new person-detail
        // command and a fresh read of the person id.
        fragment.requestAcceptTypeStore = dependency.providePersonDetailCommand(
                AppComponent.createPersonDetailCommand(daggerComponent),
                ActivityDataProvider.providePersonId(module.appModule));
    }
}
