/*
 * Subclass of MyPageInjectorFactory that holds an AppComponent and a ComponentHolder. Both are
 * public final fields set once in the constructor.
 */
package app.injection;

import app.di3.MyPageInjectorFactory;

public final class ComponentBoundMyPageHolder extends MyPageInjectorFactory {
    public final AppComponent appComponent;
    public final ComponentHolder componentHolder;

    public ComponentBoundMyPageHolder(AppComponent appComponent, ComponentHolder componentHolder) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
    }
}
