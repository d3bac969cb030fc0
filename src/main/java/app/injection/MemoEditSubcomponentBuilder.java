/*
 * Keeps the AppComponent in a MailSettingsInjectorFactory subclass; it defines no methods.
 */
package app.injection;

import app.di3.MailSettingsInjectorFactory;

public final class MemoEditSubcomponentBuilder extends MailSettingsInjectorFactory {
    public final AppComponent component;

    public MemoEditSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
