/*
 * Hands back the MyPageEventHandler given by implProvider after both it and the module pass
 * non-null checks; the module contributes nothing else.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import app.module.ActivityModule;
import androidx.activity.support.MyPageEventHandler;

import java.util.Objects;

import supply.Supplier;

public final class ModuleImplProviderC implements Supplier {
    public final ActivityModule module;
    public final Supplier<MyPageEventHandler> implProvider;

    public ModuleImplProviderC(ActivityModule module, Supplier<MyPageEventHandler> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override // supply.Supplier
    public final Object get() {
        ActivityModule module = this.module;
        // Because the provider is called first, it still runs when the module check then throws.
        MyPageEventHandler impl = this.implProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}
