/*
 * Supplies the component's activity as a ProfileCardDetailActivity, reading it on each get() call
 * and never returning null.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;

public final class ProfileActivityPrimaryFactory implements dagger.internal.Factory {
    public final ActivityComponent component;

    public ProfileActivityPrimaryFactory(ActivityComponent c) {
        this.component = c;
    }

    @Override
    public final Object get() {
        // The component's activity must be a ProfileCardDetailActivity or this cast throws
        // ClassCastException. A null activity passes the cast and then fails in requireNonNull.
        ProfileCardDetailActivity activity = (ProfileCardDetailActivity) component.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
