/*
 * Supplies one of two activity-level bindings chosen by id, each pulled from the delegate,
 * null-checked together with the module, and returned unchanged. Id 0 yields a MyPersonIdValue
 * through requireImpl, which types it as a PersonIdSource; any other id yields a
 * SkillTagGroupsUpdater.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.SkillTagGroupsUpdater;
import app.person2.PersonIdSource;
import app.person6.MyPersonIdValue;

import java.util.Objects;

import supply.Supplier;

public final class ImplProviderF implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final CoreUtils module;
    public final Supplier delegate;

    /**
     * Throws if either argument is null and otherwise returns impl itself, widened to
     * PersonIdSource.
     */
    public static PersonIdSource requireImpl(CoreUtils activityScopeModule, MyPersonIdValue impl) {
        Objects.requireNonNull(activityScopeModule);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreUtils activityScopeModule = this.module;
                // A delegate that returns some other type fails here with ClassCastException
                // before any null check runs.
                MyPersonIdValue myPersonIdValue = (MyPersonIdValue) this.delegate.get();
                requireImpl(activityScopeModule, myPersonIdValue);
                return myPersonIdValue;
            default:
                CoreUtils activityScopeModule2 = this.module;
                SkillTagGroupsUpdater skillTagGroupsUpdater = (SkillTagGroupsUpdater) this.delegate.get();
                Objects.requireNonNull(activityScopeModule2);
                Intrinsics.checkNotNullParameter(skillTagGroupsUpdater, "impl");
                return skillTagGroupsUpdater;
        }
    }

    public ImplProviderF(CoreUtils activityScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = activityScopeModule;
        this.delegate = supplier;
    }
}
