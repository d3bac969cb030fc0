/*
 * Subclass of NewsDetailAdConversionActivityInjectorFactory whose only addition is a public field
 * holding the application component given to its constructor.
 */
package app.injection;

import app.injection.builders.NewsDetailAdConversionActivityInjectorFactory;

public final class BroadcastReceiverSubcomponentBuilder extends NewsDetailAdConversionActivityInjectorFactory {
    public final AppComponent appComponent;

    public BroadcastReceiverSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
