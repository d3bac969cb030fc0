/*
 * Supplies one of two bindings built from the MutableValue given by storageProvider. Kind 0
 * returns that storage itself, and any other kind wraps it in a new ToggleBooleanAction on each
 * call. Both branches null-check the module and the storage before returning.
 */
package app.di3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.module.ActivityModule;
import app.person.detail2.ToggleBooleanAction;
import app.webview.MutableValue;

import supply.Supplier;

public final class StorageFactory implements Supplier {
    public final ActivityModule module;
    public final Supplier storageProvider;
    public final int kind;

    public StorageFactory(ActivityModule activityModule, Supplier supplier, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.storageProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ActivityModule module = this.module;
                MutableValue storage = (MutableValue) this.storageProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(storage, "storage");
                return storage;
            }
            default: {
                ActivityModule module = this.module;
                MutableValue storage = (MutableValue) this.storageProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(storage, "storage");
                // Each get builds a separate ToggleBooleanAction around whatever storage the
                // provider returned for that call.
                return new ToggleBooleanAction(storage);
            }
        }
    }
}
