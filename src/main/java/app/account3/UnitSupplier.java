package app.account3;

import bc.m_2;

import hd.j_2;

/**
 * Supplier that hands out the shared unit value from hd, not a fresh object on each call.
 */
public final class UnitSupplier implements m_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override // bc.m_2
    public final Object get() {
        return j_2.a;
    }
}
