/*
 * Subclass of InternationalProfileSettingActivityInjector that only keeps the AppComponent it is
 * given in a public final field.
 */
package app.injection;

import onboarding.di.InternationalProfileSettingActivityInjector;

public final class ComponentBoundInternationalProfileSettingHolder extends InternationalProfileSettingActivityInjector {
    public final AppComponent appComponent;

    public ComponentBoundInternationalProfileSettingHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
