package app.di3;

import app.holder.ActivityHolder;

import java.util.Objects;

import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;

import supply.Supplier;

/**
 * Exposes the activity itself as the adapter listener.
 */
public final class TaltaTiaModule implements Supplier {
    public static MyPageTaltaTiaAdapter.Listener provideTaltaTiaAdapter(ActivityHolder holder) {
        TaltaTiaActivity activity = (TaltaTiaActivity) holder.owner;
        // The holder must hold a TaltaTiaActivity; null fails here instead of being injected.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
