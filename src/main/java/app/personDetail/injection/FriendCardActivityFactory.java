/*
 * Supplies the FriendCardDetailActivity held by the FriendCardDetailHolder, read again on each
 * get() call. A null activity makes Objects.requireNonNull throw with the provides message, so
 * callers never see null.
 */
package app.personDetail.injection;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;

public final class FriendCardActivityFactory implements dagger.internal.Factory {
    public final FriendCardDetailHolder component;

    public FriendCardActivityFactory(FriendCardDetailHolder component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        FriendCardDetailActivity activity = this.component.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
