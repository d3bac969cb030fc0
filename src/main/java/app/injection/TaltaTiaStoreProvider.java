/*
 * Each get call returns a new TeamAppealSubcomponentFactory from the TeamAppealComponent's com and
 * self fields, so callers never share one instance.
 */
package app.injection;

import supply.Supplier;

public final class TaltaTiaStoreProvider  implements Supplier {
    public final TeamAppealComponent component;

    @Override
    public final Object get(){
        TeamAppealComponent component = this.component;
        return new TeamAppealSubcomponentFactory(component.com,
                component.self);
    }

    public TaltaTiaStoreProvider(TeamAppealComponent component) {
        this.component = component;
    }
}
