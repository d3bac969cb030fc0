/*
 * Supplies a new SubcomponentBuilderBase on each get call, from the DrawerComponent's component
 * and self fields in that order.
 */
package app.injection;

import supply.Supplier;

public final class SubcomponentBuilderBaseProvider implements Supplier {
    public final DrawerComponent drawerComponent;

    public SubcomponentBuilderBaseProvider(DrawerComponent drawerComponent) {
        this.drawerComponent = drawerComponent;
    }

    @Override
    public final Object get() {
        return new SubcomponentBuilderBase(this.drawerComponent.component, this.drawerComponent.self);
    }
}
