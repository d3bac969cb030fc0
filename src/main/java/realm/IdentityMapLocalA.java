/*
 * Hands each thread its own new IdentityMapHolder the first time get() runs on it.
 */
package realm;

public final class IdentityMapLocalA extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new DefaultRealmKey.IdentityMapHolder<>();
    }
}
