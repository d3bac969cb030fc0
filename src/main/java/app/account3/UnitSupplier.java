/*
 * Supplies the Kotlin Unit singleton on every get, through one shared INSTANCE.
 */
package app.account3;

import io.reactivex.rxjava3.functions.Supplier;

import kotlin.Unit;

public final class UnitSupplier implements Supplier {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override // bc.m_2
    public final Object get() {
        return Unit.INSTANCE;
    }
}
