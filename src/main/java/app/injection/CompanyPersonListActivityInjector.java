/*
 * Builds the dependencies of a company person list activity. The constructor turns the holder
 * module and the app component into three suppliers. inject then casts its argument and assigns
 * the activity's injector, list adapter, intent resolver and card count store. Most values come
 * from the component's appDependencies and pass through Objects.requireNonNull, which throws a
 * NullPointerException with the shown message when one is null. createViewHelper and
 * createDependencies build fresh objects on each call, so a single inject creates several separate
 * image loaders rather than sharing one.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;
import net.dorviria.datasource.sqlite.PersonDao;

import com.android.volley.RequestQueue;
import app.contact.ContactListAdapter;
import app.contact.SkillTagListHolder;
import app.contacts.ContactList;
import app.core.sd.DateParser;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injection.builders.CompanyPersonListActivityHolder;
import app.injection.builders.CompanyPersonListActivityProvider;
import app.injector2.AcquaintanceServiceFactory;
import app.injector2.ImplProviderFactory;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.profile.card.IntSource;
import app.ui.clicks.ListAdapterController;
import app.ui.clicks.ListUpdater;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import callback2.Callback;
import modules.ActivityModule;
import net.dorviria.sync.EightApiMapper;
import scope.ScopedProviders;
import supply.Supplier;
import useroption.BitmapCache;

import dagger.android.AndroidInjector;

public final class CompanyPersonListActivityInjector implements AndroidInjector {
    /**
     * The three supplier fields are set only in the constructor; they are not final, but the shown
     * code never reassigns them.
     */
    public Supplier<UserItemRenderer.TapListener> listenerProvider;
    public final AppComponent component;
    public Supplier<IntSource> exchangedCardCountStoreProvider;
    public final CompanyPersonListActivityHolder module;
    public Supplier<ContactList> presenterProvider;

    public CompanyPersonListActivityInjector(AppComponent appComponent, CompanyPersonListActivityHolder companyPersonListActivityHolder) {
        this.component = appComponent;
        this.module = companyPersonListActivityHolder;
        // Each supplier is built from the holder and a component provider, then wrapped with
        // ScopedProviders.scoped; inject later reads them through get().
        this.presenterProvider = ScopedProviders.scoped(new ImplProviderFactory(companyPersonListActivityHolder, appComponent.personListProvider, 3));
        this.listenerProvider = ScopedProviders.scoped(new CompanyPersonListActivityProvider(companyPersonListActivityHolder));
        this.exchangedCardCountStoreProvider = ScopedProviders.scoped(new AcquaintanceServiceFactory(companyPersonListActivityHolder, appComponent.exchangedCardCountProvider, 2));
    }

    /**
     * Returns a CardImageLoader built from the app context, a newly made ImageLoader2 and the
     * environment config. inject calls this twice, so the renderer and the ActivityModule each get
     * their own instance.
     */
    public final CardImageLoader createViewHelper() {
        Context context = this.component.appDependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 createDependencies = createDependencies();
        EnvironmentConfig environmentConfig = this.component.appDependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        return new CardImageLoader(context, createDependencies, environmentConfig);
    }

    /**
     * Gathers ten collaborators and passes them to the ImageLoader2 constructor in this fixed
     * order. Nine come from appDependencies and each is checked at once, so a missing one fails
     * here before anything is built.
     */
    public final ImageLoader2 createDependencies() {
        RequestQueue accountProvider = this.component.appDependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.appDependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.appDependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The preferences store comes from the component itself rather than from appDependencies,
        // and it is passed on without a null check.
        AppPreferences createPrefsStore = this.component.createPrefsStore();
        PersonDao personDao = this.component.appDependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.appDependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.appDependencies.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.appDependencies.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.appDependencies.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.appDependencies.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    /**
     * The cast throws ClassCastException for any object that is not a CompanyPersonListActivity.
     * Fields are then set in order, so a failing null check leaves the earlier fields already
     * assigned.
     */
    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        CompanyPersonListActivity companyPersonListActivity = (CompanyPersonListActivity) obj;
        companyPersonListActivity.androidInjector = AppComponent.injectorFactory(this.component);
        Context context = this.component.appDependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The adapter receives the scoped presenter and a list controller around a
        // UserItemRenderer. It also gets an ActivityModule with its own CardImageLoader, a
        // ListUpdater with a DateParser, and a SkillTagListHolder. The renderer and the skill
        // holder each get a separate UserIconBinder backed by its own ImageLoader2, and both take
        // a value from the component's bitmapStreamProvider. The context used by
        // DepartmentTitleBinder is fetched a second time and null-checked inline.
        companyPersonListActivity.companyPersonListAdapter = new ContactListAdapter(context, this.presenterProvider.get(), new Intrinsics(), new ListAdapterController(new UserItemRenderer(this.listenerProvider.get(), createViewHelper(), new DepartmentTitleBinder(Objects.requireNonNull(this.component.appDependencies.getContext(), "Cannot return null from a non-@Nullable component method")), AppComponent.actionLogger(this.component), new UserIconBinder(createDependencies(), this.component.bitmapStreamProvider.get())), AppComponent.moduleProvider(this.component)), new ActivityModule(createViewHelper()), new ListUpdater(new DateParser()), new SkillTagListHolder(new UserIconBinder(createDependencies(), this.component.bitmapStreamProvider.get()), new EightApiMapper(), AppComponent.actionLogger(this.component)));
        NavigationIntents navigationIntents = this.component.appDependencies.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        companyPersonListActivity.activityIntentResolver = navigationIntents;
        // The card count store is read from the scoped supplier built in the constructor.
        companyPersonListActivity.exchangedCardCountStore = this.exchangedCardCountStoreProvider.get();
    }
}
