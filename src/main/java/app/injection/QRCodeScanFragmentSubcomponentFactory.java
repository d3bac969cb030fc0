/*
 * Subclass of QRCodeScanFragmentInjectorFactory that stores the application component given at
 * construction and adds nothing else.
 */
package app.injection;

import app.qrcode.QRCodeScanFragmentInjectorFactory;

public final class QRCodeScanFragmentSubcomponentFactory extends QRCodeScanFragmentInjectorFactory {
    public final AppComponent appComponent;

    public QRCodeScanFragmentSubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
