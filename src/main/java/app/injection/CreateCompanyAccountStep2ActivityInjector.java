/*
 * Fills the dependencies of a CreateCompanyAccountStep2Activity from the AppComponent: the
 * injector it uses for nested members, and the account manager from the application component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep2Activity;

public final class CreateCompanyAccountStep2ActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public CreateCompanyAccountStep2ActivityInjector(
            AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        CreateCompanyAccountStep2Activity instance = (CreateCompanyAccountStep2Activity) o;
        instance.androidInjector = AppComponent.injectorFactory(this.component);
        // requireNonNull makes injection fail fast with a NullPointerException if the application
        // component hands back a null account manager.
        instance.accountManager = Objects.requireNonNull(
                component.applicationComponent.eightNewAccountManager(),
                "Cannot return null from a non-@Nullable component method");
    }
}
