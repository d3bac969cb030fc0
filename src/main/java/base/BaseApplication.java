package base;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the application class: builds the injector that {@link #buildActivityInjector()} returns
 * once, in onCreate(), injects this application with it, and hands out the dispatching injector
 * that activities, fragments, services and receivers inject themselves through.
 */
public abstract class BaseApplication extends Application implements HasAndroidInjector {
    /** Set by the component when it injects this application. */
    public volatile DispatchingAndroidInjector<Object> androidInjector;
    private volatile boolean needToInject = true;

    /** Builds the component that injects this application. */
    public abstract AndroidInjector<? extends BaseApplication> buildActivityInjector();

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // A content provider can ask for the injector before onCreate() runs.
        injectIfNecessary();
        return androidInjector;
    }

    @SuppressWarnings("unchecked")
    private void injectIfNecessary() {
        if (needToInject) {
            synchronized (this) {
                if (needToInject) {
                    final AndroidInjector<BaseApplication> injector = (AndroidInjector<BaseApplication>) buildActivityInjector();
                    injector.inject(this);
                    if (needToInject) {
                        throw new IllegalStateException("The AndroidInjector returned from buildActivityInjector() did not inject the BaseApplication");
                    }
                }
            }
        }
    }

    /** Called by the component's inject(); marks the application as injected. */
    public void setInjected() {
        needToInject = false;
    }
}
