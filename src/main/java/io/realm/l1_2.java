/*
 * Wraps a UUID held in a RealmAny: the constructor reads it from the native value, and
 * createNativeRealmAny builds a new native value from it.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.UUID;

public final class l1_2 extends PrimitiveRealmAnyOperator {
  public l1_2(NativeRealmAny nativeRealmAny) {
    super(nativeRealmAny.asUUID(), RealmAny.Type.UUID, nativeRealmAny);
  }

  @Override
  protected final NativeRealmAny createNativeRealmAny() {
    UUID v = getValue(UUID.class);
    return new NativeRealmAny(v);
  }
}
