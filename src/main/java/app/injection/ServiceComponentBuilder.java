/*
 * Extends SettingReceiveInviteInjectorFactory and only stores the given app component in a public
 * final field.
 */
package app.injection;

import app.di3.SettingReceiveInviteInjectorFactory;

public final class ServiceComponentBuilder extends SettingReceiveInviteInjectorFactory {
    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
