/*
 * Subclass of TaltaTiaActivityInjectorFactory that adds only a public field holding the
 * application component passed to its constructor.
 */
package app.injection;

import app.di3.TaltaTiaActivityInjectorFactory;

public final class ActivityLifecycleSubcomponentBuilder extends TaltaTiaActivityInjectorFactory {
    public final AppComponent appComponent;

    public ActivityLifecycleSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
