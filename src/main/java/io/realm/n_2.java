/*
 * Wraps a native Decimal128 value as a RealmAny tagged DECIMAL128, and rebuilds a native value
 * from the stored Decimal128 whenever one is needed.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.Decimal128;

public final class n_2 extends PrimitiveRealmAnyOperator {
    @Override
    protected final NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny((Decimal128) getValue(Decimal128.class));
    }

    public n_2(NativeRealmAny anyValue) {
        super(anyValue.asDecimal128(), RealmAny.Type.DECIMAL128, anyValue);
    }
}
