/*
 * Each call to get returns a new PersonDetailDeleteCardInjectorFactory built from the
 * FriendCardDetailComponent's appComponent and self fields.
 */
package app.injection;

import provision.ValueProvider;

public final class ProvidedFactoryDelegate implements ValueProvider {
    public final FriendCardDetailComponent component;

    public ProvidedFactoryDelegate(FriendCardDetailComponent friendCardDetailComponent) {
        this.component = friendCardDetailComponent;
    }

    @Override
    public final Object get() {
        return new PersonDetailDeleteCardInjectorFactory(this.component.appComponent, this.component.self);
    }
}
