/*
 * Supplies one of two activity-level bindings chosen by id: the delegate's value is cast, checked
 * non-null along with the module, and returned as is. Id 0 yields a CardValueProviderFactory, and
 * any other id yields a MyPersonIdRawValue, which passes through checkImpl.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.person2.PersonIdRawValueRepository;
import app.person6.MyPersonIdRawValue;
import home.CardValueProviderFactory;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderE implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final CoreUtils module;
    public final Supplier delegate;

    /**
     * Throws if either argument is null and otherwise returns impl itself, typed as
     * PersonIdRawValueRepository.
     */
    public static PersonIdRawValueRepository checkImpl(CoreUtils activityScopeModule, MyPersonIdRawValue impl) {
        Objects.requireNonNull(activityScopeModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreUtils activityScopeModule = this.module;
                CardValueProviderFactory cardValueProviderFactory = (CardValueProviderFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule);
                Intrinsics.checkNotNullParameter(cardValueProviderFactory, "impl");
                return cardValueProviderFactory;
            default:
                CoreUtils activityScopeModule2 = this.module;
                MyPersonIdRawValue myPersonIdRawValue = (MyPersonIdRawValue) this.delegate.get();
                // The result of checkImpl is the same object as myPersonIdRawValue, so only its
                // null checks matter here.
                checkImpl(activityScopeModule2, myPersonIdRawValue);
                return myPersonIdRawValue;
        }
    }

    public ImplProviderE(CoreUtils activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }

    /**
     * Fixes id to 1, so get() always takes the MyPersonIdRawValue branch.
     */
    public static ImplProviderE of(CoreUtils activityScopeModule, Supplier supplier) {
        return new ImplProviderE(activityScopeModule, supplier, 1);
    }
}
