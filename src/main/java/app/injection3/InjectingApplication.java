/*
 * Application base class that builds its dependency graph once, on first demand. ensureInjected
 * runs the injector from createInjectorFactory against this instance, and that injection must
 * assign the injector field.
 */
package app.injection3;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class InjectingApplication extends Application implements AndroidInjectorHost {

    public volatile DispatchingAndroidInjector<Object> injector;

    public abstract AndroidInjector<? extends app.injection3.InjectingApplication> createInjectorFactory();

    @Override
    public final AndroidInjector<Object> androidInjector() {
        ensureInjected();
        return injector;
    }

    @SuppressWarnings("unchecked")
    public final void ensureInjected() {

        // Double-checked locking on the volatile field means only one caller injects, even if
        // androidInjector() runs on another thread before onCreate.
        if (injector == null) {
            synchronized (this) {
                if (injector == null) {
                    AndroidInjector injector = createInjectorFactory();
                    injector.inject(this);
                    // Injection must have assigned injector; if it did not, this throws instead of
                    // returning null later.
                    if (this.injector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the " +
                                        "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ensureInjected();
    }
}
