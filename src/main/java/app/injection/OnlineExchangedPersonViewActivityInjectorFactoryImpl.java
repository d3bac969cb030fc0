/*
 * Subclass of OnlineExchangedPersonViewActivityInjectorFactory that only stores the app component
 * passed to its constructor.
 */
package app.injection;

import app.di3.OnlineExchangedPersonViewActivityInjectorFactory;

public final class OnlineExchangedPersonViewActivityInjectorFactoryImpl extends OnlineExchangedPersonViewActivityInjectorFactory {

    public OnlineExchangedPersonViewActivityInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    public final AppComponent component;
}
