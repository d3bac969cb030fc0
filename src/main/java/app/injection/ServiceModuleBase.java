/*
 * Subclasses TooltipFragmentInjector and only stores the app component and the
 * MainActivityComponent it is given. Both go into public final fields, and neither is checked for
 * null.
 */
package app.injection;

import app.injector2.TooltipFragmentInjector;

public final class ServiceModuleBase extends TooltipFragmentInjector {
    public final AppComponent appComponent;
    public final MainActivityComponent mainActivityComponent;

    public ServiceModuleBase(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.appComponent = appComponent;
        this.mainActivityComponent = mainActivityComponent;
    }
}
