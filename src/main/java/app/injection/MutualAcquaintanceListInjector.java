/*
 * Injects a MutualAcquaintanceListDialogFragment. The constructor wires two scoped providers per
 * injector. One supplies the item listener and is built from the activity module holder. The other
 * supplies the profile info store and is built on a ServiceProvider that combines the component's
 * acquaintance provider and network factory. Each inject call then draws from those providers and
 * from the core component to build the list adaptor and set the fragment's intent resolver,
 * logger, info store and environment config.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import acquaintance.MutualAcquaintanceItemBinder;
import app.ads.NetworkFactory;
import app.colleague.ProfileInfoStore;
import app.environment.EnvironmentConfig;
import app.factory.UserIconBinder;
import app.injector2.AcquaintanceServiceFactory;
import app.navigation3.NavigationIntents;
import app.personDetail.injection.MutualAcquaintanceDialogFactory;
import app.provider.ServiceProvider;
import dagger.android.AndroidInjector;
import fragmentmodules.ActivityModuleHolder;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListAdaptor;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import providers.ScopedProviders;
import supply.Supplier;

public final class MutualAcquaintanceListInjector implements AndroidInjector {
    public final AppComponent component;
    public final ActivityInjectorComponent3 activityComponent;
    /**
     * These are set in the constructor and read by inject; serviceProvider is read here only when
     * building the info store provider.
     */
    public Supplier<MutualAcquaintanceItemBinder.Listener> listenerProvider;
    public ServiceProvider serviceProvider;
    public Supplier<ProfileInfoStore> infoStoreProvider;

    public MutualAcquaintanceListInjector(AppComponent component, ActivityInjectorComponent3 activityComponent, ActivityModuleHolder moduleHolder) {
        this.component = component;
        this.activityComponent = activityComponent;
        // Provider setup happens here, not in inject, so repeated inject calls on this injector
        // share the same provider objects.
        listenerProvider = ScopedProviders.scoped(new MutualAcquaintanceDialogFactory(moduleHolder));
        AppComponent.SwitchingProvider acquaintanceProvider = component.acquaintanceProvider;
        NetworkFactory networkFactory = component.networkFactory;
        // Assigns the field and a local in one step so that the same ServiceProvider feeds the
        // AcquaintanceServiceFactory below.
        ServiceProvider serviceProvider = this.serviceProvider = new ServiceProvider(acquaintanceProvider, networkFactory, 6);
        infoStoreProvider = ScopedProviders.scoped(new AcquaintanceServiceFactory(moduleHolder, serviceProvider, 4));
    }

    @Override
    public final void inject(Object instance) {
        // The fragment's own injector comes from the activity-level component, while context,
        // navigation, logging and config come from AppComponent.
        MutualAcquaintanceListDialogFragment fragment = (MutualAcquaintanceListDialogFragment) instance;
        fragment.androidInjector = activityComponent.dispatchingAndroidInjector();
        Context context = component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        UserIconBinder userIconBinder = activityComponent.userIconBinder();
        // The listener from the scoped provider goes into the item binder, which the adaptor
        // wraps; a null context fails before either is built.
        MutualAcquaintanceItemBinder.Listener listener = listenerProvider.get();
        MutualAcquaintanceItemBinder itemBinder = new MutualAcquaintanceItemBinder(context, userIconBinder, listener);
        fragment.mutualAcquaintanceListAdaptor = new MutualAcquaintanceListAdaptor(itemBinder);
        NavigationIntents navigationIntents = component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = navigationIntents;
        fragment.actionLogger = AppComponent.actionLogger(component);
        // The info store is fetched from its provider on each inject rather than created here.
        fragment.mutualAcquaintanceListInfoStore = infoStoreProvider.get();
        EnvironmentConfig environmentConfig = component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        fragment.environmentConfiguration = environmentConfig;
    }
}
