package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

/**
 * List adapter for Date elements on top of an OsList.
 */
public final class k_2 extends b0_2 {
  public k_2(a_2 realm, OsList osList, Class cls) {
    super(realm, osList, cls);
  }

  @Override
  public final void a(Object val) {
    b.c((Date) val);
  }

  @Override
  public final Object e(int index) {
    return b.t(index);
  }

  @Override
  public final void g(int index, Object val) {
    b.w(index, (Date) val);
  }

  @Override
  public final void i(int index, Object val) {
    b.O(index, (Date) val);
  }

  @Override
  public final boolean d() {
    return false;
  }

  @Override
  public final void c(Object value) {
    // Null passes the check; any value that is not a Date throws IllegalArgumentException with
    // both type names.
    if (value == null) {
      return;
    }

    if (!(value instanceof Date)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
          "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
          Date.class.getName(),
          value.getClass().getName()));
    }
  }
}
