/*
 * Supplies a new UnsupportedTagTypeCallback on every get() call. The holder must be non-null but
 * contributes nothing else to the result.
 */
package app.personDetail.injection;

import java.util.Objects;

public final class FirstStoreFactory implements dagger.internal.Factory {
    public final SharedFriendCardDetailHolder holder;

    public FirstStoreFactory(SharedFriendCardDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(holder);
        return new UnsupportedTagTypeCallback();
    }
}
