/*
 * Supplies a new ReorderableCardIdList on every get call through one shared provider instance.
 */
package app.career;

import supply.Supplier;

public final class ObjectProvider implements Supplier {
    public static final class Holder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public Object get() {
        return new ReorderableCardIdList();
    }
}
