/*
 * Supplies one of two bindings, chosen by id, by pulling the instance from the delegate supplier,
 * checking that both it and the module are non-null, and returning that same instance unchanged.
 * The module is only checked here and is never called.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.velroren.FenraBexRepository;
import home.HomeTabStateFactory;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderD implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final CoreUtils module;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        // Id 0 casts the delegate's value to FenraBexRepository; any other id, for example 1 or 7,
        // falls to the HomeTabStateFactory branch.
        switch (this.id) {
            case 0:
                CoreUtils moduleScopeModule = this.module;
                // delegate.get() runs before the null checks, so a null module still lets the
                // delegate create its value before the check fails.
                FenraBexRepository fenraBexRepository = (FenraBexRepository) this.delegate.get();
                Objects.requireNonNull(moduleScopeModule);
                Intrinsics.checkNotNullParameter(fenraBexRepository, "impl");
                return fenraBexRepository;
            default:
                CoreUtils moduleScopeModule2 = this.module;
                HomeTabStateFactory homeTabStateFactory = (HomeTabStateFactory) this.delegate.get();
                Objects.requireNonNull(moduleScopeModule2);
                Intrinsics.checkNotNullParameter(homeTabStateFactory, "impl");
                return homeTabStateFactory;
        }
    }

    public ImplProviderD(CoreUtils moduleScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = moduleScopeModule;
        this.delegate = supplier;
    }
}
