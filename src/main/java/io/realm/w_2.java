package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Float-valued wrapper. a() rebuilds the native value from c, so c must hold a Float or the cast
 * throws.
 */
public final class w_2 extends k0_2 {

    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny(Float.class.cast(this.c));
    }

    public w_2(NativeRealmAny nativeRealmAny){
        super(nativeRealmAny.asFloat(), n0_2.a_2.FLOAT, nativeRealmAny);
    }
}
