/*
 * Wires an InvitationPersonListActivity with its injector, list adapter, candidate and selection
 * stores, several use cases and an action logger. The constructor builds a set of scoped suppliers
 * from the InvitationListModule once per injector; inject then draws the candidate persons storage
 * and the selected persons storage from those suppliers and hands them to the objects that read or
 * change the selection. Loading candidates, checking one person, checking all and bulk inviting
 * each get their own ScreenStateDispatcher lookup, and each lookup is null-checked. Image loaders
 * come from the component's createImageLoader rather than from a local helper.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Objects;

import api.client.ApiClientDefinition;
import api.client.ApiProvider;
import app.actionlog.ActionLogger;
import app.concurrent.tasks.AllSelectedState;
import app.concurrent.tasks.CandidatePersonsSelectionAction;
import app.concurrent.tasks.CandidatePersonsSource;
import app.concurrent.tasks.CandidatePersonsStorage;
import app.concurrent.tasks.InvitationPersonItemSource;
import app.concurrent.tasks.InvitationPersonItemSourceFactory;
import app.concurrent.tasks.InvitationPersonsByPeriodAction;
import app.concurrent.tasks.PersonSelectionAction;
import app.concurrent.tasks.SaveSelectedPersonsRequest;
import app.concurrent.tasks.SelectedPersonsCountSource;
import app.concurrent.tasks.SelectedPersonsStorage;
import app.di.providers.ActivityStoreModule;
import app.di.providers.SwitchingProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injector2.MixedServiceFactory;
import app.injector2.PostProviderFactory;
import app.invitation.injection.InvitationActivityProvider;
import app.provider.ServiceProvider;
import app.ui3.UserItemRenderer;
import useroption.BitmapStream;
import app.view.CardImageLoader;
import app.webview.ValueConsumer;
import holder.WrapperHolder;
import invitationlist.InvitationListModule;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListAdapter;
import net.dorviria.domain.person.PersonId;
import scope.ScopedSupplier;
import supply.Supplier;
import support.ExceptionHelper;

public final class InvitationPersonListActivityInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Supplies the candidate persons store assigned to the activity; built over the candidate
     * storage supplier.
     */
    public Supplier<CandidatePersonsSource> candidatePersonsSourceProvider;
    /**
     * Candidate storage supplier; the consumer supplier, the item source factory and the candidate
     * source are all built from it.
     */
    public Supplier<CandidatePersonsStorage> candidatePersonsStorageProvider;
    /**
     * Kept so the item source supplier can be built from it; it reads both storage suppliers and
     * the component's sqliteDatabaseProvider.
     */
    public InvitationPersonItemSourceFactory invitationPersonItemSourceFactory;
    public Supplier<InvitationPersonItemSource> invitationPersonItemSourceProvider;
    /**
     * Supplies the consumer of PersonId lists that the candidate loading use case receives.
     */
    public Supplier<ValueConsumer<List<PersonId>>> selectedPersonsConsumerProvider;
    /**
     * Supplies the selected persons storage that the check, count, check-all, all-selected and
     * bulk invitation objects all take.
     */
    public Supplier<SelectedPersonsStorage> selectedPersonsStorageProvider;
    /**
     * Supplies the tap listener the row renderer receives.
     */
    public Supplier<UserItemRenderer.TapListener> tapListenerProvider;

    /**
     * Builds every supplier once, in dependency order: the candidate storage supplier must exist
     * before the consumer, the item source factory and the candidate source are built from it, and
     * the factory before its own supplier. Reordering these assignments would hand null suppliers
     * to the dependent ones.
     */
    public InvitationPersonListActivityInjector(AppComponent component, InvitationListModule activityModule) {
        this.component = component;
        // Scoped suppliers shared by the use cases and stores injected below.
        Supplier provider = ScopedSupplier.wrap(new ActivityStoreModule(activityModule, 3));
        this.candidatePersonsStorageProvider = provider;
        this.selectedPersonsConsumerProvider = ScopedSupplier.wrap(new MixedServiceFactory(activityModule, provider, 1));
        this.selectedPersonsStorageProvider = ScopedSupplier.wrap(new SwitchingProvider(activityModule, 4));
        this.invitationPersonItemSourceFactory = new InvitationPersonItemSourceFactory(this.candidatePersonsStorageProvider, this.selectedPersonsStorageProvider, component.sqliteDatabaseProvider, 0);
        this.invitationPersonItemSourceProvider = ScopedSupplier.wrap(new ServiceProvider(activityModule, this.invitationPersonItemSourceFactory, 3));
        this.tapListenerProvider = ScopedSupplier.wrap(new InvitationActivityProvider(activityModule));
        this.candidatePersonsSourceProvider = ScopedSupplier.wrap(new PostProviderFactory(activityModule, this.candidatePersonsStorageProvider, 4));
    }

    @Override
    public final void inject(Object obj) {
        InvitationPersonListActivity invitationPersonListActivity = (InvitationPersonListActivity) obj;
        invitationPersonListActivity.androidInjector = AppComponent.injectorFactory(this.component);
        ScreenStateDispatcher screenStateDispatcher = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider provideInvitationApiProvider = AppComponent.provideInvitationApiProvider(this.component);
        // The load use case takes this consumer together with a dispatcher and the invitation API
        // provider.
        ValueConsumer<List<PersonId>> valueConsumer = this.selectedPersonsConsumerProvider.get();
        invitationPersonListActivity.loadInvitationCandidatePersonsUseCase = new InvitationPersonsByPeriodAction(screenStateDispatcher, provideInvitationApiProvider, valueConsumer);
        // Adapter rows come from the item source supplier, whose factory combines the candidate
        // and selected storages.
        InvitationPersonItemSource invitationPersonItemSource = this.invitationPersonItemSourceProvider.get();
        UserItemRenderer.TapListener tapListener = this.tapListenerProvider.get();
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // First createImageLoader call, feeding the card loader; a second call feeds the icon
        // binder.
        ImageLoader2 createImageLoader = this.component.createImageLoader();
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, createImageLoader, environmentConfig);
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context2);
        ActionLogger provideActionLogger = AppComponent.provideActionLogger(this.component);
        ImageLoader2 createImageLoader2 = this.component.createImageLoader();
        BitmapStream bitmapStream = this.component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(createImageLoader2, bitmapStream);
        UserItemRenderer userItemRenderer = new UserItemRenderer(tapListener, cardImageLoader, departmentTitleBinder, provideActionLogger, userIconBinder);
        // The renderer reaches the adapter wrapped in a WrapperHolder.
        invitationPersonListActivity.invitationPersonListAdapter = new InvitationPersonListAdapter(invitationPersonItemSource, new WrapperHolder(userItemRenderer, 0));
        invitationPersonListActivity.invitationCandidatePersonsStore = this.candidatePersonsSourceProvider.get();
        ScreenStateDispatcher screenStateDispatcher2 = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        // The single-person check and the count source both take the selected persons storage from
        // the same supplier field.
        invitationPersonListActivity.checkInvitationPersonUseCase = new PersonSelectionAction(screenStateDispatcher2, this.selectedPersonsStorageProvider.get());
        invitationPersonListActivity.selectedPersonCountStore = new SelectedPersonsCountSource(this.selectedPersonsStorageProvider.get());
        ScreenStateDispatcher screenStateDispatcher3 = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher3, "Cannot return null from a non-@Nullable component method");
        // Check-all and the all-selected state take values from both the candidate and the
        // selected storage suppliers.
        invitationPersonListActivity.checkAllInvitationPersonUseCase = new CandidatePersonsSelectionAction(screenStateDispatcher3, this.candidatePersonsStorageProvider.get(), this.selectedPersonsStorageProvider.get());
        invitationPersonListActivity.allSelectedStore = new AllSelectedState(this.candidatePersonsStorageProvider.get(), this.selectedPersonsStorageProvider.get());
        ScreenStateDispatcher screenStateDispatcher4 = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher4, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.component;
        // Bulk invitation gets an API provider for ApiClientDefinition made by
        // ExceptionHelper.createProvider from the component's client factory, the builder from
        // createRetrofitBuilder and the result of createApiClient, plus the selected persons
        // storage.
        invitationPersonListActivity.bulkInvitationUseCase = new SaveSelectedPersonsRequest(screenStateDispatcher4, ExceptionHelper.createProvider(appComponent.clientFactory, appComponent.createRetrofitBuilder(), ApiClientDefinition.class, appComponent.createApiClient()), this.selectedPersonsStorageProvider.get());
        invitationPersonListActivity.actionLogger = AppComponent.provideActionLogger(this.component);
    }
}
