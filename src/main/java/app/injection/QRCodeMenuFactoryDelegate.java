/*
 * Each call to get returns a new QRCodeMenuChildInjectorFactory built from the wrapped injector's
 * appComponent and self fields.
 */
package app.injection;

import provision.ValueProvider;

public final class QRCodeMenuFactoryDelegate implements ValueProvider {
    public final QRCodeMenuActivityInjector component;

    public QRCodeMenuFactoryDelegate(QRCodeMenuActivityInjector qRCodeMenuActivityInjector) {
        this.component = qRCodeMenuActivityInjector;
    }

    @Override
    public final Object get() {
        return new QRCodeMenuChildInjectorFactory(this.component.appComponent, this.component.self);
    }
}
