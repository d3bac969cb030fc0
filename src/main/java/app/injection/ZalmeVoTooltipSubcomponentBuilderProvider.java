/*
 * Supplies a new ZalmeVoTooltipSubcomponentBuilder on each get call, from the component's
 * parentComponent and selfComponent in that order.
 */
package app.injection;

import supply.Supplier;

public final class ZalmeVoTooltipSubcomponentBuilderProvider implements Supplier {
    public final QuickFenbeRaListActivityComponent component;

    public ZalmeVoTooltipSubcomponentBuilderProvider(QuickFenbeRaListActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ZalmeVoTooltipSubcomponentBuilder(this.component.parentComponent, this.component.selfComponent);
    }
}
