package app.rx.dispatch;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds a new lifecycle-bound wrapper on each get(), tying the stored source to the given owner.
 */
public final class LifecycleAwareProvider implements bc.m_2 {

    public final LifecycleOwner lifecycleOwner;

    public final zb.m_2 lifecycleAware;

    public LifecycleAwareProvider(LifecycleOwner $lifecycleOwner, zb.m_2 $lifecycleAware) {
        this.lifecycleOwner = $lifecycleOwner;
        this.lifecycleAware = $lifecycleAware;
    }

    @Override
    public final Object get() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        zb.m_2 lifecycleAware = this.lifecycleAware;
        // Both fields are checked for null on each call, so a provider built with a null argument
        // only fails once get() is called.
        sd.j_2.x(lifecycleOwner, "$lifecycleOwner");
        sd.j_2.x(lifecycleAware, "$this_toLifecycleAware");
        return new CheckAllInvitationPersonUseCase<>(lifecycleOwner, lifecycleAware);
    }
}
