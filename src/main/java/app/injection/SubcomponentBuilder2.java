/*
 * Subclass of CompanyDetailActivityInjectorFactory that only stores the AppComponent it is given
 * and adds no behaviour of its own.
 */
package app.injection;

import app.di.component.CompanyDetailActivityInjectorFactory;

public final class SubcomponentBuilder2 extends CompanyDetailActivityInjectorFactory {

    public final AppComponent component;

    public SubcomponentBuilder2(AppComponent component) {
        this.component = component;
    }
}
