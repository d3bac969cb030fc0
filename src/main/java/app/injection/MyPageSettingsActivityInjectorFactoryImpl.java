/*
 * Subclass of MyPageSettingsActivityInjectorFactory that only stores the app component passed to
 * its constructor.
 */
package app.injection;

import app.di3.MyPageSettingsActivityInjectorFactory;

public final class MyPageSettingsActivityInjectorFactoryImpl extends MyPageSettingsActivityInjectorFactory {

    public MyPageSettingsActivityInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    public final AppComponent component;
}
