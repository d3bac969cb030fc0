/*
 * Returns the holder's current FriendCardDetailActivity on each get() call. If the activity field
 * is null, requireNonNull throws a NullPointerException with the provides message instead of
 * passing null on.
 */
package app.personDetail.injection;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;

public final class FriendCardActivityOtherFactory implements dagger.internal.Factory {
    public final FriendCardDetailHolder component;

    public FriendCardActivityOtherFactory(FriendCardDetailHolder component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        FriendCardDetailActivity activity = this.component.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
