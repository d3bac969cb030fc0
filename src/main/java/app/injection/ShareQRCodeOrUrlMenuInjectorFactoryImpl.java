/*
 * Subclass of ShareQRCodeOrUrlMenuInjectorFactory that keeps final references to the AppComponent
 * and the QRCodeMenuActivityInjector passed to its constructor and adds no behavior.
 */
package app.injection;

import app.di3.ShareQRCodeOrUrlMenuInjectorFactory;

public final class ShareQRCodeOrUrlMenuInjectorFactoryImpl extends ShareQRCodeOrUrlMenuInjectorFactory {
    public final AppComponent component;

    public final QRCodeMenuActivityInjector module;

    public ShareQRCodeOrUrlMenuInjectorFactoryImpl(AppComponent appComponent, QRCodeMenuActivityInjector qRCodeMenuActivityInjector) {
        this.component = appComponent;
        this.module = qRCodeMenuActivityInjector;
    }
}
