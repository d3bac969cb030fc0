/*
 * Supplies a new UnsupportedTagTaggingStub on every get() call. The holder must be non-null but
 * plays no other part.
 */
package app.personDetail.injection;

import java.util.Objects;

public final class SecondStoreFactory implements dagger.internal.Factory {
    public final SharedFriendCardDetailHolder holder;

    public SecondStoreFactory(SharedFriendCardDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(holder);
        return new UnsupportedTagTaggingStub();
    }
}
