/*
 * Subclass of ContactsFragmentInjectorFactory that stores the application component and a
 * MainActivityComponent passed to its constructor, without adding any behaviour of its own.
 */
package app.injection;

import app.injection.builders.ContactsFragmentInjectorFactory;

public final class FragmentSubcomponentBuilder3 extends ContactsFragmentInjectorFactory {
    public final AppComponent appComponent;

    public final MainActivityComponent mainActivityComponent;

    public FragmentSubcomponentBuilder3(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.appComponent = appComponent;
        this.mainActivityComponent = mainActivityComponent;
    }
}
