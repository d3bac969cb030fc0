/*
 * Supplies one of two store factories for an ActivityScopeModule, picked by id: id 0 gives the
 * delegate's ProfileTagStoreFactory and any other id its PersonMemoStoreFactory. The delegate is
 * queried, the module and the result are null-checked, and the result is returned unchanged, so
 * any reuse of instances depends on the delegate.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.person.tags.ProfileTagStoreFactory;
import app.result.PersonMemoStoreFactory;
import injection.ActivityScopeModule;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderI implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final ActivityScopeModule module;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                ActivityScopeModule activityScopeModule = this.module;
                // An id that does not match the delegate's actual type shows up here as a
                // ClassCastException, for example id 0 wired to a supplier of
                // PersonMemoStoreFactory.
                ProfileTagStoreFactory profileTagStoreFactory = (ProfileTagStoreFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule);
                Intrinsics.checkNotNullParameter(profileTagStoreFactory, "impl");
                return profileTagStoreFactory;
            default:
                ActivityScopeModule activityScopeModule2 = this.module;
                PersonMemoStoreFactory personMemoStoreFactory = (PersonMemoStoreFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule2);
                Intrinsics.checkNotNullParameter(personMemoStoreFactory, "impl");
                return personMemoStoreFactory;
        }
    }

    public ImplProviderI(ActivityScopeModule activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }
}
