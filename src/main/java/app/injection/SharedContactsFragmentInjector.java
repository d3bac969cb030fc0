/*
 * Injects a SharedContactsFragment by building its ContactListController binder, a sort-order use
 * case, the intent resolver and an action logger. The binder combines a count, a selection state,
 * a list adapter, a list store and the fragment instance from the ActivityHolder. The adapter
 * itself pairs a UserItemRenderer with a ContactPagingUseCase. OrderedItems is requested through
 * AppComponent.orderedItems five times: for the count, the state, the paging use case, the list
 * store and the OrderUseCase. Context, dispatcher and TeamIdProvider are likewise fetched once per
 * consumer rather than reused.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.actionlog.ActionLogger;
import api.client.ApiProvider;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.company.vp.TeamIdProvider;
import app.contacts.shared.OrderedItems;
import app.contacts.shared.SharedContactCount;
import app.contacts.shared.SharedContactListStore;
import app.contacts.shared.SharedContactsState;
import app.contact.ContactListController;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import holder.ActivityHolder;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolderListAdapter;
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment;
import app.usecase.ContactPagingUseCase;
import app.usecase.OrderUseCase;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;

public final class SharedContactsFragmentInjector implements AndroidInjector {
  public final AppComponent component;
  /**
   * Supplies the fragment instance through its instance field; inject casts that value to
   * SharedContactsFragment.
   */
  public final ActivityHolder module;
  /**
   * The MainActivityComponent passed in as moduleProvider; it supplies the android injector, the
   * ImageLoader2 and the UserIconBinder.
   */
  public final MainActivityComponent componentProvider;

  public SharedContactsFragmentInjector(AppComponent component, MainActivityComponent moduleProvider, ActivityHolder module) {
    this.component = component;
    this.componentProvider = moduleProvider;
    this.module = module;
  }

  @Override
  public final void inject(Object injectable){
    SharedContactsFragment sharedContactsFragment=(SharedContactsFragment)injectable;
    sharedContactsFragment.androidInjector= componentProvider
            .buildActivityInjector();
    OrderedItems dataRepository= AppComponent.orderedItems(component);
    SharedContactCount sharedContactCount=new SharedContactCount(dataRepository);
    OrderedItems selectionState= AppComponent.orderedItems(component);
    SharedContactsState sharedContactsState=
            new SharedContactsState(selectionState);
    // The cast throws ClassCastException if the holder's instance is not a SharedContactsFragment,
    // and a null instance fails the check below; this value feeds UserItemRenderer.
    SharedContactsFragment viewModelFactory= (SharedContactsFragment) this.module.instance;
    Objects.requireNonNull(viewModelFactory,
            "Cannot return null from a non-@Nullable @Provides method");
    Context context = component.dependencies
            .getContext();
    Objects.requireNonNull(context,"Cannot return null from a non-@Nullable component method");
    ImageLoader2 imageLoader2=componentProvider.createCardDataSource();
    EnvironmentConfig cardService=this.component.dependencies.environmentConfig();
    Objects.requireNonNull(cardService,"Cannot return null from a non-@Nullable component method");
    // CardImageLoader combines a Context, the activity component's ImageLoader2 and the
    // environment config; it is one of five UserItemRenderer inputs.
    CardImageLoader cardImageLoader=new CardImageLoader(context,imageLoader2,cardService);
    Context context2=component.dependencies
            .getContext();
    Objects.requireNonNull(context2,"Cannot return null from a non-@Nullable component method");
    DepartmentTitleBinder departmentTitleBinder=new DepartmentTitleBinder(context2);
    ActionLogger actionLogger=AppComponent.actionLogger(component);
    UserIconBinder userIconBinder=MainActivityComponent.createCardRepository(componentProvider);
    UserItemRenderer itemRenderer = new UserItemRenderer(viewModelFactory, cardImageLoader, departmentTitleBinder, actionLogger, userIconBinder);
    ScreenStateDispatcher dispatcher = component.dependencies
            .dispatcher();
    Objects.requireNonNull(dispatcher,"Cannot return null from a non-@Nullable component method");
    ApiProvider apiProvider= AppComponent.createContactApiProvider(component);
    TeamIdProvider itemBinder = this.component.createTeamIdProvider();
    OrderedItems repository = AppComponent.orderedItems(component);
    // Paging uses a dispatcher, the contact ApiProvider, a TeamIdProvider and an OrderedItems.
    ContactPagingUseCase contactPagingUseCase = new ContactPagingUseCase(dispatcher, apiProvider, itemBinder, repository);
    SharedContactViewHolderListAdapter adapter = new SharedContactViewHolderListAdapter(itemRenderer, contactPagingUseCase);
    Context context3=component.dependencies
            .getContext();
    Objects.requireNonNull(context3,"Cannot return null from a non-@Nullable component method");
    OrderedItems orderedItems= AppComponent.orderedItems(component);
    TeamIdProvider itemBinder2 = this.component.createTeamIdProvider();
    // The list store receives its own Context, OrderedItems and TeamIdProvider lookups.
    SharedContactListStore sharedContactListStore =
            new SharedContactListStore(context3, orderedItems , itemBinder2);
    // The holder's instance is read and checked a second time, here for ContactListController.
    SharedContactsFragment viewModelFactory2=(SharedContactsFragment) this.module.instance;
    Objects.requireNonNull(viewModelFactory2,"Cannot return null from a non-@Nullable @Provides method");
    ContactListController viewModel=new ContactListController(sharedContactCount,sharedContactsState,adapter,
            sharedContactListStore,viewModelFactory2);


    // binder is assigned before the sort-order use case and the remaining fields, so a null check
    // failing below leaves those fields unset.
    sharedContactsFragment.binder= viewModel;
    ScreenStateDispatcher useCaseDispatcher=this.component.dependencies.dispatcher();
    Objects.requireNonNull(useCaseDispatcher,"Cannot return null from a non-@Nullable component method");

    OrderedItems repository2= AppComponent.orderedItems(component);
    // OrderUseCase pairs a dispatcher with an OrderedItems.
    OrderUseCase requestBinder=new OrderUseCase(useCaseDispatcher,repository2);

    sharedContactsFragment.changeSharedContactsSortOrderUseCase= requestBinder;
    NavigationIntents swipeDeleteActionHandler=component.dependencies
            .navigationIntents();
    Objects.requireNonNull(swipeDeleteActionHandler,"Cannot return null from a non-@Nullable component method");
    sharedContactsFragment.activityIntentResolver= swipeDeleteActionHandler;
    // A separate lookup from the ActionLogger given to UserItemRenderer.
    ActionLogger cardSqliteDataSource=AppComponent.actionLogger(component);
    sharedContactsFragment.actionLogger= cardSqliteDataSource;
  }
}
