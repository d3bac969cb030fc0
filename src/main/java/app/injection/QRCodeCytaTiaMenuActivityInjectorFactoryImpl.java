/*
 * Keeps the AppComponent given at construction for a QRCodeCytaTiaMenuActivityInjectorFactory
 * subclass; nothing else is added.
 */
package app.injection;

import app.di3.QRCodeCytaTiaMenuActivityInjectorFactory;

public final class QRCodeCytaTiaMenuActivityInjectorFactoryImpl extends QRCodeCytaTiaMenuActivityInjectorFactory {
    public final AppComponent component;

    public QRCodeCytaTiaMenuActivityInjectorFactoryImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
