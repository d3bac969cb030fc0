/*
 * Holds the state a generated proxy reads and writes through: the model a, the owning realm e, the
 * bound row c, a construction flag b and the options f and g used while b is set. Observer pairs
 * collect in h until b() creates the OsObject, hands the list over and drops it.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;
import io.realm.internal.ObserverPairList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class l0_2<E extends RealmModel> {
  public static a_2 i = new a_2();

  public boolean b = true;

  public E a;
  public BaseRealm e;
  public Row c;
  public OsObject d;
  public ObserverPairList<OsObject.ObjectObserverPair> h = new ObserverPairList<>();

  public boolean f;
  public List<String> g;

  public l0_2(E clazz) {
    a = clazz;
  }

  public final void a(RealmModel object) {
    // Rejects unmanaged or invalid values and values from another Realm instance, so links only
    // point at objects this realm owns.
    if (!RealmObject.isValid(object) || !(object instanceof RealmObjectProxy)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }

    if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != this.e) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
  }

  /**
   * Creates the OsObject of the row once and hands the observer pairs over to it.
   */
  public final void b() {
    OsSharedRealm sharedRealm = e.sharedRealm;
    // Does nothing while the shared realm is closed or the row is invalid; d == null makes the
    // hand-over happen at most once.
    if (sharedRealm != null && !sharedRealm.isClosed() && c.isValid() && d == null) {
      d = new OsObject(e.sharedRealm, (UncheckedRow) c);
      d.setObserverPairs(h);
      h = null;
    }
  }

  /**
   * Marks the object's construction as finished.
   */
  public final void c() {
    b = false;
    g = null;
  }

  public static final class a_2 implements ObserverPairList.Callback<OsObject.ObjectObserverPair> {
    @Override
    public final void onCalled(OsObject.ObjectObserverPair observerPair, Object observer) {
      OsObject.ObjectObserverPair pair = (OsObject.ObjectObserverPair) observerPair;
      RealmModel model = (RealmModel) observer;
      // The observer is told of a change with a null change set.
      pair.onChange(model, null);
    }
  }
}
