/*
 * Holds a Boolean RealmAny value read from the native value, and rebuilds a native value from it
 * on demand.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * RealmAny operator holding a Boolean value.
 */
public final class h_2 extends PrimitiveRealmAnyOperator {

    public h_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asBoolean(), RealmAny.Type.BOOLEAN, nativeRealmAny);
    }

    @Override
    protected final NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(getValue(Boolean.class));
    }
}
