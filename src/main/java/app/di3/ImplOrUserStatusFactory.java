/*
 * Supplies one of two bindings picked by kind. For 0 it passes through the MyPageEventHandler from
 * factoryProvider, and for any other value it treats that provider as a PremiumStatusStoreFactory
 * and asks it for a store of kind USER_STATUS. The module is null-checked in both branches but
 * feeds neither result.
 */
package app.di3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.module.ActivityModule;
import androidx.activity.support.MyPageEventHandler;
import app.status.PersonDaoKind;
import app.status.PremiumStatusStore;
import app.status.PremiumStatusStoreFactory;

import supply.Supplier;

public final class ImplOrUserStatusFactory implements Supplier {
    public final ActivityModule module;
    public final Supplier factoryProvider;
    public final int kind;

    public ImplOrUserStatusFactory(ActivityModule activityModule, Supplier supplier, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.factoryProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ActivityModule activityModule = this.module;
                MyPageEventHandler impl = (MyPageEventHandler) this.factoryProvider.get();
                Objects.requireNonNull(activityModule);
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            }
            default: {
                ActivityModule activityModule = this.module;
                PremiumStatusStoreFactory factory = (PremiumStatusStoreFactory) this.factoryProvider.get();
                Objects.requireNonNull(activityModule);
                Intrinsics.checkNotNullParameter(factory, "factory");
                // A fresh create call runs on each get, so this class caches no store, and a null
                // store is rejected on the next line rather than handed to the consumer.
                PremiumStatusStore userStatusStore = factory.create(PersonDaoKind.USER_STATUS);
                Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable @Provides method");
                return userStatusStore;
            }
        }
    }
}
