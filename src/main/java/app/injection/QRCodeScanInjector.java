/*
 * Injects a QRCodeScanActivity with only its androidInjector, taken from
 * AppComponent.injectorFactory; any other instance type throws ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity;

public final class QRCodeScanInjector implements AndroidInjector {
    public final AppComponent component;

    public QRCodeScanInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((QRCodeScanActivity) instance).androidInjector = AppComponent.injectorFactory(component);
    }
}
