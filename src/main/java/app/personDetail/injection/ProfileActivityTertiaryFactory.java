/*
 * Supplies the ProfileCardDetailActivity held by the activity component, read afresh on each get()
 * call.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;

public final class ProfileActivityTertiaryFactory implements dagger.internal.Factory {
    public final ActivityComponent component;

    public ProfileActivityTertiaryFactory(ActivityComponent c) {
        this.component = c;
    }

    @Override
    public final Object get() {
        // The activity must be a ProfileCardDetailActivity or the cast fails with
        // ClassCastException. A null activity gets through the cast and is rejected by
        // requireNonNull on the next line.
        ProfileCardDetailActivity activity = (ProfileCardDetailActivity) component.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
