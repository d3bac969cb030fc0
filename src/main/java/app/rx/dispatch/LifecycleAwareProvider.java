/*
 * Supplies a new CheckAllInvitationPersonUseCase on every get() call, built from the lifecycle
 * owner and observable given at construction; nothing is cached.
 */
package app.rx.dispatch;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAwareProvider implements io.reactivex.rxjava3.functions.Supplier {

    public final LifecycleOwner lifecycleOwner;

    public final io.reactivex.rxjava3.core.Observable lifecycleAware;

    public LifecycleAwareProvider(LifecycleOwner $lifecycleOwner, io.reactivex.rxjava3.core.Observable $lifecycleAware) {
        this.lifecycleOwner = $lifecycleOwner;
        this.lifecycleAware = $lifecycleAware;
    }

    @Override
    public final Object get() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        io.reactivex.rxjava3.core.Observable lifecycleAware = this.lifecycleAware;
        // Both stored values are checked for null on each call, so a null passed to the
        // constructor fails here rather than earlier.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleAware, "$this_toLifecycleAware");
        return new CheckAllInvitationPersonUseCase<>(lifecycleOwner, lifecycleAware);
    }
}
