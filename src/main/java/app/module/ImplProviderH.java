/*
 * Hands out a KeyedStoreProvider chosen by id: createStoreProvider() pulls the delegate's value,
 * checks it and the module for null, and returns it, and get() forwards to that method. Id 0
 * expects a CardFlowFactory from the delegate and every other id a PersonDetailStoreFactoryImpl,
 * and both come back typed as KeyedStoreProvider.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.person.detail.PersonDetailStoreFactoryImpl;
import app.person6.CardFlowFactory;
import injection.ActivityScopeModule;
import store.KeyedStoreProvider;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderH implements Supplier {
    // Selects which implementation createStoreProvider() returns.
    public final int id;
    public final ActivityScopeModule module;
    public final Supplier delegate;

    /**
     * Can be called directly to get the value as a KeyedStoreProvider rather than as the Object
     * that get() returns; each call asks the delegate again.
     */
    public final KeyedStoreProvider createStoreProvider() {
        switch (this.id) {
            case 0:
                ActivityScopeModule activityScopeModule = this.module;
                CardFlowFactory cardFlowFactory = (CardFlowFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule);
                Intrinsics.checkNotNullParameter(cardFlowFactory, "impl");
                return cardFlowFactory;
            default:
                ActivityScopeModule activityScopeModule2 = this.module;
                PersonDetailStoreFactoryImpl personDetailStoreFactoryImpl = (PersonDetailStoreFactoryImpl) this.delegate.get();
                Objects.requireNonNull(activityScopeModule2);
                Intrinsics.checkNotNullParameter(personDetailStoreFactoryImpl, "impl");
                return personDetailStoreFactoryImpl;
        }
    }

    @Override // supply.Supplier
    public final Object get() {
        // Both cases end in the same call, so the id only takes effect inside
        // createStoreProvider().
        switch (this.id) {
            case 0:
                return createStoreProvider();
            default:
                return createStoreProvider();
        }
    }

    public ImplProviderH(ActivityScopeModule activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }
}
