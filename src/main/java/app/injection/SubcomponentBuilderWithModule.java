package app.injection;

import app.di3.ZaldaVikSettingSelectorFragmentInjectorFactory;

/**
 * Subclass that holds the app component and the ZaldaVikComponent, with behaviour
 * inherited from the selector fragment factory.
 */
public final class SubcomponentBuilderWithModule extends ZaldaVikSettingSelectorFragmentInjectorFactory {
    public final AppComponent component;
    public final ZaldaVikComponent module;

    public SubcomponentBuilderWithModule(AppComponent appComponent, ZaldaVikComponent zaldaVikComponent) {
        this.component = appComponent;
        this.module = zaldaVikComponent;
    }
}
