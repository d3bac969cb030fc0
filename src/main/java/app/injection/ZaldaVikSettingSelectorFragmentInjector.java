/*
 * Builds a ZaldaVikTask for the fragment's updateStatus field from a screen state dispatcher, a
 * CompanyApi provider and a ZaldaVikDataSource taken from the AppComponent. It also hands the
 * fragment a dispatcher of its own plus a nested injector and ZaldaVik store from the
 * ZaldaVikComponent.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.CompanyApi;
import connection.ZaldaVikDataSource;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.jobs.ZaldaVikTask;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment;

/**
 * Fills ZaldaVikSettingSelectorFragment from the app component and the company connection
 * component.
 */
public final class ZaldaVikSettingSelectorFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    /**
     * Source of the fragment's nested Android injector and its ZaldaVik store; createZaldaVikStore
     * is called once on every inject.
     */
    public final ZaldaVikComponent zaldaVikComponent;

    public ZaldaVikSettingSelectorFragmentInjector(AppComponent appComponent, ZaldaVikComponent zaldaVikComponent) {
        this.appComponent = appComponent;
        this.zaldaVikComponent = zaldaVikComponent;
    }

    @Override
    public final void inject(Object o) {
        ZaldaVikSettingSelectorFragment instance = (ZaldaVikSettingSelectorFragment) o;
        instance.androidInjector = this.zaldaVikComponent.createAndroidInjector();
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<CompanyApi> companyApiProvider = this.appComponent.createCompanyApiProvider();
        ZaldaVikDataSource zaldaVikDataSource = AppComponent.createZaldaVikDataSource(this.appComponent);
        instance.updateStatus = new ZaldaVikTask(screenStateDispatcher, companyApiProvider, zaldaVikDataSource);
        // The fragment's own dispatcher comes from a fresh lookup rather than reusing the one
        // handed to the task.
        ScreenStateDispatcher screenStateDispatcher2 = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        instance.useCaseDispatcher = screenStateDispatcher2;
        instance.zaldaVikStore = this.zaldaVikComponent.createZaldaVikStore();
    }
}
