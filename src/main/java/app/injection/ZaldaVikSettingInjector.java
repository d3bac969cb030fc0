/*
 * Fills a ZaldaVikSettingFragment from the AppComponent and a FragmentModule. The load use case,
 * the dispatcher field and the router each do their own component lookups, so a null from any
 * accessor stops injection with earlier fields already assigned. The router is built around
 * module.fragment rather than the instance argument.
 */
package app.injection;

import java.util.Objects;

import company.connection.MyConnectionList;
import dagger.android.AndroidInjector;
import fragments.FragmentModule;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment;
import app.zaldavik.ZaldaVikSettingRouter;
import app.jobs.CountLoadTask;

/**
 * Injects a ZaldaVikSettingFragment. A new MyConnectionList is created for each
 * injection, so stores are never shared between fragments.
 */
public final class ZaldaVikSettingInjector implements AndroidInjector {
    public final AppComponent component;

    /**
     * Supplies the fragment that the router wraps.
     */
    public final FragmentModule module;

    public ZaldaVikSettingInjector(AppComponent component, FragmentModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException here, before any field is set.
        ZaldaVikSettingFragment zaldaVikSettingFragment =
                ((ZaldaVikSettingFragment) instance);
        zaldaVikSettingFragment.androidInjector = AppComponent.injectorFactory(component);
        // The store is built from getZaldaVikDataSource before storeModule is checked, so a null
        // data source throws first.
        sd.j_2 storeModule = component.storeModule;
        MyConnectionList companyConnectionsStore =
                new MyConnectionList(
                        Objects.requireNonNull(
                                component.appComponent.getZaldaVikDataSource(),
                                "Cannot return null from a non-@Nullable component method"));
        // The providing module must be present even though the store is built directly
        Objects.requireNonNull(storeModule);
        // Assigned only after the storeModule null check passes.
        zaldaVikSettingFragment.companyConnectionsStore = companyConnectionsStore;
        // Takes a fresh dispatcher lookup plus the zaldaVik API provider and repository from
        // AppComponent's static helpers.
        zaldaVikSettingFragment.loadZaldaVikUseCase =
                new CountLoadTask(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        AppComponent.zaldaVikApiProvider(component),
                        AppComponent.zaldaVikRepository(component));
        // The fragment also gets the dispatcher directly, fetched again rather than reused from
        // the use case above.
        zaldaVikSettingFragment.useCaseDispatcher =
                Objects.requireNonNull(
                        component.appComponent.getScreenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method");
        // module.fragment must be this ZaldaVikSettingFragment. A null fragment throws
        // NullPointerException before the router is built.
        zaldaVikSettingFragment.zaldaVikSettingAdapterAction =
                new ZaldaVikSettingRouter(
                        Objects.requireNonNull(
                                (ZaldaVikSettingFragment) module.fragment,
                                "Cannot return null from a non-@Nullable @Provides method"),
                        Objects.requireNonNull(
                                component.appComponent.getNavigationIntents(),
                                "Cannot return null from a non-@Nullable component method"));
    }
}
