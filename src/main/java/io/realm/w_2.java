/*
 * Wraps a float held in a NativeRealmAny as a RealmAny of type FLOAT, and can rebuild a native
 * value from it.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class w_2 extends PrimitiveRealmAnyOperator {

    @Override
    protected final NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(getValue(Float.class));
    }

    public w_2(NativeRealmAny nativeRealmAny){
        super(nativeRealmAny.asFloat(), RealmAny.Type.FLOAT, nativeRealmAny);
    }
}
