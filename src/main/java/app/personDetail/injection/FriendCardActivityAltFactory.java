/*
 * Supplies the FriendCardDetailActivity stored in the holder. The activity field is read at each
 * get() call, so the result is whichever activity the holder points to at that moment.
 */
package app.personDetail.injection;

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;

public final class FriendCardActivityAltFactory implements dagger.internal.Factory {
    public final FriendCardDetailHolder component;

    public FriendCardActivityAltFactory(FriendCardDetailHolder component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        FriendCardDetailActivity activity = this.component.activity;
        // A missing activity becomes a NullPointerException with the provides message rather than
        // a null result.
        if (activity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return activity;
    }
}
