package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

/**
 * Wraps a Date value; a() rebuilds the native value from c.
 */
public final class l_2 extends k0_2 {
  public l_2(NativeRealmAny nativeRealmAny) {
    super(nativeRealmAny.asDate(), n0_2.a_2.DATE, nativeRealmAny);
  }

  @Override
  public final NativeRealmAny a() {
    Date v = Date.class.cast(c);
    return new NativeRealmAny(v);
  }
}
