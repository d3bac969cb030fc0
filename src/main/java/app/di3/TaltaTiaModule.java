/*
 * Provides the TaltaTiaActivity held by an ActivityHolder as the MyPageTaltaTiaAdapter listener,
 * so the activity itself is injected wherever that listener type is needed.
 */
package app.di3;

import activityholder.ActivityHolder;

import java.util.Objects;

import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;

import supply.Supplier;

public final class TaltaTiaModule implements Supplier {
    public final ActivityHolder holder;

    public TaltaTiaModule(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override // supply.Supplier
    public final Object get() {
        return provideTaltaTiaAdapter(this.holder);
    }

    /**
     * Static so callers can use it without an instance; get forwards its own holder here on every
     * call.
     */
    public static MyPageTaltaTiaAdapter.Listener provideTaltaTiaAdapter(ActivityHolder holder) {
        TaltaTiaActivity activity = (TaltaTiaActivity) holder.owner;
        // The holder must hold a TaltaTiaActivity; null fails here instead of being injected.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
