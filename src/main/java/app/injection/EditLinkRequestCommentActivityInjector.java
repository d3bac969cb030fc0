/*
 * Wires an EditLinkRequestCommentActivity by taking shared objects from the AppComponent and
 * screen-level ones from the ActivityComponent, then assigning the results to the activity's
 * fields. inject builds an ImageLoader2 from ten component inputs and pairs it with a bitmap
 * stream in a UserIconBinder. It combines that binder with a header provider for the module's
 * person id in the SubscriptionManager it sets as binder. It also sets a status source, a
 * link-request use case, a dialog-show store and a BooleanFlowFactory use case. Each value read
 * from component.dependencies or the module is null-checked, so a missing binding stops inject
 * with a NullPointerException.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import api.client.PeopleApi;
import callback2.Callback;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.UserIconBinder;
import app.flow.BooleanFlowFactory;
import app.image.glide.ImageLoader2;
import app.messaging.SubscriptionManager;
import app.model5.RealmProvider;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import app.person.detail2.FlagSetter;
import app.person.detail2.PersonDetailCommand;
import app.person.detail2.PersonDetailHeaderProvider;
import app.person.detail2.PersonDetailIntent;
import app.person.detail2.PersonRepository;
import app.person4.PersonSearchSource;
import app.person3.PersonDetailFactory;
import app.person3.PersonSourceFactory;
import app.person3.PersonStatusSource;
import app.preferences.AppPreferences;
import app.request.ActivityComponent;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;
import useroption.BitmapCache;
import useroption.BitmapStream;

public final class EditLinkRequestCommentActivityInjector implements AndroidInjector<EditLinkRequestCommentActivity> {

    /**
     * Application-wide bindings, read through its dependencies field, its own methods and static
     * AppComponent helpers.
     */
    public final AppComponent component;
    /**
     * Screen-level source of the person id and the activity instance that inject uses.
     */
    public final ActivityComponent module;

    public EditLinkRequestCommentActivityInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        component = appComponent;
        module = activityComponent;
    }

    @Override
    public final void inject(EditLinkRequestCommentActivity instance) {
        // The Android injector comes only from the AppComponent and does not rely on anything
        // built later in this method.
        instance.androidInjector = AppComponent.injectorFactory(component);
        // This context goes to the SubscriptionManager; a second context is read below for the
        // image loader, and each is checked separately.
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.dependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context imageContext = component.dependencies.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        // Preferences come from a component method, not from dependencies, and no null check is
        // applied to them here.
        AppPreferences preferences = component.createPrefsStore();
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.dependencies.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.dependencies.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.dependencies.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.dependencies.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // All ten arguments are read and checked just above, in the order the ImageLoader2
        // constructor takes them; within this method the loader is used only by the
        // UserIconBinder.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, preferences, personDao,
                environmentConfig, networkClient, apiHeaders, callback, bitmapCache);
        // The bitmap stream comes from a provider field of the component rather than from the
        // dependencies accessors.
        BitmapStream bitmapStream = component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(imageLoader, bitmapStream);
        // The repository is cast to PersonSourceFactory below, so it must be that type at runtime
        // or a ClassCastException is thrown.
        PersonRepository personRepository = AppComponent.personRepository(component);
        // The person id is read from the module twice, once here for the header provider and once
        // for the status source, and each read is checked for null.
        PersonId personId = module.personId();
        Objects.requireNonNull(personId, "Cannot return null from a non-@Nullable @Provides method");
        Objects.requireNonNull(module);
        // The header provider is created for the person id just read, so the presenter built below
        // is tied to that one person.
        PersonDetailHeaderProvider headerProvider = ((PersonSourceFactory) personRepository).create(personId);
        // module.activity is cast to the screen type; an activity of another type would throw
        // ClassCastException, and a null one fails the check after it.
        EditLinkRequestCommentActivity activity = (EditLinkRequestCommentActivity) module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        // Context, icon binder, header provider and activity are passed in that order to build the
        // presenter assigned as binder.
        SubscriptionManager personDetailPresenter = new SubscriptionManager(context, userIconBinder, headerProvider, activity);
        instance.binder = personDetailPresenter;
        // The command is cast to PersonDetailFactory only to read its repository field, which
        // backs the status source.
        PersonDetailCommand personDetailCommand = AppComponent.personDetailCommand(component);
        PersonId requestPersonId = module.personId();
        Objects.requireNonNull(requestPersonId, "Cannot return null from a non-@Nullable @Provides method");
        Objects.requireNonNull(module);
        RealmProvider realmProvider = ((PersonDetailFactory) personDetailCommand).repository;
        // The accept-type store reads from that repository for the person id read a second time
        // from the module.
        instance.requestAcceptTypeStore = new PersonStatusSource(realmProvider, requestPersonId);
        // Each ScreenStateDispatcher read is checked separately; this one goes to the send use
        // case and a later one to the flag use case.
        ScreenStateDispatcher dispatcher = component.dependencies.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApiProvider = component.peopleApiProvider();
        PersonDetailIntent personDetailIntent = AppComponent.personDetailIntent(component);
        // The send use case combines the dispatcher, the PeopleApi provider and the person detail
        // intent helper, in constructor order.
        instance.sendLinkRequestUseCase = new PersonSearchSource(dispatcher, peopleApiProvider, personDetailIntent);
        // The dialog-show store and its use case below are filled from separate component calls.
        instance.shouldSentLinkRequestDialogShowStore = AppComponent.shouldSentLinkRequestDialogShowStore(component);
        ScreenStateDispatcher flagDispatcher = component.dependencies.screenStateDispatcher();
        Objects.requireNonNull(flagDispatcher, "Cannot return null from a non-@Nullable component method");
        FlagSetter flagSetter = AppComponent.flagSetter(component);
        // The flag use case pairs the second dispatcher with a FlagSetter taken from the
        // component.
        instance.shouldSentLinkRequestDialogShowUseCase = new BooleanFlowFactory(flagDispatcher, flagSetter);
    }
}
