/*
 * Fills the fields of a ManageFollowingCompaniesActivity from an AppComponent and an
 * ActivityHolder. inject() builds the display chain first: a concatenated company list, a
 * navigator, a logo binder backed by ImageLoader2, and a presenter feed one adapter, which is
 * wrapped in FollowingCompaniesDelegate and stored as the activity's binder. It then assigns the
 * paging, count, unfollow, user-status and clear use cases and the selected-id storage. Every
 * value fetched from baseComponent is null-checked as it arrives, so a missing one stops injection
 * with NullPointerException partway through, leaving earlier fields already set.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Objects;

import api.client.ApiProvider;
import com.android.volley.RequestQueue;
import app.activity.ActivityHolder;
import app.actionlog.ActionLogger;
import app.cache.CachingSupplier;
import app.company2.CompanyItemBinder;
import app.company2.CompanyNavigatorImpl;
import app.companylist.CompanyListModule;
import app.deeplink.NetworkClient;
import app.di.providers.IndexedProvider;
import app.di.providers.ViewProvider;
import app.dispatcher.Dispatcher;
import app.environment.EnvironmentConfig;
import app.factory.CompanyLogoBinder;
import app.feed2.PagedFeedSource;
import app.feed2.SummaryFeedSource;
import app.image.glide.ImageLoader2;
import stream.TagMarker;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.presenter.CompanyListPresenter;
import app.realm2.CompanyList;
import app.realm2.ConcatenatedCompanyList;
import app.realm2.RealmManagerFactory;
import app.realm2.SinglePageList;
import app.storage.ValueStorage;
import app.ui.toggle.FollowingCompaniesDelegate;
import app.ui.toggle.NextPageLoadingDelegate;
import app.userstatus.UserStatusRepository;
import callback2.Callback;
import following.CompanyServiceCall;
import following.UnfollowCompaniesUseCase;
import json.callback.NodeListener;
import supply.Supplier;
import user.settings.UserSettings;
import useroption.BitmapCache;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.company.CompanyId;

public final class ManageFollowingCompaniesActivityMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityHolder dataModule;
    /**
     * Built once per injector over dataModule, and handed to the CompanyNavigatorImpl that each
     * inject() call creates.
     */
    public IndexedProvider moduleProvider;
    /**
     * Wrapped in CachingSupplier.of at construction. inject() reads it twice: once for the
     * presenter's selection and once for the activity's selectedCompanyIdsStorage.
     */
    public Supplier<ValueStorage<List<CompanyId>>> selectedCompanyIdsProvider;

    public ManageFollowingCompaniesActivityMembersInjector(AppComponent appComponent, ActivityHolder dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
        moduleProvider = new IndexedProvider(dataModule, 4);
        selectedCompanyIdsProvider = CachingSupplier.of(new ViewProvider(dataModule, 2));
    }

    /**
     * Builds a new PagedFeedSource from a null-checked dispatcher, the follow API provider and the
     * node listener. Each call returns a separate instance, so inject(), which calls it twice,
     * gives the page-loading delegate and loadFollowingCompanyListPageUseCase different objects.
     */
    public final PagedFeedSource pagedFeedSource() {
        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.followApiProvider(appComponent);
        NodeListener listener = AppComponent.nodeListener(appComponent);
        return new PagedFeedSource(dispatcher, apiProvider, listener);
    }

    @Override
    public final void inject(Object o) {
        // Throws ClassCastException if given anything but a ManageFollowingCompaniesActivity.
        ManageFollowingCompaniesActivity instance = (ManageFollowingCompaniesActivity) o;
        instance.androidInjector = AppComponent.injectorFactory(this.appComponent);

        ActivityHolder holder = this.dataModule;
        AppComponent component = this.appComponent;
        CompanyListModule companyListModule = component.companyListModule;
        RealmProvider realm = component.baseComponent.realmProvider();
        Objects.requireNonNull(realm, "Cannot return null from a non-@Nullable component method");
        // Fails with NullPointerException before any list is built if either the module or the
        // holder is null.
        Objects.requireNonNull(companyListModule);
        Objects.requireNonNull(holder);
        CompanyList list1 = new CompanyList(realm);
        SinglePageList list2 = new SinglePageList(realm);
        // Both lists read from the same RealmProvider. The adapter receives them only as this one
        // concatenated list, with CompanyList first.
        ConcatenatedCompanyList concatenated = new ConcatenatedCompanyList(list1, list2);
        ActivityHolder holder1 = this.dataModule;
        IndexedProvider provider = this.moduleProvider;
        NavigationIntents intents = this.appComponent.baseComponent.navigationIntents();
        Objects.requireNonNull(intents, "Cannot return null from a non-@Nullable component method");
        UserSettings settings = this.appComponent.createWalletStore();
        CompanyNavigatorImpl navigator = new CompanyNavigatorImpl(provider, intents, settings);
        Objects.requireNonNull(holder1);

        // Ten dependencies feed ImageLoader2, and accountProvider() supplies the Volley
        // RequestQueue that comes first. All of them are null-checked except the preferences from
        // createPrefsStore().
        RequestQueue imageLoader = this.appComponent.baseComponent.accountProvider();
        Objects.requireNonNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.appComponent.baseComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefs = this.appComponent.createPrefsStore();
        PersonDao personDao = this.appComponent.baseComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig config = this.appComponent.baseComponent.environmentConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        Callback countProvider = this.appComponent.baseComponent.callback();
        Objects.requireNonNull(countProvider, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.baseComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient client = this.appComponent.baseComponent.networkClient();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.appComponent.baseComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 loader = new ImageLoader2(imageLoader, imageCache, context, prefs, personDao, config, countProvider, apiHeaders, client, bitmapCache);
        CompanyLogoBinder logoBinder = new CompanyLogoBinder(loader);
        ActionLogger logger = AppComponent.actionLogger(this.appComponent);
        // The item binder combines navigation, logo loading and action logging. The presenter then
        // adds the selected-id storage to it.
        CompanyItemBinder binder = new CompanyItemBinder(navigator, logoBinder, logger);
        ValueStorage<List<CompanyId>> selection = selectedCompanyIdsProvider.get();
        CompanyListPresenter presenter = new CompanyListPresenter(binder, selection);

        ActivityHolder adapterProvider = this.dataModule;
        // This is the first of two pagedFeedSource() calls, and this instance drives only
        // NextPageLoadingDelegate.
        PagedFeedSource next = pagedFeedSource();
        Objects.requireNonNull(adapterProvider);
        NextPageLoadingDelegate pageDelegate = new NextPageLoadingDelegate(next);
        ManageFollowingCompaniesAdapter adapter = new ManageFollowingCompaniesAdapter(concatenated, presenter, pageDelegate);
        FollowingCompaniesDelegate delegate = new FollowingCompaniesDelegate(adapter);
        instance.binder = delegate;
        instance.loadFollowingCompanyListPageUseCase = pagedFeedSource();

        ActivityHolder countStoreProvider = this.dataModule;
        TagMarker realmFactoryProvider = AppComponent.tagMarker(this.appComponent);
        Objects.requireNonNull(countStoreProvider);
        // The TagMarker from the component is cast to RealmManagerFactory, so this throws
        // ClassCastException if the component supplies any other TagMarker.
        instance.followingCompanyCountStore = ((RealmManagerFactory) realmFactoryProvider).countStore();

        // The unfollow use case gets its own dispatcher and API provider. Its SummaryFeedSource is
        // built from a second, separately fetched pair plus the node listener.
        Dispatcher unfollowDispatcher = this.appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(unfollowDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.followApiProvider(this.appComponent);
        Dispatcher summaryDispatcher = this.appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(summaryDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider summaryApiProvider = AppComponent.followApiProvider(this.appComponent);
        NodeListener listener = AppComponent.nodeListener(this.appComponent);
        SummaryFeedSource summarySource = new SummaryFeedSource(summaryDispatcher, summaryApiProvider, listener);
        UnfollowCompaniesUseCase unfollowUseCase = new UnfollowCompaniesUseCase(unfollowDispatcher, apiProvider, summarySource);
        instance.unfollowCompaniesUseCase = unfollowUseCase;

        UserStatusRepository userStatusRepository = this.appComponent.baseComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        instance.userStatusStore = userStatusRepository;

        Dispatcher clearDispatcher = this.appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(clearDispatcher, "Cannot return null from a non-@Nullable component method");
        NodeListener clearListener = AppComponent.nodeListener(this.appComponent);
        // The clear use case takes only a dispatcher and the node listener, with no API provider.
        CompanyServiceCall clearCall = new CompanyServiceCall(clearDispatcher, clearListener);
        instance.clearFollowingCompaniesUseCase = clearCall;

        // Second read of the same supplier that gave the presenter its selection above.
        ValueStorage<List<CompanyId>> selected = selectedCompanyIdsProvider.get();
        instance.selectedCompanyIdsStorage = selected;
    }
}
