/*
 * Assembles every injected field of a ContactFragment, taking context, navigation, push messaging
 * and screen state dispatcher from the application component's host and module objects from the
 * contact ComponentHolder. The fragment instance held in fragmentModule.value is handed to several
 * collaborators as their callback target. Only the contact list state supplier is created once per
 * injector, in the constructor; inject builds most other objects anew on each call. Any host
 * method that returns null ends injection with a NullPointerException carrying the requireNonNull
 * message.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.PeopleRecommendationApi;
import app.contact.CompanyPersonListLauncher;
import app.contact.ContactListAdapter;
import app.contact.ContactListViewModel;
import app.contact.PersonListItemClickHandler;
import app.contact.SkillTagListHolder;
import app.contacts.ContactList;
import app.contacts2.ContactSortStore;
import app.contactsort.SortOrderRepositoryImpl;
import app.factory.DepartmentTitleBinder;
import app.modules.ActivityModule;
import app.provider.ServiceProvider;
import app.support.ExceptionHelper;
import app.ui.clicks.ListAdapterController;
import app.ui.clicks.ListUpdater;
import app.ui3.UserItemRenderer;
import app.usecase.CurrentPersonUseCase;
import app.usecase.DisplayModeUseCase;
import app.usecase.SortOrderUseCase;
import app.view.CardImageLoader;
import net.dorviria.component.main.ui.main.contact.ContactFragment;

public final class ContactFragmentInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;
  public final ComponentHolder contactModule;
  public final ActivityModule fragmentModule;
  /**
   * Assigned only in the constructor; each inject reads it to feed the contact list adapter.
   */
  public supply.Supplier<ContactList> contactStateProvider;

  public ContactFragmentInjector(
      AppComponent appComponent,
      ComponentHolder contactModule,
      ActivityModule fragmentModule
  ) {
    this.component = appComponent;
    this.contactModule = contactModule;
    this.fragmentModule = fragmentModule;
    // Wrapping by ob.a_2.b happens once here, not on each inject call.
    this.contactStateProvider = ob.a_2.b(
        new ServiceProvider(
            fragmentModule,
          component.serviceProvider,
            4
        )
    );
  }

  /**
   * Called twice per inject, so the user item renderer and the adapter's ActivityModule each
   * receive a separate CardImageLoader; a null host context or environment config throws.
   */
  public final CardImageLoader createDependencies() {
    Context context = component.host.getContext();
    return new CardImageLoader(
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method"),
        contactModule.imageLoader(),
        Objects.requireNonNull(component.host.environmentConfig(), "Cannot return null from a non-@Nullable component method")
    );
  }

  @Override
  public final void inject(Object obj) {
    ContactFragment thisFragment = (ContactFragment) obj;
    thisFragment.androidInjector = contactModule.androidInjector();
    // The adapter nests a click controller around a UserItemRenderer, an ActivityModule around a
    // second image loader, a ListUpdater and a SkillTagListHolder; the host context is fetched and
    // null-checked again for each consumer.
    thisFragment.binder = new ContactListViewModel(
        Objects.requireNonNull(component.host.getContext(), "Cannot return null from a non-@Nullable component method"),
        contactModule.intSourceProvider.get(),
        new ContactListAdapter(
            Objects.requireNonNull(component.host.getContext(), "Cannot return null from a non-@Nullable component method"),
            contactStateProvider.get(),
            (new sd.j_2()),
            new ListAdapterController(
                new UserItemRenderer(
                    new PersonListItemClickHandler(
                        (ContactFragment) fragmentModule.value,
                        Objects.requireNonNull(component.host.navigationIntents(), "Cannot return null from a non-@Nullable component method")
                    ),
                    createDependencies(),
                    new DepartmentTitleBinder(Objects.requireNonNull(component.host.getContext(), "Cannot return null from a non-@Nullable component method")),
                    AppComponent.actionLogger(component),
                    ComponentHolder.userIconBinder(contactModule)
                ),
                AppComponent.personListItemSource(component)
            ),
            new ActivityModule(
                createDependencies()
            ),
            new ListUpdater(
                new CompanyPersonListLauncher(
                    (ContactFragment) fragmentModule.value
                )
            ),
            new SkillTagListHolder(
                ComponentHolder.userIconBinder(contactModule),
                Objects.requireNonNull((ContactFragment) fragmentModule.value, "Cannot return null from a non-@Nullable @Provides method"),
              AppComponent.actionLogger(component)
            )
        ),
        new ContactSortStore(component.createPrefsStore()),
        component.createDeviceInfo(),
      AppComponent.transitionFlowFactory(component),
        Objects.requireNonNull((ContactFragment) fragmentModule.value, "Cannot return null from a non-@Nullable @Provides method"),
      AppComponent.actionLogger(component)
    );
    // A null push messaging service stops injection here, after binder and androidInjector are set
    // but before the later fields.
    thisFragment.airshipUtil = Objects.requireNonNull(component.host.pushMessagingService(), "Cannot return null from a non-@Nullable component method");
    thisFragment.actionLogger = AppComponent.actionLogger(component);
    // The sort order and display mode use cases share the host dispatcher but take separate
    // stores: prefs for sort order, the contact menu supplier for display mode.
    thisFragment.setContactSortOrderUseCase = new SortOrderUseCase(
        Objects.requireNonNull(component.host.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        new SortOrderRepositoryImpl(component.createPrefsStore())
    );
    thisFragment.setContactDisplayModeUseCase = new DisplayModeUseCase(
        Objects.requireNonNull(component.host.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
        component.contactMenuStoreProvider.get()
    );
    // The PeopleRecommendationApi comes from ExceptionHelper.createApi given the component's API
    // config, a Retrofit builder and an API client.
    thisFragment.loadCollaboratablePeopleRecommendationUseCase =
        new CurrentPersonUseCase(
            Objects.requireNonNull(component.host.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
            ExceptionHelper.createApi(
                component.apiConfig,
                component.createRetrofitBuilder(),
              PeopleRecommendationApi.class, component.createApiClient()
            ),
            component.skillRecommendationStoreProvider.get()
        );
    // navigationIntents was already null-checked for the click handler above, so a null result
    // would have thrown before this line.
    thisFragment.intentResolver = Objects.requireNonNull(component.host.navigationIntents(), "Cannot return null from a non-@Nullable component method");
  }
}
