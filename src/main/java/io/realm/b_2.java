package io.realm;

import io.realm.internal.OsSharedRealm;

/** Wraps the initialized shared realm and hands it to the callback. */
public final class b_2 implements OsSharedRealm.InitializationCallback {
    public final Realm.Transaction a;
    public final BaseRealm b;

    public b_2(BaseRealm baseRealm, Realm.Transaction callback) {
        this.b = baseRealm;
        this.a = callback;
    }

    /**
     * Runs once the shared realm is initialized and hands the callback a new m0_2 wrapping it.
     */
    @Override
    public final void onInit(OsSharedRealm osSharedRealm) {
        this.a.execute(Realm.createInstance(osSharedRealm));
    }
}
