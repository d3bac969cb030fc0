/*
 * Supplies one of seventeen bindings chosen by switchId. Each is built from the value the wrapped
 * provider yields on that get() call, plus a module object that is only null-checked. Most cases
 * pass the provider's value through after a null check. Cases 1 and 8 wrap a MutableValue storage
 * in a toggle action or a read-only flow, cases 3 and 9 take the store provider's value, and case
 * 10 asks a lookup to create an item for the current card id. Cases 2 and 4 go through
 * providePostItemListActions, which switches on the same id again.
 */
package provider2;

import backdrop.BackdropStorageFactory;
import career.cards.CardList;
import career.cards.TaltaTiaStore2;
import app.di.component.CompanyDetailActivityHolder;
import app.company.vp.CompanyListEvents;
import contacts.PropertyRef;
import app.core.modules.ComponentModule;
import kotlin.jvm.internal.Intrinsics;
import app.environment.EnvironmentConfigProvider;
import app.environment.EnvironmentConfig;
import exchange.ExchangeImpl;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.person.detail2.ToggleBooleanAction;
import grid.DetailGridAction;
import header.HeaderClickListener;
import history.CareerHistoryModule;
import app.label.repo.QueryWriterFactory;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import moduleholder.ActivityModuleHolder;
import billing.NewsFragmentModule;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import injection.ActivityModule;
import scan.ScanDetailItemSource;
import scan.FenbeRaLookup;
import activityholder.ActivityHolder;
import scope.ActivityScopeModule;
import app.data.realm.GlobalSearchStoreFactory;
import app.person3.PersonUserStatusSourceFactory;
import store.SingleStoreProvider;
import supply.Supplier;
import app.webview.MutableValue;

import java.util.Objects;

/**
 * Provides the binding selected by {@code switchId} from {@code module} and {@code provider}.
 */
public final class PersonIdProvider implements Supplier {
    /**
     * Chooses the case in both get() and providePostItemListActions. Any value above 15, or any
     * negative value, takes the default branch of get().
     */
    public final int switchId;
    /**
     * Cast in each case to the type that case expects; in most cases it is only checked for null.
     */
    public final Object module;
    /**
     * Queried once per get() call, so a provider that builds new objects gives a new result each
     * time. Its value is cast to the type the case expects.
     */
    public final Supplier provider;

    /**
     * With id 2, the actions from the provider are returned unchanged after a null check. Any
     * other id, such as 4 from get(), hands them to the ActivityModule, whose method then decides
     * the result.
     */
    public final PostItemActions providePostItemListActions() {
        switch (switchId) {
            case 2:
                {
                    CompanyDetailActivityHolder module = (CompanyDetailActivityHolder) this.module;
                    // The provider is queried before the module is null-checked, so a null module
                    // still triggers the provider's work first; every case in get() keeps this
                    // same order.
                    CardPostItemActions actions = (CardPostItemActions) this.provider.get();
                    Objects.requireNonNull(module);
                    // Throws if the provider yields null, naming the parameter in the message.
                    Intrinsics.checkNotNullParameter(actions, "postItemListActions");
                    return actions;
                }
            default:
                // The module must be an ActivityModule here or the cast throws.
                return ((ActivityModule) this.module).providePostItemListActions((CardPostItemActions) this.provider.get());
        }
    }

    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                {
                    ComponentModule module = (ComponentModule) this.module;
                    EnvironmentConfigProvider configProvider = (EnvironmentConfigProvider) this.provider.get();
                    Objects.requireNonNull(module);
                    // The config is read from the provider's result at call time; a null config
                    // fails with the given message.
                    EnvironmentConfig config = configProvider.getConfig();
                    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
                    return config;
                }
            case 1:
                {
                    Intrinsics module = (Intrinsics) this.module;
                    MutableValue storage = (MutableValue) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(storage, "storage");
                    // Creates a new ToggleBooleanAction on each call. Repeated calls wrap the same
                    // storage only if the provider returns the same MutableValue.
                    return new ToggleBooleanAction(storage);
                }
            case 2:
                return this.providePostItemListActions();
            case 3:
                {
                    NewsFragmentModule module = (NewsFragmentModule) this.module;
                    SingleStoreProvider factory = (SingleStoreProvider) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // The result comes from the store provider's own get() and is cast, so a value
                    // of another type throws ClassCastException.
                    CompanyListEvents events = (CompanyListEvents) factory.get();
                    Objects.requireNonNull(events, "Cannot return null from a non-@Nullable @Provides method");
                    return events;
                }
            case 4:
                return this.providePostItemListActions();
            case 5:
                {
                    CareerHistoryModule module = (CareerHistoryModule) this.module;
                    TaltaTiaStore2 store = (TaltaTiaStore2) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(store, "store");
                    // Passes the store through unchanged; only the null checks run.
                    return store;
                }
            case 6:
                {
                    ActivityHolder module = (ActivityHolder) this.module;
                    CardList repository = (CardList) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(repository, "repository");
                    return repository;
                }
            case 7:
                {
                    NewsFragmentModule module = (NewsFragmentModule) this.module;
                    MutableValue impl = (MutableValue) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 8:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.module;
                    MutableValue storage = (MutableValue) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(storage, "storage");
                    // Same storage handling as case 1, but wrapped in a new ReadOnlyBooleanFlow on
                    // each call.
                    return new ReadOnlyBooleanFlow(storage);
                }
            case 9:
                {
                    ActivityModuleHolder module = (ActivityModuleHolder) this.module;
                    SingleStoreProvider factory = (SingleStoreProvider) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // As in case 3, the store provider's value is cast and must not be null.
                    DetailGridAction action = (DetailGridAction) factory.get();
                    Objects.requireNonNull(action, "Cannot return null from a non-@Nullable @Provides method");
                    return action;
                }
            case 10:
                {
                    ActivityHolder module = (ActivityHolder) this.module;
                    FenbeRaLookup factory = (FenbeRaLookup) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // Requires the holder's activity to be a FenbeRaDetailActivity; the
                    // scanned card id is read at each call.
                    ScanDetailItemSource item = factory.create(((FenbeRaDetailActivity) module.owner).getFenbeRaId());
                    // A null item from the lookup throws with the given message.
                    Objects.requireNonNull(item, "Cannot return null from a non-@Nullable @Provides method");
                    return item;
                }
            case 11:
                {
                    Intrinsics module = (Intrinsics) this.module;
                    BackdropStorageFactory impl = (BackdropStorageFactory) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    // Cases 11 to 15 and the default pass the provider's value through unchanged;
                    // the casts only confirm its type.
                    return impl;
                }
            case 12:
                {
                    Intrinsics module = (Intrinsics) this.module;
                    ExchangeImpl impl = (ExchangeImpl) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 13:
                {
                    Intrinsics module = (Intrinsics) this.module;
                    PropertyRef impl = (PropertyRef) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 14:
                {
                    HeaderClickListener module = (HeaderClickListener) this.module;
                    QueryWriterFactory impl = (QueryWriterFactory) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            case 15:
                {
                    Intrinsics module = (Intrinsics) this.module;
                    PersonUserStatusSourceFactory impl = (PersonUserStatusSourceFactory) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
            // Reached for ids 16 and above and for negative ids.
            default:
                {
                    ActivityScopeModule module = (ActivityScopeModule) this.module;
                    GlobalSearchStoreFactory impl = (GlobalSearchStoreFactory) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(impl, "impl");
                    return impl;
                }
        }
    }

    /**
     * Arguments are stored without checks, so misuse shows up only when get() runs.
     */
    public PersonIdProvider(final Object module, final Supplier provider, final int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Id 1 makes get() wrap the provider's MutableValue in a new ToggleBooleanAction on each call,
     * while the module is only checked for null.
     */
    public static PersonIdProvider create(final Intrinsics module, final Supplier provider) {
        return new PersonIdProvider(module, provider, 1);
    }
}
