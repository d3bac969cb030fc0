/*
 * Builds the object graph for a LabelDetailActivity. The constructor wraps a RepositoryFactory in
 * a memoized provider of the labelled-person holder. inject then builds an adapter, its item
 * binder and a disposer around that holder. Two helper methods assemble an EightImageLoader and a
 * LabelAttachActions presenter, and inject calls each of them twice. The activityModule must wrap
 * a LabelDetailActivity, because the presenter casts it to read the label id.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import app.di.providers.ActivityDataProvider;
import activitymodule.ActivityModule;
import api.client.ApiProvider;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import useroption.BitmapCache;
import callback2.Callback;
import app.view.CardImageLoader;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.di.factory.RepositoryFactory;
import app.net.ApiHeaders;
import image.EightImageLoader;
import labelactions.LabelAttachActionsDependency;
import label.presenters.LabelAttachActions;
import label.presenters.LabelDetailDisposer;
import labeldetail.LabelDetailItemBinder;
import labels.LabelPersonActions;
import app.label.select.LabelledPersonListItemHolder;
import app.navigation3.NavigationIntents;
import net.dorviria.component.label.ui.LabelDetailActivity;
import net.dorviria.component.label.ui.LabelDetailAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.label.LabelId;
import app.deeplink.NetworkClient;
import app.preferences.AppPreferences;
import provision.ValueProvider;
import app.ui3.UserItemRenderer;
import scoping.Memoizer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LabelDetailActivitySubcomponent implements AndroidInjector {
    public final AppComponent component;
    public final ActivityModule activityModule;
    // Memoized provider made once in the constructor; inject reads it for both the adapter and the
    // disposer.
    public ValueProvider<LabelledPersonListItemHolder> labelDataProvider;
    // Built from the activity module and handed to RepositoryFactory as its last dependency.
    public ActivityDataProvider switchingProvider;

    public LabelDetailActivitySubcomponent(AppComponent appComponent, ActivityModule activityModule) {
        component = appComponent;
        this.activityModule = activityModule;
        switchingProvider = new ActivityDataProvider(activityModule, 4);
        AppComponent.DeviceModule deviceModule = appComponent.deviceModule;
        AppComponent.UserProfileProvider userProfileProvider = appComponent.userProfileProvider;
        AppComponent.SqliteDatabaseProvider sqliteDatabaseProvider = appComponent.sqliteDatabaseProvider;
        // The factory takes the device module, user profile provider and SQLite database provider
        // from the AppComponent, and Memoizer.memoize wraps it so inject reads the holder through
        // one provider object.
        labelDataProvider = Memoizer.memoize(new RepositoryFactory(activityModule, deviceModule, userProfileProvider, sqliteDatabaseProvider, switchingProvider));
    }

    // Each call gathers ten dependencies and returns a new EightImageLoader; the dependencies go
    // to the constructor by position, so their order must stay as written. Nine come from the core
    // component and are null-checked, and the preferences store comes from createPrefsStore.
    public final EightImageLoader createEightImageLoader() {
        RequestQueue accountProvider = Objects.requireNonNull(component.coreComponent.accountProvider(), "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = Objects.requireNonNull(component.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method");
        Context context = Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = component.createPrefsStore();
        PersonDao personDao = Objects.requireNonNull(component.coreComponent.personDao(), "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = Objects.requireNonNull(component.coreComponent.environmentConfiguration(), "Cannot return null from a non-@Nullable component method");
        Callback callback = Objects.requireNonNull(component.coreComponent.callback(), "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = Objects.requireNonNull(component.coreComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = Objects.requireNonNull(component.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = Objects.requireNonNull(component.coreComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method");
        return new EightImageLoader(accountProvider, imageCache, context, appPreferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    // Returns a new LabelAttachActions on every call. It combines the module's Activity, the
    // intent resolver and a LabelAttachActionsDependency, which bundles the dispatcher, the label
    // API provider and the label person actions, with the label id of the host activity.
    public final LabelAttachActions createLabelDetailPresenter() {
        Activity activity = Objects.requireNonNull(activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
        NavigationIntents navigationIntents = Objects.requireNonNull(component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher screenStateDispatcher = Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.labelApiProvider(component);
        LabelPersonActions labelPersonActions = AppComponent.labelPersonActions(component);
        LabelAttachActionsDependency labelAttachActionsDependency = new LabelAttachActionsDependency(screenStateDispatcher, apiProvider, labelPersonActions);
        // The module's activity is cast to LabelDetailActivity to read its label id, so a module
        // wrapping any other activity throws ClassCastException; a null id fails here with the
        // given message.
        LabelId labelId = Objects.requireNonNull(((LabelDetailActivity) activityModule.activity).getLabelId$component_label_eightRelease(), "Cannot return null from a non-@Nullable @Provides method");
        return new LabelAttachActions(activity, navigationIntents, labelAttachActionsDependency, labelId);
    }

    @Override
    public final void inject(Object instance) {
        // The steps run in this order: adapter, then presenters, loaders and renderer, then the
        // adapter's binder, then the disposer that wraps the finished adapter.
        LabelDetailActivity activity = (LabelDetailActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        Context context = Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        LabelledPersonListItemHolder labelledPersonListItemHolder = labelDataProvider.get();
        // The adapter is built first, and its binder field is only filled in further down, once
        // the renderer exists.
        LabelDetailAdapter labelDetailAdapter = new LabelDetailAdapter(context, labelledPersonListItemHolder);
        // createLabelDetailPresenter makes a new object on each call, so presenter (used by the
        // item binder) and presenter2 (used by the user renderer) are two separate instances.
        LabelAttachActions presenter = createLabelDetailPresenter();
        Objects.requireNonNull(activityModule);
        ActivityModule activityModule2 = this.activityModule;
        LabelAttachActions presenter2 = createLabelDetailPresenter();
        Objects.requireNonNull(activityModule2);
        Context context2 = Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        EightImageLoader eightImageLoader = createEightImageLoader();
        EnvironmentConfig environmentConfig = Objects.requireNonNull(component.coreComponent.environmentConfiguration(), "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context2, eightImageLoader, environmentConfig);
        Context context3 = Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context3);
        ActionLogger actionLogger = AppComponent.actionLogger(component);
        // This second call to createEightImageLoader builds another loader, separate from the one
        // wrapped by cardImageLoader.
        UserIconBinder userIconBinder = new UserIconBinder(createEightImageLoader(), component.bitmapStreamProvider.get());
        UserItemRenderer userItemRenderer = new UserItemRenderer(presenter2, cardImageLoader, departmentTitleBinder, actionLogger, userIconBinder);
        // Sets the binder on the adapter that was created above; the adapter is already complete
        // when it goes into the disposer below.
        labelDetailAdapter.binder = new LabelDetailItemBinder(presenter, userItemRenderer);
        // The holder is read again from the same memoized provider as the adapter's holder and is
        // passed to the disposer together with the adapter.
        LabelledPersonListItemHolder labelledPersonListItemHolder2 = labelDataProvider.get();
        activity.binder = new LabelDetailDisposer(labelDetailAdapter, labelledPersonListItemHolder2);
        activity.intentResolver = Objects.requireNonNull(component.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
        // The intent resolver and action logger are set last and are independent of the adapter
        // chain.
        activity.actionLogger = AppComponent.actionLogger(this.component);
    }
}
