package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;
import realmproxy.RealmObjectProxy;
import realmproxy.Row;

import java.util.List;

/**
 * Per-object proxy state: realm e, row c, lazily built OsObject d, observer pairs h, and
 * construction flags b, f and g.
 */
public final class l0_2<E extends z0_2> {
  public static a_2 i = new a_2();

  public boolean b = true;

  public E a;
  public io.realm.a_2 e;
  public Row c;
  public OsObject d;
  public io.realm.internal.c_2<OsObject.b_2> h = new io.realm.internal.c_2<>();

  public boolean f;
  public List<String> g;

  public l0_2(E clazz) {
    a = clazz;
  }

  public final void a(z0_2 object) {
    if (!c1_2.cc(object) || !(object instanceof RealmObjectProxy)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }

    // Compares realm instances by identity, not by path.
    if (((RealmObjectProxy) object).da().e != this.e) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
  }

  /**
   * Creates the OsObject of the row once and hands the observer pairs over to it.
   */
  public final void b() {
    OsSharedRealm sharedRealm = e.w;
    // The OsObject is created at most once, and only while the realm is open and the row is valid.
    // After it is created, h is null.
    if (sharedRealm != null && !sharedRealm.isClosed() && c.isValid() && d == null) {
      d = new OsObject(e.w, (UncheckedRow) c);
      d.setObserverPairs(h);
      h = null;
    }
  }

  /**
   * Marks the object's construction as finished.
   */
  public final void c() {
    b = false;
    // The skip list g only applies while the object is being built.
    g = null;
  }

  public static final class a_2 implements io.realm.internal.c_2.a_2 {
    @Override
    public final void a(io.realm.internal.c_2.b_2 observerPair, Object observer) {
      io.realm.internal.c_2.b_2 pair = (OsObject.b_2) observerPair;
      // Observers are notified with a null second argument.
      z0_2 model = (z0_2) observer;
      ((d1_2) pair.b).a(model, null);
    }
  }
}
