/*
 * Subclass of PostDetailActivityInjectorFactory that only stores the given AppComponent in a final
 * field.
 */
package app.injection;

import app.post.PostDetailActivityInjectorFactory;

public final class ComponentBoundPostDetailHolder extends PostDetailActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBoundPostDetailHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
