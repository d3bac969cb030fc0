/*
 * NoticeFriendsSelectSubcomponentFactory subclass whose only addition is a public final
 * AppComponent set by the constructor.
 */
package app.injection;

import app.career.injector.NoticeFriendsSelectSubcomponentFactory;

public final class ModuleHolder extends NoticeFriendsSelectSubcomponentFactory {
    public final AppComponent component;

    public ModuleHolder(AppComponent component) {
        this.component = component;
    }
}
