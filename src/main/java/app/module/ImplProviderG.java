/*
 * Supplies one of two bindings for an ActivityScopeModule, picked by id: id 0 returns the
 * delegate's PersonDetailStoreFactory, and any other id returns its ProfileModuleImpl. In both
 * branches the delegate is asked first, then the module and the value are checked for null, and
 * the very object the delegate gave is returned.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.person.PersonDetailStoreFactory;
import app.profile.ProfileModuleImpl;
import injection.ActivityScopeModule;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderG implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final ActivityScopeModule module;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                ActivityScopeModule activityScopeModule = this.module;
                PersonDetailStoreFactory personDetailStoreFactory = (PersonDetailStoreFactory) this.delegate.get();
                Objects.requireNonNull(activityScopeModule);
                Intrinsics.checkNotNullParameter(personDetailStoreFactory, "impl");
                return personDetailStoreFactory;
            default:
                ActivityScopeModule activityScopeModule2 = this.module;
                // Because the cast is to ProfileModuleImpl, the delegate must hand out that class
                // itself; a null gets past the cast and is caught by the check below.
                ProfileModuleImpl profileModuleImpl = (ProfileModuleImpl) this.delegate.get();
                Objects.requireNonNull(activityScopeModule2);
                Intrinsics.checkNotNullParameter(profileModuleImpl, "impl");
                return profileModuleImpl;
        }
    }

    public ImplProviderG(ActivityScopeModule activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }
}
