/*
 * Supplier that obtains an IntentTapListener from the wrapped provider on each get and returns it
 * unchanged, after checking that the module and the delegate are non-null.
 */
package app.post;

import java.util.Objects;

import injection.ActivityModule;

import app.ui3.IntentTapListener;

public final class DelegateProvider implements supply.Supplier {

    public final ActivityModule module;

    public final supply.Supplier<IntentTapListener> provider;

    public DelegateProvider(ActivityModule activityModule, supply.Supplier<IntentTapListener> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        IntentTapListener delegate = this.provider.get();
        // The module is only null-checked, never called; a null module or delegate throws.
        Objects.requireNonNull(activityModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        return delegate;
    }
}
