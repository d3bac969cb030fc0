/*
 * Supplies one of two unrelated bindings by kind. Kind 0 wraps the provider's MutableValue in a
 * new ReadOnlyBooleanFlow after null checks, and any other value casts the provider's result to
 * ForwardingPostItemActions and delegates to module.provideForwardingItemActions.
 */
package app.di3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.module.ActivityModule;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.webview.MutableValue;

import postactions.ForwardingPostItemActions;

import supply.Supplier;

public final class StorageOrHandlerFactory implements Supplier {
    public final ActivityModule module;
    public final Supplier dependencyProvider;
    public final int kind;

    public StorageOrHandlerFactory(ActivityModule activityModule, Supplier supplier, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.dependencyProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ActivityModule module = this.module;
                MutableValue storage = (MutableValue) this.dependencyProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(storage, "storage");
                return new ReadOnlyBooleanFlow(storage);
            }
            default:
                // This branch has no explicit null checks, and whatever
                // provideForwardingItemActions returns is handed back as is.
                return this.module.provideForwardingItemActions((ForwardingPostItemActions) this.dependencyProvider.get());
        }
    }
}
