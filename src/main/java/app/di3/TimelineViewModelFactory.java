/*
 * Serves two unrelated builds, and the constructor fixes which one through kind. The six-argument
 * constructor sets kind 0 and builds a PersonFetchWithCache from an ActivityModule and five
 * providers, while the five-argument constructor and create set kind 1 and build
 * PostItemDependencies. The fields change meaning with kind, source holding the module for 0 but
 * the listener supplier for 1, and each get resolves every provider afresh.
 */
package app.di3;

import api.client.ApiProvider;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch5.ScreenStateDispatcher;
import app.keystore.KeyPackageSource;
import app.module.ActivityModule;
import app.person2.PersonRemoteStore;
import app.post.item.PostItemListener;
import app.post.item2.PostItemListAdapter;
import app.post.item2.PostItemListAdapterFactory;
import app.post.item2.PostItemPeriodBinder;
import app.post.item2.PostItemViewHolder2;
import app.post.item2.PostMessageBinder;

import net.dorviria.domain.person.PersonId;

import person.PersonFetchWithCache;

import postactions.CardPostItemActions;

import post.item.binding.PostItemDependencies;

import java.util.Objects;

import supply.Supplier;

public final class TimelineViewModelFactory implements Supplier {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the default branch of
     * get.
     */
    public final int kind;
    /**
     * Holds an ActivityModule when kind is 0 and a Supplier of PostItemListener when kind is 1,
     * and get casts it to match.
     */
    public final Object source;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;
    public final Supplier fourthProvider;
    public final Supplier fifthProvider;

    public TimelineViewModelFactory(ActivityModule module, Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider, Supplier fifthProvider) {
        this.kind = 0;
        this.source = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // All five providers are called before any null check, so every provider still
                // runs even if a later check throws.
                ActivityModule module = (ActivityModule) this.source;
                PersonId personId = (PersonId) this.firstProvider.get();
                ScreenStateDispatcher dispatcher = (ScreenStateDispatcher) this.secondProvider.get();
                ApiProvider apiProvider = (ApiProvider) this.thirdProvider.get();
                PersonRemoteStore personTimelineRepository = (PersonRemoteStore) this.fourthProvider.get();
                KeyPackageSource countryDependentSettings = (KeyPackageSource) this.fifthProvider.get();
                // The module is only checked for null; PersonFetchWithCache gets the five provided
                // values in provider order.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(personId, "personId");
                Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(personTimelineRepository, "personTimelineRepository");
                Intrinsics.checkNotNullParameter(countryDependentSettings, "countryDependentSettings");
                return new PersonFetchWithCache(personId, dispatcher, apiProvider, personTimelineRepository, countryDependentSettings);
            }
            default: {
                // In this branch firstProvider is always the shared PostItemListAdapterFactory
                // instance, so the list adapter comes from that factory.
                PostItemListAdapter listAdapter = (PostItemListAdapter) this.firstProvider.get();
                PostItemPeriodBinder periodBinder = (PostItemPeriodBinder) this.secondProvider.get();
                CardPostItemActions cardPostItemActions = (CardPostItemActions) this.thirdProvider.get();
                PostItemViewHolder2 viewHolder = (PostItemViewHolder2) this.fourthProvider.get();
                PostMessageBinder messageBinder = (PostMessageBinder) this.fifthProvider.get();
                // The listener is resolved last, from source; unlike kind 0, none of these six
                // values is null-checked before construction.
                PostItemListener listener = (PostItemListener) ((Supplier) this.source).get();
                return new PostItemDependencies(listAdapter, periodBinder, cardPostItemActions, viewHolder, messageBinder, listener);
            }
        }
    }

    public TimelineViewModelFactory(Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider, Supplier fifthProvider, Supplier listenerProvider) {
        // Fixing firstProvider to the factory singleton means callers supply only the remaining
        // four providers plus the listener supplier.
        PostItemListAdapterFactory listAdapterFactory = PostItemListAdapterFactory.InstanceHolder.INSTANCE;
        this.kind = 1;
        this.firstProvider = listAdapterFactory;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.source = listenerProvider;
    }

    /**
     * Static shorthand for the kind 1 constructor; kind 0 has no such factory and is reached only
     * through the public constructor.
     */
    public static TimelineViewModelFactory create(Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider, Supplier fifthProvider, Supplier listenerProvider) {
        return new TimelineViewModelFactory(secondProvider, thirdProvider, fourthProvider, fifthProvider, listenerProvider);
    }
}
