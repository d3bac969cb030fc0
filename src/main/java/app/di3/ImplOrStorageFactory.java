/*
 * Supplies one of two bindings picked by kind. For 0 it returns the MyPageEventHandler from
 * dependencyProvider unchanged, and for any other value it wraps the MutableValue from that same
 * provider in a new ReadOnlyBooleanFlow on every call. The provider must yield the type the kind
 * expects, or the cast fails.
 */
package app.di3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.module.ActivityModule;
import androidx.activity.support.MyPageEventHandler;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.webview.MutableValue;

import supply.Supplier;

public final class ImplOrStorageFactory implements Supplier {
    public final ActivityModule module;
    public final Supplier dependencyProvider;
    public final int kind;

    public ImplOrStorageFactory(ActivityModule activityModule, Supplier supplier, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.dependencyProvider = supplier;
    }

    @Override // supply.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ActivityModule module = this.module;
                MyPageEventHandler impl = (MyPageEventHandler) this.dependencyProvider.get();
                // The module is only null-checked here; the returned handler does not depend on
                // it.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            }
            default: {
                ActivityModule module = this.module;
                MutableValue storage = (MutableValue) this.dependencyProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(storage, "storage");
                return new ReadOnlyBooleanFlow(storage);
            }
        }
    }
}
