package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

/**
 * Wraps a Date held in a RealmAny: the constructor reads it from the native value, and
 * createNativeRealmAny builds a new native value from it.
 */
public final class l_2 extends PrimitiveRealmAnyOperator {
  public l_2(NativeRealmAny nativeRealmAny) {
    super(nativeRealmAny.asDate(), RealmAny.Type.DATE, nativeRealmAny);
  }

  @Override
  protected final NativeRealmAny createNativeRealmAny() {
    Date v = getValue(Date.class);
    return new NativeRealmAny(v);
  }
}
