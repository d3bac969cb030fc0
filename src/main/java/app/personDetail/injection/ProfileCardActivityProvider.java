/*
 * Supplies the activity component's activity as a ProfileCardDetailActivity, read at each get()
 * call, so the result tracks whatever activity the component holds at that time.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;

public final class ProfileCardActivityProvider implements dagger.internal.Factory {
    public final ActivityComponent component;

    public ProfileCardActivityProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // A different activity type throws ClassCastException here. A null activity throws a
        // NullPointerException with the provides message on the next line.
        ProfileCardDetailActivity claimedActivity = (ProfileCardDetailActivity) this.component.activity;
        Objects.requireNonNull(claimedActivity, "Cannot return null from a non-@Nullable @Provides method");
        return claimedActivity;
    }
}
