/*
 * Adapts a managed OsList of Date values to the generic list operator: each write casts to Date
 * and calls the matching OsList method, and reads return the stored value at the index.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

public final class k_2 extends ManagedListOperator {
  public k_2(BaseRealm realm, OsList osList, Class cls) {
    super(realm, osList, cls);
  }

  @Override
  public final void appendValue(Object val) {
    osList.addDate((Date) val);
  }

  @Override
  public final Object get(int index) {
    return osList.getValue(index);
  }

  @Override
  public final void insertValue(int index, Object val) {
    osList.insertDate(index, (Date) val);
  }

  @Override
  public final void setValue(int index, Object val) {
    osList.setDate(index, (Date) val);
  }

  @Override
  public final boolean forRealmModel() {
    // Elements are plain dates, not Realm objects.
    return false;
  }

  @Override
  public final void checkValidValue(Object value) {
    // Null passes the check, while any other non-Date value is rejected, naming the expected and
    // actual classes.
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
