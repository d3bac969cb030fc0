/*
 * Contract for objects that hand out an AndroidInjector for injecting other objects.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public abstract interface AndroidInjectorHost {
    public abstract AndroidInjector<Object> androidInjector();
}
