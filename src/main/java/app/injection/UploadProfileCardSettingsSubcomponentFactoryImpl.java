/*
 * Keeps the AppComponent given at construction for an UploadProfileCardSettingsSubcomponentFactory
 * subclass; nothing else is added.
 */
package app.injection;

import app.career.injector.UploadProfileCardSettingsSubcomponentFactory;

public final class UploadProfileCardSettingsSubcomponentFactoryImpl extends UploadProfileCardSettingsSubcomponentFactory {
    public final AppComponent component;

    public UploadProfileCardSettingsSubcomponentFactoryImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
