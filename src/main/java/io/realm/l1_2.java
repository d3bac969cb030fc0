package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.UUID;

/**
 * Wraps a UUID value; a() rebuilds the native value from c.
 */
public final class l1_2 extends k0_2 {
  public l1_2(NativeRealmAny nativeRealmAny) {
    super(nativeRealmAny.asUUID(), n0_2.a_2.UUID, nativeRealmAny);
  }

  @Override
  public final NativeRealmAny a() {
    UUID v = UUID.class.cast(c);
    return new NativeRealmAny(v);
  }
}
