/*
 * Stores an app component and an ActivityInjectorComponent2 in a SkillTagListFragmentInjector
 * subtype; the constructor keeps both references and does no other work.
 */
package app.injection;

import app.di.label.SkillTagListFragmentInjector;

public final class ChatComponentHolder extends SkillTagListFragmentInjector {
    public final AppComponent component;
    public final ActivityInjectorComponent2 presenterModule;

    public ChatComponentHolder(AppComponent component, ActivityInjectorComponent2 presenterModule) {
        this.component = component;
        this.presenterModule = presenterModule;
    }
}
