/*
 * A RealmKey whose instances are all interchangeable: equals accepts any DefaultRealmKey and
 * hashCode is the fixed 37, so all instances act as one key in hash maps.
 */
package realm;

import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;

public final class DefaultRealmKey implements RealmKey {
    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    public DefaultRealmKey() {
        new IdentityMapLocalA();
        new IdentityMapLocalB();
        new IdentityMapLocalC();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultRealmKey;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    public static final class IdentityMapHolder<K> {
        public IdentityMapHolder() {
            new IdentityHashMap<>();
        }
    }
}
