/*
 * Turns a BirthdateRegisterActivity into its injector. create checks that the argument's type and
 * value are valid, then returns a new BirthdateRegisterActivityInjector built on the stored app
 * component and a fresh BirthdateRegisterModule.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import birthdate.BirthdateRegisterModule;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;

public final class BirthdateRegisterInjectorFactory extends ApplyStarterPackActivityInjectorFactory {

    public BirthdateRegisterInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // Any other type throws ClassCastException and null throws NullPointerException; the
        // activity itself is not passed on.
        Objects.requireNonNull((BirthdateRegisterActivity) obj);
        return new BirthdateRegisterActivityInjector(this.component, new BirthdateRegisterModule());
    }

    public final AppComponent component;
}
