/*
 * Keeps the AppComponent given at construction for a ColleaguesActivityInjectorFactory subclass
 * and adds no methods of its own.
 */
package app.injection;

import app.di.component.ColleaguesActivityInjectorFactory;

public final class ColleaguesActivityInjectorFactoryImpl extends ColleaguesActivityInjectorFactory {
    public final AppComponent component;

    public ColleaguesActivityInjectorFactoryImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
